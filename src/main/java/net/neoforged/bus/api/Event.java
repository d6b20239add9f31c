/*
 * Base event with a cancel flag that starts false and can be set or read.
 */
package net.neoforged.bus.api;

public class Event {
    private boolean canceled = false;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) { this.canceled = cancel; }
}
