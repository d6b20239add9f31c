// Stand-in for an FTB Quests team's progress; each player is a team of their own.
package dev.ftb.mods.ftbquests.quest;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TeamData {
    private final Set<Long> completed = ConcurrentHashMap.newKeySet();

    public boolean isCompleted(QuestObject object) {
        return completed.contains(object.id);
    }

    public void setCompleted(long id) {
        completed.add(id);
    }
}
