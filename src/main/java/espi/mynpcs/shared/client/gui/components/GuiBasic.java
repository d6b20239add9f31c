package espi.mynpcs.shared.client.gui.components;

import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Base of the mod's screens. method_25426 rebuilds the screen from scratch (subclasses call it
 * again to refresh): the widgets go, the panel is centred from imageWidth and imageHeight. A
 * sub-screen opened with setSubGui replaces this one and comes back to it on close; close does
 * not tell the parent, a sub-screen with a result calls subGuiClosed itself. close (and ESC)
 * takes the focus from the fields, then saves. Counted in NpcGuiVisibility from display to removal.
 */
public class GuiBasic extends class_437 implements IGuiInterface {
    public GuiWrapper wrapper = new GuiWrapper();
    public int guiLeft, guiTop;
    public int imageWidth = 200, imageHeight = 222;
    public boolean drawDefaultBackground = true;
    public String title = "";
    public class_1657 player;

    public GuiBasic() {
        super(class_2561.method_43473());
    }

    /** Nothing draws in this build, so the texture is not kept. */
    public void setBackground(String texture) {
    }

    @Override
    public void method_25426() {
        wrapper.clear();
        method_37067();
        guiLeft = (field_22789 - imageWidth) / 2;
        guiTop = (field_22790 - imageHeight) / 2;
        player = field_22787.field_1724;
    }

    @Override
    public void method_49589() {
        wrapper.shown(true);
    }

    @Override
    public void method_25432() {
        wrapper.shown(false);
    }

    public void addLabel(GuiLabel label) {
        wrapper.labels.put(label.id, label);
    }

    public void addButton(GuiButtonNop button) {
        wrapper.buttons.put(button.id, button);
    }

    public void addTextField(GuiTextFieldNop field) {
        wrapper.textfields.put(field.id, field);
    }

    public void addScroll(GuiCustomScrollNop scroll) {
        wrapper.scrolls.put(scroll.id, scroll);
    }

    public GuiLabel getLabel(int id) {
        return wrapper.labels.get(id);
    }

    public GuiButtonNop getButton(int id) {
        return wrapper.buttons.get(id);
    }

    public GuiTextFieldNop getTextField(int id) {
        return wrapper.textfields.get(id);
    }

    public GuiCustomScrollNop getScroll(int id) {
        return wrapper.scrolls.get(id);
    }

    public class_437 getParent() {
        return wrapper.parent;
    }

    public void setSubGui(GuiBasic gui) {
        gui.wrapper.parent = this;
        GuiWrapper.show(gui);
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
    }

    public void save() {
    }

    public void close() {
        wrapper.unfocusAll();
        save();
        if (wrapper.parent != null) GuiWrapper.show(wrapper.parent);
        else class_310.method_1551().method_1507(null);
    }

    @Override
    public void method_25419() {
        close();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return wrapper.mouseClicked(mouseX, mouseY, button) || super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return wrapper.keyPressed(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return wrapper.charTyped(chr, modifiers) || super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
