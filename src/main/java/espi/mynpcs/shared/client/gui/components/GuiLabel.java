package espi.mynpcs.shared.client.gui.components;

/**
 * A line of text on a screen; a lang key is shown translated. Label ids are apart from button and
 * field ids.
 */
public class GuiLabel {
    public final int id;
    public String text;
    public int x, y;

    public GuiLabel(int id, String text, int x, int y) {
        this.id = id;
        this.text = GuiButtonNop.translate(text);
        this.x = x;
        this.y = y;
    }
}
