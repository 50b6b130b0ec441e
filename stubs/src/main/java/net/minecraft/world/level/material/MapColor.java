// Stand-in for Minecraft's MapColor: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0, 0), QUARTZ = new MapColor(14, 0xFFFCF5);
    /**
     * id and col are dropped; Minecraft keeps them as fields.
     */
    private MapColor(int id, int col) {}
}
