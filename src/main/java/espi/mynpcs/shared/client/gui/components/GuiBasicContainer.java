/*
 * Container screen base that gives the toolkit widgets in its GuiWrapper first pick of clicks,
 * keys and typed characters, passing an event on to the vanilla container handling only when no
 * widget consumes it. method_25426 lets the vanilla screen place the panel, then empties the
 * widget maps and copies that corner into guiLeft and guiTop, so subclasses add their widgets
 * after calling it. method_49589 and method_25432 flip the wrapper's shown flag, which keeps the
 * NpcGuiVisibility count matched to one per shown screen. The background hook draws nothing.
 */
package espi.mynpcs.shared.client.gui.components;

import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

/**
 * Base of the mod's container screens: the toolkit's widgets over a container, guiLeft/guiTop the
 * panel's corner. Counted in NpcGuiVisibility while shown; JEI and REI keep the strips beside the
 * panel free.
 */
public class GuiBasicContainer<T extends class_1703> extends class_465<T> implements IGuiInterface {
    public GuiWrapper wrapper = new GuiWrapper();
    public int guiLeft, guiTop;

    public GuiBasicContainer(T container, class_1661 inventory, class_2561 title) {
        super(container, inventory, title);
    }

    @Override
    protected void method_25426() {
        // The vanilla init computes field_2776 and field_2800 from the screen and panel size, so
        // it has to run before they are copied below.
        super.method_25426();
        // A rebuild starts from empty maps, so widgets a subclass adds before calling this method
        // are dropped.
        wrapper.clear();
        guiLeft = field_2776;
        guiTop = field_2800;
    }

    @Override
    public void method_49589() {
        wrapper.shown(true);
    }

    @Override
    public void method_25432() {
        super.method_25432();
        wrapper.shown(false);
    }

    /**
     * Exposes the panel width and the screen size (protected vanilla fields) to code outside the
     * class.
     */
    public int getImageWidth() {
        return field_2792;
    }

    public int getWidth() {
        return field_22789;
    }

    public int getHeight() {
        return field_22790;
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

    public GuiButtonNop getButton(int id) {
        return wrapper.buttons.get(id);
    }

    public GuiTextFieldNop getTextField(int id) {
        return wrapper.textfields.get(id);
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Slot clicks and dragging reach the vanilla handler only when no field, button or scroll
        // list took the click.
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
}
