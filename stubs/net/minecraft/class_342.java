// Stand-in for Minecraft 1.21.1 TextFieldWidget (yarn: client.gui.widget.TextFieldWidget): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * A one-line text field: typed characters go in at the cursor while it is focused, visible and editable;
 * backspace (259), delete (261), left/right (263/262), home/end (268/269) edit and move. Every change of the
 * text reaches the change listener.
 */
public class class_342 extends class_339 {
    private final class_327 field_2105;
    private String field_2092 = "";
    private int field_2108 = 32;
    private boolean field_2094 = true;
    private int field_2102;
    private int field_2101;
    private Consumer<String> field_2088;
    private Predicate<String> field_2104 = Objects::nonNull;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.field_2105 = textRenderer;
    }

    private void method_1874(String newText) {
        if (field_2088 != null) field_2088.accept(newText);
    }

    public void method_1852(String text) {
        if (!field_2104.test(text)) return;
        this.field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
        method_1872(false);
        field_2101 = field_2102;
        method_1874(text);
    }

    public String method_1882() { return field_2092; }

    private static boolean isValidChar(char c) { return c != '\u00a7' && c >= ' ' && c != 127; }

    public void method_1867(String text) {
        int start = Math.min(field_2102, field_2101), end = Math.max(field_2102, field_2101);
        int room = field_2108 - field_2092.length() - (start - end);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (isValidChar(c)) sb.append(c);
        String ins = sb.length() > room ? sb.substring(0, Math.max(0, room)) : sb.toString();
        String result = new StringBuilder(field_2092).replace(start, end, ins).toString();
        if (!field_2104.test(result)) return;
        this.field_2092 = result;
        method_1883(start + ins.length(), false);
        field_2101 = field_2102;
        method_1874(field_2092);
    }

    public void method_16873(int offset) {
        if (field_2092.isEmpty()) return;
        if (field_2101 != field_2102) {
            method_1867("");
            return;
        }
        int pos = Math.max(0, Math.min(field_2092.length(), field_2102 + offset));
        int start = Math.min(pos, field_2102), end = Math.max(pos, field_2102);
        if (start == end) return;
        String result = new StringBuilder(field_2092).delete(start, end).toString();
        if (!field_2104.test(result)) return;
        this.field_2092 = result;
        method_1883(start, false);
        field_2101 = field_2102;
        method_1874(field_2092);
    }

    public int method_1881() { return field_2102; }

    public void method_1883(int cursor, boolean shiftKeyPressed) {
        field_2102 = Math.max(0, Math.min(field_2092.length(), cursor));
        if (!shiftKeyPressed) field_2101 = field_2102;
    }

    public void method_1870(boolean shiftKeyPressed) { method_1883(0, shiftKeyPressed); }

    public void method_1872(boolean shiftKeyPressed) { method_1883(field_2092.length(), shiftKeyPressed); }

    public void method_1880(int maxLength) {
        this.field_2108 = maxLength;
        if (field_2092.length() > maxLength) {
            field_2092 = field_2092.substring(0, maxLength);
            method_1874(field_2092);
        }
    }

    public boolean method_20316() { return field_2094; }

    public boolean method_1885() { return field_22764; }

    public boolean method_20315() { return method_1885() && method_25370() && method_20316(); }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_20315()) return false;
        if (isValidChar(chr)) {
            method_1867(Character.toString(chr));
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_20315()) return false;
        switch (keyCode) {
            // Backspace and delete take out one character here, while Minecraft removes a whole
            // word when control is held.
            case 259: method_16873(-1); return true;
            case 261: method_16873(1); return true;
            // Shift is always passed as false, so the arrow keys never extend the selection, and
            // control word jumps are not handled. Minecraft does both, and also copy, cut, paste
            // and select all with control.
            case 262: method_1883(field_2102 + 1, false); return true;
            case 263: method_1883(field_2102 - 1, false); return true;
            case 268: method_1870(false); return true;
            case 269: method_1872(false); return true;
            default: return false;
        }
    }

    /** A click puts the cursor under the pointer (4 pixels of border, estimated glyph widths). */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Unlike Minecraft, the field's scroll offset into a long text is ignored here, the
        // 4-pixel border is always taken off, and a shift-click does not extend the selection.
        int x = (int) Math.floor(mouseX) - method_46426() - 4;
        method_1883(field_2105.method_27523(field_2092, x).length(), false);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}
}
