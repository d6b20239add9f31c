/*
 * Shows a player what a Pokémon-trader NPC asks for and what it gives, and lets them request the
 * trade. method_25426 checks the player's party through the Cobblemon helper, or the Pixelmon
 * helper when Cobblemon is off, checks the item requirement through the role, and builds read-only
 * labels from the role's species, form, item slots and give tag. The trade button is enabled only
 * when both checks pass. Pressing it sends a trade packet and closes the screen.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.util.GuiNPCInterface;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcPokemonTrade;
import espi.mynpcs.roles.RolePokemonTrader;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_310;
import net.minecraft.class_7923;

public class GuiNpcPokemonTraderPlayer extends GuiNPCInterface {
    private RolePokemonTrader role;
    /**
     * Set by each method_25426 and checked again in buttonEvent before a trade packet is sent.
     */
    private boolean canTrade = false;

    public GuiNpcPokemonTraderPlayer(EntityNPCInterface npc) {
        super(npc);
        this.role = (RolePokemonTrader) npc.role;

        this.imageWidth = 280;
        this.imageHeight = 220;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        super.method_25426();

        class_1657 player = class_310.method_1551().field_1724;
        boolean hasPoke = false;
        // Stays 1 when the player lacks the Pokémon or neither helper is enabled; it is shown only
        // in mirror level mode.
        int currentLevel = 1;

        // With neither helper enabled hasPoke stays false, so the trade button is disabled.
        if (CobblemonHelper.Enabled) {
            hasPoke = CobblemonHelper.hasPokemon(player, this.role.requiredSpecies, this.role.requiredForm);
            if (hasPoke) {
                currentLevel = CobblemonHelper.getPokemonLevel(player, this.role.requiredSpecies, this.role.requiredForm);
            }
        } else if (PixelmonHelper.Enabled) {
            hasPoke = PixelmonHelper.hasPokemon(player, this.role.requiredSpecies, this.role.requiredForm);
            if (hasPoke) {
                currentLevel = PixelmonHelper.getPokemonLevel(player, this.role.requiredSpecies, this.role.requiredForm);
            }
        }

        boolean hasItems = hasRequiredItems(player);
        this.canTrade = hasPoke && hasItems;

        int y = guiTop + 14;

        String title = "Intercambio Pokémon con " + this.npc.method_5477().getString();
        addLabel(new GuiLabel(0, "§2§l" + title + "§r", guiLeft + 10, y));
        y += 20;

        addLabel(new GuiLabel(1, "§a§lLO QUE ENTREGAS (REQUISITOS):§r", guiLeft + 10, y));
        y += 14;

        // An empty required species is shown as any Pokémon.
        String reqSpecText = "• Pokémon: §e" + (this.role.requiredSpecies.isEmpty() ? "Cualquiera" : capitalize(this.role.requiredSpecies));
        if (!this.role.requiredForm.isEmpty()) {
            reqSpecText += " (" + this.role.requiredForm + ")";
        }
        reqSpecText += hasPoke ? " §a[COMPLETADO]" : " §c[NO TIENES]";
        addLabel(new GuiLabel(2, reqSpecText, guiLeft + 15, y));
        y += 12;

        boolean hasAnyExtraItems = false;
        // Decides between listing the slots and the no-items line; only the first three slots are
        // looked at here.
        for (int i = 0; i < 3; i++) {
            if (!this.role.extraItemsRequired.method_5438(i).method_7960()) {
                hasAnyExtraItems = true;
                break;
            }
        }

        if (hasAnyExtraItems) {
            addLabel(new GuiLabel(3, "• Items requeridos:", guiLeft + 15, y));
            y += 12;
            for (int i = 0; i < 3; i++) {
                class_1799 required = this.role.extraItemsRequired.method_5438(i);
                if (!required.method_7960()) {
                    // Sums the counts of every matching stack in field_7547, so a requirement
                    // split over stacks is met: needing 3 with two matching stacks of 2 shows
                    // (4/3) [OK].
                    int countInInventory = 0;
                    for (class_1799 invItem : player.method_31548().field_7547) {
                        if (class_1799.method_31577(required, invItem)) {
                            countInInventory += invItem.method_7947();
                        }
                    }

                    boolean hasThisItem = countInInventory >= required.method_7947();
                    String itemText = "   - " + class_7923.field_41178.method_10221(required.method_7909()).method_12832() + " x" + required.method_7947() + " (" + countInInventory + "/" + required.method_7947() + ")";
                    itemText += hasThisItem ? " §a[OK]" : " §c[FALTA]";
                    // Label ids 4+i keep each slot's line distinct even when earlier slots are
                    // skipped.
                    addLabel(new GuiLabel(4 + i, itemText, guiLeft + 15, y));
                    y += 12;
                }
            }
        } else {
            addLabel(new GuiLabel(3, "• Sin requisitos de ítems físicos adicionales.", guiLeft + 15, y));
            y += 12;
        }

        y += 6;

        addLabel(new GuiLabel(10, "§b§lLO QUE RECIBES:§r", guiLeft + 10, y));
        y += 14;

        class_2487 giveTag = this.role.givePokemonNbt;
        String giveSpec = giveTag.method_10558("Species");
        String giveText = "• Pokémon: §b" + (giveSpec.isEmpty() ? "No configurado" : capitalize(giveSpec));

        if (giveTag.method_10577("Shiny")) {
            giveText += " §6[SHINY]§b";
        }

        String giveForm = giveTag.method_10558("Form");
        if (!giveForm.isEmpty()) {
            giveText += " (" + giveForm + ")";
        }
        addLabel(new GuiLabel(11, giveText, guiLeft + 15, y));
        y += 12;

        int levelMode = giveTag.method_10550("LevelMode");
        String lvlText = "• Nivel: §e";
        // Mode 1 shows the player's current level; any other mode shows the tag's Level, or 50
        // when the tag has no Level key.
        if (levelMode == 1) {
            lvlText += currentLevel;
        } else {
            lvlText += giveTag.method_10545("Level") ? giveTag.method_10550("Level") : 50;
        }
        addLabel(new GuiLabel(12, lvlText, guiLeft + 15, y));
        y += 12;

        String nature = giveTag.method_10558("Nature");
        String ability = giveTag.method_10558("Ability");
        String statsText = "• Stats: ";
        if (!nature.isEmpty()) statsText += "Nat: §6" + capitalize(nature) + "§r ";
        if (!ability.isEmpty()) statsText += "Hab: §d" + capitalize(ability) + "§r";

        // The stats line is added only when a nature or an ability is set.
        if (!nature.isEmpty() || !ability.isEmpty()) {
            addLabel(new GuiLabel(13, statsText, guiLeft + 15, y));
            y += 12;
        }

        class_2499 moves = giveTag.method_10554("Moves", 8);
        if (moves.size() > 0) {
            StringBuilder sb = new StringBuilder("• Movs: §a");
            // Names are joined with colour codes between them, so tackle and ember give Tackle§r,
            // §aEmber.
            for (int i = 0; i < moves.size(); i++) {
                sb.append(capitalize(moves.method_10608(i)));
                if (i < moves.size() - 1) sb.append("§r, §a");
            }
            addLabel(new GuiLabel(14, sb.toString(), guiLeft + 15, y));
            y += 12;
        }

        y += 10;

        addButton(new GuiButtonNop(this, 100, guiLeft + 40, y, 90, 20, "¡Intercambiar!"));
        // Disabled when a requirement is unmet; buttonEvent checks canTrade as well.
        getButton(100).setEnabled(this.canTrade);

        addButton(new GuiButtonNop(this, 101, guiLeft + 140, y, 90, 20, "gui.cancel"));
    }

    private boolean hasRequiredItems(class_1657 player) {
        // This checks every slot of the container, while the display loops cover only the first
        // three. The role's own check is the one the server trades by.
        return this.role.hasRequiredItems(player);
    }

    /**
     * Uppercases the first character and lowercases the rest, so tHUNDER becomes Thunder; null and
     * empty strings come back unchanged.
     */
    private String capitalize(String str) {
        if (str == null || str.isEmpty()) return str;
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        // canTrade is checked again, so a press while requirements are unmet sends nothing.
        if (button.id == 100 && this.canTrade) {
            Packets.sendServer(new SPacketNpcPokemonTrade());
            close();
        }
        if (button.id == 101) {
            close();
        }
    }

    /**
     * Nothing to persist: this screen never changes the role, and the trade request goes out only
     * through button 100.
     */
    @Override
    public void save() {
    }
}
