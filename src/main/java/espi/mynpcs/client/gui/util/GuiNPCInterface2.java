package espi.mynpcs.client.gui.util;

import espi.mynpcs.entity.EntityNPCInterface;

/**
 * A wide NPC editor screen (420 x 200 unless the screen sets its own size).
 */
public class GuiNPCInterface2 extends GuiNPCInterface {

    public GuiNPCInterface2(EntityNPCInterface npc) {
        super(npc);
        imageWidth = 420;
        imageHeight = 200;
    }
}
