package espi.mynpcs.controllers.data;

/**
 * A bank NPCs can serve; each player keeps their own money in it (BankData).
 */
public class Bank {
    public int id;
    public String name;

    public Bank(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
