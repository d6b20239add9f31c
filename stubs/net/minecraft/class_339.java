// Stand-in for Minecraft 1.21.1 ClickableWidget (yarn: client.gui.widget.ClickableWidget): host code for running the mod, not the mod's own.
package net.minecraft;

/** A widget takes a left click inside its box while active and visible; drawing does nothing. */
public abstract class class_339 implements class_4068, class_364 {
    protected int field_22758;
    protected int field_22759;
    private int field_22760;
    private int field_22761;
    private class_2561 field_22754;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private boolean field_22756;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x; this.field_22761 = y; this.field_22758 = width; this.field_22759 = height;
        this.field_22754 = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        // Unlike Minecraft, no hovered state is updated and no tooltip is drawn around the
        // method_48579 call.
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public void method_25348(double mouseX, double mouseY) {}

    protected boolean method_25351(int button) { return button == 0; }

    protected boolean method_25361(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && method_25351(button) && method_25361(mouseX, mouseY)) {
            // Minecraft plays the button click sound before onClick; this stub plays no sound.
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    public void method_25355(class_2561 message) { this.field_22754 = message; }
    public class_2561 method_25369() { return field_22754; }
    public void method_25358(int width) { this.field_22758 = width; }
    public int method_25368() { return field_22758; }
    public int method_46426() { return field_22760; }
    public int method_46427() { return field_22761; }
    @Override public void method_25365(boolean focused) { this.field_22756 = focused; }
    @Override public boolean method_25370() { return field_22756; }
}
