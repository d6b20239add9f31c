// Stand-in for an FTB Quests object (quest, chapter, ...), known by its id.
package dev.ftb.mods.ftbquests.quest;

public abstract class QuestObject {
    public final long id;

    protected QuestObject(long id) {
        this.id = id;
    }
}
