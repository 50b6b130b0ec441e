// Stand-in for Minecraft's PackResources: the files of an opened pack.
package net.minecraft.server.packs;

import java.io.InputStream;
import javax.annotation.Nullable;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources {

    @Nullable IoSupplier<InputStream> getRootResource(String... path);
}
