/*
 * Edits each manual move slot of one species offer in a move tutor role: the move, whether it
 * costs items or money, the cost itself, and a clear button. Widget ids encode the slot index i as
 * offsets (move field 10+i, move picker 30+i, mode toggle 50+i, item field 70+i, item picker 90+i,
 * money field 130+i, clear 150+i), and the handlers decode them by looping over the slots. Edits
 * land directly in the offer object, save copies typed money amounts into it, and each change
 * sends the role compound to the server before the screen is rebuilt.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.select.GuiListSelection;
import espi.mynpcs.client.gui.select.GuiMoveTutorPicker;
import espi.mynpcs.client.gui.util.GuiInventoryItemPicker;
import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.controllers.CobbleDollarsHelper;
import espi.mynpcs.controllers.TMCraftHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcRoleSave;
import espi.mynpcs.roles.RoleMoveTutor;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

import java.util.Locale;

import net.minecraft.class_1074;
import net.minecraft.class_2487;
import net.minecraft.class_437;

public class GuiMoveTutorSpeciesMoves extends GuiNPCInterface2 {
    private RoleMoveTutor role;
    private RoleMoveTutor.SpeciesOffer offer;
    private IGuiInterface parentGui;

    public GuiMoveTutorSpeciesMoves(EntityNPCInterface npc, RoleMoveTutor.SpeciesOffer offer, IGuiInterface parentGui) {
        super(npc);
        this.role = (RoleMoveTutor) npc.role;
        this.offer = offer;
        this.parentGui = parentGui;
        this.imageWidth = 460;
        this.imageHeight = 170;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        super.method_25426();

        String title = class_1074.method_4662("gui.movetutor.species_moves_title", new Object[]{speciesDisplayName(offer.species)});
        addLabel(new GuiLabel(0, "\u00a7a\u00a7l" + title + "\u00a7r", guiLeft + 10, guiTop + 8));

        int y = guiTop + 26;

        // One row per slot, 30 pixels apart starting at guiTop+26, so with i = 2 the row sits at
        // guiTop+86.
        for (int i = 0; i < RoleMoveTutor.SPECIES_MANUAL_MOVES; i++) {
            RoleMoveTutor.TutorOffer move = offer.manualMoves[i];
            int rowY = y + (i * 30);

            addLabel(new GuiLabel(100 + i, (i + 1) + ":", guiLeft + 6, rowY + 6));

            addTextField(new GuiTextFieldNop(10 + i, this, guiLeft + 16, rowY, 90, 18, moveDisplayName(move.move)));
            getTextField(10 + i).field_22763 = false;

            addButton(new GuiButtonNop(this, 30 + i, guiLeft + 108, rowY, 22, 18, "..."));

            addButton(new GuiButtonNop(this, 50 + i, guiLeft + 132, rowY, 58, 18, new String[]{class_1074.method_4662("gui.movetutor.mode_items", new Object[0]), class_1074.method_4662("gui.movetutor.mode_money", new Object[0])}, move.costMode));
            // The toggle stays usable while a slot is in money mode even when
            // CobbleDollarsHelper.Enabled is false, so that slot can still be switched back to
            // items.
            getButton(50 + i).setEnabled(CobbleDollarsHelper.Enabled || move.costMode == 0);

            // Money mode shows a numeric amount field in place of the item field and its picker
            // button, so a row has either id 130+i or ids 70+i and 90+i.
            if (move.costMode == 1) {
                addTextField(new GuiTextFieldNop(130 + i, this, guiLeft + 194, rowY, 176, 18, "" + move.costMoney));
                getTextField(130 + i).numbersOnly = true;
            } else {
                addTextField(new GuiTextFieldNop(70 + i, this, guiLeft + 194, rowY, 154, 18, GuiInventoryItemPicker.displayName(move.costItems)));
                getTextField(70 + i).field_22763 = false;
                addButton(new GuiButtonNop(this, 90 + i, guiLeft + 350, rowY, 20, 18, "..."));
            }

            addButton(new GuiButtonNop(this, 150 + i, guiLeft + 426, rowY, 26, 18, "X"));
        }

        addButton(new GuiButtonNop(this, 10, guiLeft + (imageWidth / 2 - 40), guiTop + imageHeight - 24, 80, 20, "gui.done"));
    }

    private static String moveDisplayName(String move) {
        if (move == null || move.isEmpty()) {
            return "";
        }

        // For move "Tackle" the key is cobblemon.move.tackle; when method_4663 is false for that
        // key, the raw move id is shown instead.
        String key = "cobblemon.move." + move.toLowerCase(Locale.ROOT);
        return class_1074.method_4663(key) ? class_1074.method_4662(key, new Object[0]) : move;
    }

    private String speciesDisplayName(String species) {
        if (species == null || species.isEmpty()) {
            return species;
        }

        // Capitalizes only the first letter, so "pIKACHU" becomes "Pikachu"; null or empty input
        // is returned as is.
        return species.substring(0, 1).toUpperCase(Locale.ROOT) + species.substring(1).toLowerCase(Locale.ROOT);
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 10) {
            close();
            return;
        }

        for (int i = 0; i < RoleMoveTutor.SPECIES_MANUAL_MOVES; i++) {
            RoleMoveTutor.TutorOffer move = offer.manualMoves[i];

            if (button.id == 30 + i) {
                // Saving first copies typed money amounts into the offer, because the rebuild
                // after the sub-screen closes recreates the fields from the offer's stored values.
                save();
                setSubGui(new GuiMoveTutorPicker(30 + i, move.move, TMCraftHelper.Category.ALL, offer.species));
                return;
            } else if (button.id == 50 + i) {
                save();

                // Without CobbleDollars, a slot in item mode can't switch to money: the button
                // display is reset to 0 and costMode is left unchanged.
                if (move.costMode == 0 && !CobbleDollarsHelper.Enabled) {
                    getButton(50 + i).setDisplay(0);
                    return;
                }

                move.costMode = getButton(50 + i).getValue();
                // Rebuilding swaps the cost widgets to match the new mode.
                method_25426();
                return;
            } else if (button.id == 90 + i) {
                save();
                setSubGui(new GuiInventoryItemPicker(90 + i, offer.manualMoves[i].costItems));
                return;
            } else if (button.id == 150 + i) {
                // Replaces the slot with a fresh TutorOffer rather than clearing its fields one by
                // one.
                offer.manualMoves[i] = new RoleMoveTutor.TutorOffer();
                save();
                method_25426();
                return;
            }
        }
    }

    private static String stripParenSuffix(String display) {
        // Returns the text between the last " (" and the closing ")", so "Thunder Punch
        // (thunderpunch)" yields "thunderpunch"; text without that suffix is returned unchanged,
        // and so is null.
        if (display == null || !display.contains(" (") || !display.endsWith(")")) {
            return display;
        }

        int index = display.lastIndexOf(" (");
        return display.substring(index + 2, display.length() - 1);
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        if (subgui instanceof GuiListSelection) {
            GuiListSelection selector = (GuiListSelection) subgui;
            // A null selectedItem means nothing was chosen, so every slot keeps its move.
            if (selector.selectedItem == null) return;

            for (int i = 0; i < RoleMoveTutor.SPECIES_MANUAL_MOVES; i++) {
                // selectId 30+i matches the picker opened from that row's "..." button, which
                // tells which slot receives the move.
                if (selector.selectId == 30 + i) {
                    offer.manualMoves[i].move = stripParenSuffix(selector.selectedItem);
                    save();
                    method_25426();
                    return;
                }
            }

            return;
        }

        if (subgui instanceof GuiInventoryItemPicker) {
            GuiInventoryItemPicker picker = (GuiInventoryItemPicker) subgui;
            // A cancelled item picker leaves the slot's costItems untouched.
            if (picker.cancelled) return;

            for (int i = 0; i < RoleMoveTutor.SPECIES_MANUAL_MOVES; i++) {
                if (picker.selectId == 90 + i) {
                    offer.manualMoves[i].costItems = picker.selectedItems;
                    save();
                    method_25426();
                    return;
                }
            }
        }
    }

    @Override
    public void close() {
        save();
        // parentGui must be a class_437, or this cast throws ClassCastException.
        this.field_22787.method_1507((class_437) parentGui);
    }

    @Override
    public void save() {
        for (int i = 0; i < RoleMoveTutor.SPECIES_MANUAL_MOVES; i++) {
            RoleMoveTutor.TutorOffer move = offer.manualMoves[i];

            // Only money-mode rows have a 130+i field; moves and item costs are already written
            // into the offer when they are picked.
            if (move.costMode == 1 && getTextField(130 + i) != null) {
                move.costMoney = getTextField(130 + i).getInteger();
            }
        }

        // Sends the entire role compound on every save, so each call covers all slots at once.
        Packets.sendServer(new SPacketNpcRoleSave(role.save(new class_2487())));
    }
}
