/*
 * Declares the mod's items in one deferred item register under the buddy_mod namespace: eleven
 * ability items, two gift items, block items for the mod's blocks, two fixed spawn eggs, a food
 * item and several plain items. Each field holds only a RegistryObject whose supplier runs when
 * Forge fires item registration, so get() on any of them works only after that point. Suppliers
 * that wrap blocks or entity types call get() on other registers, so those entries must already
 * exist when item registration runs. Other classes, such as BuddySpawnEggs, add further entries to
 * ITEMS.
 */
package buddy.init;

import buddy.abilities.BuddyAbilities;
import buddy.item.BuddyAbilityItem;
import buddy.item.ItemGiftItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class BuddyItems {

    /**
     * Entries reach the game only after this register is attached to the mod event bus; a
     * DeferredRegister rejects register calls made after the item registry event has fired, so
     * every entry, including those added from BuddySpawnEggs, must be registered during class
     * loading before then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "buddy_mod");



    /**
     * Each ability item passes its registry name again as the last argument; the boolean argument
     * is false here and for every ability item except DEATH_RAY and CHAINSAW.
     */
    public static final RegistryObject<BuddyAbilityItem> NONE_ABILITY_ITEM = ITEMS.register("none_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.NONE,"item.buddy_mod.description.none_ability_item", false,"none_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> COOKIE_ABILITY_ITEM = ITEMS.register("cookie_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.COOKIE,"item.buddy_mod.description.cookie_ability_item", false,"cookie_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> FART_ABILITY_ITEM = ITEMS.register("fart_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.FART,"item.buddy_mod.description.fart_ability_item", false,"fart_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> BIRTHDAY_ABILITY_ITEM = ITEMS.register("birthday_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.BIRTHDAY,"item.buddy_mod.description.birthday_ability_item", false,"birthday_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> DYNAMITE_ABILITY_ITEM = ITEMS.register("dynamite_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.DYNAMITE,"item.buddy_mod.description.dynamite_ability_item", false,"dynamite_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> TELEPORT_ABILITY_ITEM = ITEMS.register("teleport_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.TELEPORT,"item.buddy_mod.description.teleport_ability_item", false,"teleport_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> FIREWORK_ABILITY_ITEM = ITEMS.register("firework_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.FIREWORK,"item.buddy_mod.description.firework_ability_item", false,"firework_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> BUEROSTUHLFAHRER_ABILITY_ITEM = ITEMS.register("buerostuhlfahrer_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.BUEROSTUHLFAHRER,"item.buddy_mod.description.buerostuhlfahrer_ability_item", false,"buerostuhlfahrer_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> GUN_ABILITY_ITEM = ITEMS.register("gun_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.GUN,"item.buddy_mod.description.gun_ability_item", false,"gun_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> DEATH_RAY_ABILITY_ITEM = ITEMS.register("death_ray_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.DEATH_RAY,"item.buddy_mod.description.death_ray_ability_item", true,"death_ray_ability_item"));

    public static final RegistryObject<BuddyAbilityItem> CHAINSAW_ABILITY_ITEM = ITEMS.register("chainsaw_ability_item", () -> new BuddyAbilityItem(BuddyAbilities.CHAINSAW,"item.buddy_mod.description.chainsaw_ability_item", true,"chainsaw_ability_item"));

    /**
     * Immutable list of all eleven ability items in declaration order, so code can loop over them
     * without naming each field; it holds RegistryObjects, so each element still needs get() after
     * registration.
     */
    public static final List<RegistryObject<BuddyAbilityItem>> ABILITY_ITEMS = List.of(
            NONE_ABILITY_ITEM,
            COOKIE_ABILITY_ITEM,
            FART_ABILITY_ITEM,
            BIRTHDAY_ABILITY_ITEM,
            DYNAMITE_ABILITY_ITEM,
            TELEPORT_ABILITY_ITEM,
            FIREWORK_ABILITY_ITEM,
            BUEROSTUHLFAHRER_ABILITY_ITEM,
            GUN_ABILITY_ITEM,
            DEATH_RAY_ABILITY_ITEM,
            CHAINSAW_ABILITY_ITEM
    );


    public static final RegistryObject<Item> BUDDY_GIFT = ITEMS.register("buddy_gift",() ->
            new ItemGiftItem("buddy_gift","buddy_gift"));


    public static final RegistryObject<Item> ABILITY_GIFT = ITEMS.register("ability_gift",() ->
            new ItemGiftItem("ability_gift","ability_gift"));

    /**
     * Every Item.Properties gets setId with a key built from the same name as the register call;
     * the key and the registry name must match, so renaming one means renaming the other. The
     * supplier calls BuddyBlocks.BUDDY_RESEARCH_TABLE.get(), which works because Forge registers
     * blocks before items.
     */
    public static final RegistryObject<Item> BUDDY_RESEARCH_TABLE = ITEMS.register("buddy_research_table",() ->
            new BlockItem(BuddyBlocks.BUDDY_RESEARCH_TABLE.get(), new Item.Properties().setId(BuddyItems.ITEMS.key("buddy_research_table"))));

    public static final RegistryObject<Item> BUDDY_INCUBATOR = ITEMS.register("buddy_incubator",() ->
            new BlockItem(BuddyBlocks.BUDDY_INCUBATOR.get(), new Item.Properties().setId(BuddyItems.ITEMS.key("buddy_incubator"))));


    /**
     * The spawn egg resolves its entity type when the supplier runs, so LUMPI must be registered
     * by then; Rarity.UNCOMMON only changes the colour of the item name.
     */
    public static final RegistryObject<Item> LUMPI_SPAWN_EGG = ITEMS.register("lumpi_spawn_egg",() ->
            new SpawnEggItem(BuddyEntities.LUMPI.get(), new Item.Properties().setId(BuddyItems.ITEMS.key("lumpi_spawn_egg")).rarity(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> LUMPI_OF_STEEL_SPAWN_EGG = ITEMS.register("lumpi_of_steel_spawn_egg",() ->
            new SpawnEggItem(BuddyEntities.LUMPI_OF_STEEL.get(), new Item.Properties().setId(BuddyItems.ITEMS.key("lumpi_of_steel_spawn_egg")).rarity(Rarity.UNCOMMON)));



    /**
     * Gives 5 nutrition with a saturation modifier of 3, and alwaysEdible lets the player eat it
     * even when the hunger bar is full.
     */
    public static final RegistryObject<Item> HOT_DOG = ITEMS.register("hot_dog",() ->
            new Item( new Item.Properties().setId(BuddyItems.ITEMS.key("hot_dog")).food(new FoodProperties.Builder().nutrition(5).saturationModifier(3).alwaysEdible().build()).rarity(Rarity.UNCOMMON)));


    public static final RegistryObject<Item> TROLLO = ITEMS.register("trollo",() ->
            new BlockItem(BuddyBlocks.TROLLO .get(), new Item.Properties().setId(BuddyItems.ITEMS.key("trollo"))));




    /**
     * An anonymous BlockItem subclass lets this one flower add a gray translated description line
     * to its tooltip; the other flower block items add no extra line.
     */
    public static final RegistryObject<Item> BUDDY_HEARTFLOWER = ITEMS.register("buddy_heartflower",() ->
            new BlockItem(BuddyBlocks.BUDDY_HEARTFLOWER.get(), new Item.Properties().setId(BuddyItems.ITEMS.key("buddy_heartflower"))){

                @Override
                public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
                    list.add(Component.translatable("item.buddy_mod.description.buddy_heartflower").withStyle(
                            ChatFormatting.GRAY
                    ));
                }
            });

    public static final RegistryObject<Item> BUDDY_LIGHTFLOWER = ITEMS.register("buddy_lightflower",() ->
            new BlockItem(BuddyBlocks.BUDDY_LIGHTFLOWER .get(), new Item.Properties().setId(BuddyItems.ITEMS.key("buddy_lightflower"))));

    public static final RegistryObject<Item> BUDDY_SPIRALWAVE = ITEMS.register("buddy_spiralwave",() ->
            new BlockItem(BuddyBlocks.BUDDY_SPIRALWAVE .get(), new Item.Properties().setId(BuddyItems.ITEMS.key("buddy_spiralwave"))));



    /**
     * Plain items with default properties apart from their id; they carry no behaviour of their
     * own here.
     */
    public static final RegistryObject<Item> DYNAMITE = ITEMS.register("dynamite",() ->
            new Item( new Item.Properties().setId(BuddyItems.ITEMS.key("dynamite"))));

    public static final RegistryObject<Item> GUN = ITEMS.register("gun",() ->
            new Item( new Item.Properties().setId(BuddyItems.ITEMS.key("gun"))));

    public static final RegistryObject<Item> GUN_MUZZLEFLASH = ITEMS.register("gun_muzzleflash",() ->
            new Item( new Item.Properties().setId(BuddyItems.ITEMS.key("gun_muzzleflash"))));

    public static final RegistryObject<Item> REMOTE = ITEMS.register("remote",() ->
            new Item( new Item.Properties().setId(BuddyItems.ITEMS.key("remote"))));

    public static final RegistryObject<Item> CHAINSAW = ITEMS.register("chainsaw",() ->
            new Item( new Item.Properties().setId(BuddyItems.ITEMS.key("chainsaw"))));


}
