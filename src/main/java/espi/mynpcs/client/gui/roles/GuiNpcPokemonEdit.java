/*
 * Edits the entry held in pokemonTag through a screen of text fields and cycling buttons, using
 * CobblemonHelper when it is enabled and PixelmonHelper otherwise. The constructor takes the tag
 * and the species' forms; method_25426 builds every widget from the tag, and saveToTag writes the
 * widgets back into it. Button handlers and the selection callbacks change fields, call saveToTag,
 * and on a species change rebuild the widgets so the form and gender choices follow the new
 * species. Done clears cancelled and passes this screen to the parent's subGuiClosed; Cancel and
 * close only switch back to the parent.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.select.GuiListSelection;
import espi.mynpcs.client.gui.select.GuiMoveSelection;
import espi.mynpcs.client.gui.select.GuiPokemonSelection;
import espi.mynpcs.client.gui.util.GuiNPCInterface;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.GuiSelectionListener;
import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;
import espi.mynpcs.shared.client.gui.listeners.ITextfieldListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1074;
import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Text fields and buttons have separate id spaces, so one id can name both a field and its "..."
 * button, as 101, 105, 106 and 130 to 133 do; saveToTag and the handlers look widgets up by these
 * ids.
 */
public class GuiNpcPokemonEdit extends GuiNPCInterface implements GuiSelectionListener, ITextfieldListener {

    /**
     * Edits are written here as the user works, not only on Done, so after Cancel it can still
     * differ from the tag passed in; cancelled is what tells the two outcomes apart.
     */
    public class_2487 pokemonTag;
    /**
     * Starts true and is set false only by the Done button, just before the parent is notified.
     */
    public boolean cancelled = true;
    /**
     * Nothing in this class reads slot after the constructor sets it.
     */
    public int slot;
    private class_437 parent;
    /**
     * Form names for the current species. It stays empty when neither helper is enabled, and the
     * Form button is built only when it holds more than one name.
     */
    private List<String> availableForms = new ArrayList<>();
    /**
     * Gender ids in the order of the gender button's values, so the button's value is an index
     * into this list when saving.
     */
    private List<String> allowedGenders = new ArrayList<>();

    public GuiNpcPokemonEdit(EntityNPCInterface npc, int slot, class_2487 pokemonTag, class_437 parent) {
        super(npc);
        this.slot = slot;
        // The screen keeps the result of method_10553 on the given tag rather than the tag itself,
        // and every later read and write goes through this field.
        this.pokemonTag = pokemonTag.method_10553();
        this.parent = parent;
        
        this.imageWidth = 420;
        this.imageHeight = 220; 
        
        setBackground("menubg.png");
        // CobblemonHelper is checked first, so with both enabled the forms come from it.
        if (CobblemonHelper.Enabled) {
            this.availableForms = CobblemonHelper.getPokemonForms(this.pokemonTag.method_10558("Species"));
        } else if (PixelmonHelper.Enabled) { 
            this.availableForms = PixelmonHelper.getPokemonForms(this.pokemonTag.method_10558("Species"));
        }
    }

