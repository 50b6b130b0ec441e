// Stand-in for Forge's EntityJoinLevelEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    /**
     * Drops the level, which Forge's event keeps for getLevel.
     */
    public EntityJoinLevelEvent(Entity entity, Level level) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
