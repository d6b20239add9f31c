/*
 * Bridges the shared permission nodes to NeoForge's Server Permission API. The constructor builds
 * one NeoForge boolean node for each node from MyNPCsPermissions.all(), and its resolver returns
 * the shared default. The node-gather event adds these nodes in name order, unless permissions are
 * disabled. Checks look up the NeoForge counterpart and ask PermissionAPI, and a node with no
 * counterpart falls back to its own default.
 */
package espi.mynpcs.neoforge.permission;

import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.MyNpcs;
import espi.mynpcs.permission.IPermissionHandler;
import espi.mynpcs.permission.PermissionNode;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

import org.apache.logging.log4j.LogManager;

/**
 * Adaptador de permisos basado en el Server Permission API de NeoForge. Los nodos se
 * registran a traves del bus de eventos del juego.
 */
public final class NeoForgePermissionHandler implements IPermissionHandler {

    /**
     * The map is keyed by reference identity, so a lookup succeeds only with the very instances
     * returned by MyNPCsPermissions.all(). An equal but distinct node misses and gets its default.
     */
    private final Map<PermissionNode<Boolean>, net.neoforged.neoforge.server.permission.nodes.PermissionNode<Boolean>> nodes =
            new IdentityHashMap<>();

    public NeoForgePermissionHandler() {
        for (PermissionNode<Boolean> key : MyNPCsPermissions.all()) {
            // The default is copied to a local so the resolver lambda captures only the boolean
            // value.
            boolean defaultValue = key.getDefaultValue();
            nodes.put(key, new net.neoforged.neoforge.server.permission.nodes.PermissionNode<>(
                    key.getModId(), key.getName(), PermissionTypes.BOOLEAN,
                    (player, uuid, context) -> defaultValue));
        }
    }

    @SubscribeEvent
    public void registerNodes(PermissionGatherEvent.Nodes event) {
        // With permissions disabled, this returns without adding or logging any nodes.
        if(MyNpcs.DisablePermissions) return;
        // Se registran ordenados por nombre.
        List<net.neoforged.neoforge.server.permission.nodes.PermissionNode<?>> registered = new ArrayList<>(nodes.values());
        // The sort ignores case, so "npc.delete" comes before "npc.Edit" because 'd' precedes 'e'.
        registered.sort((a, b) -> a.getNodeName().compareToIgnoreCase(b.getNodeName()));
        event.addNodes(registered);

        LogManager.getLogger(MyNpcs.class).info("My NPCs PermissionNode<Boolean>s available:");
        for (net.neoforged.neoforge.server.permission.nodes.PermissionNode<?> node : registered) {
            LogManager.getLogger(MyNpcs.class).info(node.getNodeName());
        }
    }

    @Override
    public boolean has(ServerPlayer player, PermissionNode<Boolean> node) {
        net.neoforged.neoforge.server.permission.nodes.PermissionNode<Boolean> real = nodes.get(node);
        // A node that was not built in the constructor is answered with its shared default,
        // without querying PermissionAPI.
        if (real == null) return node.getDefaultValue();
        Boolean result = PermissionAPI.getPermission(player, real);
        // A null result is treated as denied.
        return result != null && result;
    }
}
