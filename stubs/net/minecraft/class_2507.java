// Stand-in for Minecraft 1.21.1 NbtIo (yarn: nbt.NbtIo): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** NBT files. The host writes a compound as its SNBT text (gzip-compressed for the compressed forms). */
public class class_2507 {
    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(path))) { out.write(nbt.toString().getBytes(StandardCharsets.UTF_8)); }
    }
    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
        try (InputStream in = new GZIPInputStream(Files.newInputStream(path))) { return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
    }
    private static class_2487 parse(String text) throws IOException {
        try { return class_2522.method_10718(text); } catch (CommandSyntaxException e) { throw new IOException(e.getMessage(), e); }
    }
}
