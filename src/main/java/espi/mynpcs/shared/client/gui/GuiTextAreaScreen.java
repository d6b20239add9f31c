package espi.mynpcs.shared.client.gui;

import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

/**
 * Sub-screen editing a text (field 0, Done button 0). However it closes, text takes what was typed
 * and the parent is told through subGuiClosed.
 */
public class GuiTextAreaScreen extends GuiBasic {
    public String text;

    public GuiTextAreaScreen(String text) {
        this.text = text == null ? "" : text;
        imageWidth = 300;
        imageHeight = 200;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        // A rebuild keeps what was typed so far.
        if (getTextField(0) != null) text = getTextField(0).method_1882();
        super.method_25426();
        GuiTextFieldNop area = new GuiTextFieldNop(0, this, guiLeft + 4, guiTop + 4, imageWidth - 8, imageHeight - 32, "");
        area.method_1880(Integer.MAX_VALUE);
        area.method_1852(text);
        area.method_25365(true);
        addTextField(area);
        addButton(new GuiButtonNop(this, 0, guiLeft + imageWidth / 2 - 50, guiTop + imageHeight - 24, 100, 20, "gui.done"));
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 0) close();
    }

    @Override
    public void close() {
        if (getTextField(0) != null) text = getTextField(0).method_1882();
        if (getParent() instanceof IGuiInterface parent) parent.subGuiClosed(this);
        super.close();
    }
}
