package espi.mynpcs.shared.client.gui.components;

import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

/**
 * A button that reports presses to its screen's buttonEvent. Given a list of values it cycles: a
 * press moves to the next value before the screen hears of it, so the handler reads the new one.
 */
public class GuiButtonNop extends class_4185 {
    public int id;
    protected String[] display;
    private int displayValue = 0;

    public GuiButtonNop(IGuiInterface parent, int id, int x, int y, int width, int height, String label) {
        super(x, y, width, height, class_2561.method_43470(translate(label)), b -> ((GuiButtonNop) b).pressed(parent), field_40754);
        this.id = id;
    }

    public GuiButtonNop(IGuiInterface parent, int id, int x, int y, int width, int height, String[] values, int current) {
        this(parent, id, x, y, width, height, values.length == 0 ? "" : values[current % values.length]);
        this.display = values;
        this.displayValue = values.length == 0 ? 0 : current % values.length;
    }

    /** A lang key is shown translated; any other text as it is. */
    static String translate(String text) {
        return text != null && class_1074.method_4663(text) ? class_1074.method_4662(text) : (text == null ? "" : text);
    }

    private void pressed(IGuiInterface parent) {
        if (display != null && display.length > 0) setDisplay((displayValue + 1) % display.length);
        parent.buttonEvent(this);
    }

    public int getValue() {
        return displayValue;
    }

    /** Shows the value at index without telling the screen. */
    public void setDisplay(int value) {
        this.displayValue = value;
        if (display != null && display.length > 0) setDisplayText(display[value % display.length]);
    }

    /** The raw value at the current index (not the translated text). */
    public String getSelected() {
        return display == null || display.length == 0 ? null : display[displayValue % display.length];
    }

    public void setEnabled(boolean enabled) {
        this.field_22763 = enabled;
    }

    public void setDisplayText(String text) {
        method_25355(class_2561.method_43470(translate(text)));
    }
}
