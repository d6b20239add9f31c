/*
 * Client screen where a player picks a move from an NPC's move tutor role and sends that choice to
 * the server. In species mode it first lists the player's matching Pokémon, and after one is
 * chosen it shows the offers for that species. In any other mode it shows the role's offers
 * straight away. method_25426 lays out widgets from the matches and selected fields, and
 * buttonEvent changes those fields and calls method_25426 again to switch views.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.util.GuiNPCInterface;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketMoveTutorLearn;
import espi.mynpcs.roles.RoleMoveTutor;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_1074;
import net.minecraft.class_1799;

public class GuiNpcMoveTutorPlayer extends GuiNPCInterface {

    private RoleMoveTutor role;
    /**
     * Computed once, on the first init in species mode, and then reused, so list positions stay
     * stable across back and select re-inits.
     */
    private List<RoleMoveTutor.SpeciesMatch> matches;
    /**
     * Null while the species list is shown. A select button sets it and the back button clears it.
     */
    private RoleMoveTutor.SpeciesMatch selected;

    public GuiNpcMoveTutorPlayer(EntityNPCInterface npc) {
        super(npc);
        this.role = (RoleMoveTutor) npc.role;
        imageWidth = 300;
        imageHeight = 200;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        if (role.mode == RoleMoveTutor.MODE_SPECIES && matches == null) {
            matches = role.getMatchingSpecies(field_22787.field_1724);
        }
        // The row count is at least 1, so an empty list still leaves room for the message line.
        int rowCount;
        if (role.mode == RoleMoveTutor.MODE_SPECIES && selected == null) {
            rowCount = Math.max(1, matches.size());
        } else {
            List<RoleMoveTutor.TutorOffer> previewOffers =
                    (role.mode == RoleMoveTutor.MODE_SPECIES) ? role.getEffectiveOffersForSpecies(selected.offer) : role.getEffectiveOffers();
            rowCount = Math.max(1, previewOffers.size());
        }
        // Each row is 24 high, with 32 above for the title and 34 below for the bottom buttons;
        // three rows give 32 + 72 + 34 = 138, and from 10 rows on (306) the height is capped at
        // 256.
        imageHeight = Math.min(256, 32 + rowCount * 24 + 34);
        // The base init runs only after imageHeight is final, so the guiTop used below matches the
        // sized panel.
        super.method_25426();

        if (role.mode == RoleMoveTutor.MODE_SPECIES && selected == null) {
            initSpeciesList();
            return;
        }
        String title = class_1074.method_4662("gui.movetutor.player_title", new Object[]{npc.method_5477().getString()});
        addLabel(new GuiLabel(0, "§2§l" + title + "§r", guiLeft + 10, guiTop + 12));

        // Rows start 32 below the top; row i holds label id 10+i and learn button id 100+i, which
        // buttonEvent maps back to the offer index.
        int y = guiTop + 32;
        List<RoleMoveTutor.TutorOffer> offers =
                (role.mode == RoleMoveTutor.MODE_SPECIES) ? role.getEffectiveOffersForSpecies(selected.offer) : role.getEffectiveOffers();
        for (int i = 0; i < offers.size(); i++) {
            RoleMoveTutor.TutorOffer offer = offers.get(i);
            String moveText = "§e" + moveDisplayName(offer.move) + "§r — " + costText(offer);
            addLabel(new GuiLabel(10 + i, moveText, guiLeft + 10, y + 6));
            addButton(new GuiButtonNop(this, 100 + i, guiLeft + imageWidth - 78, y, 68, 18,
                    class_1074.method_4662("gui.movetutor.learn", new Object[0])));
            y += 24;
        }

        if (offers.isEmpty()) {
            addLabel(new GuiLabel(1, class_1074.method_4662("gui.movetutor.no_offers", new Object[0]),
                    guiLeft + 10, y + 6));
        }

        // The back button appears only in species mode, where there is a species list to return
        // to.
        if (role.mode == RoleMoveTutor.MODE_SPECIES) {
            addButton(new GuiButtonNop(this, 250, guiLeft + 10, guiTop + imageHeight - 26, 90, 20, "gui.back"));
        }
        addButton(new GuiButtonNop(this, 200, guiLeft + imageWidth / 2 - 45, guiTop + imageHeight - 26, 90, 20, "gui.cancel"));
    }

    private void initSpeciesList() {
        String title = class_1074.method_4662("gui.movetutor.player_title", new Object[]{npc.method_5477().getString()});
        addLabel(new GuiLabel(0, "§2§l" + title + "§r", guiLeft + 10, guiTop + 12));
        if (matches.isEmpty()) {
            addLabel(new GuiLabel(1, class_1074.method_4662("gui.movetutor.no_matching_species", new Object[0]),
                    guiLeft + 10, guiTop + 40));
        } else {
            int y = guiTop + 32;
            for (int i = 0; i < matches.size(); i++) {
                RoleMoveTutor.SpeciesMatch match = matches.get(i);
                String text = "§e" + speciesDisplayName(match.offer.species) + "§r §7Nv. "
                        + CobblemonHelper.getLevel(match.pokemon) + "§r";
                addLabel(new GuiLabel(10 + i, text, guiLeft + 10, y + 6));
                // Button id 300+i maps to matches index i in buttonEvent.
                addButton(new GuiButtonNop(this, 300 + i, guiLeft + imageWidth - 78, y, 68, 18, "gui.select"));
                y += 24;
            }
        }
        addButton(new GuiButtonNop(this, 200, guiLeft + imageWidth / 2 - 45, guiTop + imageHeight - 26, 90, 20, "gui.cancel"));
    }

    private String costText(RoleMoveTutor.TutorOffer offer) {
        // costMode 1 shows the money cost; any other mode lists item stacks, for example "3x A, 1x
        // B".
        if (offer.costMode == 1) {
            return "§6" + class_1074.method_4662("gui.movetutor.money_cost", new Object[]{offer.costMoney}) + "§r";
        }
        if (offer.costItems.isEmpty()) {
            return "§b" + class_1074.method_4662("gui.itempicker.none", new Object[0]) + "§r";
        }
        StringBuilder sb = new StringBuilder("§b");
        for (int i = 0; i < offer.costItems.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            class_1799 stack = offer.costItems.get(i);
            sb.append(stack.method_7947()).append("x ").append(stack.method_7964().getString());
        }
        sb.append("§r");
        return sb.toString();
    }

    private String moveDisplayName(String move) {
        if (move == null || move.isEmpty()) {
            // A null or empty id is returned unchanged.
            return move;
        }
        String key = "cobblemon.move." + move.toLowerCase(Locale.ROOT);
        // Falls back to the raw move id when no translation exists for the key.
        return class_1074.method_4663(key) ? class_1074.method_4662(key, new Object[0]) : move;
    }

    private String speciesDisplayName(String species) {
        if (species == null || species.isEmpty()) {
            return species;
        }
        String key = "cobblemon.species." + species.toLowerCase(Locale.ROOT) + ".name";
        if (class_1074.method_4663(key)) {
            return class_1074.method_4662(key, new Object[0]);
        }
        // Without a translation, the id is shown capitalised, for example "PIKACHU" becomes
        // "Pikachu".
        return species.substring(0, 1).toUpperCase(Locale.ROOT) + species.substring(1).toLowerCase(Locale.ROOT);
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        // Button ids: 100+ learn move, 200 cancel, 250 back, 300+ select species
        if (button.id == 200) {
            close();
            return;
        }
        if (button.id == 250) {
            // Clearing the selection makes the next init draw the species list again from the
            // stored matches.
            selected = null;
            method_25426();
            return;
        }
        // While the species list is shown, only the select buttons act, and any other id is
        // ignored.
        if (role.mode == RoleMoveTutor.MODE_SPECIES && selected == null) {
            if (button.id >= 300 && button.id < 300 + matches.size()) {
                selected = matches.get(button.id - 300);
                method_25426();
            }
            return;
        }
        // Only ids 100 through 105 send a request, so only the first six offer rows act.
        if (button.id >= 100 && button.id < 106) {
            int moveIndex = button.id - 100;
            // In species mode the chosen party slot is sent; in other modes -1 is sent. moveIndex
            // is the row index in the shown offer list.
            int partySlot = (role.mode == RoleMoveTutor.MODE_SPECIES) ? selected.partySlot : -1;
            Packets.sendServer(new SPacketMoveTutorLearn(partySlot, moveIndex));
            close();
        }
    }

    @Override
    public void save() {
    }
}
