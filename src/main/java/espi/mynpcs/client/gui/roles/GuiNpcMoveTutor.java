/*
 * Main editor for a move tutor NPC, with three layouts chosen by role.mode: fixed manual slots,
 * random draws, or per-species rows with paging. method_25426 sets the height, adds the mode
 * picker and calls the layout builder for the current mode. buttonEvent dispatches on component
 * id; before changing role state, each handler except the slot and species removals calls save,
 * then rebuilds with method_25426. Picker sub-screens return through subGuiClosed, which writes
 * the chosen move, species or items into the role. save reads back money fields and the move
 * count, then sends the whole role to the server.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.select.GuiListSelection;
import espi.mynpcs.client.gui.select.GuiMoveTutorPicker;
import espi.mynpcs.client.gui.util.GuiInventoryItemPicker;
import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.controllers.CobbleDollarsHelper;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.TMCraftHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcRoleSave;
import espi.mynpcs.roles.RoleMoveTutor;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1074;
import net.minecraft.class_2487;
import net.minecraft.class_437;

/**
 * Main Move Tutor GUI.
 * Width 460. Mode picker (manual | random | species) sits in the top-right of the
 * title row. Mode-specific layout below draws the selected mode; rotation picker,
 * move count and the tier editor button are shown only in random and species modes.
 *
 * Component IDs:
 *   10        Back
 *   10+i      Manual mode move display   (i = 0..5)
 *   30+i      Manual mode move picker    (i = 0..5)
 *   50+i      Manual mode cost mode btn  (i = 0..5)
 *   70+i      Manual mode item field     (i = 0..5)
 *   90+i      Manual mode item picker    (i = 0..5)
 *   130+i     Manual mode money field    (i = 0..5)
 *   150+i     Manual mode remove (X)     (i = 0..5)
 *   300       Mode picker
 *   310       Rotation picker
 *   320       Random move count field
 *   330       Open tier editor ({@link GuiMoveTutorTiers})
 *   700+i     Species display field      (i = 0..9)
 *   720+i     Species picker
 *   740+i     Species random/manual toggle
 *   760+i     Edit species moves
 *   780+i     Species remove (X)
 *   790/791   Species page back/forward
 */
public class GuiNpcMoveTutor extends GuiNPCInterface2 {

    /**
     * Cast from npc.role; every edit mutates this object, and save serializes all of it.
     */
    private RoleMoveTutor role;
    private static final int SPECIES_PER_PAGE = 5;
    /**
     * Current species page; kept across rebuilds and clamped in initSpeciesMode.
     */
    private int speciesPage = 0;

    public GuiNpcMoveTutor(EntityNPCInterface npc) {
        super(npc);
        this.role = (RoleMoveTutor) npc.role;
        this.imageWidth = 460;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        // Species mode is 14 px taller to fit its rows and pager; the Done button follows at
        // imageHeight - 24 in every layout.
        if (!TMCraftHelper.Enabled) imageHeight = 230;
        else if (role.mode == RoleMoveTutor.MODE_SPECIES) imageHeight = 244;
        else imageHeight = 230;
        super.method_25426();

        addLabel(new GuiLabel(0, "§a§l" + class_1074.method_4662("gui.movetutor.title", new Object[0]) + "§r",
                guiLeft + 10, guiTop + 8));

        // Without TMCraft only a notice and Done are shown, and save returns early, so nothing is
        // sent.
        if (!TMCraftHelper.Enabled) {
            addLabel(new GuiLabel(1,
                    "§c" + class_1074.method_4662("gui.movetutor.requires_tmcraft", new Object[0]) + "§r",
                    guiLeft + 10, guiTop + 24));
            addButton(new GuiButtonNop(this, 10, guiLeft + imageWidth / 2 - 40, guiTop + imageHeight - 24, 80, 20, "gui.done"));
            return;
        }

        addButton(new GuiButtonNop(this, 300, guiLeft + 230, guiTop + 6, 220, 18,
                new String[]{
                        class_1074.method_4662("gui.movetutor.mode_manual", new Object[0]),
                        class_1074.method_4662("gui.movetutor.mode_random", new Object[0]),
                        class_1074.method_4662("gui.movetutor.mode_species", new Object[0])
                }, role.mode));

        // Any mode other than the random or species constants falls back to the manual layout.
        if (role.mode == RoleMoveTutor.MODE_RANDOM) initRandomMode();
        else if (role.mode == RoleMoveTutor.MODE_SPECIES) initSpeciesMode();
        else initManualMode();

        addButton(new GuiButtonNop(this, 10, guiLeft + imageWidth / 2 - 40, guiTop + imageHeight - 24, 80, 20, "gui.done"));
    }

