// Stand-in for the FTB Quests mod's API entry, host code for running the mod, not the mod's own. Loading this class
// is the stand-in mod's init: it registers the ftbquests command.
package dev.ftb.mods.ftbquests.api;

import dev.ftb.mods.ftbquests.command.FTBQuestsCommands;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class FTBQuestsAPI {
    private static final FTBQuestsAPI API = new FTBQuestsAPI();
    private final BaseQuestFile file = new BaseQuestFile();

    static {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> FTBQuestsCommands.register(dispatcher));
    }

    public static FTBQuestsAPI api() {
        return API;
    }

    // Client and server run in one JVM here and share one quest file.
    public BaseQuestFile getQuestFile(boolean isClient) {
        return file;
    }
}
