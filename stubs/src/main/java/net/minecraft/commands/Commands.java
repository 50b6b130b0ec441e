// Stand-in for Minecraft's Commands: only what Buddy Mod calls, plain behaviour.
package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
    public static final int LEVEL_GAMEMASTERS = 2;
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
}
