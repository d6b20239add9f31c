package espi.mynpcs.shared.client.gui.components;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_437;

import espi.mynpcs.integration.NpcGuiVisibility;

/**
 * Holds a screen's widgets by id and the screen it goes back to (parent). A click first takes the
 * focus from a field the click misses (its listener may rebuild the screen); the widgets present
 * after that are then asked: a field under the pointer takes the focus, else the first button there
 * is pressed, else the scroll lists. Keys and typed characters go to the focused field.
 */
public class GuiWrapper {
    public class_437 parent;
    final Map<Integer, GuiLabel> labels = new LinkedHashMap<>();
    final Map<Integer, GuiButtonNop> buttons = new LinkedHashMap<>();
    final Map<Integer, GuiTextFieldNop> textfields = new LinkedHashMap<>();
    final Map<Integer, GuiCustomScrollNop> scrolls = new LinkedHashMap<>();
    private boolean shown;

    void clear() {
        labels.clear();
        buttons.clear();
        textfields.clear();
        scrolls.clear();
    }

    boolean mouseClicked(double x, double y, int button) {
        try {
            for (GuiTextFieldNop f : List.copyOf(textfields.values())) {
                if (!f.method_25405(x, y)) f.unfocus();
            }
            for (GuiTextFieldNop f : List.copyOf(textfields.values())) {
                if (f.method_25405(x, y)) {
                    f.method_25365(true);
                    f.method_25402(x, y, button);
                    return true;
                }
            }
            for (GuiButtonNop b : List.copyOf(buttons.values())) {
                if (b.method_25402(x, y, button)) return true;
            }
            for (GuiCustomScrollNop s : List.copyOf(scrolls.values())) {
                if (s.method_25402(x, y, button)) return true;
            }
            return false;
        } finally {
            GuiCustomScrollNop.endClick();
        }
    }

    boolean keyPressed(int key, int scanCode, int modifiers) {
        for (GuiTextFieldNop f : List.copyOf(textfields.values())) {
            if (f.method_25370() && f.method_25404(key, scanCode, modifiers)) return true;
        }
        return false;
    }

    boolean charTyped(char chr, int modifiers) {
        for (GuiTextFieldNop f : List.copyOf(textfields.values())) {
            if (f.method_25370() && f.method_25400(chr, modifiers)) return true;
        }
        return false;
    }

    /** The screen is shown (true) or removed: counted once in NpcGuiVisibility in between. */
    void shown(boolean now) {
        if (shown == now) return;
        shown = now;
        if (now) NpcGuiVisibility.opened();
        else NpcGuiVisibility.closed();
    }

    void unfocusAll() {
        for (GuiTextFieldNop f : List.copyOf(textfields.values())) f.unfocus();
    }

    /**
     * Moves from one mod screen to another. The extra count held meanwhile keeps the REI overlay
     * hidden while the old screen is removed and before the new one is shown.
     */
    public static void show(class_437 screen) {
        NpcGuiVisibility.opened();
        class_310.method_1551().method_1507(screen);
        NpcGuiVisibility.closed();
    }
}
