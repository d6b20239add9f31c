/*
 * Turns a click with the book on a block entity or a living entity into a screen showing that
 * target's NBT. Both click handlers build the target's compound and pass it to open, which checks
 * the player and permission, then sends a gui-open packet followed by one data packet with the id,
 * position and NBT.
 */
package espi.mynpcs.items;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketGuiData;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

/**
 * The NBT book. MyNpcsFabricEvents hands it block clicks (method_7884) and living-entity clicks
 * (method_7847). A player with tool.nbtbook gets the target's NBT as text in GuiNbtBook
 * (PacketGuiData: EntityId, -1 for a block entity, Pos and Data); SPacketNbtBookSave writes it back.
 */
public class ItemNbtBook extends class_1792 {
    public ItemNbtBook(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2586 tile = context.method_8045().method_8321(context.method_8037());
        // A block with no block entity opens nothing but still returns the same result; -1 marks
        // the target as a block, so the save packet uses Pos instead.
        if (tile != null) open(context.method_8036(), -1, context.method_8037(), tile.method_38242(context.method_8045().method_30349()));
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        // An entity has no position in the payload, so the origin is sent as Pos;
        // SPacketNbtBookSave takes the entity path whenever the id is non-negative.
        open(user, entity.method_5628(), class_2338.field_10980, entity.method_5647(new class_2487()));
        return class_1269.field_5812;
    }

    private static void open(class_1657 player, int entityId, class_2338 pos, class_2487 nbt) {
        // Only a server player gets through, so the client's own run of the click returns without
        // sending anything.
        if (!(player instanceof class_3222 p) || !MyNPCsPermissions.hasPermission(p, MyNPCsPermissions.TOOL_NBTBOOK)) return;
        class_2487 data = new class_2487();
        data.method_10569("EntityId", entityId);
        data.method_10544("Pos", pos.method_10063());
        data.method_10566("Data", nbt);
        // The screen is opened before the data is sent because PacketGuiData hands its data only
        // to a screen that is already open and takes data.
        EspiUtilServer.sendOpenGui(p, EnumGuiType.NbtBook, null);
        Packets.send(p, new PacketGuiData(data));
    }
}
