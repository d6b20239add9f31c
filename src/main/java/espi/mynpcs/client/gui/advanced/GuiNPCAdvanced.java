/*
 * Builds the NPC editor's first page: a role selector and an Edit button for the chosen role's
 * editor, plus a button for the FTB Quests page. ROLES and ROLE_NAMES are parallel arrays; the
 * selector's value is an index into both. Choosing a role changes npc.advanced on the client,
 * sends the whole advanced data to the server as an ADVANCED menu save, and rebuilds the page. The
 * rebuild lets Edit's enabled state follow the new role.
 */
package espi.mynpcs.client.gui.advanced;

import espi.mynpcs.client.gui.roles.GuiNpcMoveRelearner;
import espi.mynpcs.client.gui.roles.GuiNpcMoveTutor;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonTrader;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonTrainer;
import espi.mynpcs.client.gui.roles.GuiRoleDialogTree;
import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.constants.EnumMenuType;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketMenuSave;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;

import net.minecraft.class_2487;

/**
 * The NPC editor (wand right-click): the role type, the role's own editor and the FTB Quests page.
 */
public class GuiNPCAdvanced extends GuiNPCInterface2 {
    /** Role type numbers in selector order, and their names. */
    private static final int[] ROLES = {0, 3, 7, 8, 9, 10, 11};
    /**
     * Must stay the same length and order as ROLES: index 1 is type 3 with role.bank, and index 3
     * is type 8 with role.pokemontrader.
     */
    private static final String[] ROLE_NAMES = {"gui.none", "role.bank", "role.dialog", "role.pokemontrader",
            "role.moverelearner", "role.movetutor", "role.pokemontrainer"};

    public GuiNPCAdvanced(EntityNPCInterface npc) {
        super(npc);
    }

    @Override
    public void method_25426() {
        super.method_25426();
        int selected = 0;
        // Maps the stored type back to its index, so type 9 gives 4. A type not in ROLES leaves 0,
        // shown as gui.none.
        for (int i = 0; i < ROLES.length; i++) if (ROLES[i] == npc.advanced.roleType) selected = i;
        addLabel(new GuiLabel(0, "role.name", guiLeft + 10, guiTop + 25));
        addButton(new GuiButtonNop(this, 0, guiLeft + 120, guiTop + 20, 140, 20, ROLE_NAMES, selected));
        // The bank has no editor.
        addButton(new GuiButtonNop(this, 1, guiLeft + 270, guiTop + 20, 80, 20, "selectServer.edit"));
        // Without a role object there is nothing to edit, so the button stays off even when a type
        // number is set.
        getButton(1).setEnabled(npc.role != null && npc.advanced.roleType != 3);
        addButton(new GuiButtonNop(this, 2, guiLeft + 120, guiTop + 50, 140, 20, "FTB Quests"));
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 0) {
            // The value is the selector index; picking index 4 sets type 9. The following save
            // sends the data and the re-run of init rebuilds the buttons.
            npc.advanced.setRole(ROLES[button.getValue()]);
            save();
            method_25426();
        } else if (button.id == 1) {
            // A type with no case here, such as 0, makes Edit do nothing.
            switch (npc.advanced.roleType) {
                case 7 -> setSubGui(new GuiRoleDialogTree(npc));
                case 8 -> setSubGui(new GuiNpcPokemonTrader(npc));
                case 9 -> setSubGui(new GuiNpcMoveRelearner(npc));
                case 10 -> setSubGui(new GuiNpcMoveTutor(npc));
                case 11 -> setSubGui(new GuiNpcPokemonTrainer(npc));
            }
        } else if (button.id == 2) {
            setSubGui(new GuiNPCFTBQuests(npc));
        }
    }

    @Override
    public void save() {
        Packets.sendServer(new SPacketMenuSave(EnumMenuType.ADVANCED, npc.advanced.save(new class_2487())));
    }
}
