package espi.mynpcs;

import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketGuiOpen;
import espi.mynpcs.packets.client.PacketNpcData;

import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_9129;

/**
 * Server-side helpers shared by roles, packets and containers.
 */
public class EspiUtilServer {
    private static final Map<UUID, EntityNPCInterface> editingNpcs = new ConcurrentHashMap<>();
    /** Menu types (made with IMenuTypeExtension.create) of the container screens, by gui type. */
    public static final Map<EnumGuiType, class_3917<?>> containers = new EnumMap<>(EnumGuiType.class);

    /** Remembers the NPC the player works with; packets that need an NPC get this one. */
    public static void setEditingNpc(class_1657 player, EntityNPCInterface npc) {
        if (npc == null) editingNpcs.remove(player.method_5667());
        else editingNpcs.put(player.method_5667(), npc);
    }

    public static EntityNPCInterface getEditingNpc(class_1657 player) {
        return editingNpcs.get(player.method_5667());
    }

    /**
     * Opens the screen of this gui type about the NPC on the player's client. The NPC becomes the
     * one the player edits, and the client's copy of it gets the server's data first.
     */
    public static void sendOpenGui(class_1657 player, EnumGuiType gui, EntityNPCInterface npc) {
        if (!(player instanceof class_3222 serverPlayer)) return;
        setEditingNpc(player, npc);
        if (npc != null) Packets.send(serverPlayer, new PacketNpcData(npc.method_5628(), npc.writeSpawnData(new class_2487())));
        Packets.send(serverPlayer, new PacketGuiOpen(gui, npc == null ? -1 : npc.method_5628()));
    }

    /**
     * Opens the container of this gui type for the player: its menu on the server and, on the
     * client, the menu and screen made from the same extra data.
     */
    @SuppressWarnings("unchecked")
    public static void openContainerGui(class_3222 player, EnumGuiType gui, Consumer<class_2540> extraData) {
        ExtendedScreenHandlerType<?, class_9129> type = (ExtendedScreenHandlerType<?, class_9129>) containers.get(gui);
        player.method_17355(new ExtendedScreenHandlerFactory<class_9129>() {
            @Override
            public class_9129 getScreenOpeningData(class_3222 p) {
                class_9129 buf = new class_9129(Unpooled.buffer(), p.method_56673());
                extraData.accept(buf);
                return buf;
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 p) {
                return type.create(syncId, inventory, getScreenOpeningData(player));
            }

            @Override
            public class_2561 method_5476() {
                return class_2561.method_43473();
            }
        });
    }

    public static boolean IsItemStackNull(class_1799 stack) {
        return stack == null || stack.method_7960();
    }
}
