package espi.mynpcs.permission;

/**
 * Public facade for MyNPCs permission checks.
 *
 * <p>Defaults to {@link AlwaysAllowPermissionHandler} (everything allowed).
 * Another handler can be installed via {@link #setHandler(IPermissionHandler)}.
 */
public final class PermissionPlatform {

    // volatile so a handler swapped in from one thread is seen by others
    private static volatile IPermissionHandler handler = new AlwaysAllowPermissionHandler();

    private PermissionPlatform() { }

    /** Replace the handler; null is ignored. */
    public static void setHandler(IPermissionHandler newHandler) {
        if (newHandler != null) handler = newHandler;
    }

    /** Currently-installed handler. */
    public static IPermissionHandler handler() {
        return handler;
    }
}
