package espi.mynpcs.shared.client.gui.listeners;

import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;

/**
 * Told when a row of one of its scroll lists is clicked, and again when it is double-clicked.
 */
public interface ICustomScrollListener {
	
	public void scrollClicked(double mouseX, double mouseY, int mouseButton, GuiCustomScrollNop scroll);
	
	public void scrollDoubleClicked(String selection, GuiCustomScrollNop scroll);
}
