/*
 * Holds the per-frame values for drawing a buddy, on top of the player render fields: the level,
 * the buddy's data and ability, an arm pose, whether it sits, and whether an ability can be set.
 */
package buddy.client.renderer.states;

import buddy.abilities.BuddyAbility;
import buddy.data.BuddyData;

import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.world.level.Level;

public class BuddyRenderState extends PlayerRenderState {
    public Level level;
    public BuddyData data;
    public BuddyAbility ability;
    public BuddyAbility.BuddyArmPose armPose;
    public boolean isSitting;
    public boolean canSetAbility;
}
