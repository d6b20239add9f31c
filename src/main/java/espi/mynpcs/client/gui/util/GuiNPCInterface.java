package espi.mynpcs.client.gui.util;

import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiWrapper;

import net.minecraft.class_437;

/**
 * A screen about one NPC. Leaving it (close or ESC) saves it first.
 */
public class GuiNPCInterface extends GuiBasic {
    public EntityNPCInterface npc;

    public GuiNPCInterface(EntityNPCInterface npc) {
        this.npc = npc;
    }

    /** Opens another screen in place of this one; the REI overlay stays hidden meanwhile. */
    public void setScreen(class_437 screen) {
        GuiWrapper.show(screen);
    }
}
