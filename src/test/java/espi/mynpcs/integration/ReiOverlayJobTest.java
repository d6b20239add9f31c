/*
 * Checks the overlay around one editor session. The player holds a wand and uses it on a spawned
 * custom NPC, and after a flush the advanced editor must be on screen. Escape then has to leave no
 * screen at all, and the host is stopped in a finally block.
 */
package espi.mynpcs.integration;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import espi.mynpcs.CustomEntities;
import espi.mynpcs.CustomItems;
import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.entity.EntityCustomNpc;

import me.shedaniel.rei.api.client.REIRuntime;
import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

// REI's overlay is hidden while an NPC screen is open and shown again once it is closed.
class ReiOverlayJobTest {
    @Test
    void overlayHiddenWhileTheEditorIsOpen() {
        Host h = Host.start(null);
        try {
            EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 0, 64, 0);
            h.tick();
            // The overlay is visible before any screen opens, so the false reading later comes
            // from the editor.
            assertTrue(REIRuntime.getInstance().isOverlayVisible());
            h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
            h.useEntity(h.player, npc);
            h.flush();
            assertInstanceOf(GuiNPCAdvanced.class, h.client.field_1755);
            assertFalse(REIRuntime.getInstance().isOverlayVisible());

            h.client.field_1755.method_25404(256, 0, 0); // ESC
            h.flush();
            assertNull(h.client.field_1755);
            // Closing the screen with escape must bring the overlay back, with no further tick
            // needed beyond the flush.
            assertTrue(REIRuntime.getInstance().isOverlayVisible());
        } finally {
            h.stop();
        }
    }
}
