package buddy.init.event;

import buddy.mixin.StructureTemplatePoolAccess;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.ProcessorLists;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Adds the mod's buddy research center houses to the vanilla village house pools.
 */
public class ModStructureAdditions {

    /**
     * Shared fallback for pools that get no processors; its list is empty, so the template is
     * placed unchanged.
     */
    private static final Holder<StructureProcessorList> EMPTY_PROCESSOR_LIST = Holder.direct(new StructureProcessorList(List.of()));
    /**
     * Weak keys let pools dropped by a registry rebuild be collected while still recording which
     * live pools were already extended.
     */
    private static final Set<StructureTemplatePoolAccess> EXTENDED_POOLS = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Runs on every data reload; the guard in addToPool keeps repeated calls from adding a house
     * twice.
     */
    public static void onTagsUpdated(HolderGetter.Provider registries)
    {
        //plains, desert, savanna, snowy, taiga

        addToPool(ResourceLocation.withDefaultNamespace("village/plains/houses"),
                ResourceLocation.fromNamespaceAndPath("buddy_mod", "village/houses/plains_buddy_research_center"),
                registries,
                8,
                ProcessorLists.MOSSIFY_10_PERCENT);

        // A null processor key places the house with the empty processor list.
        addToPool(ResourceLocation.withDefaultNamespace("village/desert/houses"),
                ResourceLocation.fromNamespaceAndPath("buddy_mod", "village/houses/desert_buddy_research_center"),
                registries,
                8,
                null);

        addToPool(ResourceLocation.withDefaultNamespace("village/savanna/houses"),
                ResourceLocation.fromNamespaceAndPath("buddy_mod", "village/houses/savanna_buddy_research_center"),
                registries,
                8,
                null);

        addToPool(ResourceLocation.withDefaultNamespace("village/snowy/houses"),
                ResourceLocation.fromNamespaceAndPath("buddy_mod", "village/houses/snowy_buddy_research_center"),
                registries,
                8,
                null);

        addToPool(ResourceLocation.withDefaultNamespace("village/taiga/houses"),
                ResourceLocation.fromNamespaceAndPath("buddy_mod", "village/houses/taiga_buddy_research_center"),
                registries,
                8,
                ProcessorLists.MOSSIFY_10_PERCENT);
    }

    /**
     * The pool, and any processor key given, must exist; each Optional.get below throws
     * NoSuchElementException otherwise.
     */
    private static void addToPool(ResourceLocation poolLocation, ResourceLocation toAdd, HolderGetter.Provider registries, int weight, @Nullable ResourceKey<StructureProcessorList> processorKey)
    {
        HolderGetter<StructureTemplatePool> registry = registries.lookupOrThrow(Registries.TEMPLATE_POOL);

        // access the pool at the given location through the accessor mixin
        StructureTemplatePoolAccess poolAccess = (StructureTemplatePoolAccess) registry.get(ResourceKey.create(Registries.TEMPLATE_POOL, poolLocation)).get().get();

        // We check if the rawTemplates list is mutable, and if not, we make it mutable first
        if (!(poolAccess.getRawTemplates() instanceof ArrayList)) {
            // Done before the duplicate check so the copied list is in place even for pools
            // already extended.
            poolAccess.setRawTemplates(new ArrayList<>(poolAccess.getRawTemplates()));

        }

        // the pools outlive data reloads, so each gets the template only once
        if (!EXTENDED_POOLS.add(poolAccess)) {
            // Set.add returns false for a pool already extended, which ends the method without
            // adding anything.
            return;
        }

        // select a processor list, falling back to an empty one
        Holder<StructureProcessorList> processorList = EMPTY_PROCESSOR_LIST;

        if (processorKey != null) {
            HolderGetter<StructureProcessorList> processors = registries.lookupOrThrow(Registries.PROCESSOR_LIST);
            // Throws if the key is not in the processor list registry.
            processorList = processors.get(processorKey).get();
        }

        // this is the actual element we want to add to the pool
        SinglePoolElement addedElement = SinglePoolElement.single(toAdd.toString(), processorList).apply(StructureTemplatePool.Projection.RIGID);

        // add the template to the rawTemplates
        poolAccess.getRawTemplates().add(Pair.of(addedElement, weight));

        // add the template to the templates as often as its weight
        for (int i = 0; i < weight; i++) {
            // Pools pick from this list, so a weight of 8 adds 8 entries and gives the house 8
            // chances.
            poolAccess.getTemplates().add(addedElement);
        }
    }
}
