package espi.mynpcs.client.gui;

import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNbtBookSave;
import espi.mynpcs.shared.client.gui.GuiTextAreaScreen;
import espi.mynpcs.shared.client.gui.listeners.IGuiData;

import net.minecraft.class_2487;

/**
 * The NBT book's screen: the target's NBT (PacketGuiData from ItemNbtBook) as text. Leaving it
 * (Done or ESC) sends a changed text to the server, which parses it and loads it into the target.
 */
public class GuiNbtBook extends GuiTextAreaScreen implements IGuiData {
    private int entityId;
    private long pos;
    private String original = "";

    public GuiNbtBook() {
        super("");
    }

    @Override
    public void setGuiData(class_2487 data) {
        entityId = data.method_10550("EntityId");
        pos = data.method_10537("Pos");
        text = original = data.method_10562("Data").method_10714();
        getTextField(0).method_1852(text);
    }

    @Override
    public void save() {
        if (!text.equals(original)) Packets.sendServer(new SPacketNbtBookSave(entityId, pos, text));
    }
}
