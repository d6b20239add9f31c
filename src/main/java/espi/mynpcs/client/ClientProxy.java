package espi.mynpcs.client;

import espi.mynpcs.CommonProxy;
import espi.mynpcs.client.gui.GuiNbtBook;
import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.gui.player.GuiNpcCarpentryBench;
import espi.mynpcs.client.gui.roles.GuiNpcBankPlayer;
import espi.mynpcs.client.gui.roles.GuiNpcMoveTutorPlayer;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonTraderPlayer;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.containers.ContainerCarpentryBench;
import espi.mynpcs.containers.ContainerNPCBankInterface;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_437;

/**
 * The proxy of a game that has a client. MyNpcsFabricClient runs its load and postload.
 */
public class ClientProxy extends CommonProxy {
    /** Client start: the screens of the mod's containers. */
    @Override
    public void load() {
        class_3929.method_17542(ContainerNPCBankInterface.TYPE, GuiNpcBankPlayer::new);
        class_3929.method_17542(ContainerCarpentryBench.TYPE, GuiNpcCarpentryBench::new);
    }

    @Override
    public void openGui(EntityNPCInterface npc, EnumGuiType gui) {
        class_437 screen = getGui(npc, gui);
        if (screen != null) class_310.method_1551().method_1507(screen);
    }

    /** The screen of each gui type the server opens with EspiUtilServer.sendOpenGui. */
    private class_437 getGui(EntityNPCInterface npc, EnumGuiType gui) {
        switch (gui) {
            case MainMenuAdvanced: return new GuiNPCAdvanced(npc);
            case PlayerMoveTutor: return new GuiNpcMoveTutorPlayer(npc);
            case PlayerPokemonTrader: return new GuiNpcPokemonTraderPlayer(npc);
            case NbtBook: return new GuiNbtBook();
            default: return null;
        }
    }
}
