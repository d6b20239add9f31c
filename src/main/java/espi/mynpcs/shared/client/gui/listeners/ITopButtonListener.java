/*
 * Listener for mouse presses given as coordinates and a button number, answering with a boolean.
 */
package espi.mynpcs.shared.client.gui.listeners;

public interface ITopButtonListener {
	
	public boolean method_25402(double xMouse, double yMouse, int mouseButton);
}
