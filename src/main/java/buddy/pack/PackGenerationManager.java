/*
 * Owns one pack folder. On construction it writes pack.mcmeta through a PackWriter built on a
 * PackPathManager, then runs generators that write content into that folder. Static generators run
 * once, during the call that passes them in. Reloadable ones are stored and rerun on each reload.
 * register turns the folder into a game Pack whose metadata is read back from disk. Generators
 * receive this manager and reach the paths and the writer through its getters.
 */
package buddy.pack;

import buddy.pack.content_generators.PackContentGenerator;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;

public class PackGenerationManager {
    private final Component packName;
    private final PackPathManager pathManager;
    private final PackWriter writer;
    /**
     * This list is kept in insertion order and only ever appended to, so a generator added twice
     * runs twice on each reload.
     */
    private final List<PackContentGenerator> reloadableGenerators = new ArrayList<>();

    public PackGenerationManager(Path packPath, int packFormat, Component packName, Component packDescription) {
        this.packName = packName;

        pathManager = new PackPathManager(packPath);
        writer = new PackWriter(pathManager);

        // This is written before any generator runs, so the folder exists and
        // Pack.readMetaAndCreate can later find the metadata.
        writer.writeMcMeta(packFormat, packName, packDescription);
    }

    public void executeStaticGenerators(PackContentGenerator... generatorsInOrder) {
        executeGenerators(List.of(generatorsInOrder));
    }

    public void addReloadableGenerators(PackContentGenerator... generatorsInOrder) {
        reloadableGenerators.addAll(List.of(generatorsInOrder));
    }

    public Pack register(String registryName, PackType type, PackSource source) {
        return Pack.readMetaAndCreate(
            new PackLocationInfo(registryName, packName, source,
                Optional.of(new KnownPack("buddy_mod", registryName, "1.0"))),
            new PathPackResources.PathResourcesSupplier(pathManager.packPath()),
            type,
            new PackSelectionConfig(true, Pack.Position.TOP, true));
    }

    public PackPathManager getPathManager() {
        return pathManager;
    }

    public PackWriter getWriter() {
        return writer;
    }

    public Component getPackName() {
        return packName;
    }

    public void reload() {
        executeGenerators(reloadableGenerators);
    }

    /**
     * Runs in two phases. In the first phase, runLast generators are set aside. A blocking
     * generator's future is joined before the loop continues, while other generators are started
     * and collected. All collected futures are joined, then the set-aside generators run under the
     * same blocking rule. For example, with [A async, B blocking, C runLast]: A starts, B runs to
     * completion while A may still be running, A is awaited, and then C runs.
     */
    private void executeGenerators(List<PackContentGenerator> generatorsInOrder) {
        List<PackContentGenerator> generatorsToStartAtEnd = new ArrayList<>();
        List<CompletableFuture<Void>> processingGenerators = new ArrayList<>();

        for (var generator : generatorsInOrder) {
            if (generator.runLast())
                generatorsToStartAtEnd.add(generator);
            else if (generator.blocksNextGenerator())
                generator.generate(this).join();
            else
                processingGenerators.add(generator.generate(this));
        }

        // If a generator failed, join rethrows its exception as a CompletionException, which
        // aborts the rest of this method, including the runLast phase.
        processingGenerators.forEach(CompletableFuture::join);
        // The list is cleared so the second join below waits only on futures started by runLast
        // generators.
        processingGenerators.clear();

        for (var generator : generatorsToStartAtEnd) {
            if (generator.blocksNextGenerator())
                generator.generate(this).join();
            else
                processingGenerators.add(generator.generate(this));
        }

        processingGenerators.forEach(CompletableFuture::join);
    }
}
