package espi.mynpcs.api.handler.data;

/**
 * One objective of a quest, as scripts see it.
 */
public interface IQuestObjective {
}
