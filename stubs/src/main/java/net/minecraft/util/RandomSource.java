// Stand-in for Minecraft's RandomSource: only what Buddy Mod calls, plain behaviour.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new Simple(new Random()); }
    int nextInt(int bound);
    long nextLong();
    float nextFloat();
    double nextDouble();
    double nextGaussian();
    boolean nextBoolean();
    default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }
    /**
     * Returns origin when origin >= bound; Minecraft's RandomSource throws
     * IllegalArgumentException there.
     */
    default int nextInt(int origin, int bound) { return origin >= bound ? origin : origin + nextInt(bound - origin); }

    record Simple(Random random) implements RandomSource {
        public int nextInt(int bound) { return random.nextInt(bound); }
        public long nextLong() { return random.nextLong(); }
        public float nextFloat() { return random.nextFloat(); }
        public double nextDouble() { return random.nextDouble(); }
        public double nextGaussian() { return random.nextGaussian(); }
        public boolean nextBoolean() { return random.nextBoolean(); }
    }
}
