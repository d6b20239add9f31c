/*
 * Abstract base for a quest kind: subclasses write and read their own fields in an NBT compound
 * with a registry lookup and, for each player, report completion, handle completion and list
 * objectives.
 */
package espi.mynpcs.quests;

import espi.mynpcs.api.handler.data.IQuestObjective;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

public abstract class QuestInterface {
    public int questId;

    public abstract void addAdditionalSaveData(class_7225.class_7874 registries, class_2487 compound);
    public abstract void readAdditionalSaveData(class_7225.class_7874 registries, class_2487 compound);
    public abstract boolean isCompleted(class_1657 player);
    public abstract void handleComplete(class_1657 player);
    public abstract IQuestObjective[] getObjectives(class_1657 player);
}
