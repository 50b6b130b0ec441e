/*
 * A chair model drawn with the entity cutout render type: a seat with a backrest, a central
 * column, a cross-shaped base and four wheels at the ends of the cross. createBodyLayer defines
 * the parts on a 64x64 texture, and the constructor only takes the baked root. Nothing in this
 * class moves the parts.
 */
package buddy.client.model;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class BuerostuhlfahrerModel extends Model {
    public BuerostuhlfahrerModel(ModelPart root) {
        super(root, RenderType::entityCutout);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("seat", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -2.0F, -8.0F, 16.0F, 4.0F, 16.0F), PartPose.ZERO);
        // Rises from the seat top at y -2 up to -20, along the +z side from z 6 to 9, so it
        // overhangs the seat's back edge at z 8.
        root.addOrReplaceChild("backrest", CubeListBuilder.create().texOffs(0, 20).addBox(-8.0F, -20.0F, 6.0F, 16.0F, 18.0F, 3.0F), PartPose.ZERO);
        root.addOrReplaceChild("column", CubeListBuilder.create().texOffs(38, 20).addBox(-1.5F, 2.0F, -1.5F, 3.0F, 10.0F, 3.0F), PartPose.ZERO);
        // Two crossing 16-unit bars at y 12 to 14, right under the column's bottom at y 12;
        // texture offsets 41 and 45 keep their UV areas apart.
        root.addOrReplaceChild("base", CubeListBuilder.create()
                .texOffs(0, 41).addBox(-8.0F, 12.0F, -1.0F, 16.0F, 2.0F, 2.0F)
                .texOffs(0, 45).addBox(-1.0F, 12.0F, -8.0F, 2.0F, 2.0F, 16.0F), PartPose.ZERO);
        // All four wheels share one texture offset; each 2-unit cube sits at y 14, just under a
        // bar tip at x ±8 or z ±8.
        root.addOrReplaceChild("wheels", CubeListBuilder.create().texOffs(50, 20)
                .addBox(-9.0F, 14.0F, -1.0F, 2.0F, 2.0F, 2.0F)
                .addBox(7.0F, 14.0F, -1.0F, 2.0F, 2.0F, 2.0F)
                .addBox(-1.0F, 14.0F, -9.0F, 2.0F, 2.0F, 2.0F)
                .addBox(-1.0F, 14.0F, 7.0F, 2.0F, 2.0F, 2.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
