// Stand-in for REI API REIRuntime: host code for running the mod, not the mod's own.
package me.shedaniel.rei.api.client;

import me.shedaniel.rei.impl.client.REIRuntimeImpl;

public interface REIRuntime {
    static REIRuntime getInstance() {
        return REIRuntimeImpl.INSTANCE;
    }

    boolean isOverlayVisible();

    void toggleOverlayVisible();
}
