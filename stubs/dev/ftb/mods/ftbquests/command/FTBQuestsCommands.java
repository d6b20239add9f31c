// Stand-in for the FTB Quests command: ftbquests change_progress <player> complete <quest id> (op level 2).
package dev.ftb.mods.ftbquests.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.QuestObject;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class FTBQuestsCommands {
    private FTBQuestsCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Only the complete branch exists here, with one player named by a plain word; the real
        // FTB Quests change_progress command also offers reset and takes a player selector.
        dispatcher.register(class_2170.method_9247("ftbquests").requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("change_progress")
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .then(class_2170.method_9247("complete")
                                        .then(class_2170.method_9244("quest", StringArgumentType.word())
                                                .executes(FTBQuestsCommands::complete))))));
    }

    private static int complete(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        class_3222 player = source.method_9211().method_3760().method_14566(StringArgumentType.getString(ctx, "player"));
        BaseQuestFile file = FTBQuestsAPI.api().getQuestFile(false);
        QuestObject quest = file.get(file.getID(StringArgumentType.getString(ctx, "quest")));
        if (player == null || quest == null) {
            source.method_9213(class_2561.method_43470(player == null ? "Unknown player" : "Unknown quest"));
            return 0;
        }
        file.getTeamData(player).get().setCompleted(quest.id);
        return 1;
    }
}
