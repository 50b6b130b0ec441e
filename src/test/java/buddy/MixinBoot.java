package buddy;

import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots Mixin before test discovery loads any class that a mixin targets.
public class MixinBoot implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            StandInLoader.bootMixins();
        } catch (Exception e) {
            // A failure aborts the session instead of letting tests run with classes loaded
            // without their mixins.
            throw new IllegalStateException(e);
        }
    }
}
