package espi.mynpcs.controllers.data;

/**
 * A group of dialogs; the dialog editor files the dialogs it makes under the first one.
 */
public class DialogCategory {
    public int id;
    public String title;

    public DialogCategory(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
