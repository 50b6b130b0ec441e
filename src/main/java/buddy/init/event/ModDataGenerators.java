/*
 * Wires the mod's providers into the data-generation run. The damage types go first, as datapack
 * registry entries. Loot tables, recipes and three tag providers follow, and they all read a
 * registry lookup that includes those damage types. Every provider is added only when the run
 * includes server data.
 */
package buddy.init.event;

import buddy.BuddyMod;
import buddy.init.bootstrap.damage_type.BuddyDamageTypes;
import buddy.init.bootstrap.loot_table.ModBlockLoot;
import buddy.init.bootstrap.recipe.ModRecipes;
import buddy.init.bootstrap.tags.ModVanillaBlockTags;
import buddy.init.bootstrap.tags.ModVanillaDamageTypeTags;
import buddy.init.bootstrap.tags.ModVanillaPoiTags;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModDataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper fileHelper = event.getExistingFileHelper();
        // Every provider below is gated on this flag, so a run without server data generates
        // nothing here.
        boolean server = event.includeServer();

        // Bootstraps the mod's damage types so they are written out and also appear in the lookup
        // that later providers receive.
        RegistrySetBuilder builder = new RegistrySetBuilder().add(Registries.DAMAGE_TYPE, BuddyDamageTypes::bootstrap);
        // getRegistryProvider yields the base lookup patched with the new entries; the mod id set
        // limits output to this mod's namespace.
        CompletableFuture<HolderLookup.Provider> registries = generator.addProvider(server, new DatapackBuiltinEntriesProvider(output, event.getLookupProvider(), builder, Set.of(BuddyMod.MODID))).getRegistryProvider();

        // No required tables are named, so none are checked as missing; the only loot produced is
        // the block loot from ModBlockLoot.
        generator.addProvider(server, new LootTableProvider(output, Set.of(), List.of(new LootTableProvider.SubProviderEntry(ModBlockLoot::new, LootContextParamSets.BLOCK)), registries));
        generator.addProvider(server, new ModRecipes.Runner(output, registries));
        generator.addProvider(server, new ModVanillaBlockTags(output, registries, fileHelper));
        // Gets the patched registries because these tags refer to the damage types bootstrapped
        // above.
        generator.addProvider(server, new ModVanillaDamageTypeTags(output, registries, fileHelper));
        generator.addProvider(server, new ModVanillaPoiTags(output, registries, fileHelper));
    }
}
