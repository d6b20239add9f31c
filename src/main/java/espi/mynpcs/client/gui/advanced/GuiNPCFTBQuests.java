/*
 * Edits two quest settings of an NPC: a required quest id, and a completion quest id that a no/yes
 * button switches on or off. The constructor asks the server for the ADVANCED menu data. The reply
 * lands in setGuiData, which loads it into npc.advanced and rebuilds the widgets so they show the
 * server's values. Every button press and every text field losing focus writes into npc.advanced
 * and then sends the whole advanced compound back with SPacketMenuSave.
 */
package espi.mynpcs.client.gui.advanced;

import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.constants.EnumMenuType;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketMenuGet;
import espi.mynpcs.packets.server.SPacketMenuSave;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.IGuiData;
import espi.mynpcs.shared.client.gui.listeners.ITextfieldListener;

import net.minecraft.class_2487;

public class GuiNPCFTBQuests extends GuiNPCInterface2 implements IGuiData, ITextfieldListener {

    public GuiNPCFTBQuests(EntityNPCInterface npc) {
        super(npc);
        Packets.sendServer(new SPacketMenuGet(EnumMenuType.ADVANCED));
    }

    public void method_25426() {
        super.method_25426();
        int y = guiTop + 20;
        addLabel(new GuiLabel(0, "ftbquests.requireQuest", guiLeft + 10, y + 5));
        addLabel(new GuiLabel(1, "ftbquests.questId", guiLeft + 10, y + 27));

        addTextField(new GuiTextFieldNop(1, this, guiLeft + 180, y + 22, 180, 20, npc.advanced.ftbQuestRequiredId));

        y += 50;
        addLabel(new GuiLabel(2, "ftbquests.completeQuest", guiLeft + 10, y + 5));
        // Value index 1 maps to gui.yes, so the flag reads true only when the button value is 1.
        addButton(new GuiButtonNop(this, 2, guiLeft + 180, y, 60, 20, new String[]{"gui.no", "gui.yes"}, npc.advanced.ftbQuestCompleteEnabled ? 1 : 0));
        addLabel(new GuiLabel(3, "ftbquests.questId", guiLeft + 10, y + 27));

        addTextField(new GuiTextFieldNop(3, this, guiLeft + 180, y + 22, 180, 20, npc.advanced.ftbQuestCompleteId));
        getTextField(3).enabled = npc.advanced.ftbQuestCompleteEnabled;
    }

    @Override
    public void buttonEvent(GuiButtonNop guibutton) {
        if (guibutton.id == 2) {
            npc.advanced.ftbQuestCompleteEnabled = guibutton.getValue() == 1;
            getTextField(3).enabled = npc.advanced.ftbQuestCompleteEnabled;
        }
        // Saves after any button, not only id 2, sending the full advanced compound each time.
        save();
    }

    @Override
    public void unFocused(GuiTextFieldNop textfield) {
        if (textfield.id == 1)
            npc.advanced.ftbQuestRequiredId = textfield.method_1882();

        if (textfield.id == 3)
            npc.advanced.ftbQuestCompleteId = textfield.method_1882();
        save();
    }

    @Override
    public void save() {
        Packets.sendServer(new SPacketMenuSave(EnumMenuType.ADVANCED, npc.advanced.save(new class_2487())));
    }

    @Override
    public void setGuiData(class_2487 compound) {
        // Reading must come before method_25426, which builds its fields and the yes/no value from
        // npc.advanced.
        npc.advanced.readToNBT(compound);

        method_25426();
    }
}
