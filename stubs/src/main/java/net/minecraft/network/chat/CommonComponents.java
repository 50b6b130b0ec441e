// Stand-in for Minecraft's CommonComponents: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component EMPTY = Component.empty(), GUI_YES = Component.translatable("gui.yes"), GUI_NO = Component.translatable("gui.no"), GUI_DONE = Component.translatable("gui.done"),
        GUI_BACK = Component.translatable("gui.back"), GUI_CONTINUE = Component.translatable("gui.continue");
}
