// Stand-in for Minecraft's SoundEvents: only what Buddy Mod calls, plain behaviour.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent SNOW_GOLEM_SHOOT = of("entity.snow_golem.shoot"), WOOD_HIT = of("block.wood.hit"), VILLAGER_WORK_SHEPHERD = of("entity.villager.work_shepherd"),
        VILLAGER_WORK_CARTOGRAPHER = of("entity.villager.work_cartographer"), ENDERMAN_TELEPORT = of("entity.enderman.teleport"), LLAMA_SPIT = of("entity.llama.spit");
    public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = new Holder.Reference<>(ResourceKey.create(Registries.SOUND_EVENT, ResourceLocation.withDefaultNamespace("entity.generic.explode")), of("entity.generic.explode"));
    private static SoundEvent of(String id) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id)); }
}
