/*
 * Builder whose build returns a new anonymous IEventBus that adds no members.
 */
package net.neoforged.bus.api;

public interface BusBuilder {
    static BusBuilder builder() {
        return new BusBuilder() {
            public IEventBus build() { return new IEventBus() {}; }
        };
    }

    IEventBus build();
}