    private void initManualMode() {
        int y = guiTop + 26;
        for (int i = 0; i < RoleMoveTutor.SLOTS; i++) {
            RoleMoveTutor.TutorOffer offer = role.offers[i];
            // Slot rows are 30 px apart from guiTop + 26, so slot 2 sits at guiTop + 86.
            int rowY = y + i * 30;

            addLabel(new GuiLabel(100 + i, (i + 1) + ":", guiLeft + 6, rowY + 6));

            addTextField(new GuiTextFieldNop(10 + i, this, guiLeft + 16, rowY, 90, 18,
                    moveDisplayName(offer.move)));
            getTextField(10 + i).field_22763 = false;

            addButton(new GuiButtonNop(this, 30 + i, guiLeft + 108, rowY, 22, 18, "..."));

            int costX = guiLeft + 132;
            // Passes this slot's ids: 50+i cost mode, 70+i item field, 90+i item picker, 130+i
            // money field.
            renderCostRow(rowY, costX, offer, 50 + i, 70 + i, 90 + i, 130 + i);

            addButton(new GuiButtonNop(this, 150 + i, guiLeft + 426, rowY, 26, 18, "X"));
        }
    }

    private void initRandomMode() {
        int y = guiTop + 30;
        renderSharedRandomControls(y);
    }

    /**
     * Shared by random and species layouts; adds components 310, 320 and 330.
     */
    private void renderSharedRandomControls(int y) {
        addLabel(new GuiLabel(2, class_1074.method_4662("gui.movetutor.rotation", new Object[0]), guiLeft + 10, y + 4));
        addButton(new GuiButtonNop(this, 310, guiLeft + 110, y, 110, 18,
                new String[]{
                        class_1074.method_4662("gui.movetutor.rotation_fixed", new Object[0]),
                        class_1074.method_4662("gui.movetutor.rotation_12h", new Object[0])
                }, role.rotationMode));

        addLabel(new GuiLabel(3, class_1074.method_4662("gui.movetutor.random_count", new Object[0]), guiLeft + 240, y + 4));
        addTextField(new GuiTextFieldNop(320, this, guiLeft + 400, y, 40, 18, "" + role.randomMoveCount));
        getTextField(320).numbersOnly = true;
        // save clamps to the same 1..6 range, so a typed 9 is stored as 6.
        getTextField(320).setMinMaxDefault(1, 6, 4);

        addButton(new GuiButtonNop(this, 330, guiLeft + 10, y + 24, 200, 18,
                class_1074.method_4662("gui.movetutor.edit_tiers", new Object[0])));
    }

