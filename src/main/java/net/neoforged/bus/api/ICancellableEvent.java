/*
 * Contract for events whose cancel flag can be read and set.
 */
package net.neoforged.bus.api;

public interface ICancellableEvent {
    boolean isCanceled();
    void setCanceled(boolean cancel);
}
