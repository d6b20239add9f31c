package espi.mynpcs.shared.client.gui.components;

import espi.mynpcs.shared.client.gui.listeners.ICustomScrollListener;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_364;

/**
 * A list of rows (14 px each, the first 4 px below guiTop). A click on a row selects it and tells a
 * parent that is an ICustomScrollListener; a second click on the same row within 500 ms is a
 * double click. The list keeps the order it is given. A click forwarded by the screen and seen
 * again by the screen's base in the same event counts once.
 */
public class GuiCustomScrollNop implements class_364 {
    public static final int ROW_HEIGHT = 14;
    public int id;
    public int guiLeft, guiTop;
    private int width, height;
    private final Object parent;
    private List<String> list = new ArrayList<>();
    private int selected = -1;
    private long lastClickTime;
    private int lastClickRow = -1;
    /** Advanced by the screen's base after each click it dispatches. */
    private static int clickEvent;
    private int takenEvent = -1;
    private boolean focused;

    public GuiCustomScrollNop(Object parent, int id) {
        this.parent = parent;
        this.id = id;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Copies the list; the selected entry stays selected if it is still there. */
    public void setList(List<String> list) {
        String current = getSelected();
        this.list = new ArrayList<>(list);
        this.selected = current == null ? -1 : this.list.indexOf(current);
    }

    public List<String> getList() {
        return list;
    }

    public void setSelected(String name) {
        selected = name == null ? -1 : list.indexOf(name);
    }

    public boolean hasSelected() {
        return selected >= 0 && selected < list.size();
    }

    public String getSelected() {
        return hasSelected() ? list.get(selected) : null;
    }

    public int getSelectedIndex() {
        return hasSelected() ? selected : -1;
    }

    public void setSelectedIndex(int index) {
        selected = index;
    }

    public void disabledSearch() {
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= guiLeft && mouseX < guiLeft + width && mouseY >= guiTop && mouseY < guiTop + height;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int mouseButton) {
        if (takenEvent == clickEvent || !method_25405(mouseX, mouseY)) return false;
        takenEvent = clickEvent;
        int row = (int) (mouseY - guiTop - 4) / ROW_HEIGHT;
        if (mouseY - guiTop < 4 || row >= list.size()) return true;
        long now = System.currentTimeMillis();
        boolean doubleClick = row == lastClickRow && now - lastClickTime < 500;
        selected = row;
        lastClickRow = doubleClick ? -1 : row;
        lastClickTime = now;
        if (parent instanceof ICustomScrollListener listener) {
            listener.scrollClicked(mouseX, mouseY, mouseButton, this);
            if (doubleClick) listener.scrollDoubleClicked(getSelected(), this);
        }
        return true;
    }

    static void endClick() {
        clickEvent++;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }
}