    private void initSpeciesMode() {
        // Species mode shares the random controls and adds paged per-species rows below.
        int y = guiTop + 30;
        renderSharedRandomControls(y);
        y += 46;
        // Two fixed pages of 5 give room for 10 rows; lastIndex still stops at MAX_SPECIES. Page 1
        // covers indexes 5 up to min(10, MAX_SPECIES).
        int pageCount = 2;
        // The pager handlers change speciesPage without bounds, so the value is clamped here
        // before use.
        if (speciesPage >= pageCount) speciesPage = pageCount - 1;
        if (speciesPage < 0) speciesPage = 0;
        int firstIndex = speciesPage * SPECIES_PER_PAGE;
        int lastIndex = Math.min(firstIndex + SPECIES_PER_PAGE, RoleMoveTutor.MAX_SPECIES);
        int rowH = 22;
        for (int i = firstIndex; i < lastIndex; i++) {
            RoleMoveTutor.SpeciesOffer offer = role.speciesOffers[i];
            // Positions are relative to firstIndex, so every page starts at the top: index 7 on
            // page 1 lands at y + 44.
            int rowY = y + (i - firstIndex) * rowH;

            addTextField(new GuiTextFieldNop(700 + i, this, guiLeft + 6, rowY, 130, 18,
                    speciesDisplayName(offer.species)));
            getTextField(700 + i).field_22763 = false;

            addButton(new GuiButtonNop(this, 720 + i, guiLeft + 140, rowY, 22, 18, "..."));

            // Toggle index 0 means random and 1 manual, matching the mapping back in buttonEvent.
            addButton(new GuiButtonNop(this, 740 + i, guiLeft + 166, rowY, 110, 18,
                    new String[]{
                            class_1074.method_4662("gui.movetutor.mode_random", new Object[0]),
                            class_1074.method_4662("gui.movetutor.mode_manual", new Object[0])
                    }, offer.useRandom ? 0 : 1));

            addButton(new GuiButtonNop(this, 760 + i, guiLeft + 280, rowY, 140, 18,
                    class_1074.method_4662("gui.movetutor.edit_species_moves", new Object[0])));
            // Editing moves needs manual mode and a chosen species.
            getButton(760 + i).setEnabled(!offer.useRandom && !offer.species.isEmpty());

            addButton(new GuiButtonNop(this, 780 + i, guiLeft + 426, rowY, 26, 18, "X"));
        }

        // The pager sits below a full page, y + 5 * 22 + 4 = y + 114, even when fewer rows are
        // drawn.
        int pagerY = y + SPECIES_PER_PAGE * rowH + 4;
        addButton(new GuiButtonNop(this, 790, guiLeft + 166, pagerY, 40, 18, "<"));
        getButton(790).setEnabled(speciesPage > 0);
        addLabel(new GuiLabel(6, (speciesPage + 1) + "/" + pageCount, guiLeft + 216, pagerY + 5));
        addButton(new GuiButtonNop(this, 791, guiLeft + 246, pagerY, 40, 18, ">"));
        getButton(791).setEnabled(speciesPage < pageCount - 1);
    }

    private void renderCostRow(int rowY, int x, RoleMoveTutor.TutorOffer offer,
                               int costModeId, int itemFieldId, int itemPickerId, int moneyFieldId) {
        addButton(new GuiButtonNop(this, costModeId, x, rowY, 58, 18,
                new String[]{
                        class_1074.method_4662("gui.movetutor.mode_items", new Object[0]),
                        class_1074.method_4662("gui.movetutor.mode_money", new Object[0])
                }, offer.costMode));
        // Without CobbleDollars the toggle is clickable only for offers already in money mode, so
        // they can go back to items.
        getButton(costModeId).setEnabled(CobbleDollarsHelper.Enabled || offer.costMode == 1);

        // Money mode gets one 176 px field; items mode gets a 154 px display field plus a 20 px
        // picker at x + 218, and both layouts end at x + 238.
        if (offer.costMode == 1) {
            addTextField(new GuiTextFieldNop(moneyFieldId, this, x + 62, rowY, 176, 18, "" + offer.costMoney));
            getTextField(moneyFieldId).numbersOnly = true;
        } else {
            addTextField(new GuiTextFieldNop(itemFieldId, this, x + 62, rowY, 154, 18,
                    GuiInventoryItemPicker.displayName(offer.costItems)));
            getTextField(itemFieldId).field_22763 = false;
            addButton(new GuiButtonNop(this, itemPickerId, x + 218, rowY, 20, 18, "..."));
        }
    }

