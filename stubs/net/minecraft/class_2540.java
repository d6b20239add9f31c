// Stand-in for Minecraft 1.21.1 PacketByteBuf (yarn: network.PacketByteBuf): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;

/** A netty buffer (the parent's bytes, its own read/write positions) with Minecraft's data writers. */
@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    /**
     * This buffer shares the parent's bytes but keeps its own indices. Minecraft's PacketByteBuf
     * passes each call through to the parent, so the parent's indices move.
     */
    public class_2540(ByteBuf parent) { super(parent); }

    public class_2540 method_53002(int v) { writeInt(v); return this; }
    public class_2540 method_52974(long v) { writeLong(v); return this; }
    public class_2540 method_52975(ByteBuf src) { writeBytes(src); return this; }

    public class_2540 method_10804(int v) {
        while ((v & -128) != 0) { writeByte(v & 127 | 128); v >>>= 7; }
        writeByte(v);
        return this;
    }
    public int method_10816() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 127) << shift;
            if ((shift += 7) > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return v;
    }
    public class_2540 method_10814(String s) { return method_10788(s, 32767); }
    public class_2540 method_10788(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        method_10804(b.length);
        writeBytes(b);
        return this;
    }
    public String method_19772() { return method_10800(32767); }
    public String method_10800(int maxLength) {
        int n = method_10816();
        if (n < 0 || n > maxLength * 3 || n > readableBytes()) throw new IllegalArgumentException("Bad string length " + n);
        byte[] b = new byte[n];
        readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }
    public class_2540 method_10807(class_2338 pos) { writeLong(pos.method_10063()); return this; }
    public class_2338 method_10811() { return class_2338.method_10092(readLong()); }
    public class_2540 method_10817(Enum<?> e) { return method_10804(e.ordinal()); }
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[method_10816()]; }
    /** NBT goes as its SNBT text (a flag byte first: 0 = none). */
    public class_2540 method_10794(class_2520 nbt) {
        // Minecraft writes binary NBT led by a type byte, with 0 for null. This stub writes a flag
        // and then the SNBT text.
        writeBoolean(nbt != null);
        if (nbt != null) method_10814(nbt.toString());
        return this;
    }
    public class_2487 method_10798() {
        if (!readBoolean()) return null;
        try { return class_2522.method_10718(method_19772()); } catch (CommandSyntaxException e) { throw new IllegalArgumentException(e.getMessage(), e); }
    }
}
