/*
 * Defines an uncommon gift item that stacks to 16 and opens a client screen, chosen by name, when
 * used.
 */
package buddy.item;

import buddy.client.ClientAccess;
import buddy.init.BuddyItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ItemGiftItem extends Item {

    private final String screenName;

    public ItemGiftItem(String screenName, String keyName) {
        super(new Properties().setId(BuddyItems.ITEMS.key(keyName)).stacksTo(16).rarity(Rarity.UNCOMMON));
        this.screenName = screenName;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the client opens the screen, while both sides return SUCCESS. Nothing in this
        // method shrinks the stack, so using the item does not consume it.
        if (level.isClientSide()) {
            ClientAccess.setScreen(this.screenName, 0);
        }
        return InteractionResult.SUCCESS;
    }

}
