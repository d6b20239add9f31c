package espi.mynpcs.shared.client.gui.components;

import espi.mynpcs.shared.client.gui.listeners.ITextfieldListener;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;

/**
 * A text field of the toolkit. numbersOnly lets only digits (and a leading '-') be typed; on focus
 * loss such a field is set to getInteger(), then a parent that is an ITextfieldListener is told.
 * enabled false makes it read-only.
 */
public class GuiTextFieldNop extends class_342 {
    public int id;
    public boolean enabled = true;
    public boolean numbersOnly = false;
    private final Object parent;
    private int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE, def = 0;

    public GuiTextFieldNop(int id, Object parent, int x, int y, int width, int height, String text) {
        super(class_310.method_1551().field_1772, x, y, width, height, class_2561.method_43473());
        this.id = id;
        this.parent = parent;
        method_1880(500);
        method_1852(text == null ? "" : text);
    }

    public void setMinMaxDefault(int min, int max, int def) {
        this.min = min;
        this.max = max;
        this.def = def;
    }

    /** The number typed, kept within min and max; the default when it is empty or not a number. */
    public int getInteger() {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(method_1882().trim())));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public boolean method_20316() {
        return enabled && super.method_20316();
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (numbersOnly && !Character.isDigit(chr) && !(chr == '-' && method_1881() == 0 && !method_1882().startsWith("-")))
            return false;
        return super.method_25400(chr, modifiers);
    }

    /** Drops the focus if it has it, telling the parent. */
    public void unfocus() {
        if (!method_25370()) return;
        method_25365(false);
        if (numbersOnly) method_1852(Integer.toString(getInteger()));
        if (parent instanceof ITextfieldListener listener) listener.unFocused(this);
    }
}
