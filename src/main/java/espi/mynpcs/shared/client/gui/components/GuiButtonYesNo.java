/*
 * Yes/no toggle on the cycling button: a press flips the value before buttonEvent runs, so
 * getBoolean there already reads the new state.
 */
package espi.mynpcs.shared.client.gui.components;

import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

/**
 * A two-value button: "gui.no" (0) and "gui.yes" (1).
 */
public class GuiButtonYesNo extends GuiButtonNop {

    public GuiButtonYesNo(IGuiInterface parent, int id, int x, int y, int width, int height, boolean value) {
        super(parent, id, x, y, width, height, new String[]{"gui.no", "gui.yes"}, value ? 1 : 0);
    }

    public boolean getBoolean() {
        return getValue() == 1;
    }
}
