/*
 * A modal string picker that copies a list, shows it in a scroll box under a search field and
 * narrows it on every character or key event by case-insensitive substring match. On Done it
 * stores the highlighted row in selectedItem and notifies a parent that implements IGuiInterface
 * before closing. On Cancel it clears selectedItem and closes without notifying. Init keeps the
 * typed search text and reuses the existing scroll, so running it again does not lose the query or
 * the scroll state.
 */
package espi.mynpcs.client.gui.select;

import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;
import espi.mynpcs.shared.client.gui.listeners.ITextfieldListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.minecraft.class_437;

public class GuiListSelection extends GuiBasic implements ITextfieldListener {
    /**
     * Source rows for filtering, owned by this screen; subclasses may swap in a new list and call
     * updateFilter.
     */
    protected List<String> originalList;
    protected GuiCustomScrollNop scroll;
    /**
     * Holds the chosen row after Done; it stays at its previous value if nothing is highlighted,
     * and becomes null on Cancel.
     */
    public String selectedItem = null;
    public int selectId;
    private GuiTextFieldNop searchField;

    // Width of the main scrollable list; wider pickers pass a larger value.
    private final int contentWidth;

    public GuiListSelection(int id, List<String> list, String selected) {
        this(id, list, selected, 180);
    }

    public GuiListSelection(int id, List<String> list, String selected, int width) {
        selectId = id;
        // Copied so that later changes to the caller's list never alter what is filtered here.
        originalList = new ArrayList<String>(list);
        selectedItem = selected;
        setBackground("menubg.png");
        this.contentWidth = width;
        // Adds a 10 px margin on each side of the list, matching the guiLeft + 10 offsets; the
        // default 180 gives a 200 px panel.
        imageWidth = width + 20;
        imageHeight = 220;
    }

    @Override
    public void method_25426() {
        super.method_25426();

        String searchText = "";
        // Reads the old field before it is replaced, so the query survives a re-init.
        if (searchField != null) searchText = searchField.method_1882();

        // Sized to match the list box below (same left edge and width).
        searchField = new GuiTextFieldNop(1, this, guiLeft + 10, guiTop + 10, contentWidth, 20, searchText);
        searchField.method_25365(true);
        addTextField(searchField);

        // The scroll is built only once, but its size and position are reset on every init because
        // guiLeft and guiTop are recomputed.
        if (scroll == null) {
            scroll = new GuiCustomScrollNop(this, 0);
            scroll.disabledSearch();
        }
        scroll.setSize(contentWidth, 150);
        scroll.guiLeft = guiLeft + 10;
        scroll.guiTop = guiTop + 35;
        addScroll(scroll);

        // Must run after searchField exists, because updateFilter reads its text.
        updateFilter();

        // The earlier selection is restored only when it is one of the source rows.
        if (selectedItem != null && originalList.contains(selectedItem)) {
            scroll.setSelected(selectedItem);
        }

        // With the default 180 each button is 85 wide: Done spans guiLeft+10 to 95 and Cancel
        // spans guiLeft+100 to 185.
        int btnWidth = (contentWidth / 2) - 5;
        addButton(new GuiButtonNop(this, 2, guiLeft + 10, guiTop + 190, btnWidth, 20, "gui.done"));
        addButton(new GuiButtonNop(this, 3, guiLeft + 15 + btnWidth, guiTop + 190, btnWidth, 20, "gui.cancel"));
    }

    protected void updateFilter() {
        // An empty filter lets every row through; otherwise both sides are lowercased for the
        // match.
        String filter = searchField.method_1882().toLowerCase();

        Vector<String> filtered = new Vector<String>();
        for (String item : originalList) {
            if (!filter.isEmpty() && !item.toLowerCase().contains(filter)) {
                continue;
            }
            filtered.add(item);
        }
        // The full list is always shown in the box below; typing just filters it.
        scroll.setList(filtered);
    }

    @Override
    public void buttonEvent(GuiButtonNop guibutton) {
        // The parent is notified before close so that it can read selectedItem.
        if (guibutton.id == 2) { // Done
            if (scroll.hasSelected()) {
                selectedItem = scroll.getSelected();
            }
            class_437 parent = getParent();
            if (parent instanceof IGuiInterface) {
                ((IGuiInterface) parent).subGuiClosed(this);
            }
            close();
        }
        // Cancel clears the result and does not call subGuiClosed.
        if (guibutton.id == 3) { // Cancel
            selectedItem = null;
            close();
        }
    }

    @Override
    public boolean method_25402(double i, double j, int k) {
        // The scroll gets the click first so that row selection happens; its return value is
        // ignored.
        scroll.method_25402(i, j, k);
        return super.method_25402(i, j, k);
    }

    @Override
    public void unFocused(GuiTextFieldNop textfield) {
    }

    // Refilter live while the user types into the search field.
    @Override
    public boolean method_25400(char chr, int value) {
        boolean ret = super.method_25400(chr, value);
        updateFilter();
        return ret;
    }

    @Override
    public boolean method_25404(int i, int j, int k) {
        // Covers edits that arrive as key events rather than characters, such as backspace. The
        // list is refiltered after super has applied the edit.
        boolean ret = super.method_25404(i, j, k);
        updateFilter();
        return ret;
    }
}
