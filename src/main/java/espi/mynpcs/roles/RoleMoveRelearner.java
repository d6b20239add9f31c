/*
 * NPC role for relearning Pokémon moves that stores no state. On a server-side interaction it
 * speaks its line and then acts by mod. For Cobblemon it only sends a chat hint. For Pixelmon it
 * works entirely through reflection: it takes the first Pokémon in the party, builds Pixelmon's
 * move-relearner packet by trying several constructor shapes, and sends that packet through
 * Pixelmon's network class. Each failed step ends with a chat error rather than a thrown
 * exception.
 */
package espi.mynpcs.roles;

import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class RoleMoveRelearner extends RoleInterface {

    public RoleMoveRelearner(EntityNPCInterface npc) {
        super(npc);
    }

    /**
     * With no fields, save returns the compound unchanged and load reads nothing.
     */
    @Override
    public class_2487 save(class_2487 compound) {
        return compound;
    }

    @Override
    public void load(class_2487 compound) {
    }

    @Override
    public void interact(class_1657 player) {
        // Client-side calls return at once; everything below, including the casts to a server
        // player, assumes the server world.
        if (player.method_37908().field_9236) {
            return;
        }

        npc.say(player, npc.advanced.getInteractLine());

        // Cobblemon is checked first, so with both mods present the Pixelmon path never runs.
        if (CobblemonHelper.Enabled) {
            player.method_43496(class_2561.method_43470("§6[Recordador]§f En Cobblemon, puedes gestionar y recordar los movimientos de tu Pokémon en cualquier momento abriendo tu equipo (§eTecla M§f) y seleccionando la pestaña de §eMovimientos§f."));
        } else if (PixelmonHelper.Enabled) {
            try {
                Object party = PixelmonHelper.getParty(player);
                if (party == null) {
                    player.method_43496(class_2561.method_43470("§cNo tienes una party Pokémon válida."));
                    return;
                }

                // getAll is looked up on the party's runtime class; null entries are skipped, and
                // the first non-null one is used.
                List<?> pokemonList = (List<?>) party.getClass().getMethod("getAll").invoke(party);
                Object firstPokemon = null;
                for (Object pok : pokemonList) {
                    if (pok != null) {
                        firstPokemon = pok;
                        break;
                    }
                }

                if (firstPokemon == null) {
                    player.method_43496(class_2561.method_43470("§cNo tienes ningún Pokémon en tu equipo."));
                    return;
                }

                // Instantiate OpenMoveRelearnerPacket using reflection
                Class<?> packetClass = null;
                try {
                    // Two package locations are tried; if the second also fails, its
                    // ClassNotFoundException reaches the outer catch and the generic error is
                    // shown.
                    packetClass = Class.forName("com.pixelmonmod.pixelmon.comm.packet.OpenMoveRelearnerPacket");
                } catch (ClassNotFoundException e) {
                    packetClass = Class.forName("com.pixelmonmod.pixelmon.comm.packet.relearner.OpenMoveRelearnerPacket");
                }

                Object packetInstance = null;
                try {
                    // Try a constructor taking the Pokémon's UUID
                    UUID pokemonUUID = (UUID) firstPokemon.getClass().getMethod("getUUID").invoke(firstPokemon);
                    packetInstance = packetClass.getConstructor(UUID.class).newInstance(pokemonUUID);
                } catch (Exception e) {
                    try {
                        // Try constructor with int (party slot index 0)
                        packetInstance = packetClass.getConstructor(int.class).newInstance(0);
                    } catch (Exception e2) {
                        // Try any single-argument constructor with the Pokémon itself
                        for (Constructor<?> ctor : packetClass.getConstructors()) {
                            // A constructor whose parameter type doesn't fit the Pokémon object
                            // throws on newInstance and is skipped; the loop stops at the first
                            // success, and packetInstance stays null if none succeeds.
                            if (ctor.getParameterCount() == 1) {
                                try {
                                    packetInstance = ctor.newInstance(firstPokemon);
                                    break;
                                } catch (Exception e1) {
                                    // Ignore and try next
                                }
                            }
                        }
                    }
                }

                if (packetInstance != null) {
                    Class<?> networkClass = null;
                    try {
                        // Same two-location lookup as for the packet class; if both fail, the
                        // exception goes to the outer catch.
                        networkClass = Class.forName("com.pixelmonmod.pixelmon.api.network.PixelmonNetwork");
                    } catch (ClassNotFoundException e) {
                        networkClass = Class.forName("com.pixelmonmod.pixelmon.comm.PixelmonNetwork");
                    }

                    try {
                        Object networkInstance = networkClass.getField("INSTANCE").get(null);
                        // getMethod matches exact parameter classes, so this finds only an
                        // instance method declared with the packet's own class and the server
                        // player class; otherwise, or if INSTANCE is missing, it throws and a
                        // static sendToPlayer(ServerPlayer, Object) is tried next.
                        networkInstance.getClass().getMethod("sendToPlayer", packetInstance.getClass(), class_3222.class).invoke(networkInstance, packetInstance, (class_3222) player);
                    } catch (Exception eNetwork) {
                        try {
                            // Fall back to a static sendToPlayer(ServerPlayer, Object)
                            networkClass.getMethod("sendToPlayer", class_3222.class, Object.class).invoke(null, (class_3222) player, packetInstance);
                        } catch (Exception eNetwork2) {
                            player.method_43496(class_2561.method_43470("§cError al enviar el menú de movimientos de Pixelmon."));
                        }
                    }
                } else {
                    player.method_43496(class_2561.method_43470("§cNo se pudo instanciar el menú de movimientos."));
                }
            } catch (Exception e) {
                // Any other reflection failure is printed as a stack trace and reported to the
                // player as one generic error.
                e.printStackTrace();
                player.method_43496(class_2561.method_43470("§cError al intentar abrir el Recordador de Movimientos de Pixelmon."));
            }
        } else {
            player.method_43496(class_2561.method_43470("§cEl mod de Pokémon no está activo."));
        }
    }

    @Override
    public int getType() {
        return 9;
    }
}
