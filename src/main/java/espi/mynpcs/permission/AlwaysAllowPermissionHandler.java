package espi.mynpcs.permission;

import net.minecraft.class_3222;

/**
 * Default handler: ignores the player and the node's defaultValue and
 * grants every permission node.
 *
 * <p>Installed by default in {@link PermissionPlatform}.
 */
public final class AlwaysAllowPermissionHandler implements IPermissionHandler {

    @Override
    public boolean has(class_3222 player, PermissionNode<Boolean> node) {
        return true;
    }
}
