package espi.mynpcs.packets;

import espi.mynpcs.CustomItems;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Base class for client-to-server payloads. Packets sets player (and npc when requiresNpc) before
 * handle() runs.
 */
public abstract class PacketServerBasic implements class_8710 {
    public class_3222 player;
    /** The NPC the player is editing or talking to. */
    public EntityNPCInterface npc;

    /** Whether the packet may come from a player holding this item; by default only the wand. */
    public boolean toolAllowed(class_1799 item) {
        return item.method_7909() == CustomItems.wand;
    }

    public boolean requiresNpc() {
        return false;
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Packets.type(getClass());
    }

    protected abstract void handle();
}
