/*
 * Reaches the optional cobbledollars mod through reflection, so this code loads and runs whether
 * or not that mod is present. A static block runs once and looks up a getter and a setter for a
 * player's balance. getBalance calls that getter and turns its result into a long. addBalance and
 * removeBalance call the setter directly when the getter returns a BigInteger, and otherwise run a
 * "cobbledollars give|remove" server command.
 */
package espi.mynpcs.controllers;

import java.lang.reflect.Method;
import java.math.BigInteger;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModList;

public class CobbleDollarsHelper {
  /**
   * Read once at class load, and every method checks it first, so without the mod each call
   * returns 0 or false before any reflection.
   */
  public static boolean Enabled = ModList.get().isLoaded("cobbledollars");

  private static Class<?> extensionsClass = null;
  private static Method getCobbleDollarsMethod = null;
  private static Method setCobbleDollarsMethod = null;

  static {
    if (Enabled) {
      try {
        // Tried in this order and the first class that loads wins, so the earlier names take
        // priority.
        String[] potentialClasses = {
          "fr.harmex.cobbledollars.common.utils.extensions.PlayerExtensionKt",
          "fr.harmex.cobbledollars.common.utils.extensions.PlayerExtensionsKt",
          "fr.harmex.cobbledollars.common.utils.extensions.ExtensionsKt",
          "fr.harmex.cobbledollars.common.utils.extensions.ServerPlayerExtensionsKt"
        };
        
        for (String clsName : potentialClasses) {
          try {
            extensionsClass = Class.forName(clsName);
            break;
          } catch (ClassNotFoundException ignored) {}
        }

        if (extensionsClass != null) {
          // Chosen by a case-insensitive name and the number of parameters only; if several public
          // methods match, the last one met in the getMethods scan is kept.
          for (Method m : extensionsClass.getMethods()) {
            if (m.getName().equalsIgnoreCase("getCobbleDollars") && m.getParameterCount() == 1) {
              getCobbleDollarsMethod = m;
            } else if (m.getName().equalsIgnoreCase("setCobbleDollars") && m.getParameterCount() == 2) {
              setCobbleDollarsMethod = m;
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static long getBalance(class_1657 player) {
    if (!Enabled || player == null) return 0;
    try {
      if (getCobbleDollarsMethod != null) {
        // Called with a null target, so the getter is expected to be static and to take the player
        // as its only argument.
        Object dollarsObj = getCobbleDollarsMethod.invoke(null, player);
        if (dollarsObj == null) return 0;
        
        if (dollarsObj instanceof Number) {
          return ((Number) dollarsObj).longValue();
        } else if (dollarsObj instanceof java.math.BigInteger) {
          return ((java.math.BigInteger) dollarsObj).longValue();
        }
        
        // check for property accessor on the instance
        String[] getMethods = {"cobbleDollars$getCobbleDollars", "getBalance", "getAmount", "getValue", "balance", "amount", "value"};
        for (String methodName : getMethods) {
          try {
            // Only a missing method is skipped here; any other reflection error goes to the outer
            // catch, and the result is 0.
            Method m = dollarsObj.getClass().getMethod(methodName);
            Object res = m.invoke(dollarsObj);
            if (res instanceof Number) return ((Number) res).longValue();
            if (res instanceof java.math.BigInteger) return ((java.math.BigInteger) res).longValue();
          } catch (NoSuchMethodException ignored) {}
        }
        // Public fields with these names are checked after no accessor method gave a number.
        String[] getFields = {"balance", "amount", "value"};
        for (String fieldName : getFields) {
            try {
              java.lang.reflect.Field f = dollarsObj.getClass().getField(fieldName);
              Object res = f.get(dollarsObj);
              if (res instanceof Number) return ((Number) res).longValue();
              if (res instanceof java.math.BigInteger) return ((java.math.BigInteger) res).longValue();
            } catch (NoSuchFieldException ignored) {}
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static boolean addBalance(class_1657 player, long amount) {
    return changeBalance(player, BigInteger.valueOf(amount), "give");
  }

  public static boolean removeBalance(class_1657 player, long amount) {
    return changeBalance(player, BigInteger.valueOf(amount).negate(), "remove");
  }

  private static boolean changeBalance(class_1657 player, BigInteger delta, String commandFallbackAction) {
    if (!Enabled || player == null) return false;
    // Nothing changes when the player's method_37908().method_8608() is true.
    if (player.method_37908().method_8608()) return false;

    try {
      if (getCobbleDollarsMethod != null && setCobbleDollarsMethod != null) {
        Object currentObj = getCobbleDollarsMethod.invoke(null, player);
        // The direct path is taken only when the current balance comes back as a BigInteger; any
        // other type drops through to the command.
        if (currentObj instanceof BigInteger current) {
          BigInteger updated = current.add(delta);
          // Clamps at zero, so removing 50 from a balance of 30 stores 0 instead of -20.
          if (updated.signum() < 0) {
            updated = BigInteger.ZERO;
          }
          setCobbleDollarsMethod.invoke(null, player, updated);
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // fallback command
    return executeCommand(player, commandFallbackAction, delta.abs().longValueExact());
  }

  /**
   * Returns true once the server has been handed the command, for example "cobbledollars give
   * <name> 100"; whether the command succeeds is not checked.
   */
  private static boolean executeCommand(class_1657 player, String action, long amount) {
    try {
      MinecraftServer server = player.method_5682();
      if (server == null) return false;
      
      // The command source is derived from the server with method_9206(4) and runs under the
      // server's own name, not as the player.
      class_2168 source = server.method_3739().method_9217().method_9206(4);
      String command = "cobbledollars " + action + " " + player.method_5820() + " " + amount;
      
      server.method_3734().method_44252(source, command);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
