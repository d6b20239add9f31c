// Stand-in for the FTB Quests quest file: the quests and every team's progress.
package dev.ftb.mods.ftbquests.quest;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class BaseQuestFile {
    private final Map<Long, QuestObject> objects = new ConcurrentHashMap<>();
    private final Map<UUID, TeamData> teams = new ConcurrentHashMap<>();

    // Host/test hook (quests come from the quest book's files in the real mod): adds a quest.
    public Quest addQuest(long id, String title) {
        Quest quest = new Quest(id, title);
        objects.put(id, quest);
        return quest;
    }

    // Parses a hex id, with or without a leading '#'; 0 when it is not one.
    public long getID(Object id) {
        try {
            String s = String.valueOf(id).trim();
            return Long.parseUnsignedLong(s.startsWith("#") ? s.substring(1) : s, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public QuestObject get(long id) {
        return objects.get(id);
    }

    public Optional<TeamData> getTeamData(class_1657 player) {
        return Optional.of(teams.computeIfAbsent(player.method_5667(), id -> new TeamData()));
    }
}
