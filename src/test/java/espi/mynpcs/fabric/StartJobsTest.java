/*
 * Checks that one started host brings up the mod on both sides. Each test starts its own Host,
 * works on it, then stops it in a finally block, so no server outlives its test. The first test
 * checks the server side: entity attributes, the creative tab, the espi command and the shared
 * server references. The second test spawns two skinned NPC variants, ticks, and checks the
 * renderers built from the registered factories against the client copies. The third test sends a
 * GUI-open packet to the client, then the same menu save to the server three times, and only the
 * last one, sent with a wand in hand and the NPC marked as being edited, may change the NPC.
 */
package espi.mynpcs.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import espi.mynpcs.CustomEntities;
import espi.mynpcs.CustomItems;
import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.MyNpcs;
import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.model.ModelPlayer64x32;
import espi.mynpcs.client.renderer.RenderCustomNpc;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.constants.EnumMenuType;
import espi.mynpcs.entity.EntityCustomNpc;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketGuiOpen;
import espi.mynpcs.packets.server.SPacketMenuSave;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_5135;
import net.minecraft.class_5599;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_7923;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

// Server start, client start, packets both ways, skinned NPC variants.
class StartJobsTest {

    @Test
    void serverStartRegistersEverythingAndReachesMyNpcs() {
        Host h = Host.start(null);
        try {
            // Each of the three NPC entity types must report registered attributes, and the
            // assertion message names the type that fails.
            for (class_1299<?> type : new class_1299<?>[] {CustomEntities.entityCustomNpc, CustomEntities.entityNPC64x32, CustomEntities.entityNpcAlex})
                assertTrue(class_5135.method_26875(type), "attributes for " + type);
            var tab = class_7923.field_44687.method_10223(class_2960.method_60655("mynpcs", "cnpcs"));
            tab.method_47306(new class_1761.class_8128(null, false, null)); // what the creative screen does
            // The wand has to be among the tab's stacks after the build call above, so this check
            // must follow that call.
            assertTrue(tab.method_47313().stream().anyMatch(s -> s.method_7909() == CustomItems.wand));
            // The server's command tree must have a root child named espi.
            assertNotNull(h.server.method_3734().method_9235().getRoot().getChild("espi"));
            // These are identity checks, so the mod's static field and NeoForge's hook must both
            // hold this exact server object.
            assertSame(h.server, MyNpcs.Server);
            assertSame(h.server, ServerLifecycleHooks.getCurrentServer());
        } finally {
            // The finally block runs even when an assertion fails, so the server is always stopped
            // before the next test starts its own.
            h.stop();
        }
        // Stopping must also clear NeoForge's current server, so code run after this test cannot
        // reach the stopped one.
        assertNull(ServerLifecycleHooks.getCurrentServer());
    }

    @Test
    void clientRenderersAndSkins() {
        Host h = Host.start(null);
        try {
            // A renderer context built by hand, whose font gets null for any glyph id, is passed
            // to each factory below.
            var ctx = new class_5617.class_5618(new class_5599(), new class_327(id -> null, false));
            EntityNPCInterface steve = h.spawn(CustomEntities.entityNPC64x32, 0, 64, 0);
            EntityNPCInterface alex = h.spawn(CustomEntities.entityNpcAlex, 2, 64, 0);
            // One tick lets the spawned NPCs reach the client level, where they are then found by
            // their server entity ids.
            h.tick();
            var clientSteve = (EntityNPCInterface) h.clientLevel.method_8469(steve.method_5628());
            var clientAlex = (EntityNPCInterface) h.clientLevel.method_8469(alex.method_5628());

            var wide = (RenderCustomNpc<EntityNPCInterface>) EntityRendererRegistry.getFactory(CustomEntities.entityNPC64x32).create(ctx);
            assertInstanceOf(ModelPlayer64x32.class, wide.method_4038());
            // The texture is asked for with the client-side entity, not with the server one
            // spawned above.
            assertEquals("mynpcs:textures/entity/humanmale/steve64x32.png", wide.method_3931(clientSteve).toString());

            var slim = (RenderCustomNpc<EntityNPCInterface>) EntityRendererRegistry.getFactory(CustomEntities.entityNpcAlex).create(ctx);
            // The Alex variant's model must have thin arms, and its client entity must get the
            // alex_2 skin.
            assertTrue(((class_591<?>) slim.method_4038()).thinArms());
            assertEquals("mynpcs:textures/entity/alex_skins/alex_2.png", slim.method_3931(clientAlex).toString());
            // For the base custom NPC type, only the existence of a registered factory is checked,
            // and no renderer is built.
            assertNotNull(EntityRendererRegistry.getFactory(CustomEntities.entityCustomNpc));
        } finally {
            h.stop();
        }
    }

    @Test
    void packetsCrossBothWaysAndNeedTheirToolAndNpc() {
        Host h = Host.start(null);
        try {
            EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 0, 64, 0);
            h.tick();
            // Server to client: once flush delivers the packet, the player's client must be
            // showing the advanced NPC screen for this NPC.
            Packets.send(h.player, new PacketGuiOpen(EnumGuiType.MainMenuAdvanced, npc.method_5628()));
            h.flush();
            assertInstanceOf(GuiNPCAdvanced.class, h.client.field_1755);

            // The same payload, setting InteractLine to hi, is sent three times; the first two
            // sends must leave the line empty.
            class_2487 tag = new class_2487();
            tag.method_10582("InteractLine", "hi");
            Packets.sendServer(new SPacketMenuSave(EnumMenuType.ADVANCED, tag));
            h.flush();
            assertEquals("", npc.advanced.interactLine, "no wand in hand: refused");

            // The wand goes in the main hand, but the editing NPC is cleared to null, so the next
            // save must still be refused.
            h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
            EspiUtilServer.setEditingNpc(h.player, null);
            h.tick();
            Packets.sendServer(new SPacketMenuSave(EnumMenuType.ADVANCED, tag));
            h.flush();
            assertEquals("", npc.advanced.interactLine, "no NPC being edited: refused");

            // Only after the server records this NPC as the one the player is editing does the
            // save reach npc.advanced.
            EspiUtilServer.setEditingNpc(h.player, npc);
            Packets.sendServer(new SPacketMenuSave(EnumMenuType.ADVANCED, tag));
            h.flush();
            assertEquals("hi", npc.advanced.interactLine);
        } finally {
            h.stop();
        }
    }
}
