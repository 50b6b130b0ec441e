/*
 * Runs the mod's data generation into a temporary directory and compares the output with the
 * committed generated resources and with a few exact values. A second test checks that the loaded
 * level's registries hold the generated damage types.
 */
package buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @Test
    void dataGenerationWritesTheCommittedData(@TempDir Path dir) throws IOException {
        LoadedMod.LOADER.runData(dir);
        List<Path> written;
        // Paths are made relative to the output directory so that each one can be looked up under
        // src/generated/resources.
        try (Stream<Path> files = Files.walk(dir)) { written = files.filter(Files::isRegularFile).map(dir::relativize).toList(); }
        // An exact count, so a file added or dropped by the generators fails here even when every
        // written file matches its committed copy.
        assertEquals(23, written.size());
        for (Path file : written) assertEquals(Files.readString(Path.of("src/generated/resources", file.toString())), Files.readString(dir.resolve(file)), file.toString());
        assertEquals("{\"exhaustion\":0.0,\"message_id\":\"death_ray\",\"scaling\":\"never\"}", read(dir, "buddy_mod/damage_type/death_ray"));
        String pot = read(dir, "buddy_mod/loot_table/blocks/potted_buddy_spiralwave");
        assertTrue(pot.contains("\"minecraft:flower_pot\"") && pot.contains("\"buddy_mod:buddy_spiralwave\""));
        assertTrue(read(dir, "buddy_mod/recipe/buddy_incubator").contains("\"pattern\":[\"232\",\"141\",\"000\"]"));
        assertEquals("{\"values\":[\"buddy_mod:buddy_shoot\",\"buddy_mod:death_ray\"]}", read(dir, "minecraft/tags/damage_type/bypasses_cooldown"));
    }

    @Test
    void theLoadedModHasTheGeneratedDamageTypes() {
        RegistryAccess access = LoadedMod.level().registryAccess();
        // FART's message id is buddy_fart, while DEATH_RAY's is plain death_ray, as in the
        // generated file checked above.
        assertEquals("buddy_fart", BuddyDamageTypes.getDamageType(access, BuddyDamageTypes.FART).value().msgId());
        assertEquals("death_ray", BuddyDamageTypes.getDamageType(access, BuddyDamageTypes.DEATH_RAY).value().msgId());
    }

    private static String read(Path dir, String file) throws IOException {
        // Turns a name such as buddy_mod/damage_type/death_ray into
        // dir/data/buddy_mod/damage_type/death_ray.json.
        return Files.readString(dir.resolve("data/" + file + ".json"));
    }
}
