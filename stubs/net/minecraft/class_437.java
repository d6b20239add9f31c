// Stand-in for Minecraft 1.21.1 Screen (yarn: client.gui.screen.Screen): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen holds its child elements; clicks go to the first child that takes them (which then gets the focus),
 * keys and typed characters go to the focused child, ESC (256) closes when shouldCloseOnEsc allows it.
 * Nothing is drawn.
 */
public abstract class class_437 implements class_364, class_4068 {
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private class_364 focused;

    protected class_437(class_2561 title) {}

    /** init(client, width, height): keeps client and size, drops the old children and runs init(). */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {}

    /** onDisplayed: called by setScreen before init. */
    public void method_49589() {}

    /** removed: called by setScreen on the screen being replaced. */
    public void method_25432() {}

    public void method_25393() {}

    public boolean method_25422() { return true; }

    /** close: back to no screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() { return true; }

    protected void method_37067() {
        field_22786.clear();
        field_33816.clear();
        focused = null;
    }

    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        if (element != null) element.method_25365(true);
        focused = element;
    }

    public void method_25398(boolean dragging) {}

    @Override
    public void method_25365(boolean focused) {}

    @Override
    public boolean method_25370() { return focused != null; }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : new ArrayList<>(field_22786)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                if (button == 0) method_25398(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 d : new ArrayList<>(field_33816)) d.method_25394(context, mouseX, mouseY, delta);
    }
}
