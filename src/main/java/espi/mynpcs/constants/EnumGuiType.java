package espi.mynpcs.constants;

/**
 * Screens the server asks a client to open.
 */
public enum EnumGuiType {
    PlayerAnvil, PlayerMoveTutor, PlayerPokemonTrader, PlayerBank,
    /** The NPC editor (wand right-click). */
    MainMenuAdvanced,
    /** The NBT book's text screen (no NPC). */
    NbtBook
}
