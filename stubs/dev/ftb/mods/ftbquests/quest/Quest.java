// Stand-in for an FTB Quests quest.
package dev.ftb.mods.ftbquests.quest;

public class Quest extends QuestObject {
    public final String title;

    public Quest(long id, String title) {
        super(id);
        this.title = title;
    }
}
