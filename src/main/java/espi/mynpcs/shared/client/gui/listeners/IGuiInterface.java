package espi.mynpcs.shared.client.gui.listeners;

import espi.mynpcs.shared.client.gui.components.GuiButtonNop;

import net.minecraft.class_437;

/**
 * A screen of the toolkit: its buttons report presses here, and a sub-screen that returns a result
 * calls subGuiClosed on it before closing.
 */
public interface IGuiInterface {
	
	public void buttonEvent(GuiButtonNop button);
	
	public void subGuiClosed(class_437 subgui);
}
