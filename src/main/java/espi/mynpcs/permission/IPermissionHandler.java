package espi.mynpcs.permission;

import net.minecraft.class_3222;

/**
 * Bridge to a server-side permission system. Default implementation is
 * {@link AlwaysAllowPermissionHandler}.
 */
public interface IPermissionHandler {

    /**
     * Return whether {@code player} has {@code node}.
     */
    boolean has(class_3222 player, PermissionNode<Boolean> node);
}
