// Stand-in for Minecraft 1.21.1 PressableWidget (yarn: client.gui.widget.PressableWidget): host code for running the mod, not the mod's own.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}

    /** Enter, space and keypad enter press a focused button. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!field_22763 || !field_22764) return false;
        if (keyCode == 257 || keyCode == 32 || keyCode == 335) {
            method_25306();
            return true;
        }
        return false;
    }
}