    /**
     * Reads each value from pokemonTag with a default for missing data and lays the widgets out in
     * rows. It runs again after a species change, so it must build everything from the tag alone;
     * callers run saveToTag first so pending field edits survive the rebuild.
     */
    @Override
    public void method_25426() {
        super.method_25426();

        // Linha 1: Species, Level, Shiny
        this.addLabel(new GuiLabel(101, class_1074.method_4662("pokemonedit.species"), this.guiLeft + 10, this.guiTop + 14));
        this.addTextField(new GuiTextFieldNop(101, this, this.guiLeft + 60, this.guiTop + 10, 80, 18, pokemonTag.method_10558("Species")));
        this.addButton(new GuiButtonNop(this, 101, this.guiLeft + 142, this.guiTop + 10, 20, 18, "..."));

        this.addLabel(new GuiLabel(102, class_1074.method_4662("pokemonedit.level"), this.guiLeft + 175, this.guiTop + 14));
        // A missing Level key gives 50, and the field then clamps typed values to 1 to 100,
        // falling back to 50.
        int level = pokemonTag.method_10545("Level") ? pokemonTag.method_10550("Level") : 50;
        this.addTextField(new GuiTextFieldNop(102, this, this.guiLeft + 215, this.guiTop + 10, 30, 18, "" + level));
        this.getTextField(102).numbersOnly = true;
        this.getTextField(102).setMinMaxDefault(1, 100, 50);
        
        boolean shiny = pokemonTag.method_10577("Shiny");
        this.addLabel(new GuiLabel(103, class_1074.method_4662("pokemonedit.shiny"), this.guiLeft + 260, this.guiTop + 14));
        // Value 0 shows gui.no and 1 shows gui.yes; saveToTag stores Shiny as value == 1.
        this.addButton(new GuiButtonNop(this, 103, this.guiLeft + 300, this.guiTop + 10, 50, 18, new String[]{"gui.no", "gui.yes"}, shiny ? 1 : 0));

        // Linha 2: Form, Nature, Ability
        if ((CobblemonHelper.Enabled || PixelmonHelper.Enabled) && this.availableForms.size() > 1) {
            this.addLabel(new GuiLabel(104, class_1074.method_4662("pokemonedit.form"), this.guiLeft + 10, this.guiTop + 36));
            String currentForm = pokemonTag.method_10558("Form");
            // A Form that matches no name, such as the empty Form left after a species change,
            // selects the first form.
            int activeIndex = 0;
            for (int i = 0; i < this.availableForms.size(); i++) {
                if (this.availableForms.get(i).equalsIgnoreCase(currentForm)) {
                    activeIndex = i;
                    break;
                }
            }
            this.addButton(new GuiButtonNop(this, 104, this.guiLeft + 60, this.guiTop + 32, 80, 18, this.availableForms.toArray(new String[0]), activeIndex));
        }

        this.addLabel(new GuiLabel(105, class_1074.method_4662("pokemonedit.nature"), this.guiLeft + 150, this.guiTop + 36));
        this.addTextField(new GuiTextFieldNop(105, this, this.guiLeft + 215, this.guiTop + 32, 50, 18, pokemonTag.method_10558("Nature")));
        this.addButton(new GuiButtonNop(this, 105, this.guiLeft + 266, this.guiTop + 32, 12, 18, "..."));

        this.addLabel(new GuiLabel(106, class_1074.method_4662("pokemonedit.ability"), this.guiLeft + 285, this.guiTop + 36));
        this.addTextField(new GuiTextFieldNop(106, this, this.guiLeft + 338, this.guiTop + 32, 60, 18, pokemonTag.method_10558("Ability")));
        this.addButton(new GuiButtonNop(this, 106, this.guiLeft + 399, this.guiTop + 32, 12, 18, "..."));

        // Gender Selection
        this.addLabel(new GuiLabel(1045, class_1074.method_4662("pokemonedit.gender"), this.guiLeft + 10, this.guiTop + 54));
        // Only CobblemonHelper supplies gender limits; without it, or on an empty answer, all
        // three genders are offered.
        this.allowedGenders = new ArrayList<>();
        if (CobblemonHelper.Enabled) {
            this.allowedGenders = CobblemonHelper.getPossibleGenders(pokemonTag.method_10558("Species"));
        }
        if (this.allowedGenders.isEmpty()) {
            this.allowedGenders.add("MALE");
            this.allowedGenders.add("FEMALE");
            this.allowedGenders.add("GENDERLESS");
        }
        String gender = pokemonTag.method_10558("Gender");
        // A missing or disallowed gender is replaced by the first allowed one and written to the
        // tag at once, so the tag agrees with the button even if the user never touches it.
        if (gender.isEmpty() || !this.allowedGenders.contains(gender)) {
            gender = this.allowedGenders.get(0);
            pokemonTag.method_10582("Gender", gender);
        }
        // genderVal is the position of the stored gender in allowedGenders, compared without
        // regard to case; displayGenders gets one translated label per recognised gender in the
        // same order.
        int genderVal = 0;
        List<String> displayGenders = new ArrayList<>();
        for(int i = 0; i < this.allowedGenders.size(); i++) {
            String g = this.allowedGenders.get(i);
            if (g.equalsIgnoreCase(gender)) genderVal = i;
            if ("MALE".equalsIgnoreCase(g)) displayGenders.add(class_1074.method_4662("pokemonedit.gender_male"));
            else if ("FEMALE".equalsIgnoreCase(g)) displayGenders.add(class_1074.method_4662("pokemonedit.gender_female"));
            else if ("GENDERLESS".equalsIgnoreCase(g)) displayGenders.add(class_1074.method_4662("pokemonedit.gender_genderless"));
        }
        this.addButton(new GuiButtonNop(this, 1045, this.guiLeft + 60, this.guiTop + 50, 80, 18, displayGenders.toArray(new String[0]), genderVal));

        // Held Item
        this.addLabel(new GuiLabel(160, class_1074.method_4662("pokemonedit.helditem"), this.guiLeft + 150, this.guiTop + 54));
        String heldItem = pokemonTag.method_10558("HeldItem");
        this.addTextField(new GuiTextFieldNop(160, this, this.guiLeft + 215, this.guiTop + 50, 140, 18, heldItem));
        this.addButton(new GuiButtonNop(this, 160, this.guiLeft + 358, this.guiTop + 50, 18, 18, "..."));
        this.addButton(new GuiButtonNop(this, 161, this.guiLeft + 379, this.guiTop + 50, 18, 18, "X"));

        // IVs
        int[] ivs = pokemonTag.method_10561("IVs");
        // Any array that is not exactly six long, including a missing key, is replaced with all
        // 31s; EVs below do the same with zeros.
        if (ivs.length != 6) ivs = new int[]{31,31,31,31,31,31};
        
        this.addLabel(new GuiLabel(107, class_1074.method_4662("pokemonedit.ivs"), this.guiLeft + 10, this.guiTop + 80));
        for (int i = 0; i < 6; i++) {
            // IV fields use ids 110 to 115 and sit 30 pixels apart, clamped to 0 to 31.
            GuiTextFieldNop tf = new GuiTextFieldNop(110 + i, this, this.guiLeft + 10 + (i * 30), this.guiTop + 92, 26, 16, "" + ivs[i]);
            tf.numbersOnly = true;
            tf.setMinMaxDefault(0, 31, 31);
            this.addTextField(tf);
        }
        
        // Buttons 140 and 141 fill every IV field with 0 or 31, and 142 with random values; 143
        // clears the EVs and 144 randomizes them.
        this.addButton(new GuiButtonNop(this, 140, this.guiLeft + 10, this.guiTop + 110, 30, 14, class_1074.method_4662("gui.min_abbrev")));
        this.addButton(new GuiButtonNop(this, 141, this.guiLeft + 45, this.guiTop + 110, 30, 14, class_1074.method_4662("gui.max_abbrev")));
        this.addButton(new GuiButtonNop(this, 142, this.guiLeft + 80, this.guiTop + 110, 45, 14, class_1074.method_4662("gui.random")));

        // EVs
        int[] evs = pokemonTag.method_10561("EVs");
        if (evs.length != 6) evs = new int[]{0,0,0,0,0,0};

        this.addLabel(new GuiLabel(108, class_1074.method_4662("pokemonedit.evs"), this.guiLeft + 210, this.guiTop + 80));
        for (int i = 0; i < 6; i++) {
            GuiTextFieldNop tf = new GuiTextFieldNop(120 + i, this, this.guiLeft + 210 + (i * 30), this.guiTop + 92, 26, 16, "" + evs[i]);
            tf.numbersOnly = true;
            // Each EV is clamped to 0 to 252, default 0; randomizeEVs keeps their sum at 510.
            tf.setMinMaxDefault(0, 252, 0);
            this.addTextField(tf);
        }

        this.addButton(new GuiButtonNop(this, 143, this.guiLeft + 210, this.guiTop + 110, 45, 14, class_1074.method_4662("gui.clear")));
        this.addButton(new GuiButtonNop(this, 144, this.guiLeft + 260, this.guiTop + 110, 45, 14, class_1074.method_4662("gui.random")));

        // Moves
        this.addLabel(new GuiLabel(109, class_1074.method_4662("pokemonedit.moves"), this.guiLeft + 10, this.guiTop + 130));
        this.addButton(new GuiButtonNop(this, 145, this.guiLeft + 120, this.guiTop + 128, 65, 13, class_1074.method_4662("pokemonedit.randommoves")));

        // Moves is read as a list of strings and MovesPPUp as a list of ints; entries beyond a
        // list's size give an empty move or a PP Up of 0.
        class_2499 moves = pokemonTag.method_10554("Moves", 8);
        class_2499 ppList = pokemonTag.method_10554("MovesPPUp", 3);

        for (int i = 0; i < 4; i++) {
            String move = i < moves.size() ? moves.method_10608(i) : "";
            int ppUpVal = i < ppList.size() ? ppList.method_10600(i) : 0;
            
            // Each move column is 102 pixels wide: field at tfX, "..." button at tfX + 61, PP Up
            // button at tfX + 76; the third move starts at guiLeft + 214.
            int tfX = this.guiLeft + 10 + (i * 102);
            this.addTextField(new GuiTextFieldNop(130 + i, this, tfX, this.guiTop + 142, 60, 16, move));
            this.addButton(new GuiButtonNop(this, 130 + i, tfX + 61, this.guiTop + 142, 12, 16, "..."));
            
            // PP Up buttons use ids 150 to 153 and cycle through values 0 to 3, read back with
            // getValue.
            this.addButton(new GuiButtonNop(this, 150 + i, tfX + 76, this.guiTop + 142, 18, 16, new String[]{"0", "1", "2", "3"}, ppUpVal));
        }

        this.addButton(new GuiButtonNop(this, 10, this.guiLeft + 120, this.guiTop + 190, 80, 20, "gui.done"));
        this.addButton(new GuiButtonNop(this, 11, this.guiLeft + 220, this.guiTop + 190, 80, 20, "gui.cancel"));
    }


