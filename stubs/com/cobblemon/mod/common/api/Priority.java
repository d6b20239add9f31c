// Stand-in for Cobblemon's event handler priority; the mod subscribes with NORMAL only.
package com.cobblemon.mod.common.api;

public enum Priority {
    NORMAL
}
