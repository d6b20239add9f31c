package espi.mynpcs;

/**
 * Side-specific setup. The common side has nothing to do; ClientProxy adds the client's part.
 */
public class CommonProxy {
    public void load() {}

    public void postload() {}

    /** Opens the screen of a gui type about an NPC (null = none); only a client has screens. */
    public void openGui(espi.mynpcs.entity.EntityNPCInterface npc, espi.mynpcs.constants.EnumGuiType gui) {}
}