    /**
     * Each key is written only when its widget exists, except Form, which is cleared when no Form
     * button should exist, and MovesPPUp, which is written every time. Numeric fields go through
     * getInteger, which applies the limits set in method_25426.
     */
    private void saveToTag() {
        if (this.getTextField(101) != null) pokemonTag.method_10582("Species", this.getTextField(101).method_1882());
        if (this.getTextField(102) != null) pokemonTag.method_10569("Level", this.getTextField(102).getInteger());
        if (this.getButton(103) != null) pokemonTag.method_10556("Shiny", this.getButton(103).getValue() == 1);

        // Without a helper or with one form or fewer, Form is stored empty.
        if ((CobblemonHelper.Enabled || PixelmonHelper.Enabled) && this.availableForms.size() > 1 && this.getButton(104) != null) {
            pokemonTag.method_10582("Form", this.getButton(104).getSelected());
        } else {
             pokemonTag.method_10582("Form", "");
        }

        if (this.getTextField(105) != null) pokemonTag.method_10582("Nature", this.getTextField(105).method_1882());
        if (this.getTextField(106) != null) pokemonTag.method_10582("Ability", this.getTextField(106).method_1882());
        
        // Save Gender
        if (this.getButton(1045) != null) {
            int val = this.getButton(1045).getValue();
            // The value is used as an index into allowedGenders, so the stored gender is the id
            // such as MALE, not the translated label.
            if (this.allowedGenders != null && val >= 0 && val < this.allowedGenders.size()) {
                pokemonTag.method_10582("Gender", this.allowedGenders.get(val));
            }
        }

        if (this.getTextField(160) != null) pokemonTag.method_10582("HeldItem", this.getTextField(160).method_1882());

        // A field that is absent leaves 0 in its slot; hasIvs and hasEvs stop an array being
        // written when none of the six fields exist.
        int[] ivs = new int[6];
        boolean hasIvs = false;
        for(int i=0; i<6; i++) {
            if (this.getTextField(110+i) != null) {
                ivs[i] = this.getTextField(110+i).getInteger();
                hasIvs = true;
            }
        }
        if (hasIvs) pokemonTag.method_10539("IVs", ivs);

        int[] evs = new int[6];
        boolean hasEvs = false;
        for(int i=0; i<6; i++) {
            if (this.getTextField(120+i) != null) {
                evs[i] = this.getTextField(120+i).getInteger();
                hasEvs = true;
            }
        }
        if (hasEvs) pokemonTag.method_10539("EVs", evs);

        class_2499 moves = new class_2499();
        class_2499 ppList = new class_2499();
        boolean hasMoves = false;
        // Empty move fields are left out, so Moves can hold fewer than four entries. MovesPPUp
        // keeps the PP Ups of the moves written, in step with Moves.
        for(int i=0; i<4; i++) {
            if (this.getTextField(130+i) != null) {
                String m = this.getTextField(130+i).method_1882();
                if (!m.isEmpty()) {
                    moves.add(class_2519.method_23256(m));
                    ppList.add(class_2497.method_23247(this.getButton(150+i) != null ? this.getButton(150+i).getValue() : 0));
                }
                hasMoves = true;
            }
        }
        if (hasMoves) pokemonTag.method_10566("Moves", moves);
        // MovesPPUp is written even when Moves is not, and is then an empty list.
        pokemonTag.method_10566("MovesPPUp", ppList);
    }

