/*
 * Reads and changes FTB Quests progress for a player without a compile-time dependency.
 * isQuestCompleted walks the API by reflection: API instance, quest file, quest id, quest object,
 * team data, and then the completion test. completeQuest does not use reflection; it runs a server
 * command instead. Both return early when the mod is missing or the quest id is blank.
 */
package espi.mynpcs.controllers;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModList;

public class FTBQuestsHelper {
  public static boolean Enabled = ModList.get().isLoaded("ftbquests");

  public static boolean isQuestCompleted(class_1657 player, String questIdStr) {
    // Ids that are only whitespace are rejected too, though a non-blank id is passed on untrimmed.
    if (!Enabled || questIdStr == null || questIdStr.trim().isEmpty()) return false;
    
    try {
      Class<?> apiClass = Class.forName("dev.ftb.mods.ftbquests.api.FTBQuestsAPI");
      Method apiMethod = apiClass.getMethod("api");
      Object apiInstance = apiMethod.invoke(null);
      
      Method getQuestFileMethod = apiInstance.getClass().getMethod("getQuestFile", boolean.class);
      // The flag passed to getQuestFile is the player's method_37908().method_8608() result, so
      // the quest file matches the side this call runs on.
      Object questFile = getQuestFileMethod.invoke(apiInstance, player.method_37908().method_8608());
      
      Method getIDMethod = questFile.getClass().getMethod("getID", Object.class);
      // The string id is turned into a long by the quest file, and a result of 0 is treated as an
      // id that did not resolve.
      long questIdLong = (Long) getIDMethod.invoke(questFile, questIdStr);
      if (questIdLong == 0L) return false;
      
      Method getMethod = questFile.getClass().getMethod("get", long.class);
      Object questObject = getMethod.invoke(questFile, questIdLong);
      if (questObject == null) return false;
      
      Method getTeamDataMethod = questFile.getClass().getMethod("getTeamData", class_1657.class);
      Optional<?> teamDataOpt = (Optional<?>) getTeamDataMethod.invoke(questFile, player);
      // A player with no team data counts as not having completed the quest.
      if (!teamDataOpt.isPresent()) return false;
      
      Object teamData = teamDataOpt.get();
      
      Class<?> questObjectClass = Class.forName("dev.ftb.mods.ftbquests.quest.QuestObject");
      Method isCompletedMethod = teamData.getClass().getMethod("isCompleted", questObjectClass);
      return (Boolean) isCompletedMethod.invoke(teamData, questObject);
      
    } catch (Exception e) {
      // Any reflection failure, such as a renamed API method, prints its trace and yields false,
      // never an exception.
      e.printStackTrace();
      return false;
    }
  }

  public static void completeQuest(class_1657 player, String questIdStr) {
    if (!Enabled || questIdStr == null || questIdStr.trim().isEmpty()) return;
    // Only acts when the player's method_37908().method_8608() is false.
    if (player.method_37908().method_8608()) return;

    try {
      MinecraftServer server = player.method_5682();
      if (server != null) {
        class_2168 source = server.method_3739().method_9217().method_9206(4);
        // For example "ftbquests change_progress <name> complete <id>"; no result is returned or
        // checked.
        String command = "ftbquests change_progress " + player.method_5820() + " complete " + questIdStr;
        
        server.method_3734().method_44252(source, command);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
