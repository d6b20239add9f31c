/*
 * Client-side editor for a trainer role's two reward sets, normal and special, each made of item
 * stacks, experience, a faction ID with points, and a list of commands. The constructor copies the
 * role's values into this screen's fields, the widgets edit those copies, and only the done button
 * writes them back onto the role. Cancel leaves the role untouched and cancelled true.
 * method_25426 lays out the widgets from whichever set editingSpecial selects, and buttonEvent
 * calls saveFields before handling any button so typed numbers survive each rebuild. Adding an
 * item opens a GuiListSelection sub-screen and is finished in subGuiClosed.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.select.GuiListSelection;
import espi.mynpcs.roles.RolePokemonTrainer;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.ICustomScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.minecraft.class_1074;
import net.minecraft.class_1799;
import net.minecraft.class_437;

public class SubGuiNpcPokemonRewards extends GuiBasic implements ICustomScrollListener {
    private RolePokemonTrainer role;
    /**
     * Stays true unless the done button is pressed, so a caller can tell whether the role was
     * updated.
     */
    public boolean cancelled = true;

    // NORMAL
    public List<class_1799> rewardItems = new ArrayList<>();
    public int rewardExp;
    public int rewardFactionID;
    public int rewardFactionPoints;
    public List<String> rewardCommands = new ArrayList<>();

    // SPECIAL
    public List<class_1799> specialRewardItems = new ArrayList<>();
    public int specialRewardExp;
    public int specialRewardFactionID;
    public int specialRewardFactionPoints;
    public List<String> specialRewardCommands = new ArrayList<>();

    /**
     * Selects which of the two sets the form shows and saveFields writes; it is forced to false
     * whenever role.cooldownType is not 3, because only then is the toggle button offered.
     */
    private boolean editingSpecial = false;

    /**
     * Command list (scroll id 0) and item list (id 1); each is created once and only repositioned
     * on later rebuilds, so its size and selection state carry over.
     */
    private GuiCustomScrollNop scroll;
    private GuiCustomScrollNop itemScroll;

    /**
     * Non-empty inventory stacks offered by the item picker; subGuiClosed maps the chosen line
     * back into this list, so it must stay unchanged between opening and closing the picker.
     */
    private List<class_1799> tempInvItems = new ArrayList<>();
    /**
     * Quantity for the next added item, kept here because the quantity field is recreated from it
     * on every rebuild; the field limits it to 1 through 64.
     */
    private int tempCount = 1;

    public SubGuiNpcPokemonRewards(RolePokemonTrainer role) {
        this.role = role;

        this.rewardItems = new ArrayList<>();
        // Items go through method_7972 one by one while commands are copied into a new ArrayList,
        // so the lists edited here are never the role's own list objects.
        for(class_1799 is : role.rewardItems) this.rewardItems.add(is.method_7972());

        this.rewardExp = role.rewardExp;
        this.rewardFactionID = role.rewardFactionID;
        this.rewardFactionPoints = role.rewardFactionPoints;
        this.rewardCommands = new ArrayList<>(role.rewardCommands);

        this.specialRewardItems = new ArrayList<>();
        for(class_1799 is : role.specialRewardItems) this.specialRewardItems.add(is.method_7972());

        this.specialRewardExp = role.specialRewardExp;
        this.specialRewardFactionID = role.specialRewardFactionID;
        this.specialRewardFactionPoints = role.specialRewardFactionPoints;
        this.specialRewardCommands = new ArrayList<>(role.specialRewardCommands);

        setBackground("menubg.png");
        this.imageWidth = 420;
        this.imageHeight = 200;
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // The toggle's index 0 is normal and 1 is special; it opens on the set already being
        // edited, so a rebuild keeps the current choice.
        if (role.cooldownType == 3) {
            addButton(new GuiButtonNop(this, 300, guiLeft + 10, guiTop + 10, 190, 20,
                    new String[]{"pokemonrewards.normal", "pokemonrewards.special"}, editingSpecial ? 1 : 0));
        } else {
            addLabel(new GuiLabel(300, class_1074.method_4662("pokemonrewards.title"), guiLeft + 10, guiTop + 14));
            editingSpecial = false;
        }

        // Every value shown below comes from the set chosen here; the two lists are the live
        // working lists.
        List<class_1799> currentItems = editingSpecial ? specialRewardItems : rewardItems;
        int currentExp = editingSpecial ? specialRewardExp : rewardExp;
        int currentFactionID = editingSpecial ? specialRewardFactionID : rewardFactionID;
        int currentFactionPoints = editingSpecial ? specialRewardFactionPoints : rewardFactionPoints;
        List<String> currentCmds = editingSpecial ? specialRewardCommands : rewardCommands;

        // ITEMS
        addLabel(new GuiLabel(200, class_1074.method_4662("pokemonrewards.items"), guiLeft + 10, guiTop + 24));
        if (itemScroll == null) {
            itemScroll = new GuiCustomScrollNop(this, 1);
            itemScroll.setSize(120, 64);
        }
        itemScroll.guiLeft = guiLeft + 10;
        itemScroll.guiTop = guiTop + 34;
        addScroll(itemScroll);

        // Stacks for which method_7960 is true are left out of the display, and each line shows
        // the name followed by the count in parentheses.
        Vector<String> itemVector = new Vector<>();
        for(class_1799 is : currentItems) {
            if(!is.method_7960()) itemVector.add(is.method_7964().getString() + " (x" + is.method_7947() + ")");
        }
        itemScroll.setList(itemVector);

        addButton(new GuiButtonNop(this, 210, guiLeft + 135, guiTop + 34, 30, 18, "+"));
        addButton(new GuiButtonNop(this, 211, guiLeft + 135, guiTop + 54, 30, 18, "-"));

        addLabel(new GuiLabel(202, class_1074.method_4662("gui.quantity"), guiLeft + 135, guiTop + 74));
        // Filled from tempCount rather than 1 so a quantity typed before opening the inventory
        // picker survives the rebuild.
        addTextField(new GuiTextFieldNop(202, this, guiLeft + 135, guiTop + 84, 30, 14, "" + tempCount));
        getTextField(202).numbersOnly = true;
        getTextField(202).setMinMaxDefault(1, 64, 1);

        // EXPERIENCE
        addLabel(new GuiLabel(203, class_1074.method_4662("pokemonrewards.exp"), guiLeft + 10, guiTop + 102));
        addTextField(new GuiTextFieldNop(203, this, guiLeft + 10, guiTop + 114, 120, 16, "" + currentExp));
        getTextField(203).numbersOnly = true;
        getTextField(203).setMinMaxDefault(0, Integer.MAX_VALUE, 0);

        // FACTION
        addLabel(new GuiLabel(204, class_1074.method_4662("pokemonrewards.factionid"), guiLeft + 10, guiTop + 134));
        addTextField(new GuiTextFieldNop(204, this, guiLeft + 10, guiTop + 146, 50, 16, "" + currentFactionID));
        getTextField(204).numbersOnly = true;
        // The faction ID allows -1 as its minimum and default, unlike experience, which starts at
        // 0.
        getTextField(204).setMinMaxDefault(-1, Integer.MAX_VALUE, -1);

        addLabel(new GuiLabel(205, class_1074.method_4662("pokemonrewards.factionpoints"), guiLeft + 65, guiTop + 134));
        addTextField(new GuiTextFieldNop(205, this, guiLeft + 65, guiTop + 146, 65, 16, "" + currentFactionPoints));
        // Faction points get no min/max limits, unlike the other number fields.
        getTextField(205).numbersOnly = true;

        // COMMANDS
        addLabel(new GuiLabel(206, class_1074.method_4662("pokemonrewards.commands"), guiLeft + 215, guiTop + 14));
        if (scroll == null) {
            scroll = new GuiCustomScrollNop(this, 0);
            scroll.setSize(165, 80);
        }
        scroll.guiLeft = guiLeft + 215;
        scroll.guiTop = guiTop + 26;
        addScroll(scroll);

        // The commands are copied into a Vector for the scroll; changes made by the handlers
        // appear only after the next rebuild.
        Vector<String> cmdVector = new Vector<>(currentCmds);
        scroll.setList(cmdVector);

        addButton(new GuiButtonNop(this, 301, guiLeft + 385, guiTop + 26, 20, 18, "+"));
        addButton(new GuiButtonNop(this, 302, guiLeft + 385, guiTop + 46, 20, 18, "-"));
        addButton(new GuiButtonNop(this, 303, guiLeft + 385, guiTop + 66, 20, 18, "▲"));
        addButton(new GuiButtonNop(this, 304, guiLeft + 385, guiTop + 86, 20, 18, "▼"));

        // CHAMP COMMANDE
        addTextField(new GuiTextFieldNop(310, this, guiLeft + 215, guiTop + 112, 190, 18, ""));

        addButton(new GuiButtonNop(this, 10, guiLeft + 10, guiTop + 172, 80, 20, "gui.done"));
        addButton(new GuiButtonNop(this, 11, guiLeft + 95, guiTop + 172, 80, 20, "gui.cancel"));
    }

    private void saveFields() {
        // Only the quantity field is null-checked; the other three are read directly.
        if(getTextField(202) != null) tempCount = getTextField(202).getInteger();

        int exp = getTextField(203).getInteger();
        int facId = getTextField(204).getInteger();
        int facPts = getTextField(205).getInteger();

        // Values land in whichever set editingSpecial currently names, so this must run before
        // that flag changes.
        if (editingSpecial) {
            specialRewardExp = exp;
            specialRewardFactionID = facId;
            specialRewardFactionPoints = facPts;
        } else {
            rewardExp = exp;
            rewardFactionID = facId;
            rewardFactionPoints = facPts;
        }
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        // Runs for every button so typed numbers are stored before any rebuild recreates the
        // fields from the stored values.
        saveFields();
        if (button.id == 300) {
            saveFields();
            // saveFields has already stored the old set's numbers; switching the flag now makes
            // the rebuild show the other set. Both selections are cleared because their indexes
            // belong to the previous set's lists.
            editingSpecial = (button.getValue() == 1);
            scroll.setSelected(null);
            if(itemScroll != null) itemScroll.setSelected(null);
            method_25426();
        }

        // AJOUT DE L'ITEM
        if (button.id == 210) {
            saveFields();

            // Numbering counts only non-empty slots and starts at 1: the third non-empty stack
            // becomes the line starting with "3. ", which subGuiClosed turns back into index 2 of
            // tempInvItems.
            List<class_1799> invItems = new ArrayList<>();
            List<String> invNames = new ArrayList<>();

            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 is = player.method_31548().method_5438(i);
                if (!is.method_7960()) {
                    invItems.add(is);
                    invNames.add(invItems.size() + ". " + is.method_7964().getString() + " (x" + is.method_7947() + ")");
                }
            }

            tempInvItems = invItems;
            // Selection id 210 is what subGuiClosed checks to recognise this picker.
            setSubGui(new GuiListSelection(210, invNames, null));
        }

        // SUPPRESSION DE L'ITEM
        if (button.id == 211 && itemScroll.hasSelected()) {
            // The index is checked against the current list's size before removal, then the
            // rebuild refreshes the display.
            int selectedIdx = itemScroll.getSelectedIndex();
            if (selectedIdx >= 0) {
                List<class_1799> list = editingSpecial ? specialRewardItems : rewardItems;
                if (selectedIdx < list.size()) list.remove(selectedIdx);
                itemScroll.setSelected(null);
                method_25426();
            }
        }

        // AJOUT DE LA COMMANDE
        if (button.id == 301) {
            // Surrounding spaces are trimmed and blank input is ignored; on success the input
            // field is emptied.
            String cmd = getTextField(310).method_1882().trim();
            if(!cmd.isEmpty()) {
                if (editingSpecial) specialRewardCommands.add(cmd);
                else rewardCommands.add(cmd);
                getTextField(310).method_1852("");
                method_25426();
            }
        }

        // SUPPRESSION DE LA COMMANDE
        if (button.id == 302 && scroll.hasSelected()) {
            int selectedIdx = scroll.getSelectedIndex();
            if (selectedIdx >= 0) {
                if (editingSpecial) {
                    if (selectedIdx < specialRewardCommands.size()) specialRewardCommands.remove(selectedIdx);
                } else {
                    if (selectedIdx < rewardCommands.size()) rewardCommands.remove(selectedIdx);
                }
                scroll.setSelected(null);
                method_25426();
            }
        }

        // COMMANDE HAUT
        if (button.id == 303 && scroll.hasSelected()) {
            int selectedIdx = scroll.getSelectedIndex();
            List<String> list = editingSpecial ? specialRewardCommands : rewardCommands;
            // Index 0 cannot move up. With selection 2, entries 1 and 2 swap and, after the
            // rebuild, the selection is set to 1 so it follows the moved command.
            if (selectedIdx > 0 && selectedIdx < list.size()) {
                String temp = list.get(selectedIdx - 1);
                list.set(selectedIdx - 1, list.get(selectedIdx));
                list.set(selectedIdx, temp);
                method_25426();
                scroll.setSelectedIndex(selectedIdx - 1);
            }
        }

        // COMMANDE BAS
        if (button.id == 304 && scroll.hasSelected()) {
            int selectedIdx = scroll.getSelectedIndex();
            List<String> list = editingSpecial ? specialRewardCommands : rewardCommands;
            // The last entry (index size - 1) cannot move down; otherwise it swaps with the next
            // entry and the selection moves to the new position after the rebuild.
            if (selectedIdx >= 0 && selectedIdx < list.size() - 1) {
                String temp = list.get(selectedIdx + 1);
                list.set(selectedIdx + 1, list.get(selectedIdx));
                list.set(selectedIdx, temp);
                method_25426();
                scroll.setSelectedIndex(selectedIdx + 1);
            }
        }

        // SAUVEGARDE & QUITTER
        if (button.id == 10) {
            saveFields();
            cancelled = false;

            // Lists are handed over as new ArrayLists, so the role receives its own list objects
            // rather than this screen's.
            role.rewardItems = new ArrayList<>(rewardItems);
            // The first item of each list is also written into the single-item field; with no
            // items it gets class_1799.field_8037.
            if(!rewardItems.isEmpty()) role.rewardItem = rewardItems.get(0);
            else role.rewardItem = class_1799.field_8037;
            role.rewardExp = rewardExp;
            role.rewardFactionID = rewardFactionID;
            role.rewardFactionPoints = rewardFactionPoints;
            role.rewardCommands = new ArrayList<>(rewardCommands);

            role.specialRewardItems = new ArrayList<>(specialRewardItems);
            if(!specialRewardItems.isEmpty()) role.specialRewardItem = specialRewardItems.get(0);
            else role.specialRewardItem = class_1799.field_8037;
            role.specialRewardExp = specialRewardExp;
            role.specialRewardFactionID = specialRewardFactionID;
            role.specialRewardFactionPoints = specialRewardFactionPoints;
            role.specialRewardCommands = new ArrayList<>(specialRewardCommands);

            close();
        }

        if (button.id == 11) {
            // Closing without writing back leaves cancelled true and discards every edit.
            close();
        }
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        if (subgui instanceof GuiListSelection) {
            GuiListSelection selector = (GuiListSelection) subgui;
            if (selector.selectedItem != null && selector.selectId == 210) {
                try {
                    // Only the text before the first dot is parsed, so dots inside item names do
                    // not matter. A parse failure is caught and printed, and the screen is still
                    // rebuilt.
                    String[] split = selector.selectedItem.split("\\.");
                    int idx = Integer.parseInt(split[0].trim()) - 1;
                    if (idx >= 0 && idx < tempInvItems.size()) {
                        // The chosen stack is passed through method_7972, and the result receives
                        // tempCount through method_7939 before being added to the set being
                        // edited.
                        class_1799 selectedStack = tempInvItems.get(idx).method_7972();

                        // Applique la quantité entrée
                        selectedStack.method_7939(tempCount);

                        if(editingSpecial) specialRewardItems.add(selectedStack);
                        else rewardItems.add(selectedStack);
                    }
                } catch (Exception e) { e.printStackTrace(); }
                method_25426();
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int mouseButton) {
        // Both lists receive every click before the base class handles it; the base result is what
        // gets returned.
        if (scroll != null) scroll.method_25402(mouseX, mouseY, mouseButton);
        if (itemScroll != null) itemScroll.method_25402(mouseX, mouseY, mouseButton);
        return super.method_25402(mouseX, mouseY, mouseButton);
    }

    @Override
    public void scrollClicked(double mouseX, double mouseY, int mouseButton, GuiCustomScrollNop scroll) {
        // Copie la commande sélectionnée dans le champ texte d'en bas
        if (scroll.id == 0 && scroll.getSelected() != null) {
            getTextField(310).method_1852(scroll.getSelected());
        }
    }

    @Override
    public void scrollDoubleClicked(String selection, GuiCustomScrollNop scroll) {}

    /**
     * Left empty because writing back to the role happens only in the done handler.
     */
    @Override
    public void save() {}
}