    /**
     * Spreads exactly 510 points over six stats with at most 252 in any one, then writes the
     * values into the EV fields; the caller saves them.
     */
    private void randomizeEVs() {
        int[] evs = new int[6];
        int totalEVs = 510;
        
        Random rand = new Random();
        
        // Since 6 × 252 is far above 510, there is always room for the remaining points and the
        // loop ends only when totalEVs reaches 0.
        while(totalEVs > 0) {
            int statIndex = rand.nextInt(6);
            if (evs[statIndex] >= 252) {
                boolean allFull = true;
                for(int val : evs) if(val < 252) { allFull = false; break; }
                if (allFull) break;
                continue;
            }
            
            // A step is at most 32 and never more than the points left or the room left in the
            // stat, so neither limit can be passed.
            int maxStep = Math.min(32, Math.min(totalEVs, 252 - evs[statIndex]));
            int points = 0;
            if (maxStep > 0) {
                 points = rand.nextInt(maxStep) + 1;
                 // Rolls above 4 are rounded down to a multiple of 4: with maxStep 32 a roll of 23
                 // gives 20, a roll of 3 stays 3. Near the end, with 6 left, a roll of 6 gives 4
                 // and the last 2 go out in steps of 1 or 2.
                 if (points > 4) {
                     points = (points / 4) * 4; 
                 }
                 if (points == 0) points = 4;
            } else {
                points = 1; 
            }
            
            evs[statIndex] += points;
            totalEVs -= points;
        }
        
        for(int i=0; i<6; i++) {
            if (this.getTextField(120+i) != null) {
                this.getTextField(120+i).method_1852("" + evs[i]);
            }
        }
    }

