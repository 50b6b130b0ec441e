/*
 * Defines an item that holds one buddy ability, a premium-only flag and a translation key. Other
 * code reads the ability and the flag through the getters. The key's translated text is shown in
 * light purple in the item's tooltip.
 */
package buddy.item;

import buddy.abilities.BuddyAbility;
import buddy.init.BuddyItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class BuddyAbilityItem extends Item {

    private final BuddyAbility ability;
    private final String descriptionKey;
    private final boolean premiumOnly;

    public BuddyAbilityItem(BuddyAbility ability, String descriptionKey, boolean premiumOnly, String key) {
        // Takes the item id from BuddyItems.ITEMS under the given key and allows only one item per
        // stack.
        super(new Properties().setId(BuddyItems.ITEMS.key(key)).stacksTo(1));
        this.ability = ability;
        this.descriptionKey = descriptionKey;
        this.premiumOnly = premiumOnly;
    }

    public BuddyAbility getBuddyAbility() {
        return this.ability;
    }

    public boolean premiumOnly() { return this.premiumOnly; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> descriptions, TooltipFlag flag) {
        // Adds only the translated description line; the stack, context and flag arguments are not
        // used.
        descriptions.add(Component.translatable(this.descriptionKey).withStyle(ChatFormatting.LIGHT_PURPLE));
    }

}
