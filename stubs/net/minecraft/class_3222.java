// Stand-in for Minecraft 1.21.1 ServerPlayerEntity (yarn: server.network.ServerPlayerEntity): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    private int screenHandlerSyncId;
    /** Host record (test hook): every message this player was sent, in order. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_8791 clientOptions) {
        super(world, class_2338.field_10980, 0f, profile);
        this.field_13995 = server;
    }
    public MinecraftServer method_5682() { return field_13995; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    /** Test hook: the received messages as plain strings. */
    public List<String> messageStrings() { return messages.stream().map(class_2561::getString).toList(); }

    public void method_43496(class_2561 message) { messages.add(message); }
    protected int method_5691() { return field_13995.method_3835(method_7334()); }
    public boolean method_9202() { return true; }
    public boolean method_5687(int level) { return field_13995.method_3835(method_7334()) >= level; }

    /**
     * openHandledScreen: makes the menu here, then tells the client (the open-screen packet): the client
     * makes its own menu from the type (Fabric extended types: from the opening data through the type's
     * codec) and opens the registered screen.
     */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != field_7498) method_7346();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        int syncId = screenHandlerSyncId;
        class_1703 menu = factory.createMenu(syncId, field_7514, this);
        if (menu == null) return OptionalInt.empty();
        field_7512 = menu;
        class_3917<?> type = menu.method_17358();
        class_2561 title = factory.method_5476();
        class_9129 data = null;
        if (factory instanceof ExtendedScreenHandlerFactory<?> ext && type instanceof ExtendedScreenHandlerType<?, ?> et) {
            data = new class_9129(Unpooled.buffer(), method_56673());
            ((class_9139<? super class_9129, Object>) et.getPacketCodec()).encode(data, ext.getScreenOpeningData(this));
        }
        class_9129 sent = data;
        if (field_13987 != null && type != null) field_13987.sendToClient(client -> {
            if (type instanceof ExtendedScreenHandlerType<?, ?> et && sent != null) {
                Object opening = et.getPacketCodec().decode(sent);
                // As the game's packet decoder: bytes left unread reject the packet.
                if (sent.isReadable()) throw new IllegalStateException("Packet was larger than I expected, found " + sent.readableBytes() + " bytes extra");
                et.openWith(opening);
            }
            try { class_3929.method_17541(type, client, syncId, title); } finally { if (type instanceof ExtendedScreenHandlerType<?, ?> et) et.openWith(null); }
        });
        return OptionalInt.of(syncId);
    }
    /** onHandledScreenClosed: the open menu closes (onClosed) and the player's own inventory menu is current again. */
    public void method_14247() { field_7512.method_7595(this); field_7512 = field_7498; }
    public void method_7346() {
        method_14247();
        if (field_13987 != null) field_13987.sendToClient(client -> {
            if (client.field_1724 != null) client.field_1724.field_7512 = client.field_1724.field_7498;
            client.method_1507(null);
        });
    }
}