    /**
     * Receives the pick from the species and move selection screens, keyed by the id they were
     * opened with.
     */
    @Override
    public void selected(int id, String name) {
        if (id == 101) {
            this.getTextField(101).method_1852(name);
            pokemonTag.method_10582("Species", name);
            // The old form may not exist for the new species, so it is cleared before the forms
            // are reloaded.
            pokemonTag.method_10582("Form", ""); 
            
            if (CobblemonHelper.Enabled) {
                this.availableForms = CobblemonHelper.getPokemonForms(name);
            } else if (PixelmonHelper.Enabled) {
                this.availableForms = PixelmonHelper.getPokemonForms(name);
            }
            // Fields are saved before method_25426 runs because the rebuild reads every value back
            // from pokemonTag; this also recomputes the gender choices for the new species.
            saveToTag();
            this.method_25426(); 
        }
        if (id >= 130 && id <= 133) {
            this.getTextField(id).method_1852(name);
            // Pads the Moves list with empty strings up to the chosen slot and sets it, e.g.
            // picking for field 132 on a one-move list gives three entries. The saveToTag call
            // that follows rebuilds Moves from the four fields, already holding the new name.
            class_2499 moves = pokemonTag.method_10554("Moves", 8);
            int idx = id - 130;
            while (moves.size() <= idx) moves.add(class_2519.method_23256(""));
            moves.method_10606(idx, class_2519.method_23256(name));
            pokemonTag.method_10566("Moves", moves);
            saveToTag();
        }
    }

