/*
 * A move picker that loads move ids at construction, from the Cobblemon helper when it is enabled
 * and from the Pixelmon helper otherwise, optionally limited to one species' learnset. Each id
 * becomes a display key, which is either a translation key or a readable fallback name. The scroll
 * lists these keys and filters them by search text against both the translated text and the raw
 * key. Selections are tracked as display keys and mapped back to move ids through keyToOriginalId
 * when confirmed. The id is then passed with selectId to the parent if it is a
 * GuiSelectionListener. Select or a double-click confirms; X and Cancel close without reporting.
 */
package espi.mynpcs.client.gui.select;

import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.GuiSelectionListener;
import espi.mynpcs.shared.client.gui.listeners.ICustomScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1074;

public class GuiMoveSelection extends GuiBasic implements ICustomScrollListener {
    private GuiCustomScrollNop scroll;
    // Raw move ids
    private List<String> allMoves = new ArrayList<String>();
    // Display keys (translation keys if they exist, otherwise capitalized move name)
    private List<String> listKeys = new ArrayList<String>();
    // Display key -> Original move ID mapping, used to save the chosen move back.
    private Map<String, String> keyToOriginalId = new HashMap<String, String>();
    /**
     * Lowercased copy of the search text. It also seeds the text field on init, so the query
     * survives a re-init.
     */
    private String search = "";
    private GuiSelectionListener listener;
    private int selectId;
    /**
     * Starts as a raw move id from the caller and becomes a display key once a row is clicked.
     * confirmSelection handles both forms.
     */
    private String selectedMove = "";

    public GuiMoveSelection(int selectId, String selectedMove) {
        this(selectId, selectedMove, "");
    }

    public GuiMoveSelection(int selectId, String selectedMove, String speciesFilter) {
        drawDefaultBackground = false;
        this.title = "";
        setBackground("menubg.png");
        imageWidth = 256;
        imageHeight = 226;
        this.selectId = selectId;
        // Null becomes empty, so the later isEmpty checks need no null test.
        this.selectedMove = selectedMove != null ? selectedMove : "";

        // Pixelmon is used whenever Cobblemon is off, without checking its own flag. A null or
        // whitespace-only species filter means the full move list.
        if (CobblemonHelper.Enabled) {
            if (speciesFilter != null && !speciesFilter.trim().isEmpty()) {
                allMoves = CobblemonHelper.getSpeciesLearnset(speciesFilter);
            } else {
                allMoves = CobblemonHelper.getMoveList();
            }
        } else {
            if (speciesFilter != null && !speciesFilter.trim().isEmpty()) {
                allMoves = PixelmonHelper.getSpeciesLearnset(speciesFilter);
            } else {
                allMoves = PixelmonHelper.getMoveList();
            }
        }

        // Generate display keys and mappings
        for (String move : allMoves) {
            String displayKey;
            
            if (CobblemonHelper.Enabled) {
                // For Cobblemon, check if a "cobblemon.move.<id>" translation key exists.
                String potentialKey = "cobblemon.move." + move;
                // The Cobblemon key uses the id exactly as given, with no lowercasing.
                if (class_1074.method_4663(potentialKey)) {
                    displayKey = potentialKey;
                } else {
                    // Fallback to capitalized names
                    String capitalized = move.replace("_", " ");
                    String[] parts = capitalized.split(" ");
                    StringBuilder sb = new StringBuilder();
                    for (String part : parts) {
                        if (part.length() > 0) {
                            sb.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1)).append(" ");
                        }
                    }
                    displayKey = sb.toString().trim();
                }
            } else {
                // For Pixelmon, check several possible translation keys.
                // Possible keys:
                // 1. pixelmon.move.<id>
                // 2. move.<id>
                String potentialKey1 = "pixelmon.move." + move.toLowerCase(Locale.ROOT).replace(" ", "_");
                String potentialKey2 = "move." + move.toLowerCase(Locale.ROOT).replace(" ", "_");
                
                if (class_1074.method_4663(potentialKey1)) {
                    displayKey = potentialKey1;
                } else if (class_1074.method_4663(potentialKey2)) {
                    displayKey = potentialKey2;
                } else {
                    // Fallback to the raw move id
                    displayKey = move;
                }
            }
            
