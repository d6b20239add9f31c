// Stand-in for the Cobblemon mod's main object (Kotlin object): host code for running the mod, not the mod's own.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.PokemonStoreManager;

import net.minecraft.class_1792;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    private final PokemonStoreManager storage = new PokemonStoreManager();

    // Mod init: a few held items, in the item tag cobblemon:held/is_held_item (the mod's data).
    static {
        class_6862<class_1792> held = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("cobblemon", "held/is_held_item"));
        for (String name : new String[] {"leftovers", "life_orb"})
            ((class_2370<class_1792>) class_7923.field_41178).bindTag(held, class_2378.method_10230(class_7923.field_41178,
                    class_2960.method_60655("cobblemon", name), new class_1792(new class_1792.class_1793())));
    }

    public PokemonStoreManager getStorage() {
        return storage;
    }
}
