package buddy.item;

import buddy.data.BuddyData;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;

public class BuddySpawnEggItem extends SpawnEggItem {

    //The BuddyData associated with this spawn egg
    private BuddyData data;

    public BuddySpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, Properties props, BuddyData data) {
        super(type.get(), props);
        this.data = data;
    }

    @Override
    public Component getName(ItemStack itemStack) {
        //Builds a name from the template buddies name appended by the spawn_egg translatable
        return Component.literal(this.data.getName()).append(Component.translatable("buddy_mod.spawn_egg"));
    }

}
