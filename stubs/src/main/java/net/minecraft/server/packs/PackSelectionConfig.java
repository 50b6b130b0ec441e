// Stand-in for Minecraft's PackSelectionConfig: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.packs;

import net.minecraft.server.packs.repository.Pack;

public record PackSelectionConfig(boolean required, Pack.Position defaultPosition, boolean fixedPosition) {
}
