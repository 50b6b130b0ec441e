// Stand-in for Minecraft's RegionFileStorage: each chunk's CompoundTag in its own file under the folder.
package net.minecraft.world.level.chunk.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.ChunkPos;

public final class RegionFileStorage implements AutoCloseable {
    private final Path folder;
    /**
     * The storage info and the sync flag are ignored; Minecraft's storage uses sync to force each
     * write onto disk.
     */
    RegionFileStorage(RegionStorageInfo info, Path folder, boolean sync) { this.folder = folder; }
    private Path file(ChunkPos pos) { return folder.resolve("c." + pos.x + "." + pos.z + ".nbt"); }
    @Nullable public CompoundTag read(ChunkPos pos) throws IOException { return Files.exists(file(pos)) ? NbtIo.read(file(pos)) : null; }
    protected void write(ChunkPos pos, CompoundTag tag) throws IOException { Files.createDirectories(folder); NbtIo.write(tag, file(pos)); }
    @Override public void close() throws IOException {}
}