    /**
     * Looks up a lowercased key, e.g. "Thunderbolt" becomes "cobblemon.move.thunderbolt". If
     * method_4663 accepts that key, its method_4662 text is shown; otherwise the raw move id is
     * shown.
     */
    private static String moveDisplayName(String move) {
        if (move == null || move.isEmpty()) return "";
        String key = "cobblemon.move." + move.toLowerCase(Locale.ROOT);
        if (class_1074.method_4663(key)) return class_1074.method_4662(key, new Object[0]);
        return move;
    }

    /**
     * Capitalises the first letter and lowercases the rest: "BULBASAUR" becomes "Bulbasaur".
     */
    private static String speciesDisplayName(String species) {
        if (species == null || species.isEmpty()) return "";
        return species.substring(0, 1).toUpperCase(Locale.ROOT) + species.substring(1).toLowerCase(Locale.ROOT);
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 10) {
            close();
            return;
        }

        if (button.id == 300) {
            // Saving before the switch copies money and count fields from the layout still on
            // screen, before the rebuild drops them.
            save();
            role.mode = getButton(300).getValue();
            method_25426();
            return;
        }

        if (button.id == 310) {
            save();
            role.rotationMode = getButton(310).getValue();
            method_25426();
            return;
        }

        if (button.id == 330) {
            save();
            // The tier editor gets this screen as parent, and its close comes back here.
            setScreen(new GuiMoveTutorTiers(npc, this));
            return;
        }

        if (button.id == 790) {
            save();
            speciesPage--;
            method_25426();
            return;
        }

        if (button.id == 791) {
            save();
            speciesPage++;
            method_25426();
            return;
        }

        // Each slot owns ids 30+i, 50+i, 90+i and 150+i; the loop finds which slot was clicked.
        for (int i = 0; i < RoleMoveTutor.SLOTS; i++) {
            if (button.id == 30 + i) {
                save();
                setSubGui(new GuiMoveTutorPicker(30 + i, role.offers[i].move, TMCraftHelper.Category.ALL));
                return;
            }
            if (button.id == 50 + i) {
                save();
                RoleMoveTutor.TutorOffer offer = role.offers[i];
                // Without CobbleDollars an item offer may not switch to money; the display is
                // reset and costMode is left unchanged.
                if (offer.costMode == 0 && !CobbleDollarsHelper.Enabled) {
                    getButton(50 + i).setDisplay(0);
                    return;
                }
                offer.costMode = getButton(50 + i).getValue();
                method_25426();
                return;
            }
            if (button.id == 90 + i) {
                save();
                setSubGui(new GuiInventoryItemPicker(90 + i, role.offers[i].costItems));
                return;
            }
            if (button.id == 150 + i) {
                // The slot is replaced with a fresh offer before save sends it.
                role.offers[i] = new RoleMoveTutor.TutorOffer();
                save();
                method_25426();
                return;
            }
        }

