// Stand-in for Minecraft's NbtIo: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Files use Java serialization here, not Minecraft's binary NBT format.
 */
public final class NbtIo {
    public static void write(CompoundTag tag, Path path) throws IOException { try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(path))) { out.writeObject(tag); } }
    public static CompoundTag read(Path path) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(path))) { return (CompoundTag) in.readObject(); } catch (ClassNotFoundException e) { throw new IOException(e); }
    }
}
