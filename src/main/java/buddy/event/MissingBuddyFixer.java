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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.storage.RegionFileStorage;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.level.ChunkDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MissingBuddyFixer {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static RegionFileStorage fileStorage;
    private static Method writeMethod;

    @SubscribeEvent
    public static void onChunkLoaded(ChunkDataEvent.Load event) {
        if (event.getLevel() == null)
            return;

        try {
            if (fileStorage == null) {
                Constructor<RegionFileStorage> fileStorageConstructor = RegionFileStorage.class.getDeclaredConstructor(Path.class, boolean.class);
                fileStorageConstructor.setAccessible(true);
                // Backtrack a folder from the level data and go to entities
                Path folder = event.getLevel().m_7654_().m_129843_(LevelResource.f_78182_).getParent().resolve("entities");
                fileStorage = fileStorageConstructor.newInstance(folder, true);
            }

            CompoundTag entityChunkData = fileStorage.m_63706_(event.getChunk().m_7697_());
            if (entityChunkData == null)
                return;

            // 10 is the compound tag type
            ListTag entities = entityChunkData.m_128437_("Entities", 10);

            boolean dirty = false;
            ForgeRegistry<EntityType<?>> entityTypes = RegistryManager.FROZEN.getRegistry(Registries.f_256939_);
            for (int i = 0; i < entities.size(); i++) {
                CompoundTag entityData = entities.m_128728_(i);
                ResourceLocation location =  new ResourceLocation(entityData.m_128461_("id"));
                if (!location.m_135827_().equals("buddy_mod"))
                    continue;

                if (!entityTypes.containsKey(location)) {
                    RegistryObject<EntityType<BuddyPlaceholder>> type = entityData.m_128471_("premium") ?
                            BuddyEntities.PREMIUM_BUDDY_PLACEHOLDER : BuddyEntities.BUDDY_PLACEHOLDER;
                    entityData.m_128359_("id", type.getKey().m_135782_().toString());
                    entityData.m_128359_("containedType", location.toString());
                    dirty = true;
                    LOGGER.info("Replacing unknown buddy [{}] with a placeholder", location.toString());
                }
            }

            if (dirty) {
                // Find the write method by its parameter types
                if (writeMethod == null) {
                    for (Method method : RegionFileStorage.class.getDeclaredMethods()) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 2 && parameterTypes[0] == ChunkPos.class && parameterTypes[1] == CompoundTag.class) {
                            method.setAccessible(true);
                            writeMethod = method;
                        }
                    }
                }
                writeMethod.invoke(fileStorage, event.getChunk().m_7697_(), entityChunkData);
            }

        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException | IOException e) {
            LOGGER.error("Error looking through entity save files");
            LOGGER.error("Exception:", e);
        }
    }

}
