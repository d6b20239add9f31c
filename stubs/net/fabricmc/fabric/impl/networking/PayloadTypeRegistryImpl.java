// Stand-in for Fabric impl PayloadTypeRegistryImpl (payload codecs, and the in-JVM connection that encodes and decodes each payload): host code for running the mod, not the mod's own.
package net.fabricmc.fabric.impl.networking;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistryImpl implements PayloadTypeRegistry<class_9129> {
    public static final PayloadTypeRegistryImpl PLAY_C2S = new PayloadTypeRegistryImpl("c2s"), PLAY_S2C = new PayloadTypeRegistryImpl("s2c");
    private final String side;
    private final Map<class_2960, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistryImpl(String side) { this.side = side; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.containsKey(id.comp_2242())) throw new IllegalArgumentException(String.format("Packet type %s is already registered in %s!", id, side));
        codecs.put(id.comp_2242(), codec);
    }
    public boolean has(class_8710.class_9154<?> id) { return codecs.containsKey(id.comp_2242()); }

    /** What the connection does to a payload: encode it with its codec into bytes, then decode those on the other side. */
    public <T extends class_8710> T transfer(T payload, class_5455 registries) {
        class_9139<? super class_9129, T> codec = (class_9139<? super class_9129, T>) codecs.get(payload.method_56479().comp_2242());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479().comp_2242() + " is not registered for " + side);
        class_9129 buf = new class_9129(Unpooled.buffer(), registries);
        codec.encode(buf, payload);
        return codec.decode(new class_9129(buf.copy(), registries));
    }
}
