/*
 * Contract for content generators: an asynchronous generate step plus two boolean scheduling
 * flags.
 */
package buddy.pack.content_generators;

import buddy.pack.PackGenerationManager;

import java.util.concurrent.CompletableFuture;

public interface PackContentGenerator {

    CompletableFuture<Void> generate(PackGenerationManager generationManager);
    boolean blocksNextGenerator();
    boolean runLast();

}
