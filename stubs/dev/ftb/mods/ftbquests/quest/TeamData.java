// Stand-in for an FTB Quests team's progress; each player is a team of their own.
package dev.ftb.mods.ftbquests.quest;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TeamData {
    public final UUID teamId;
    private final Set<Long> completed = ConcurrentHashMap.newKeySet();

    public TeamData(UUID teamId) {
        this.teamId = teamId;
    }

    public boolean isCompleted(QuestObject object) {
        return completed.contains(object.id);
    }

    public void setCompleted(long id) {
        completed.add(id);
    }
}
