package espi.mynpcs.constants;

/**
 * Blocks of NPC data a screen reads and saves with SPacketMenuGet / SPacketMenuSave.
 */
public enum EnumMenuType {
    ADVANCED
}