    /**
     * Only the species field reacts to losing focus. The trimmed text is compared without regard
     * to case, so a change of case alone keeps the form and skips the rebuild.
     */
    @Override
    public void unFocused(GuiTextFieldNop guiTextField) {
        if (guiTextField.id == 101) { 
            String name = guiTextField.method_1882().trim();
            if (!name.equalsIgnoreCase(pokemonTag.method_10558("Species"))) {
                pokemonTag.method_10582("Species", name);
                pokemonTag.method_10582("Form", ""); 
                if (CobblemonHelper.Enabled) {
                    this.availableForms = CobblemonHelper.getPokemonForms(name);
                } else if (PixelmonHelper.Enabled) {
                    this.availableForms = PixelmonHelper.getPokemonForms(name);
                }
                saveToTag();
                this.method_25426(); 
            }
        }
    }

    /**
     * Each id is tested in its own if, and most branches call saveToTag first so the tag holds the
     * current fields before a selection screen opens or values change.
     */
    @Override
    public void buttonEvent(GuiButtonNop guiButton) {
        if (guiButton.id == 101) {
            saveToTag();
            this.setSubGui(new GuiPokemonSelection(101, this.getTextField(101).method_1882())); 
        }
        if (guiButton.id == 105) { // Nature
            saveToTag();
            // The 25 natures are shown as "translated (Name)" when the cobblemon.nature key for
            // the lower-case name has a translation, and as "Name (Name)" otherwise; subGuiClosed
            // takes the name back out of the parentheses.
            List<String> natures = Arrays.asList("Hardy", "Lonely", "Brave", "Adamant", "Naughty",
                "Bold", "Docile", "Relaxed", "Impish", "Lax",
                "Timid", "Hasty", "Serious", "Jolly", "Naive",
                "Modest", "Mild", "Quiet", "Bashful", "Rash",
                "Calm", "Gentle", "Sassy", "Careful", "Quirky");
            
            // Format for translation: "гордая (Adamant)"
            List<String> displayNatures = new ArrayList<>();
            // Stays null when the field holds no listed nature, so the list opens with no
            // preselection.
            String currentDisplay = null;
            String currentValue = this.getTextField(105).method_1882();

            for (String n : natures) {
                String key = "cobblemon.nature." + n.toLowerCase(Locale.ROOT);
                // Tenta traduzir, se não encontrar usa o nome original
                String localized = class_1074.method_4663(key) ? class_1074.method_4662(key) : n;
                String display = localized + " (" + n + ")";
                displayNatures.add(display);
                
                if (n.equalsIgnoreCase(currentValue)) {
                    currentDisplay = display;
                }
            }

            this.setSubGui(new GuiListSelection(105, displayNatures, currentDisplay));
        }
        if (guiButton.id == 106) { // Ability
            saveToTag();
            // Without an enabled helper the ability list is empty.
            List<String> abilities = new ArrayList<>();
            String species = this.getTextField(101).method_1882();
            if (CobblemonHelper.Enabled) {
                abilities = CobblemonHelper.getPokemonAbilities(species);
            } else if (PixelmonHelper.Enabled) {
                abilities = PixelmonHelper.getPokemonAbilities(species);
            }
            this.setSubGui(new GuiListSelection(106, abilities, this.getTextField(106).method_1882()));
        }
        if (guiButton.id == 160) {
            saveToTag();
            List<String> items = new ArrayList<>();
            
            // Cobblemon specific: Use 'held/is_held_item' tag to find valid held items
            class_6862<class_1792> tagKey = class_6862.method_40092(class_7924.field_41197, class_2960.method_60654("cobblemon:held/is_held_item"));
            
            // Every registered item id is tested for the held-item tag; an exception during the
            // test counts as not held.
            for (class_2960 id : class_7923.field_41178.method_10235()) {
                boolean isHeld = false;
                try {
                    Optional<class_6880.class_6883<class_1792>> holderOpt = class_7923.field_41178.method_55841(id);
                    if (holderOpt.isPresent() && holderOpt.get().method_40220(tagKey)) {
                        isHeld = true;
                    }
                } catch (Exception ignored) {}

                if (isHeld) {
                    class_1792 item = class_7923.field_41178.method_10223(id);
                    String localized = ""; 
                    if (item != null) {
                        localized = class_1074.method_4662(item.method_7876());
                    }
                    
                    // Fallback formatting: "iron_barb" -> "Iron Barb"
                    if (localized == null || localized.isEmpty() || localized.equals(item.method_7876())) {
                        // Used when the translation is empty or equal to the translation key; the
                        // id path has underscores replaced by spaces and each word capitalised.
                        localized = id.method_12832().replace('_', ' ');
                        String[] words = localized.split(" ");
                        StringBuilder sb = new StringBuilder();
                        for (String word : words) {
                            if (!word.isEmpty()) sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
                        }
                        localized = sb.toString().trim();
                    }

                    // Each entry ends with the full namespaced id in parentheses, which
                    // subGuiClosed extracts and the current-value match below looks for.
                    items.add(localized + " (" + id.toString() + ")");
                }
            }
            
            // Sorts by the display label because it comes first in each entry.
            Collections.sort(items);

            String currentHeld = this.getTextField(160).method_1882();
            String currentDisplay = null;
            if (!currentHeld.isEmpty()) {
                // The field must hold the full namespaced id to match an entry; an empty or
                // unmatched field gives no preselection.
                for(String entry : items) if (entry.endsWith("(" + currentHeld + ")")) { currentDisplay = entry; break; }
            }

            this.setSubGui(new GuiListSelection(160, items, currentDisplay));
        }
        // Clears both the field and the tag; saveToTag then writes the empty field again.
        if (guiButton.id == 161) {
            if (this.getTextField(160) != null) this.getTextField(160).method_1852("");
            pokemonTag.method_10582("HeldItem", "");
            saveToTag();
        }

        // The move "..." buttons share ids with their fields, so guiButton.id picks the field
        // whose text and the species the move screen opens with; selected handles the ids it
        // reports back.
        if (guiButton.id >= 130 && guiButton.id <= 133) {
            saveToTag();
            String species = this.getTextField(101).method_1882();
            this.setSubGui(new GuiMoveSelection(guiButton.id, this.getTextField(guiButton.id).method_1882(), species));
        }
        if (guiButton.id == 140) { 
            for(int i=0; i<6; i++) { if(this.getTextField(110+i)!=null) this.getTextField(110+i).method_1852("0"); }
            saveToTag();
        }
        if (guiButton.id == 141) { 
            for(int i=0; i<6; i++) { if(this.getTextField(110+i)!=null) this.getTextField(110+i).method_1852("31"); }
            saveToTag();
        }
        if (guiButton.id == 142) { 
            Random r = new Random();
            // nextInt(32) gives 0 to 31, the same range the IV fields accept.
            for(int i=0; i<6; i++) { if(this.getTextField(110+i)!=null) this.getTextField(110+i).method_1852("" + r.nextInt(32)); }
            saveToTag();
        }
        
        if (guiButton.id == 143) {
            for(int i=0; i<6; i++) { if(this.getTextField(120+i)!=null) this.getTextField(120+i).method_1852("0"); }
            saveToTag();
        }
        if (guiButton.id == 144) {
            randomizeEVs();
            saveToTag();
        }
        // Shuffles the learnset in place and fills the fields from its start. With two learnable
        // moves the last two fields are cleared, and saveToTag then leaves them out of Moves; an
        // empty species or learnset changes nothing.
        if (guiButton.id == 145) {
            String species = this.getTextField(101).method_1882();
            if (!species.isEmpty()) {
                List<String> learnset = new ArrayList<>();
                if (CobblemonHelper.Enabled) {
                    learnset = CobblemonHelper.getSpeciesLearnset(species);
                } else if (PixelmonHelper.Enabled) {
                    learnset = PixelmonHelper.getSpeciesLearnset(species);
                }
                
                if (!learnset.isEmpty()) {
                    Collections.shuffle(learnset);
                    int count = 0;
                    for(int i=0; i<4; i++) {
                        String move = "";
                        if (count < learnset.size()) {
                            move = learnset.get(count);
                            count++;
                        }
                        if(this.getTextField(130+i)!=null) this.getTextField(130+i).method_1852(move);
                    }
                    saveToTag();
                }
            }
        }

        // cancelled must be false and the tag saved before the parent's subGuiClosed runs, since
        // that is when the parent can see this screen's state.
        if (guiButton.id == 10) {
            this.cancelled = false;
            saveToTag(); 
            if (parent instanceof IGuiInterface) {
                ((IGuiInterface) parent).subGuiClosed(this);
            }
            class_310.method_1551().method_1507(parent);
        }
        // Cancel leaves cancelled true and does not notify the parent; edits already saved stay in
        // pokemonTag.
        if (guiButton.id == 11) {
            class_310.method_1551().method_1507(parent);
        }
    }

