/*
 * Shows a fixed information panel for the move relearner role: a title and three Spanish
 * description lines spaced 15 pixels apart, plus a Done button that calls close. The screen holds
 * no state and edits nothing, so save is empty and the screen sends no role data of its own.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;

public class GuiNpcMoveRelearner extends GuiNPCInterface2 {

    public GuiNpcMoveRelearner(EntityNPCInterface npc) {
        super(npc);
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // Etiqueta principal
        String title = "§a§lRECORDADOR DE MOVIMIENTOS POKÉMON§r";
        addLabel(new GuiLabel(0, title, guiLeft + 10, guiTop + 20));

        // Descripción del propósito
        String desc = "Este NPC actuará como Recordador de Movimientos Pokémon.";
        addLabel(new GuiLabel(1, desc, guiLeft + 10, guiTop + 50));

        String desc2 = "Al interactuar con él, los jugadores podrán recordar";
        addLabel(new GuiLabel(2, desc2, guiLeft + 10, guiTop + 65));

        String desc3 = "los movimientos olvidados de sus Pokémon.";
        addLabel(new GuiLabel(3, desc3, guiLeft + 10, guiTop + 80));

        // Botón de cerrar
        addButton(new GuiButtonNop(this, 10, guiLeft + 80, guiTop + 120, 80, 20, "gui.done"));
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        // Only the Done button (id 10) is handled; close is inherited from GuiNPCInterface2.
        if (button.id == 10) {
            close();
        }
    }

    @Override
    public void save() {
        // No requiere guardado de configuración
    }
}
