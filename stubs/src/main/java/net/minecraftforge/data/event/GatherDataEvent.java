// Stand-in for Forge's GatherDataEvent: hands the generator and the registries' lookup to the mod.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final CompletableFuture<HolderLookup.Provider> lookup;
    public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookup) { this.generator = generator; this.lookup = lookup; }
    public DataGenerator getGenerator() { return generator; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookup; }
    public ExistingFileHelper getExistingFileHelper() { return new ExistingFileHelper(); }
    /**
     * This is always true, where Forge reports whether server data was requested.
     */
    public boolean includeServer() { return true; }
}
