/*
 * Builds the editor screen for a Pokémon-trader NPC role and writes each edit back into the
 * RolePokemonTrader object it shares with the NPC. The constructor and every species change load
 * that species' form names from the Cobblemon helper, or from the Pixelmon helper when Cobblemon
 * is off. method_25426 lays the widgets out from the role's fields. save() reads the widgets back
 * into the role and sends the whole role as NBT to the server. Every button handler that rebuilds
 * this screen or opens another one calls save() first, so typed values survive, because the
 * rebuild refills the fields from the role.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.select.GuiPokemonSelection;
import espi.mynpcs.client.gui.util.GuiInventoryItemPicker;
import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcRoleSave;
import espi.mynpcs.roles.RolePokemonTrader;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.GuiSelectionListener;
import espi.mynpcs.shared.client.gui.listeners.ITextfieldListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class GuiNpcPokemonTrader extends GuiNPCInterface2 implements GuiSelectionListener, ITextfieldListener {
    /**
     * Cast from npc.role in the constructor and edited in place, so each change is what
     * method_25426 draws on the next rebuild.
     */
    private RolePokemonTrader role;
    /**
     * Form names for the current species; stays empty when neither helper is enabled. Its size
     * decides both whether the form button (id 2) is shown and whether save() reads it.
     */
    private List<String> availableForms = new ArrayList<>();

    public GuiNpcPokemonTrader(EntityNPCInterface npc) {
        super(npc);
        this.role = (RolePokemonTrader) npc.role;

        // Cobblemon is checked first, so if both helpers are enabled only its form list is used.
        if (CobblemonHelper.Enabled) {
            this.availableForms = CobblemonHelper.getPokemonForms(this.role.requiredSpecies);
        } else if (PixelmonHelper.Enabled) {
            this.availableForms = PixelmonHelper.getPokemonForms(this.role.requiredSpecies);
        }
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // y walks down the left column, each row adding its height so the next row sits below it;
        // the limits panel on the right uses fixed guiTop offsets instead.
        int y = guiTop + 14;

        addLabel(new GuiLabel(0, "§a§l" + class_1074.method_4662("pokemontrader.requirements", new Object[0]) + "§r", guiLeft + 10, y));
        y += 16;

        addLabel(new GuiLabel(1, class_1074.method_4662("pokemontrader.requiredspecies", new Object[0]), guiLeft + 10, y + 4));
        addTextField(new GuiTextFieldNop(1, this, guiLeft + 160, y, 80, 18, this.role.requiredSpecies));
        addButton(new GuiButtonNop(this, 1001, guiLeft + 242, y, 20, 18, "..."));
        y += 22;

        if (CobblemonHelper.Enabled || PixelmonHelper.Enabled) {
            // A form choice is offered only when there is more than one form; with zero or one,
            // save() stores an empty requiredForm.
            if (this.availableForms.size() > 1) {
                addLabel(new GuiLabel(2, class_1074.method_4662("pokemontrader.requiredform", new Object[0]), guiLeft + 10, y + 4));

                String currentForm = this.role.requiredForm;
                // If requiredForm matches no name, for example the empty string left by a species
                // change, index 0 is shown, and the next save() stores that first form.
                int activeIndex = 0;
                for (int i = 0; i < this.availableForms.size(); i++) {
                    if (this.availableForms.get(i).equalsIgnoreCase(currentForm)) {
                        activeIndex = i;
                        break;
                    }
                }

                addButton(new GuiButtonNop(this, 2, guiLeft + 160, y, 100, 18, this.availableForms.toArray(new String[0]), activeIndex));
                y += 26;
            } else {
                y += 4;
            }
        } else {
            y += 4;
        }

        addLabel(new GuiLabel(3, "§6" + class_1074.method_4662("pokemontrader.extraitems", new Object[0]) + "§r", guiLeft + 10, y));
        y += 16;

        // Three extra-item rows. Slot i uses widget ids 10+2i for the item name and 11+2i for the
        // quantity, so slot 2 gets 14 and 15; save() reads quantities by the same 11+2i ids, and
        // buttons 300+i and 320+i pick or clear the slot.
        for (int i = 0; i < 3; i++) {
            class_1799 stack = this.role.extraItemsRequired.method_5438(i);
            // A slot whose stack reports method_7960 shows quantity 1, the same count subGuiClosed
            // gives a newly picked item in such a slot.
            int count = stack.method_7960() ? 1 : stack.method_7947();

            addLabel(new GuiLabel(10 + i * 2, class_1074.method_4662("pokemontrader.itemslot", new Object[0]) + " " + (i + 1) + ":", guiLeft + 10, y + 4));
            addTextField(new GuiTextFieldNop(10 + i * 2, this, guiLeft + 70, y, 110, 18, GuiInventoryItemPicker.displayName(stack.method_7960() ? Collections.emptyList() : Collections.singletonList(stack))));
            getTextField(10 + i * 2).field_22763 = false;

            addButton(new GuiButtonNop(this, 300 + i, guiLeft + 182, y, 20, 18, "..."));
            addButton(new GuiButtonNop(this, 320 + i, guiLeft + 204, y, 20, 18, "X"));

            addLabel(new GuiLabel(11 + i * 2, class_1074.method_4662("gui.quantity", new Object[0]), guiLeft + 232, y + 4));
            addTextField(new GuiTextFieldNop(11 + i * 2, this, guiLeft + 262, y, 30, 18, "" + count));
            getTextField(11 + i * 2).numbersOnly = true;
            // Quantity is kept between 1 and 64, default 1.
            getTextField(11 + i * 2).setMinMaxDefault(1, 64, 1);

            y += 22;
        }

        // EXTENSION DERECHA: Panel de Restricciones por Cooldown
        addLabel(new GuiLabel(200, "§d§l" + class_1074.method_4662("pokemontrader.limits", new Object[0]) + "§r", guiLeft + 270, guiTop + 14));

        // Botón principal: Limitador Activado / Desactivado
        addButton(new GuiButtonNop(this, 200, guiLeft + 270, guiTop + 30, 140, 18, new String[]{
                class_1074.method_4662("pokemontrader.limit_disabled", new Object[0]),
                class_1074.method_4662("pokemontrader.limit_enabled", new Object[0])
        }, this.role.limitEnabled ? 1 : 0));

        // Mode, max-trades and cooldown widgets exist only while the limiter is on; button 200
        // rebuilds the screen to add or remove them, and save() checks limitEnabled before reading
        // them.
        if (this.role.limitEnabled) {
            // Botón de Modo: Jugador (Individual) vs Global (Todos)
            addButton(new GuiButtonNop(this, 201, guiLeft + 270, guiTop + 52, 140, 18, new String[]{
                    class_1074.method_4662("pokemontrader.type_player", new Object[0]),
                    class_1074.method_4662("pokemontrader.type_global", new Object[0])
            }, this.role.limitGlobal ? 1 : 0));

            // Campo para número máximo de intercambios
            addLabel(new GuiLabel(202, class_1074.method_4662("pokemontrader.maxtrades", new Object[0]), guiLeft + 270, guiTop + 78));
            addTextField(new GuiTextFieldNop(202, this, guiLeft + 350, guiTop + 74, 60, 18, "" + this.role.maxTrades));
            getTextField(202).numbersOnly = true;
            getTextField(202).setMinMaxDefault(1, 99999, 1);

            // Si no es global (es individual por jugador), mostramos la unidad de tiempo
            if (!this.role.limitGlobal) {
                // Cooldown accepts 0 up to 99999, so 0 is valid here, while max trades starts at
                // 1.
                addLabel(new GuiLabel(203, class_1074.method_4662("gui.cooldown", new Object[0]), guiLeft + 270, guiTop + 98));
                addButton(new GuiButtonNop(this, 203, guiLeft + 270, guiTop + 114, 70, 18, new String[]{
                        class_1074.method_4662("gui.mins", new Object[0]),
                        class_1074.method_4662("gui.hrs", new Object[0])
                }, this.role.cooldownType));

                addTextField(new GuiTextFieldNop(203, this, guiLeft + 350, guiTop + 114, 60, 18, "" + this.role.cooldownValue));
                getTextField(203).numbersOnly = true;
                getTextField(203).setMinMaxDefault(0, 99999, 0);
            }
        }

        y += 6;

        addLabel(new GuiLabel(20, "§b§l" + class_1074.method_4662("pokemontrader.togive", new Object[0]) + "§r", guiLeft + 10, y));
        y += 16;

        // An empty species in the give tag makes the button show the not-defined text instead.
        String giveSpecies = this.role.givePokemonNbt.method_10558("Species");
        String giveText = class_1074.method_4662("pokemontrader.editpokemon", new Object[0]) +
                (giveSpecies.isEmpty() ? class_1074.method_4662("gui.notdefined", new Object[0]) : giveSpecies);
        addButton(new GuiButtonNop(this, 100, guiLeft + 10, y, 160, 20, giveText));

        // LevelMode 0 is the fixed option and 1 the mirror option, in the order of the two labels;
        // the player screen shows the player's current level for mode 1.
        int levelMode = this.role.givePokemonNbt.method_10550("LevelMode");
        addButton(new GuiButtonNop(this, 101, guiLeft + 180, y, 100, 20, new String[]{
                class_1074.method_4662("pokemontrader.level_fixed", new Object[0]),
                class_1074.method_4662("pokemontrader.level_mirror", new Object[0])
        }, levelMode));
        y += 24;
    }

    @Override
    public void unFocused(GuiTextFieldNop textfield) {
        // Only the species field (id 1) reacts to losing focus. The text is trimmed and
        // lowercased, and nothing happens unless it differs from the stored species, ignoring
        // case.
        if (textfield.id == 1) {
            String name = textfield.method_1882().trim().toLowerCase();
            if (!name.equalsIgnoreCase(this.role.requiredSpecies)) {
                // The other fields' typed values are saved before the rebuild refills them.
                save();
                // save() above ran while availableForms still held the old list, so the form
                // button it read matched that list; the form is then cleared because the new
                // species may not have it.
                this.role.requiredSpecies = name;
                this.role.requiredForm = "";

                if (CobblemonHelper.Enabled) {
                    this.availableForms = CobblemonHelper.getPokemonForms(name);
                } else if (PixelmonHelper.Enabled) {
                    this.availableForms = PixelmonHelper.getPokemonForms(name);
                }
                // Rebuild so the form row matches the new species' list.
                method_25426();
            }
        }
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 100) {
            save();
            // The edit screen gets the role's tag and this screen; subGuiClosed copies its
            // pokemonTag back into the role unless it was cancelled.
            class_310.method_1551().method_1507(new GuiNpcPokemonEdit(this.npc, 0, this.role.givePokemonNbt, this));
        }

        if (button.id == 101) {
            // Written straight into the tag without a rebuild; it reaches the server with the next
            // save().
            this.role.givePokemonNbt.method_10569("LevelMode", button.getValue());
        }

        if (button.id == 1001) {
            save();
            // The picker starts from the field's current text and reports back through selected
            // with id 1001.
            setSubGui(new GuiPokemonSelection(1001, getTextField(1).method_1882()));
        }

        // TRIGGERS DE LIMITADOR
        if (button.id == 200) {
            // Value 1 is the enabled option. save() runs before the rebuild so the other typed
            // fields are kept; its null checks cover limit fields that do not exist yet when the
            // limiter is being turned on.
            this.role.limitEnabled = (button.getValue() == 1);
            save();
            method_25426(); // Regeneramos la interfaz en vivo para ocultar/mostrar los límites
        }

        if (button.id == 201) {
            // Value 1 is the global option; the rebuild adds or removes the cooldown row.
            this.role.limitGlobal = (button.getValue() == 1);
            save();
            method_25426(); // Regeneramos la interfaz
        }

        // Not rebuilt; the unit reaches the server with the next save().
        if (button.id == 203) {
            this.role.cooldownType = button.getValue(); // 0 => Mins, 1 => Hrs
        }

        // The loop returns once a pick or clear button for a slot is handled, so only one slot is
        // touched per press.
        for (int i = 0; i < 3; i++) {
            if (button.id == 300 + i) {
                save();
                setSubGui(new GuiInventoryItemPicker(300 + i));
                return;
            }
            if (button.id == 320 + i) {
                // Saved and rebuilt so the row's name and quantity are redrawn from the new slot
                // value.
                this.role.extraItemsRequired.items.set(i, class_1799.field_8037);
                save();
                method_25426();
                return;
            }
        }
    }

    @Override
    public void selected(int id, String name) {
        // Result of the species picker opened by button 1001. It sets the field and the role
        // directly without calling save(), so the new species reaches the server on the next
        // save().
        if (id == 1001) {
            getTextField(1).method_1852(name);
            this.role.requiredSpecies = name.toLowerCase();
            this.role.requiredForm = "";

            if (CobblemonHelper.Enabled) {
                this.availableForms = CobblemonHelper.getPokemonForms(name);
            } else if (PixelmonHelper.Enabled) {
                this.availableForms = PixelmonHelper.getPokemonForms(name);
            }
            method_25426();
        }
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        if (subgui instanceof GuiNpcPokemonEdit) {
            GuiNpcPokemonEdit edit = (GuiNpcPokemonEdit) subgui;
            // Only a non-cancelled edit replaces the role's tag; the rebuild refreshes the give
            // button text, and the tag is sent with the next save().
            if (!edit.cancelled) {
                this.role.givePokemonNbt = edit.pokemonTag;
                method_25426();
            }
        } else if (subgui instanceof GuiInventoryItemPicker) {
            GuiInventoryItemPicker picker = (GuiInventoryItemPicker) subgui;
            // A cancelled pick leaves the slot and the fields as they were.
            if (picker.cancelled) return;

            for (int i = 0; i < 3; i++) {
                // selectId tells which slot's button opened the picker, for example 301 is slot 1.
                if (picker.selectId == 300 + i) {
                    if (!picker.selectedItems.isEmpty()) {
                        // Only the first selected item is used, and it keeps the slot's previous
                        // count, or 1 if the slot reported method_7960: a slot holding 5 of one
                        // item that gets a new item keeps quantity 5.
                        class_1799 picked = picker.selectedItems.get(0).method_7972();
                        class_1799 existing = this.role.extraItemsRequired.method_5438(i);
                        picked.method_7939(existing.method_7960() ? 1 : existing.method_7947());
                        this.role.extraItemsRequired.items.set(i, picked);
                    }
                    // Runs even when nothing was selected, so the rows are redrawn from the role.
                    save();
                    method_25426();
                    return;
                }
            }
        }
    }

    @Override
    public void save() {
        // Called both from this screen's handlers and while some widgets are absent, so each
        // widget read below is guarded.
        this.role.requiredSpecies = getTextField(1).method_1882().trim().toLowerCase();

        if (CobblemonHelper.Enabled || PixelmonHelper.Enabled) {
            // Button 2 exists only when there is more than one form, so both checks guard against
            // reading a missing button.
            if (this.availableForms.size() > 1 && getButton(2) != null) {
                this.role.requiredForm = getButton(2).getSelected();
            } else {
                this.role.requiredForm = "";
            }
        } else {
            this.role.requiredForm = "";
        }

        for (int i = 0; i < 3; i++) {
            class_1799 existing = this.role.extraItemsRequired.method_5438(i);
            // Quantities are written only into slots that hold an item, clamped to at least 1, so
            // a field reading 0 stores 1.
            if (!existing.method_7960() && getTextField(11 + i * 2) != null) {
                existing.method_7939(Math.max(1, getTextField(11 + i * 2).getInteger()));
            }
        }

        // Guardamos límites configurados
        if (this.role.limitEnabled) {
            if (getTextField(202) != null) {
                this.role.maxTrades = getTextField(202).getInteger();
            }
            // The cooldown is read only in per-player mode, the only mode that shows its field.
            if (!this.role.limitGlobal && getTextField(203) != null) {
                this.role.cooldownValue = getTextField(203).getInteger();
            }
        }

        // The whole role, not just the edited field, is written into a new tag and sent.
        Packets.sendServer(new SPacketNpcRoleSave(this.role.save(new class_2487())));
    }
}
