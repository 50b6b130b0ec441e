// Stand-in for Mojang's NativeImage: a java.awt BufferedImage with real pixel operations and PNG read/write.
package com.mojang.blaze3d.platform;

import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import javax.imageio.*;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;
    /**
     * useCalloc is ignored here, and the pixels start zeroed in a BufferedImage; Mojang's class
     * uses it to choose calloc or malloc.
     */
    public NativeImage(int width, int height, boolean useCalloc) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage src = ImageIO.read(in);
        if (src == null) throw new IOException("Not a readable image");
        int w = src.getWidth(), h = src.getHeight();
        NativeImage n = new NativeImage(w, h, false);
        n.image.setRGB(0, 0, w, h, src.getRGB(0, 0, w, h, null, 0, w), 0, w);
        return n;
    }
    public int getWidth() { return image.getWidth(); }
    public int getHeight() { return image.getHeight(); }
    public int getPixel(int x, int y) { return image.getRGB(x, y); }
    public void setPixel(int x, int y, int argb) { image.setRGB(x, y, argb); }
    public void fillRect(int x, int y, int w, int h, int argb) { for (int i = x; i < x + w; i++) for (int j = y; j < y + h; j++) setPixel(i, j, argb); }
    public void copyRect(int x, int y, int dx, int dy, int w, int h, boolean mirrorX, boolean mirrorY) {
        for (int j = 0; j < h; j++) for (int i = 0; i < w; i++) setPixel(x + dx + (mirrorX ? w - 1 - i : i), y + dy + (mirrorY ? h - 1 - j : j), getPixel(x + i, y + j));
    }
    public void copyFrom(NativeImage other) { for (int x = 0; x < Math.min(getWidth(), other.getWidth()); x++) for (int y = 0; y < Math.min(getHeight(), other.getHeight()); y++) setPixel(x, y, other.getPixel(x, y)); }
    public void writeToFile(Path path) throws IOException { writeToFile(path.toFile()); }
    public void writeToFile(File file) throws IOException { ImageIO.write(image, "png", file); }
    /**
     * Does nothing here, while Mojang's class frees its native pixel memory on close.
     */
    public void close() {}
}
