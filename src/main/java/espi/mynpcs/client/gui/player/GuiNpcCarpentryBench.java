/*
 * The carpentry bench's container screen; ClientProxy.load binds it to
 * ContainerCarpentryBench.TYPE, and it adds nothing to GuiBasicContainer.
 */
package espi.mynpcs.client.gui.player;

import espi.mynpcs.containers.ContainerCarpentryBench;
import espi.mynpcs.shared.client.gui.components.GuiBasicContainer;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The carpentry bench's screen (EnumGuiType.PlayerAnvil) over its container.
 */
public class GuiNpcCarpentryBench extends GuiBasicContainer<ContainerCarpentryBench> {
    public GuiNpcCarpentryBench(ContainerCarpentryBench container, class_1661 inventory, class_2561 title) {
        super(container, inventory, title);
    }
}