    /**
     * Only list selections are handled, and a null selectedItem changes nothing. Natures and held
     * items arrive in "label (value)" form and keep only the text inside the last " (" and the
     * closing bracket: "Adamant (Adamant)" has " (" at index 7, giving substring(9, 16),
     * "Adamant".
     */
    @Override
    public void subGuiClosed(class_437 subgui) {
        if (subgui instanceof GuiListSelection) {
            GuiListSelection selector = (GuiListSelection) subgui;
            if (selector.selectedItem != null) {
                if (selector.selectId == 105) {
                    // Extract Nature ID if formatted (e.g. "гордая (Adamant)" -> "Adamant")
                    String nature = selector.selectedItem;
                    if (nature.contains(" (") && nature.endsWith(")")) {
                        int idx = nature.lastIndexOf(" (");
                        nature = nature.substring(idx + 2, nature.length() - 1);
                    }
                    this.getTextField(105).method_1852(nature);
                    pokemonTag.method_10582("Nature", nature);
                }
                if (selector.selectId == 106) {
                    // Abilities are listed as plain names, so the selected text is stored
                    // unchanged.
                    this.getTextField(106).method_1852(selector.selectedItem);
                    pokemonTag.method_10582("Ability", selector.selectedItem);
                }
                if (selector.selectId == 160) {
                    String selected = selector.selectedItem;
                    if (selected != null && selected.contains(" (") && selected.endsWith(")")) {
                        int idx = selected.lastIndexOf(" (");
                        selected = selected.substring(idx + 2, selected.length() - 1);
                    }
                    this.getTextField(160).method_1852(selected);
                    pokemonTag.method_10582("HeldItem", selected);
                }
                // Runs after any non-null list selection, so the field just set is written again
                // along with the rest.
                saveToTag();
            }
        }
    }

    /**
     * Returns to the parent like Cancel: cancelled stays true and the parent is not notified.
     */
    @Override
    public void close() {
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public void save() {

    }
}
