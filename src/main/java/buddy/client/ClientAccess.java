/*
 * Client-side shortcuts that find a buddy entity by id in the loaded level, or open a screen
 * picked by name, through the shared game client.
 */
package buddy.client;

import buddy.entity.BuddyTemplate;
import buddy.init.client.BuddyScreens;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class ClientAccess {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();

    /**
     * Returns null when no level is loaded or the id matches no BuddyTemplate.
     */
    public static BuddyTemplate getBuddy(int id){
        if(MINECRAFT.level != null) {
            Entity ent = MINECRAFT.level.getEntity(id);
            if (ent instanceof BuddyTemplate)
                return (BuddyTemplate) ent;
        }
        return null;
    }

    public static void setScreen(String screenName, int data) {
        MINECRAFT.setScreen(BuddyScreens.getScreen(screenName, data));
    }
}
