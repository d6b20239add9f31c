/*
 * Builds the editing screen for a Pokemon trainer role held by an NPC, with every widget created
 * from the role's current values and keyed by a numeric id. Button clicks write straight into the
 * role object, while text fields are read back only in save(), which then sends the whole
 * serialized role to the server. Actions that rebuild the screen or leave it call save() first, so
 * typed text reaches the role before the widgets are recreated. Party members are edited on a
 * separate screen whose result comes back through subGuiClosed, which stores the tag in the party
 * list and rebuilds.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcRoleSave;
import espi.mynpcs.roles.RolePokemonTrainer;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiButtonYesNo;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

import net.minecraft.class_1074;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Client-side Pokemon Trainer role GUI.
 *
 * Edits the role's aggro range, cooldown, fight-interaction / fight-on-sight
 * behaviour, trainer class and prefix, party slots and the challenge/win/lose lines.
 * Rewards and individual party members are edited on separate screens opened
 * from this role's buttons.
 */
public class GuiNpcPokemonTrainer extends GuiNPCInterface2 {

    /**
     * The same object the NPC holds as its role, so changes made here are visible to the NPC at
     * once, before save() sends them.
     */
    private RolePokemonTrainer role;

    public GuiNpcPokemonTrainer(EntityNPCInterface npc) {
        super(npc);
        // The cast assumes the NPC's role is currently a RolePokemonTrainer; any other role type
        // throws ClassCastException here.
        role = (RolePokemonTrainer) npc.role;
    }

    /**
     * Called again after a class change and after sub-screens close, so every widget is rebuilt
     * from role values rather than kept from earlier text.
     */
    @Override
    public void method_25426() {
        super.method_25426();

        // Battle range (top row)
        this.addLabel(new GuiLabel(1, class_1074.method_4662("pokemontrainer.aggrorange", new Object[0]), guiLeft + 10, guiTop + 14));
        this.addTextField(new GuiTextFieldNop(1, this, guiLeft + 130, guiTop + 10, 40, 18, "" + role.range));
        this.getTextField(1).numbersOnly = true;
        // save() reads this back with getInteger(), so the stored range comes from this field's
        // configured bounds of 1 to 64 with default 16.
        this.getTextField(1).setMinMaxDefault(1, 64, 16);

        // Battle cooldown (top row, right side)
        this.addLabel(new GuiLabel(2, class_1074.method_4662("gui.cooldown", new Object[0]), guiLeft + 185, guiTop + 14));
        // The selected index is stored as role.cooldownType, so this label order must match how
        // the role reads that index.
        this.addButton(new GuiButtonNop(this, 2, guiLeft + 258, guiTop + 10, 50, 18,
            new String[]{
                class_1074.method_4662("gui.secs", new Object[0]),
                class_1074.method_4662("gui.mins", new Object[0]),
                class_1074.method_4662("gui.hrs", new Object[0]),
                class_1074.method_4662("pokemontrainer.cooldown_combat", new Object[0])
            }, role.cooldownType));
        this.addTextField(new GuiTextFieldNop(2, this, guiLeft + 310, guiTop + 10, 30, 18, "" + role.cooldownValue));
        this.getTextField(2).numbersOnly = true;
        // Only the lower bound is limited here, since the top bound is Integer.MAX_VALUE.
        this.getTextField(2).setMinMaxDefault(1, Integer.MAX_VALUE, 30);

        // Fight behaviour (second row)
        this.addLabel(new GuiLabel(3, class_1074.method_4662("pokemontrainer.rightclick", new Object[0]), guiLeft + 10, guiTop + 36));
        // The index is 1 for yes and 0 for no, and buttonEvent turns it back into a boolean with
        // getValue() == 1.
        this.addButton(new GuiButtonNop(this, 3, guiLeft + 90, guiTop + 32, 60, 18, new String[]{"gui.no", "gui.yes"}, role.fightInteracting ? 1 : 0));
        this.addLabel(new GuiLabel(4, class_1074.method_4662("pokemontrainer.fightonsight", new Object[0]), guiLeft + 165, guiTop + 36));
        this.addButton(new GuiButtonNop(this, 4, guiLeft + 250, guiTop + 32, 60, 18, new String[]{"gui.no", "gui.yes"}, role.fightOnSight ? 1 : 0));

        // NPC class + prefix toggle (third row, left side)
        int classRow = guiTop + 54;
        this.addLabel(new GuiLabel(5, class_1074.method_4662("pokemontrainer.class", new Object[0]), guiLeft + 10, classRow + 4));
        // The selected index becomes role.trainerType, and index 7, the last entry, is the custom
        // class checked below and in save().
        this.addButton(new GuiButtonNop(this, 5, guiLeft + 45, classRow, 80, 18,
            new String[]{
                class_1074.method_4662("pokemontrainer.class_normal", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_gymleader", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_league", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_elite", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_champion", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_legendary", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_rocket", new Object[0]),
                class_1074.method_4662("pokemontrainer.class_custom", new Object[0])
            }, role.trainerType));
        this.addLabel(new GuiLabel(6, class_1074.method_4662("pokemontrainer.prefix", new Object[0]), guiLeft + 130, classRow + 4));
        this.addButton(new GuiButtonYesNo(this, 6, guiLeft + 172, classRow, 28, 18, role.prefixEnabled));
        // Custom class (index 7) gets its own prefix text field
        if (role.trainerType == 7) {
            // Text field 7 exists only for the custom class, which is why save() checks it for
            // null before reading it.
            this.addTextField(new GuiTextFieldNop(7, this, guiLeft + 205, classRow, 70, 18, role.customPrefix));
        }

        // Rewards open a sub-GUI
        this.addButton(new GuiButtonNop(this, 9, guiLeft + 285, classRow, 125, 18, class_1074.method_4662("pokemontrainer.rewards", new Object[0])));

        // Party slots
        this.addLabel(new GuiLabel(10, class_1074.method_4662("pokemontrainer.party", new Object[0]), guiLeft + 10, guiTop + 78));
        // Six slot buttons with ids 20 to 25 sit in two columns, where i % 2 picks the column and
        // i / 2 the row; for example, i = 3 lands at x + 190, y + 112.
        for (int i = 0; i < 6; i++) {
            class_2487 mon = getSlotTag(i);
            // A missing Species key reads as an empty string, and the label then shows the slot as
            // empty.
            String species = mon.method_10558("Species");
            // A default of 50 is used only for the label when the tag has no Level.
            int level = mon.method_10545("Level") ? mon.method_10550("Level") : 50;
            String label = class_1074.method_4662("pokemontrainer.slot", new Object[0]) + " " + (i + 1) + ": "
                + (species.isEmpty() ? class_1074.method_4662("pokemontrainer.empty", new Object[0]) : species + " (" + class_1074.method_4662("pokemontrainer.level_abbrev", new Object[0]) + " " + level + ")");
            // buttonEvent recovers the slot index as id - 20.
            this.addButton(new GuiButtonNop(this, 20 + i, guiLeft + 10 + (i % 2) * 180, guiTop + 90 + (i / 2) * 22, 170, 20, label));
        }

        // Challenge / win / lose lines (bottom)
        this.addLabel(new GuiLabel(30, class_1074.method_4662("pokemontrainer.challengeline", new Object[0]), guiLeft + 10, guiTop + 160));
        // Text fields 30, 31 and 32 are read back in save() as the challenge, win and lose lines.
        this.addTextField(new GuiTextFieldNop(30, this, guiLeft + 110, guiTop + 156, 245, 18, role.challengeLine));
        this.addLabel(new GuiLabel(31, class_1074.method_4662("pokemontrainer.winline", new Object[0]), guiLeft + 10, guiTop + 180));
        this.addTextField(new GuiTextFieldNop(31, this, guiLeft + 110, guiTop + 176, 245, 18, role.winLine));
        this.addLabel(new GuiLabel(32, class_1074.method_4662("pokemontrainer.loseline", new Object[0]), guiLeft + 10, guiTop + 200));
        this.addTextField(new GuiTextFieldNop(32, this, guiLeft + 110, guiTop + 196, 245, 18, role.loseLine));
    }

