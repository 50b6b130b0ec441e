package buddy.data;

import com.mojang.logging.LogUtils;

import java.util.List;

import org.slf4j.Logger;

/**
 * Holds the single latest result of buddy data generation: the generated list, an index and a
 * local-mode flag. Each construction stores itself in the static INSTANCE, so createSingleton and
 * createFailed both replace any earlier result, logging a warning. Readers get the result through
 * INSTANCE, which stays null until one of the factories has run.
 */
public class BuddyDataGenerationResult {
    public static BuddyDataGenerationResult INSTANCE;
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<BuddyData> generatedData;
    private final int index;
    private final boolean localMode;

    /**
     * Private, so the static factories are the only way to build one, and building one always
     * publishes it to INSTANCE.
     */
    private BuddyDataGenerationResult(List<BuddyData> generatedData, int index, boolean localMode) {
        if(INSTANCE != null) {
            LOGGER.warn("Buddy data generation result already existed, now being replaced");
        }
        this.generatedData = generatedData;
        this.index = index;
        this.localMode = localMode;
        INSTANCE = this;
    }
    
    public static void createSingleton(List<BuddyData> generatedData, int index, boolean localMode) {
        new BuddyDataGenerationResult(generatedData, index, localMode);
    }
    
    /**
     * A failed run is still published, as an empty list with index 0 and local mode on, so
     * INSTANCE is non-null afterwards.
     */
    public static void createFailed() {
        new BuddyDataGenerationResult(List.of(), 0, true);
    }

    public List<BuddyData> getBuddyData() {
        return generatedData;
    }

    public int index() {
        return index;
    }

    public boolean localMode() {
        return localMode;
    }
}
