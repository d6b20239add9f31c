/*
 * Declares the mod's boolean permission nodes and decides whether a server player holds one. Each
 * node lives under the "mynpcs" namespace and carries a default value. hasPermission runs a chain
 * of global switches in a fixed order. A null player or node is denied. OpsOnly defers to the
 * player's level-4 check, and DisablePermissions falls back to the node's default. Otherwise the
 * question goes to the handler returned by PermissionPlatform.
 */
package espi.mynpcs;

import espi.mynpcs.permission.PermissionNode;
import espi.mynpcs.permission.PermissionPlatform;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_3222;

public class MyNPCsPermissions {

    /**
     * Nearly every node defaults to true, so with permissions disabled these are granted to every
     * player; names given here are relative to the namespace that node() adds.
     */
    public static final PermissionNode<Boolean> NPC_DELETE = node("npc.delete", true);
    public static final PermissionNode<Boolean> NPC_CREATE = node("npc.create", true);
    public static final PermissionNode<Boolean> NPC_GUI = node("npc.gui", true);
    public static final PermissionNode<Boolean> NPC_FREEZE = node("npc.freeze", true);
    public static final PermissionNode<Boolean> NPC_RESET = node("npc.reset", true);
    public static final PermissionNode<Boolean> NPC_AI = node("npc.ai", true);
    public static final PermissionNode<Boolean> NPC_ADVANCED = node("npc.advanced", true);
    public static final PermissionNode<Boolean> NPC_DISPLAY = node("npc.display", true);
    public static final PermissionNode<Boolean> NPC_INVENTORY = node("npc.inventory", true);
    public static final PermissionNode<Boolean> NPC_STATS = node("npc.stats", true);
    public static final PermissionNode<Boolean> NPC_CLONE = node("npc.clone", true);

    public static final PermissionNode<Boolean> GLOBAL_LINKED = node("global.linked", true);
    public static final PermissionNode<Boolean> GLOBAL_PLAYERDATA = node("global.playerdata", true);
    public static final PermissionNode<Boolean> GLOBAL_BANK = node("global.bank", true);
    public static final PermissionNode<Boolean> GLOBAL_DIALOG = node("global.dialog", true);
    public static final PermissionNode<Boolean> GLOBAL_QUEST = node("global.quest", true);
    public static final PermissionNode<Boolean> GLOBAL_FACTION = node("global.faction", true);
    public static final PermissionNode<Boolean> GLOBAL_TRANSPORT = node("global.transport", true);
    public static final PermissionNode<Boolean> GLOBAL_RECIPE = node("global.recipe", true);
    public static final PermissionNode<Boolean> GLOBAL_NATURALSPAWN = node("global.naturalspawn", true);

    public static final PermissionNode<Boolean> SPAWNER_MOB = node("spawner.mob", true);
    public static final PermissionNode<Boolean> SPAWNER_CREATE = node("spawner.create", true);

    public static final PermissionNode<Boolean> TOOL_MOUNTER = node("tool.mounter", true);
    public static final PermissionNode<Boolean> TOOL_PATHER = node("tool.pather", true);
    public static final PermissionNode<Boolean> TOOL_SCRIPTER = node("tool.scripter", true);
    public static final PermissionNode<Boolean> TOOL_NBTBOOK = node("tool.nbtbook", true);
    public static final PermissionNode<Boolean> EDIT_VILLAGER = node("edit.villager", true);
    public static final PermissionNode<Boolean> EDIT_BLOCKS = node("edit.blocks", true);
    /**
     * This is the only node that defaults to false, so with DisablePermissions on and OpsOnly off,
     * no player gets it.
     */
    public static final PermissionNode<Boolean> SOULSTONE_ALL = node("soulstone.all", false);
    public static final PermissionNode<Boolean> SCENES = node("scenes", true);

    /**
     * Read-only list of all 30 nodes; a newly declared node must also be added here, or all() will
     * leave it out.
     */
    private static final List<PermissionNode<Boolean>> ALL = Collections.unmodifiableList(Arrays.asList(
        NPC_DELETE, NPC_CREATE, NPC_GUI, NPC_FREEZE, NPC_RESET, NPC_AI, NPC_ADVANCED, NPC_DISPLAY,
        NPC_INVENTORY, NPC_STATS, NPC_CLONE, GLOBAL_LINKED, GLOBAL_PLAYERDATA, GLOBAL_BANK, GLOBAL_DIALOG,
        GLOBAL_QUEST, GLOBAL_FACTION, GLOBAL_TRANSPORT, GLOBAL_RECIPE, GLOBAL_NATURALSPAWN, SPAWNER_MOB,
        SPAWNER_CREATE, TOOL_MOUNTER, TOOL_PATHER, TOOL_SCRIPTER, TOOL_NBTBOOK, EDIT_VILLAGER, EDIT_BLOCKS,
        SOULSTONE_ALL, SCENES));

    private static PermissionNode<Boolean> node(String name, boolean defaultValue) { return new PermissionNode<>("mynpcs", name, defaultValue); }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove entries.
     */
    public static List<PermissionNode<Boolean>> all() { return ALL; }

    public static boolean hasPermission(class_3222 player, PermissionNode<Boolean> permission) {
        // A missing player or node denies the request instead of throwing.
        if (player == null || permission == null)
            return false;

        // OpsOnly is checked before DisablePermissions, so when both are set, the level-4 check
        // decides and node defaults are ignored.
        if (MyNpcs.OpsOnly)
            return player.method_5687(4);

        // The node's own default answers without any platform lookup; for example, NPC_GUI yields
        // true and SOULSTONE_ALL yields false.
        if (MyNpcs.DisablePermissions)
            return permission.getDefaultValue();

        // Otherwise the installed handler decides, so the result depends on whatever backend
        // PermissionPlatform supplies.
        return PermissionPlatform.handler().has(player, permission);
    }
}
