/*
 * On each chunk load, reads the chunk's saved entity data straight from the entities region folder
 * through a RegionFileStorage built by reflection. Each buddy_mod entity whose type is missing
 * from the frozen entity registry is turned into a placeholder entity, with its old id kept under
 * containedType. The storage and its write method are cached in static fields on first use and
 * shared by every later call. Data is written back only when at least one entry changed, and
 * reflection or IO failures are logged rather than thrown.
 */
package buddy.event;

import buddy.entity.BuddyPlaceholder;
import buddy.init.BuddyEntities;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.storage.RegionFileStorage;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.level.ChunkDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

public class MissingBuddyFixer {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Built on the first loaded chunk and reused for every later one; its folder comes from the
     * server's world path, not from the event's level.
     */
    private static RegionFileStorage fileStorage;
    /**
     * Found on the first chunk that needs a write, and null until then.
     */
    private static Method writeMethod;

    @SubscribeEvent
    public static void onChunkLoaded(ChunkDataEvent.Load event) {
        if (event.getLevel() == null)
            return;

        try {
            if (fileStorage == null) {
                Constructor<RegionFileStorage> fileStorageConstructor = RegionFileStorage.class.getDeclaredConstructor(RegionStorageInfo.class, Path.class, boolean.class);
                fileStorageConstructor.setAccessible(true);
                // Backtrack a folder from the level data and go to entities
                Path folder = event.getLevel().getServer().getWorldPath(LevelResource.ROOT).getParent().resolve("entities");
                fileStorage = fileStorageConstructor.newInstance(new RegionStorageInfo("no-level", Level.OVERWORLD, "entity"), folder, true);
            }

            // A null result means nothing is saved for this position, so there is nothing to fix.
            CompoundTag entityChunkData = fileStorage.read(event.getChunk().getPos());
            if (entityChunkData == null)
                return;

            // A missing or differently typed Entities entry yields an empty list, so the loop
            // below does nothing.
            ListTag entities = entityChunkData.getList("Entities", Tag.TAG_COMPOUND);

            boolean dirty = false;
            ForgeRegistry<EntityType<?>> entityTypes = RegistryManager.FROZEN.getRegistry(Registries.ENTITY_TYPE);
            for (int i = 0; i < entities.size(); i++) {
                CompoundTag entityData = entities.getCompound(i);
                ResourceLocation location =  ResourceLocation.parse(entityData.getString("id"));
                if (!location.getNamespace().equals("buddy_mod"))
                    continue;

                // Registered buddy types are left as they are; for example, an unregistered
                // buddy_mod:old_buddy gets the placeholder id and containedType
                // buddy_mod:old_buddy.
                if (!entityTypes.containsKey(location)) {
                    // An absent premium flag reads as false, giving the regular placeholder.
                    RegistryObject<EntityType<BuddyPlaceholder>> type = entityData.getBoolean("premium") ?
                            BuddyEntities.PREMIUM_BUDDY_PLACEHOLDER : BuddyEntities.BUDDY_PLACEHOLDER;
                    // The edits land in the compound held inside entityChunkData, which is what
                    // gets written back.
                    entityData.putString("id", type.getKey().location().toString());
                    entityData.putString("containedType", location.toString());
                    dirty = true;
                    LOGGER.info("Replacing unknown buddy [{}] with a placeholder", location.toString());
                }
            }

            if (dirty) {
                // Find the write method by its parameter types
                if (writeMethod == null) {
                    for (Method method : RegionFileStorage.class.getDeclaredMethods()) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        // If several declared methods take (ChunkPos, CompoundTag), the last one
                        // found is kept.
                        if (parameterTypes.length == 2 && parameterTypes[0] == ChunkPos.class && parameterTypes[1] == CompoundTag.class) {
                            method.setAccessible(true);
                            writeMethod = method;
                        }
                    }
                }
                writeMethod.invoke(fileStorage, event.getChunk().getPos(), entityChunkData);
            }

        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException | IOException e) {
            LOGGER.error("Error looking through entity save files");
            LOGGER.error("Exception:", e);
        }
    }

}
