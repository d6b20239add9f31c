/*
 * Sends the NBT book's target and edited text from client to server. toolAllowed swaps the wand
 * for the book, so Packets.server accepts this packet only while the book is in the main hand.
 * handle then checks the permission, parses the text and writes the compound into the entity with
 * that id or into the block entity at the packed position.
 */
package espi.mynpcs.packets.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import espi.mynpcs.CustomItems;
import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.packets.PacketServerBasic;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;

/**
 * The NBT book's edited text, parsed on the server and loaded into its target: the entity with that
 * id, or (id -1) the block entity at pos. A text that doesn't parse is reported and changes nothing.
 */
public class SPacketNbtBookSave extends PacketServerBasic {
    private final int entityId;
    private final long pos;
    private final String text;

    public SPacketNbtBookSave(int entityId, long pos, String text) {
        this.entityId = entityId;
        this.pos = pos;
        this.text = text;
    }

    @Override
    public boolean toolAllowed(class_1799 item) {
        return item.method_7909() == CustomItems.nbt_book;
    }

    public static void encode(SPacketNbtBookSave msg, class_2540 buf) {
        buf.method_53002(msg.entityId);
        // The position travels as the packed long made by method_10063 in ItemNbtBook and is
        // unpacked again with method_10092.
        buf.method_52974(msg.pos);
        buf.method_10814(msg.text);
    }

    public static SPacketNbtBookSave decode(class_2540 buf) {
        return new SPacketNbtBookSave(buf.readInt(), buf.readLong(), buf.method_19772());
    }

    @Override
    protected void handle() {
        if (!MyNPCsPermissions.hasPermission(player, MyNPCsPermissions.TOOL_NBTBOOK)) return;
        class_2487 nbt;
        try {
            nbt = class_2522.method_10718(text);
        } catch (CommandSyntaxException e) {
            player.method_43496(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1061));
            return;
        }
        class_1937 level = player.method_37908();
        // Any non-negative id takes the entity path, so an entity id of 0 still means an entity;
        // the -1 from a block click takes the block path.
        if (entityId >= 0) {
            class_1297 entity = level.method_8469(entityId);
            // A target that no longer exists is skipped without a message.
            if (entity != null) entity.method_5651(nbt);
        } else {
            class_2586 tile = level.method_8321(class_2338.method_10092(pos));
            if (tile != null) {
                tile.method_58690(nbt, level.method_30349());
                // method_5431 marks the block entity as changed so the new data is saved with its
                // chunk.
                tile.method_5431();
            }
        }
    }
}
