package espi.mynpcs.shared.client.gui.listeners;

/**
 * Receives the name picked in a selection sub-screen, with the id the sub-screen was opened with.
 */
public interface GuiSelectionListener {
	
	public void selected(int id, String name);
}