            listKeys.add(displayKey);
            keyToOriginalId.put(displayKey, move);
        }
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // The listener is resolved on each init. If the parent is not a GuiSelectionListener it
        // stays null, and confirming only closes the screen.
        if (wrapper.parent instanceof GuiSelectionListener) {
            listener = (GuiSelectionListener) wrapper.parent;
        }

        addLabel(new GuiLabel(0, "gui.search", guiLeft + 8, guiTop + 6));

        GuiTextFieldNop textField = new GuiTextFieldNop(0, this, guiLeft + 55, guiTop + 4, 140, 16, search);
        textField.method_25365(true);
        addTextField(textField);

        // Close button 26 px in from the right edge, at guiLeft + 230 for the 256 px panel.
        addButton(new GuiButtonNop(this, 2, this.guiLeft + this.imageWidth - 26, this.guiTop + 4, 20, 20, "X"));

        addButton(new GuiButtonNop(this, 1, this.guiLeft + 4, this.guiTop + 202, 120, 20, "gui.select"));
        addButton(new GuiButtonNop(this, 3, this.guiLeft + 130, this.guiTop + 202, 120, 20, "gui.cancel"));

        // Created once, so the selection and scroll position persist across re-inits.
        if (scroll == null) {
            scroll = new GuiCustomScrollNop(this, 0);
            scroll.disabledSearch();
            scroll.setSize(248, 176);
        }

        // The list is filled before the selection is restored.
        scroll.setList(getSearchList());
        
        // Find which display key matches selectedMove
        String selectedKey = "";
        if (!selectedMove.isEmpty()) {
            for (Map.Entry<String, String> entry : keyToOriginalId.entrySet()) {
                if (entry.getValue().equalsIgnoreCase(selectedMove)) {
                    selectedKey = entry.getKey();
                    break;
                }
            }
        }
        if (!selectedKey.isEmpty()) {
            scroll.setSelected(selectedKey);
        }

        scroll.guiLeft = guiLeft + 4;
        scroll.guiTop = guiTop + 24;
        addScroll(scroll);
    }

    private List<String> getSearchList() {
        if (search.isEmpty()) {
            // When the search is empty, the backing list itself is returned rather than a copy.
            return listKeys;
        } else {
            List<String> tempMoves = new ArrayList<String>();
            for (String displayKey : listKeys) {
                // Search both translated name and raw key
                String translatedName = class_1074.method_4662(displayKey, new Object[0]).toLowerCase(Locale.ROOT);
                if (translatedName.contains(search) || displayKey.toLowerCase(Locale.ROOT).contains(search)) {
                    tempMoves.add(displayKey);
                }
            }
            return tempMoves;
        }
    }

    @Override
    public boolean method_25400(char c, int i) {
        boolean ret = super.method_25400(c, i);
        // Lowercased with ROOT to match the lowercased candidates. The list is rebuilt only when
        // the text actually changed.
        String newSearch = getTextField(0).method_1882().toLowerCase(Locale.ROOT);
        if (!search.equals(newSearch)) {
            search = newSearch;
            scroll.setList(getSearchList());
        }
        return ret;
    }

    @Override
    public boolean method_25404(int i, int j, int k) {
        // Same refresh for key-driven edits such as backspace or delete.
        boolean ret = super.method_25404(i, j, k);
        String newSearch = getTextField(0).method_1882().toLowerCase(Locale.ROOT);
        if (!search.equals(newSearch)) {
            search = newSearch;
            scroll.setList(getSearchList());
        }
        return ret;
    }

    @Override
    public void scrollClicked(double i, double j, int k, GuiCustomScrollNop guiCustomScrollNop) {
        if (guiCustomScrollNop.getSelected() != null) {
            selectedMove = guiCustomScrollNop.getSelected();
        }
    }

    @Override
    public void scrollDoubleClicked(String selection, GuiCustomScrollNop guiCustomScrollNop) {
        if (guiCustomScrollNop.getSelected() != null) {
            selectedMove = guiCustomScrollNop.getSelected();
            confirmSelection();
        }
    }

    private void confirmSelection() {
        if (listener != null && !selectedMove.isEmpty()) {
            // Retrieve original move ID back from the translated key
            String originalId = keyToOriginalId.get(selectedMove);
            if (originalId == null) {
                originalId = selectedMove; // fallback
            }
            listener.selected(selectId, originalId);
        }
        // Closes whether or not anything was reported.
        close();
    }

    @Override
    public void buttonEvent(GuiButtonNop guibutton) {
        // Button ids: 1 is Select, 2 is the X in the corner, 3 is Cancel.
        if (guibutton.id == 1) { // Select
            confirmSelection();
        } else if (guibutton.id == 2 || guibutton.id == 3) { // X, Cancel
            close();
        }
    }
}
