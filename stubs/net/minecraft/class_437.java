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
    protected final class_2561 field_22785;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() { return field_22785; }

    /** init(client, width, height): keeps client and size, drops the old children and runs init(). */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    /** resize */
    public void method_25410(class_310 client, int width, int height) {
        method_25423(client, width, height);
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

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        return child;
    }

    protected <T extends class_4068> T method_37060(T drawable) {
        field_33816.add(drawable);
        return drawable;
    }

    protected <T extends class_364 & class_6379> T method_25429(T child) {
        field_22786.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        field_22786.remove(child);
        if (child instanceof class_4068) field_33816.remove(child);
        if (focused == child) focused = null;
    }

    protected void method_37067() {
        field_22786.clear();
        field_33816.clear();
        focused = null;
    }

    public List<? extends class_364> method_25396() { return field_22786; }

    public class_364 method_25399() { return focused; }

    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        if (element != null) element.method_25365(true);
        focused = element;
    }

    public boolean method_25397() { return dragging; }

    public void method_25398(boolean dragging) { this.dragging = dragging; }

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
