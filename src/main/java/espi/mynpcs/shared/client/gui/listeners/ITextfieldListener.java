package espi.mynpcs.shared.client.gui.listeners;

import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

/**
 * Told when one of its text fields loses the focus (a click elsewhere, or the screen closing).
 */
public interface ITextfieldListener {
	
	public void unFocused(GuiTextFieldNop textfield);
}
