/*
 * Rewrites saved entity data as chunks load on the server, so that buddy_mod entities whose type
 * is no longer registered become placeholder buddies. For each load, it opens or reuses a
 * RegionFileStorage for the dimension's entities folder and reads the chunk's entity tag. It swaps
 * each unknown id for a placeholder id, keeps the old id under containedType, and writes the tag
 * back through a reflected write method. Storages stay cached per folder in a static map until the
 * server stops, when they are closed and the map is emptied.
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
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.storage.RegionFileStorage;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BuddyMissingEntityFixer {
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * One storage per entities folder, shared by all chunk loads; only onServerStopped closes
	 * them.
	 */
	private static final Map<Path, RegionFileStorage> fileStorages = new HashMap<>();
	/**
	 * Looked up once, on the first chunk that needs a write, and reused after that.
	 */
	private static Method writeMethod;

	@SubscribeEvent
	public static void onChunkLoaded(ChunkEvent.Load event) {
		// A level with no server is skipped, so only server-side loads touch the files.
		if (event.getLevel().getServer() == null) {
			return;
		}

		try {
			ResourceKey<Level> dimension = ((Level) event.getLevel()).dimension();
			// The dimension's storage folder plus "entities", where entity region files are kept
			// apart from chunk data.
			Path folderPath = DimensionType.getStorageFolder(dimension, event.getLevel().getServer().getWorldPath(LevelResource.ROOT).getParent()).resolve("entities");
			RegionFileStorage fileStorage = fileStorages.get(folderPath);
			if (fileStorage == null) {
				// The constructor taking storage info, a folder and a boolean is made accessible
				// through reflection before use.
				Constructor<RegionFileStorage> constructor = RegionFileStorage.class.getDeclaredConstructor(RegionStorageInfo.class, Path.class, boolean.class);
				constructor.setAccessible(true);
				fileStorage = constructor.newInstance(new RegionStorageInfo("no-level", dimension, "entity"), folderPath, true);
				fileStorages.put(folderPath, fileStorage);
			}

			CompoundTag entitiesTag = fileStorage.read(event.getChunk().getPos());
			// A chunk with no saved entity data has nothing to rewrite.
			if (entitiesTag == null) {
				return;
			}

			ListTag entities = entitiesTag.getList("Entities", Tag.TAG_COMPOUND);
			boolean changed = false;

			ForgeRegistry<EntityType<?>> entityTypes = RegistryManager.FROZEN.getRegistry(Registries.ENTITY_TYPE);
			for (int i = 0; i < entities.size(); i++) {
				CompoundTag entity = entities.getCompound(i);
				ResourceLocation location = ResourceLocation.parse(entity.getString("id"));

				// Only ids in the buddy_mod namespace that the frozen entity-type registry lacks
				// are replaced; known types and other namespaces stay untouched.
				if (location.getNamespace().equals("buddy_mod") && !entityTypes.containsKey(location)) {
					// The saved entity's premium flag picks which of the two placeholder types
					// replaces it.
					RegistryObject<EntityType<BuddyPlaceholder>> placeholder = entity.getBoolean("premium") ? BuddyEntities.PREMIUM_BUDDY_PLACEHOLDER : BuddyEntities.BUDDY_PLACEHOLDER;
					entity.putString("id", placeholder.getKey().location().toString());
					// The old id is stored on the same tag, so the original type stays recorded in
					// the save.
					entity.putString("containedType", location.toString());
					changed = true;
					LOGGER.info("Replacing unknown buddy [{}] with a placeholder", location.toString());
				}
			}

			// The file is written back only when at least one entity was replaced.
			if (changed) {
				if (writeMethod == null) {
					for (Method method : RegionFileStorage.class.getDeclaredMethods()) {
						Class<?>[] parameters = method.getParameterTypes();
						// The write method is matched by its (ChunkPos, CompoundTag) parameters;
						// if several match, the last one found is kept.
						if (parameters.length == 2 && parameters[0] == ChunkPos.class && parameters[1] == CompoundTag.class) {
							method.setAccessible(true);
							writeMethod = method;
						}
					}
				}

				// Writes the whole modified tag back to the same chunk position it was read from.
				writeMethod.invoke(fileStorage, event.getChunk().getPos(), entitiesTag);
			}
		} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException | IOException e) {
			LOGGER.error("Error looking through entity save files");
			LOGGER.error("Exception:", e);
		}
	}

	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event) {
		try {
			for (RegionFileStorage fileStorage : fileStorages.values()) {
				fileStorage.close();
			}
		} catch (IOException e) {
			LOGGER.error("Error closing entity save files");
			LOGGER.error("Exception:", e);
		}
		// Cleared even after a failed close, so a later server start opens new storages.
		fileStorages.clear();
	}
}
