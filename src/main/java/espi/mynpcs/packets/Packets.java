/*
 * Registers each of the mod's payload classes with a platform registrar and provides helpers to
 * send payloads in either direction. Each registration pairs a class with a codec built from its
 * static encode and decode methods. Client-bound payloads go through client(), whose handler
 * passes them to PacketBasic.handle. Server-bound ones go through server(), which fills in the
 * sending player and, when asked, the edited NPC, and drops the packet if a check fails before it
 * calls handle. Payload ids come from type(), which PacketServerBasic also uses for its own
 * method_56479.
 */
package espi.mynpcs.packets;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.packets.client.PacketDialogData;
import espi.mynpcs.packets.client.PacketGuiData;
import espi.mynpcs.packets.client.PacketGuiOpen;
import espi.mynpcs.packets.client.PacketNpcData;
import espi.mynpcs.packets.client.PacketPlayerFactions;
import espi.mynpcs.packets.client.PacketRoleDialogNodeResolved;
import espi.mynpcs.packets.server.SPacketBankMoneyAction;
import espi.mynpcs.packets.server.SPacketDialogSave;
import espi.mynpcs.packets.server.SPacketMenuGet;
import espi.mynpcs.packets.server.SPacketMenuSave;
import espi.mynpcs.packets.server.SPacketMoveTutorLearn;
import espi.mynpcs.packets.server.SPacketNbtBookSave;
import espi.mynpcs.packets.server.SPacketNpcRoleSave;
import espi.mynpcs.packets.server.SPacketNpcPokemonTrade;
import espi.mynpcs.packets.server.SPacketRoleDialogEnsureNode;
import espi.mynpcs.shared.common.PacketBasic;

import java.util.Locale;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Every payload of the mod: registration with the platform and sending.
 */
public class Packets {
    /**
     * Server-bound classes go through server() and client-bound ones through client(). A new
     * payload needs a line here and static encode/decode methods in the shape the codec expects: a
     * writer that takes the message and the buffer, and a reader that returns a new message.
     */
    public static void registerAll(IPacketRegistrar r) {
        server(r, SPacketBankMoneyAction.class, class_9139.method_56438(SPacketBankMoneyAction::encode, SPacketBankMoneyAction::decode));
        server(r, SPacketMoveTutorLearn.class, class_9139.method_56438(SPacketMoveTutorLearn::encode, SPacketMoveTutorLearn::decode));
        server(r, SPacketNpcPokemonTrade.class, class_9139.method_56438(SPacketNpcPokemonTrade::encode, SPacketNpcPokemonTrade::decode));
        server(r, SPacketRoleDialogEnsureNode.class, class_9139.method_56438(SPacketRoleDialogEnsureNode::encode, SPacketRoleDialogEnsureNode::decode));
        client(r, PacketRoleDialogNodeResolved.class, class_9139.method_56438(PacketRoleDialogNodeResolved::encode, PacketRoleDialogNodeResolved::decode));
        client(r, PacketPlayerFactions.class, class_9139.method_56438(PacketPlayerFactions::encode, PacketPlayerFactions::decode));
        server(r, SPacketNpcRoleSave.class, class_9139.method_56438(SPacketNpcRoleSave::encode, SPacketNpcRoleSave::decode));
        server(r, SPacketMenuGet.class, class_9139.method_56438(SPacketMenuGet::encode, SPacketMenuGet::decode));
        server(r, SPacketMenuSave.class, class_9139.method_56438(SPacketMenuSave::encode, SPacketMenuSave::decode));
        client(r, PacketNpcData.class, class_9139.method_56438(PacketNpcData::encode, PacketNpcData::decode));
        client(r, PacketGuiOpen.class, class_9139.method_56438(PacketGuiOpen::encode, PacketGuiOpen::decode));
        client(r, PacketGuiData.class, class_9139.method_56438(PacketGuiData::encode, PacketGuiData::decode));
        server(r, SPacketDialogSave.class, class_9139.method_56438(SPacketDialogSave::encode, SPacketDialogSave::decode));
        server(r, SPacketNbtBookSave.class, class_9139.method_56438(SPacketNbtBookSave::encode, SPacketNbtBookSave::decode));
        client(r, PacketDialogData.class, class_9139.method_56438(PacketDialogData::encode, PacketDialogData::decode));
    }

    /** Same id scheme as PacketBasic: mynpcs:<simple name lower-cased>. */
    static <T extends class_8710> class_8710.class_9154<T> type(Class<T> cls) {
        // For example, SPacketMenuGet gets the id mynpcs:spacketmenuget. Locale.ROOT keeps the
        // lower-casing independent of the default locale. Two payload classes with the same simple
        // name would get the same id.
        return new class_8710.class_9154<>(class_2960.method_60654("mynpcs:" + cls.getSimpleName().toLowerCase(Locale.ROOT)));
    }

    /**
     * The handler runs only for a player holding an allowed item in the main hand, and, when the
     * packet needs one, with the NPC that player is editing; otherwise the packet is dropped.
     */
    private static <T extends PacketServerBasic> void server(IPacketRegistrar r, Class<T> cls, class_9139<class_2540, T> codec) {
        r.toServer(type(cls), codec, (msg, ctx) -> {
            // Packets whose context has no server player are ignored.
            if (!(ctx.player() instanceof class_3222 player)) return;
            msg.player = player;
            // The player is set before toolAllowed runs, and only the main hand is checked, so
            // holding the wand in the off hand drops the packet.
            if (!msg.toolAllowed(player.method_6047())) return;
            // The assignment inside the condition stores the NPC for handle(); packets that need
            // no NPC keep npc null.
            if (msg.requiresNpc() && (msg.npc = EspiUtilServer.getEditingNpc(player)) == null) return;
            msg.handle();
        });
    }

    private static <T extends PacketBasic> void client(IPacketRegistrar r, Class<T> cls, class_9139<class_2540, T> codec) {
        // The context is not used; every client payload goes through PacketBasic.handle.
        r.toClient(type(cls), codec, (msg, ctx) -> PacketBasic.handle(msg));
    }

    public static void send(class_3222 player, class_8710 msg) {
        PacketPlatform.sender().toPlayer(player, msg);
    }

    public static void sendServer(class_8710 msg) {
        PacketPlatform.sender().toServer(msg);
    }
}
