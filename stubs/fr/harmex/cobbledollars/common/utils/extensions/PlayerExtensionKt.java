// Stand-in for the CobbleDollars mod's player extension functions (Kotlin file class): a BigInteger balance per
// player UUID, host code for running the mod, not the mod's own. setCobbleDollars is also the host/test hook.
package fr.harmex.cobbledollars.common.utils.extensions;

import java.math.BigInteger;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public final class PlayerExtensionKt {
    private static final Map<UUID, BigInteger> BALANCES = new ConcurrentHashMap<>();

    private PlayerExtensionKt() {
    }

    public static BigInteger getCobbleDollars(class_1657 player) {
        return BALANCES.getOrDefault(player.method_5667(), BigInteger.ZERO);
    }

    public static void setCobbleDollars(class_1657 player, BigInteger amount) {
        BALANCES.put(player.method_5667(), amount);
    }
}
