// Stand-in for Minecraft's DyeColor: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item;

public enum DyeColor {
    ORANGE(0xFF8000), MAGENTA(0xFF00FF), LIGHT_BLUE(0x80C0FF), YELLOW(0xFFFF00), LIME(0x80FF00), PINK(0xFFC0CB), CYAN(0x00FFFF), PURPLE(0x800080), BLUE(0x0000FF), GREEN(0x008000), RED(0xFF0000);
    private final int fireworkColor;
    DyeColor(int fireworkColor) { this.fireworkColor = fireworkColor; }
    public int getFireworkColor() { return fireworkColor; }
}
