/*
 * Extends the list picker at 300 px width with rows built from TMCraftHelper's teachable moves for
 * one category. When a species is given, the rows are intersected with its Cobblemon learnset. The
 * caller's current move is matched to its row by the id in parentheses. A cycling category button
 * on the search row rebuilds originalList and reruns the inherited filter, so the typed search
 * still applies. The result ends up in the inherited selectedItem as the full row text, not the
 * bare id.
 */
package espi.mynpcs.client.gui.select;

import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.TMCraftHelper;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1074;

/**
 * NPC-aware, browsable move picker. Lists all NPC-teachable moves, filters by
 * category (TM / Tutor / Egg / Star) and, given a species, shows only the moves
 * that species actually learns. Rows read "Display Name (move_id)".
 */
public class GuiMoveTutorPicker extends GuiListSelection {

    /**
     * Changes whenever the category button is cycled.
     */
    private TMCraftHelper.Category category;
    private final String speciesFilter;

    // Order drives the picker button index.
    private static final TMCraftHelper.Category[] CATEGORY_VALUES = {
        TMCraftHelper.Category.ALL, TMCraftHelper.Category.TM, TMCraftHelper.Category.TUTOR,
        TMCraftHelper.Category.EGG, TMCraftHelper.Category.STAR};
    /**
     * Index-aligned with CATEGORY_VALUES; the button's value indexes both arrays.
     */
    private static final String[] CATEGORY_LABELS = {
        "gui.movetutor.category.all", "gui.movetutor.category.tm", "gui.movetutor.category.tutor",
        "gui.movetutor.category.egg", "gui.movetutor.category.star"};

    public GuiMoveTutorPicker(int selectId, String currentMove, TMCraftHelper.Category initialCategory) {
        this(selectId, currentMove, initialCategory, null);
    }

    public GuiMoveTutorPicker(int selectId, String currentMove, TMCraftHelper.Category initialCategory, String speciesFilter) {
        // The rows and the preselection come from static helpers because fields cannot be set
        // before super runs. findDisplay builds the list a second time to do this.
        super(selectId, buildDisplayList(initialCategory, speciesFilter), findDisplay(initialCategory, currentMove, speciesFilter), 300);
        this.category = initialCategory;
        this.speciesFilter = speciesFilter;
    }

    /** All NPC-teachable moves for the category, optionally intersected with the species' learnset. */
    private static List<String> buildDisplayList(TMCraftHelper.Category initialCategory, String speciesFilter) {
        // retainAll runs on a copy so the helper's list is left unchanged. The order of the
        // teachable list is kept.
        List<String> allowed = TMCraftHelper.getTeachableMoves(initialCategory);
        if (speciesFilter != null && !speciesFilter.isEmpty()) {
            List<String> learnable = CobblemonHelper.getLearnableMovesForSpecies(speciesFilter);
            allowed = new ArrayList<String>(allowed);
            allowed.retainAll(learnable);
        }
        List<String> display = new ArrayList<String>();
        for (String move : allowed) {
            // For example, tackle with a translation of Tackle gives the row "Tackle (tackle)".
            display.add(moveDisplayName(move) + " (" + move + ")");
        }
        return display;
    }

    private static String findDisplay(TMCraftHelper.Category category, String currentMove, String speciesFilter) {
        if (currentMove == null || currentMove.isEmpty()) return null;
        for (String display : buildDisplayList(category, speciesFilter)) {
            // Matches on the lowercased id suffix, so Tackle looks for "(tackle)". If the move is
            // not in the filtered rows, nothing is preselected.
            if (display.endsWith("(" + currentMove.toLowerCase(Locale.ROOT) + ")")) return display;
        }
        return null;
    }

    /** Display label for a raw move id (translated, falling back to the id). */
    static String moveDisplayName(String moveId) {
        // A null or empty id gives an empty label.
        if (moveId == null || moveId.isEmpty()) return "";
        String lang = "cobblemon.move." + moveId.toLowerCase(Locale.ROOT);
        return class_1074.method_4663(lang) ? class_1074.method_4662(lang, new Object[0]) : moveId;
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // Leave room for the category picker on the search row.
        getTextField(1).method_25358(getTextField(1).method_25368() - 100);

        // Falls back to index 0, the ALL entry, when the category is not in the array, for example
        // when it is null.
        int current = 0;
        for (int i = 0; i < CATEGORY_VALUES.length; i++) {
            if (CATEGORY_VALUES[i] == category) { current = i; break; }
        }
        String[] labels = new String[CATEGORY_LABELS.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = class_1074.method_4662(CATEGORY_LABELS[i], new Object[0]);
        }
        // The labels are translated once at init. The button sits 5 px right of the narrowed
        // field, at guiLeft + 215.
        addButton(new GuiButtonNop(this, 50, getTextField(1).method_46426() + getTextField(1).method_25368() + 5,
                guiTop + 10, 90, 20, labels, current));
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 50) {
            // Swaps the source rows and refilters with the current search text. The early return
            // keeps id 50 away from the Done and Cancel handling in super.
            category = CATEGORY_VALUES[getButton(50).getValue()];
            originalList = buildDisplayList(category, speciesFilter);
            updateFilter();
            return;
        }
        super.buttonEvent(button);
    }
}