        // Covers all species indexes, though only the current page's buttons exist.
        for (int i = 0; i < RoleMoveTutor.MAX_SPECIES; i++) {
            RoleMoveTutor.SpeciesOffer offer = role.speciesOffers[i];
            if (button.id == 720 + i) {
                save();
                setSubGui(buildSpeciesPicker(720 + i, offer.species));
                return;
            }
            if (button.id == 740 + i) {
                save();
                // Value 0 (random) sets useRandom, so the edit-moves button enables only in
                // manual.
                offer.useRandom = getButton(740 + i).getValue() == 0;
                method_25426();
                return;
            }
            if (button.id == 760 + i) {
                save();
                // The offer object itself is handed over, so changes on that screen land in this
                // role.
                setScreen(new GuiMoveTutorSpeciesMoves(npc, offer, this));
                return;
            }
            if (button.id == 780 + i) {
                role.speciesOffers[i] = new RoleMoveTutor.SpeciesOffer();
                save();
                method_25426();
                return;
            }
        }
    }

    /** Builds the species list, preselecting the entry matching the current species (case-insensitive). */
    private GuiListSelection buildSpeciesPicker(int id, String currentSpecies) {
        // Without Cobblemon the picker opens with an empty list.
        List<String> species = CobblemonHelper.Enabled ? CobblemonHelper.getPokemonList() : new ArrayList<>();
        String currentDisplay = null;
        if (currentSpecies != null && !currentSpecies.isEmpty()) {
            for (String s : species) {
                if (s.equalsIgnoreCase(currentSpecies)) {
                    currentDisplay = s;
                    break;
                }
            }
        }
        // currentDisplay stays null when no species is set or none matches.
        return new GuiListSelection(id, species, currentDisplay);
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        if (subgui instanceof GuiListSelection) {
            GuiListSelection selector = (GuiListSelection) subgui;
            // No selection means the pick was abandoned; nothing changes.
            if (selector.selectedItem == null) return;

            for (int i = 0; i < RoleMoveTutor.SLOTS; i++) {
                if (selector.selectId == 30 + i) {
                    // A picker entry such as "Flamethrower (flamethrower)" is stored as
                    // "flamethrower".
                    role.offers[i].move = stripParenSuffix(selector.selectedItem);
                    save();
                    method_25426();
                    return;
                }
            }
            for (int i = 0; i < RoleMoveTutor.MAX_SPECIES; i++) {
                if (selector.selectId == 720 + i) {
                    // Species are stored in lower case; buildSpeciesPicker matches
                    // case-insensitively to preselect them again. Moves drawn for another
                    // species are dropped.
                    String species = selector.selectedItem.toLowerCase(Locale.ROOT);
                    if (!species.equals(role.speciesOffers[i].species))
                        role.speciesOffers[i].currentMoves.clear();
                    role.speciesOffers[i].species = species;
                    save();
                    method_25426();
                    return;
                }
            }
            return;
        }

        if (subgui instanceof GuiInventoryItemPicker) {
            GuiInventoryItemPicker picker = (GuiInventoryItemPicker) subgui;
            // A cancelled pick leaves the offer's items unchanged.
            if (picker.cancelled) return;

            for (int i = 0; i < RoleMoveTutor.SLOTS; i++) {
                if (picker.selectId == 90 + i) {
                    // Stores the picker's selected list directly on the offer.
                    role.offers[i].costItems = picker.selectedItems;
                    save();
                    method_25426();
                    return;
                }
            }
        }
    }

    /** Returns the text inside a trailing " (...)" suffix of a picker entry; otherwise the entry unchanged. */
    private static String stripParenSuffix(String display) {
        if (display == null) return null;
        // For "Flamethrower (flamethrower)", cut is 12 and substring(14, 26) gives "flamethrower".
        // lastIndexOf makes the last " (" win when there are several.
        if (display.contains(" (") && display.endsWith(")")) {
            int cut = display.lastIndexOf(" (");
            return display.substring(cut + 2, display.length() - 1);
        }
        return display;
    }

    @Override
    public void save() {
        // Mirrors the TMCraft check in method_25426: nothing is read or sent while it is off.
        if (!TMCraftHelper.Enabled) return;
        for (int i = 0; i < RoleMoveTutor.SLOTS; i++) {
            // Only money values are read from fields; moves, species and items are already written
            // to the role when their pickers close.
            saveCostFields(role.offers[i], 130 + i);
        }
        // Field 320 only exists in the random and species layouts.
        if (getTextField(320) != null) {
            int count = getTextField(320).getInteger();
            // Clamps to 1..6, so 0 becomes 1 and 9 becomes 6.
            role.randomMoveCount = Math.max(1, Math.min(6, count));
        }
        // Sends the whole role written into a new class_2487, the same as the tier editor.
        Packets.sendServer(new SPacketNpcRoleSave(role.save(new class_2487())));
    }

    private void saveCostFields(RoleMoveTutor.TutorOffer offer, int moneyFieldId) {
        // In items mode, or in layouts without the field, costMoney is kept as it is.
        if (offer.costMode == 1 && getTextField(moneyFieldId) != null) {
            offer.costMoney = getTextField(moneyFieldId).getInteger();
        }
    }
}
