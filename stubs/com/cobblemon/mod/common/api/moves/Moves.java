// Stand-in for Cobblemon's move registry (Kotlin object), with the built-in moves: name, power (0 = status), PP.
package com.cobblemon.mod.common.api.moves;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Moves {
    private static final Map<String, MoveTemplate> BY_NAME = new LinkedHashMap<>();
    public static final Moves INSTANCE = new Moves();

    static {
        // In this stub, only the moves listed here exist, so any other name gets null from
        // getByName. Cobblemon itself loads its moves from data.
        for (String s : ("tackle:40:35 growl:0:40 tail_whip:0:30 vine_whip:45:25 razor_leaf:55:25 solar_beam:120:10"
                + " swords_dance:0:20 protect:0:10 petal_dance:120:10 seed_bomb:80:15 scratch:40:35 ember:40:25"
                + " flamethrower:90:15 dragon_dance:0:20 fire_punch:75:15 water_gun:40:25 surf:90:15 ice_beam:90:10"
                + " mirror_coat:0:20 ice_punch:75:15 thunder_shock:40:30 quick_attack:40:30 thunderbolt:90:15"
                + " thunder_wave:0:20 volt_tackle:120:15 thunder_punch:75:15 powder_snow:40:25 hypnosis:0:20"
                + " lick:30:30 confuse_ray:0:10 shadow_ball:80:15 shadow_punch:60:20").split(" ")) {
            String[] p = s.split(":");
            BY_NAME.put(p[0], new MoveTemplate(p[0], Double.parseDouble(p[1]), Integer.parseInt(p[2])));
        }
    }

    // Null for an unknown name.
    public MoveTemplate getByName(String name) {
        return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ROOT));
    }

    public List<MoveTemplate> getList() {
        return new ArrayList<>(BY_NAME.values());
    }
}