    /** Returns the stored party tag for the slot, or an empty tag if the slot is unset. */
    private class_2487 getSlotTag(int index) {
        // Slots past the end of the party list get a new empty tag, so a short list still shows
        // all six slots.
        if (index >= 0 && index < role.party.size()) {
            return role.party.method_10602(index);
        }
        return new class_2487();
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 2) {
            role.cooldownType = button.getValue();
        }

        // boolean toggles
        if (button.id == 3) { // right-click fight
            role.fightInteracting = button.getValue() == 1;
        }
        if (button.id == 4) { // fight on sight
            role.fightOnSight = button.getValue() == 1;
        }
        if (button.id == 5) { // trainer class
            role.trainerType = button.getValue();
            // Saving first copies the typed field values into the role; otherwise the rebuild
            // would recreate the fields from the old role values and drop the edits.
            save();
            method_25426(); //rebuild so the custom-prefix text field only shows when selected
        }
        if (button.id == 6) { // prefix toggle
            // The cast relies on id 6 being the GuiButtonYesNo added in method_25426.
            role.prefixEnabled = ((GuiButtonYesNo) button).getBoolean();
        }


        // Reward configuration - opens a dedicated sub-GUI
        if (button.id == 9) {
            save();
            // Saving first makes sure the rewards screen sees the latest role state.
            setSubGui(new SubGuiNpcPokemonRewards(role));
        }

        // Party editor - opens a dedicated edit screen for the selected member
        if (button.id >= 20 && button.id < 26) {
            int slot = button.id - 20;
            save();
            // The edit screen replaces this one and receives it as the parent; an unset slot
            // passes in a fresh empty tag.
            class_310.method_1551().method_1507(new GuiNpcPokemonEdit(npc, slot, getSlotTag(slot), this));
        }
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        // Cancelled edits leave the party untouched.
        if (subgui instanceof GuiNpcPokemonEdit edit && !edit.cancelled) {
            while (role.party.size() <= edit.slot) role.party.add(new class_2487());
            role.party.method_10606(edit.slot, edit.pokemonTag);
            // The rebuild refreshes the slot labels with the new species and level.
            method_25426();
        }
        if (subgui instanceof SubGuiNpcPokemonRewards rewards && !rewards.cancelled) {
            method_25426(); // reflect any label / state updates
        }
    }

    @Override
    public void save() {
        role.range = getTextField(1).getInteger();
        role.cooldownValue = getTextField(2).getInteger();
        // cooldown receives the raw number as typed, and the unit stays in cooldownType.
        role.cooldown = role.cooldownValue;
        role.challengeLine = getTextField(30).method_1882();
        role.winLine = getTextField(31).method_1882();
        role.loseLine = getTextField(32).method_1882();
        // The custom prefix is read only while the custom class is selected and its field exists.
        if (role.trainerType == 7 && getTextField(7) != null) {
            role.customPrefix = getTextField(7).method_1882();
        }


        // The whole role is serialized into a new compound, so the server receives the complete
        // state rather than only the changed fields.
        Packets.sendServer(new SPacketNpcRoleSave(role.save(new class_2487())));
    }

}
