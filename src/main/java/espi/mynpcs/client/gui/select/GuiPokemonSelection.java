/*
 * A species picker that loads names from Cobblemon when it is enabled, otherwise from Pixelmon
 * when that is enabled, and otherwise shows an empty list. The scroll shows the names filtered by
 * case-insensitive substring match against the search text. A single click remembers a name; a
 * double-click or Select reports it unchanged, with selectId, to a parent that is a
 * GuiSelectionListener. X and Cancel close without reporting. Unlike the move picker, the rows are
 * the names themselves, so no key mapping is needed.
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
import java.util.List;
import java.util.Locale;

public class GuiPokemonSelection extends GuiBasic implements ICustomScrollListener {
    private GuiCustomScrollNop scroll;
    /**
     * Stays empty when neither helper is enabled.
     */
    private List<String> allPokemon = new ArrayList<String>();
    /**
     * Lowercased search text. It also seeds the text field on init, so the query survives a
     * re-init.
     */
    private String search = "";
    private GuiSelectionListener listener;
    private int selectId;
    /**
     * Empty means nothing chosen, and confirming then reports nothing.
     */
    private String selectedPokemon = "";

    public GuiPokemonSelection(int selectId, String selectedPokemon) {
        drawDefaultBackground = false;
        this.title = "";
        setBackground("menubg.png");
        imageWidth = 256;
        imageHeight = 226;
        this.selectId = selectId;
        this.selectedPokemon = selectedPokemon != null ? selectedPokemon : "";

        if (CobblemonHelper.Enabled) {
            allPokemon = CobblemonHelper.getPokemonList();
        } else if (PixelmonHelper.Enabled) {
            allPokemon = PixelmonHelper.getPixelmonList();
        }
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // Resolved on each init; it stays null when the parent cannot receive the result.
        if (wrapper.parent instanceof GuiSelectionListener) {
            listener = (GuiSelectionListener) wrapper.parent;
        }

        addLabel(new GuiLabel(0, "gui.search", guiLeft + 8, guiTop + 6));

        GuiTextFieldNop textField = new GuiTextFieldNop(0, this, guiLeft + 55, guiTop + 4, 140, 16, search);
        textField.method_25365(true);
        addTextField(textField);

        addButton(new GuiButtonNop(this, 2, this.guiLeft + this.imageWidth - 26, this.guiTop + 4, 20, 20, "X"));

        addButton(new GuiButtonNop(this, 1, this.guiLeft + 4, this.guiTop + 202, 120, 20, "gui.select"));
        addButton(new GuiButtonNop(this, 3, this.guiLeft + 130, this.guiTop + 202, 120, 20, "gui.cancel"));

        // Created once, so the selection and position persist across re-inits.
        if (scroll == null) {
            scroll = new GuiCustomScrollNop(this, 0);
            scroll.disabledSearch();
            scroll.setSize(248, 176);
        }

        scroll.setList(getSearchList());
        // The caller's name is passed straight to the scroll because the rows are the names
        // themselves.
        if (!selectedPokemon.isEmpty()) {
            scroll.setSelected(selectedPokemon);
        }

        scroll.guiLeft = guiLeft + 4;
        scroll.guiTop = guiTop + 24;
        addScroll(scroll);
    }

    private List<String> getSearchList() {
        if (search.isEmpty()) {
            // Returns the backing list itself when the search is empty.
            return allPokemon;
        } else {
            List<String> tempPokemon = new ArrayList<String>();
            for (String pokemon : allPokemon) {
                // Substring match, so the search "chu" keeps Pikachu.
                if (pokemon.toLowerCase(Locale.ROOT).contains(search)) {
                    tempPokemon.add(pokemon);
                }
            }
            return tempPokemon;
        }
    }

    @Override
    public boolean method_25400(char c, int i) {
        boolean ret = super.method_25400(c, i);
        // The list is rebuilt only when the lowercased text actually changed.
        String newSearch = getTextField(0).method_1882().toLowerCase(Locale.ROOT);
        if (!search.equals(newSearch)) {
            search = newSearch;
            scroll.setList(getSearchList());
        }
        return ret;
    }

    @Override
    public boolean method_25404(int i, int j, int k) {
        // Same refresh for key-driven edits such as backspace.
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
        // A single click only records the name.
        if (guiCustomScrollNop.getSelected() != null) {
            selectedPokemon = guiCustomScrollNop.getSelected();
        }
    }

    @Override
    public void scrollDoubleClicked(String selection, GuiCustomScrollNop guiCustomScrollNop) {
        if (guiCustomScrollNop.getSelected() != null) {
            selectedPokemon = guiCustomScrollNop.getSelected();
            confirmSelection();
        }
    }

    private void confirmSelection() {
        // Reports only when a listener exists and a name is set. The screen closes either way.
        if (listener != null && !selectedPokemon.isEmpty()) {
            listener.selected(selectId, selectedPokemon);
        }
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
