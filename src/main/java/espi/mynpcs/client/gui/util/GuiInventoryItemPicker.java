/*
 * Shows a picker screen where the player chooses up to 18 stacks from the non-empty slots of their
 * own inventory. method_25426 rebuilds the inventory snapshot and maps any pre-selected stacks
 * back to grid indices. Clicks then toggle indices in a pick-ordered set, which render draws as a
 * selected strip above the full grid. Done turns the indices into copied stacks in selectedItems
 * and clears cancelled, while Cancel sets cancelled. Either button then notifies an IGuiInterface
 * parent, which reads both fields, before the screen closes.
 */
package espi.mynpcs.client.gui.util;

import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1074;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class GuiInventoryItemPicker extends GuiBasic {

    public final int selectId;
    /**
     * Holds the caller's pre-selection on the way in and the picked copies on the way out, so its
     * meaning depends on cancelled.
     */
    public List<class_1799> selectedItems = new ArrayList<>();
    /**
     * Starts true and only Done sets it false, so a parent should check it before trusting
     * selectedItems.
     */
    public boolean cancelled = true;

    /**
     * Holds references to the live stacks, not copies, in slot order with empties left out. A grid
     * index is a position in this list, not a slot number.
     */
    private final List<class_1799> inventoryItems = new ArrayList<>();
    // Indices into inventoryItems that are currently selected
    private final Set<Integer> selectedIndices = new LinkedHashSet<>();

    /**
     * The strip holds TOP_ROWS * COLS = 18 picks, and the grid is 9 * 20 = 180 px wide. Each 20 px
     * cell has an 18 px slot and hit box, leaving a 2 px dead gap.
     */
    private static final int COLS = 9;
    private static final int CELL = 20;
    private static final int TOP_ROWS = 2;
    private static final class_2960 SLOT = class_2960.method_60655("mynpcs", "textures/gui/slot.png");

    public GuiInventoryItemPicker(int selectId) {
        this(selectId, null);
    }

    /**
     * Empty stacks are dropped and the rest are copied, so later edits to the caller's list do not
     * change this screen's selection.
     */
    public GuiInventoryItemPicker(int selectId, List<class_1799> preSelected) {
        super();
        this.selectId = selectId;
        setBackground("menubg.png");
        this.imageWidth = 200;
        this.imageHeight = 214;
        if (preSelected != null) {
            this.selectedItems = new ArrayList<>();
            for (class_1799 s : preSelected) {
                if (!s.method_7960()) selectedItems.add(s.method_7972());
            }
        }
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // The snapshot is rebuilt on every init, but selectedIndices is kept, so existing picks
        // are read against the new list.
        inventoryItems.clear();
        class_1657 player = field_22787.field_1724;
        if (player != null) {
            // Empty slots are skipped, so the list is compact. Stacks in slots 0 and 5 become
            // indices 0 and 1.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 s = player.method_31548().method_5438(i);
                if (!s.method_7960()) inventoryItems.add(s);
            }
        }
        // Resolve any pre-existing selection back to indices on first open
        if (!selectedItems.isEmpty() && selectedIndices.isEmpty()) {
            // Runs only while nothing is picked. Each wanted stack claims the first unclaimed
            // entry with equal item and components and the same count. The contains check stops
            // two identical wanted stacks from claiming one entry, and a stack with no match is
            // left out.
            for (class_1799 sel : selectedItems) {
                for (int i = 0; i < inventoryItems.size(); i++) {
                    if (selectedIndices.contains(i)) continue;
                    if (class_1799.method_31577(inventoryItems.get(i), sel) && inventoryItems.get(i).method_7947() == sel.method_7947()) {
                        selectedIndices.add(i);
                        break;
                    }
                }
            }
        }
        addLabel(new GuiLabel(0, class_1074.method_4662("gui.itempicker.selected"), guiLeft + 10, guiTop + 6));
        addLabel(new GuiLabel(1, class_1074.method_4662("gui.itempicker.inventory"), guiLeft + 10, topGridY() - 10));
        // Two 80 px buttons sit 24 px above the bottom edge, starting 85 px left of and 5 px right
        // of centre, with 10 px between them.
        addButton(new GuiButtonNop(this, 1, guiLeft + (this.imageWidth / 2) - 85, guiTop + this.imageHeight - 24, 80, 20, "gui.done"));
        addButton(new GuiButtonNop(this, 2, guiLeft + (this.imageWidth / 2) + 5, guiTop + this.imageHeight - 24, 80, 20, "gui.cancel"));
    }

    private int selectedBarY() { return guiTop + 16; }

    /**
     * With selectedBarY at guiTop + 16, the grid starts at guiTop + 16 + 40 + 12 = guiTop + 68.
     */
    private int topGridY() { return selectedBarY() + TOP_ROWS * CELL + 12; }

    /**
     * Centres the 180 px grid in the 200 px panel, which gives guiLeft + 10.
     */
    private int gridX() { return guiLeft + (this.imageWidth - COLS * CELL) / 2; }

    /**
     * Returns the inventory index stored at the clicked strip cell, found by walking the set in
     * pick order, or -1 if no cell is hit.
     */
    private int hitTestSelectedBar(int mouseX, int mouseY) {
        int startX = gridX();
        int startY = selectedBarY();
        int i = 0;
        for (int idx : selectedIndices) {
            int x = startX + (i % COLS) * CELL;
            int y = startY + (i / COLS) * CELL;
            if (mouseX >= x && mouseX < x + 18 && mouseY >= y && mouseY < y + 18) return idx;
            i++;
        }
        return -1;
    }

    private int hitTestGrid(int mouseX, int mouseY) {
        int startX = gridX();
        int startY = topGridY();
        for (int i = 0; i < inventoryItems.size(); i++) {
            int x = startX + (i % COLS) * CELL;
            int y = startY + (i / COLS) * CELL;
            if (mouseX >= x && mouseX < x + 18 && mouseY >= y && mouseY < y + 18) return i;
        }
        return -1;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        // Selected strip
        int barX = gridX();
        int barY = selectedBarY();
        int i = 0;
        for (int idx : selectedIndices) {
            int x = barX + (i % COLS) * CELL;
            int y = barY + (i / COLS) * CELL;
            graphics.method_25302(SLOT, x - 1, y - 1, 0, 0, 18, 18);
            // An index past the end of a rebuilt, shorter list draws only the empty slot frame.
            if (idx < inventoryItems.size()) {
                class_1799 stack = inventoryItems.get(idx);
                graphics.method_51427(stack, x, y);
                graphics.method_51431(this.field_22793, stack, x, y);
            }
            i++;
        }
        // Fills the rest of the strip with empty frames, so 18 frames are always shown.
        for (int e = selectedIndices.size(); e < TOP_ROWS * COLS; e++) {
            int x = barX + (e % COLS) * CELL;
            int y = barY + (e / COLS) * CELL;
            graphics.method_25302(SLOT, x - 1, y - 1, 0, 0, 18, 18);
        }
        // Full inventory grid (selected slots are highlighted)
        int gridX = gridX();
        int gridY = topGridY();
        for (int g = 0; g < inventoryItems.size(); g++) {
            int x = gridX + (g % COLS) * CELL;
            int y = gridY + (g / COLS) * CELL;
            graphics.method_25302(SLOT, x - 1, y - 1, 0, 0, 18, 18);
            class_1799 stack = inventoryItems.get(g);
            graphics.method_51427(stack, x, y);
            graphics.method_51431(this.field_22793, stack, x, y);
            if (selectedIndices.contains(g)) {
                // Paints the fixed colour over the 16 x 16 item area of each picked grid slot.
                graphics.method_25294(x, y, x + 16, y + 16, 0x8000FF00);
            }
        }
        // Tooltip
        int hoverIdx = hitTestGrid(mouseX, mouseY);
        // The strip is only checked when the pointer is not over the grid.
        if (hoverIdx < 0) hoverIdx = hitTestSelectedBar(mouseX, mouseY);
        if (hoverIdx >= 0 && hoverIdx < inventoryItems.size()) {
            graphics.method_51446(this.field_22793, inventoryItems.get(hoverIdx), mouseX, mouseY);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button counts. A strip click removes that pick, and the event is consumed.
        int barIdx = hitTestSelectedBar((int) mouseX, (int) mouseY);
        if (barIdx >= 0) {
            selectedIndices.remove(barIdx);
            return true;
        }
        int gridIdx = hitTestGrid((int) mouseX, (int) mouseY);
        if (gridIdx >= 0) {
            // A grid click deselects a picked entry. Otherwise it adds the entry only while fewer
            // than 18 are picked, and a click on a full strip is consumed without change.
            if (selectedIndices.remove(gridIdx)) return true;
            if (selectedIndices.size() < TOP_ROWS * COLS) selectedIndices.add(gridIdx);
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void buttonEvent(GuiButtonNop guibutton) {
        // Done rebuilds selectedItems in pick order from the current grid and clears cancelled
        // before notifying. Indices beyond a list rebuilt with fewer entries are skipped, as in
        // the render.
        if (guibutton.id == 1) {
            selectedItems = new ArrayList<>();
            for (int idx : selectedIndices) {
                if (idx < inventoryItems.size()) selectedItems.add(inventoryItems.get(idx).method_7972());
            }
            cancelled = false;
            notifyParentAndClose();
        }
        // Cancel leaves selectedItems as it was passed in.
        if (guibutton.id == 2) {
            cancelled = true;
            notifyParentAndClose();
        }
    }

    /**
     * The parent is told before close so it can read selectedItems and cancelled. A parent that is
     * not an IGuiInterface gets no callback.
     */
    private void notifyParentAndClose() {
        class_437 parent = getParent();
        if (parent instanceof IGuiInterface) {
            ((IGuiInterface) parent).subGuiClosed(this);
        }
        close();
    }

    @Override
    public void save() {
        // No persistent state across sessions; selection is returned via the callback.
    }

    /**
     * Gives "" for null or empty, the single stack's name for one item, and otherwise the
     * translated text with the count. Three stacks pass 3 to the key.
     */
    public static String displayName(List<class_1799> items) {
        if (items == null || items.isEmpty()) return "";
        if (items.size() == 1) return items.get(0).method_7964().getString();
        return class_1074.method_4662("gui.itempicker.multiple", items.size());
    }


}
