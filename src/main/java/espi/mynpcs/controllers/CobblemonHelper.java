/*
 * Reaches into Cobblemon mostly through reflection so the mod can read a player's party and PC,
 * query species data, start battles against NPC trainers, trade party members and teach moves.
 * getParty is the shared entry point: isPartyFainted, hasPokemon, getPokemonLevel,
 * exchangePokemon, getPartyList and createPlayerActor all iterate what it returns. startBattle
 * builds an NPC team from NBT through parseProperties and records the player-to-NPC pairing in
 * playerToNPCBattle. The listener that registerBattleEvents subscribes calls onBattleVictory,
 * which removes those pairings and passes each result through notifyBattleResult to the NPC's
 * RolePokemonTrainer role. Most public methods check Enabled first and fall back to null, false,
 * 1, ERROR or an empty list, and most failures are printed rather than thrown.
 */
package espi.mynpcs.controllers;

import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import espi.mynpcs.cobblemon.NPCTrainerBattleActor;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.roles.RolePokemonTrainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_583;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModList;

// Cobblemon Helper class using reflection
@SuppressWarnings({ "unchecked", "unused" })
public class CobblemonHelper {
    // Read once, when the class initializes, from the mod loader's list of loaded mods. It is
    // public and not final, so code elsewhere can change it, and the checks below read its current
    // value.
    public static boolean Enabled = ModList.get().isLoaded("cobblemon");

    // Returns the player's party object or null. On the logical client it first asks
    // CobblemonClient's storage and keeps only non-null results; if none of those probes yields
    // anything, or the client classes are absent, it falls through to the common Cobblemon
    // storage. There each overload is tried in turn and its result is returned as is, null
    // included. Callers treat the result as an Iterable or as an object with an iterator() method.
    public static Object getParty(class_1657 player) {
        // Without the mod loaded no Cobblemon class can be resolved, so null is returned before
        // any reflection.
        if (!Enabled)
            return null;
        try {
            // 1. CLIENT SIDE: Try CobblemonClient
            if (player.method_37908().field_9236) {
                try {
                    // Class.forName throws ClassNotFoundException when the client class cannot be
                    // loaded; the multi-catch below swallows it so the server-side lookup still
                    // runs.
                    Class<?> clientClass = Class.forName("com.cobblemon.mod.common.client.CobblemonClient");
                    Object clientInstance = clientClass.getField("INSTANCE").get(null);

                    // getStorage is looked up on the instance's runtime class, so the same call
                    // works whatever concrete type INSTANCE holds.
                    Object clientStorage = clientInstance.getClass().getMethod("getStorage").invoke(clientInstance);

                    // Try getParty() (0 args)
                    try {
                        // Each probe has its own try, so a missing method or a thrown call moves
                        // on to the next probe; a null result also moves on rather than returning.
                        Object party = clientStorage.getClass().getMethod("getParty").invoke(clientStorage);
                        if (party != null)
                            return party;
                    } catch (Exception ignored) {
                    }

                    // Try getMyParty() (0 args) - Just in case
                    try {
                        Object party = clientStorage.getClass().getMethod("getMyParty").invoke(clientStorage);
                        if (party != null)
                            return party;
                    } catch (Exception ignored) {
                    }

                    // Try Field myParty
                    try {
                        Object party = clientStorage.getClass().getField("myParty").get(clientStorage);
                        if (party != null)
                            return party;
                    } catch (Exception ignored) {
                    }

                    // If storage itself is Iterable
                    if (clientStorage instanceof Iterable) {
                        // The storage object is handed back as the party itself, and callers then
                        // iterate the whole storage.
                        return clientStorage;
                    }

                    // Generic scan for methods returning Iterable (e.g. getAll())
                    for (Method m : clientStorage.getClass().getMethods()) {
                        // The first zero-argument method whose declared return type is Iterable
                        // and whose call gives a non-null value wins. Class.getMethods returns
                        // methods in no particular order, so when several qualify this code does
                        // not fix which one is picked.
                        if (m.getParameterCount() == 0
                                && Iterable.class.isAssignableFrom(m.getReturnType())) {
                            try {
                                Object result = m.invoke(clientStorage);
                                if (result != null)
                                    return result;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    // Client class not found or method not found, fall through to server check
                } catch (Exception e) {
                }
            }

            // 2. SERVER SIDE / LOGICA GENERAL
            Class<?> cobblemonClass = Class.forName("com.cobblemon.mod.common.Cobblemon");
            // INSTANCE is a static field, so it is read with a null receiver.
            Object cobblemonInstance = cobblemonClass.getField("INSTANCE").get(null);

            // Obtener storage
            Object storage = cobblemonInstance.getClass().getMethod("getStorage").invoke(cobblemonInstance);

            // Intentar 0 args
            try {
                // Unlike the client probes, a method found here returns whatever it gives, null
                // included, without trying the later overloads.
                Method m = storage.getClass().getMethod("getParty");
                return m.invoke(storage);
            } catch (Exception e) {
                try {
                    // Reached only when the zero-argument lookup or call threw; the player's
                    // method_5667 value is passed as the UUID key.
                    Method m = storage.getClass().getMethod("getParty", UUID.class);
                    return m.invoke(storage, player.method_5667());
                } catch (Exception e1) {
                    try {
                        Method m = storage.getClass().getMethod("getParty", class_1657.class);
                        return m.invoke(storage, player);
                    } catch (Exception e2) {
                        // Scan for getParty(UUID, RegistryAccess)
                        try {
                            // method_5667 and method_56673 are read before the scan so both
                            // arguments are ready; an exception anywhere in this block falls
                            // through to the one-argument scan below.
                            UUID uuid = player.method_5667();
                            class_5455 registryAccess = player.method_56673();

                            for (Method m : storage.getClass().getMethods()) {
                                // Accepts a two-argument getParty whose first parameter is exactly
                                // UUID and whose second can take a class_5455 value, that is the
                                // same type or a supertype.
                                if (m.getName().equals("getParty") && m.getParameterCount() == 2) {
                                    Class<?>[] params = m.getParameterTypes();
                                    // params[0] debería ser UUID
                                    if (params[0].equals(UUID.class)
                                            && params[1].isAssignableFrom(class_5455.class)) {
                                        return m.invoke(storage, uuid, registryAccess);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // ignore
                        }

                        // ESCANEO ULTERIOR (Últimos recursos)
                        for (Method m : storage.getClass().getMethods()) {
                            // The parameter is checked against the player's runtime class before
                            // UUID, so an overload taking the player is used first when the scan
                            // reaches it; exceptions here are not caught locally and end in the
                            // outer catch.
                            if (m.getName().equals("getParty") && m.getParameterCount() == 1) {
                                Class<?> paramType = m.getParameterTypes()[0];
                                if (paramType.isAssignableFrom(player.getClass())) {
                                    return m.invoke(storage, player);
                                }
                                if (paramType.equals(UUID.class)) {
                                    return m.invoke(storage, player.method_5667());
                                }
                            }
                        }

                        // Last resort is getParty(class_3222). If it does not exist, or the player
                        // is not a class_3222, the exception reaches the outer catch, which prints
                        // it and returns null.
                        Method m = storage.getClass().getMethod("getParty", class_3222.class);
                        return m.invoke(storage, player);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Mirrors getParty for the player's PC storage, trying the names getPC and getPc at each step.
    // On the client only non-null results are returned; on the common path the first method found
    // returns its result directly. Lookups go zero arguments, UUID, class_1657, a scan for (UUID,
    // class_5455), any one-argument method taking the player or a UUID, and finally getPC or getPc
    // with class_3222.
    public static Object getPc(class_1657 player) {
        if (!Enabled)
            return null;
        try {
            // 1. CLIENT SIDE: Try CobblemonClient
            if (player.method_37908().field_9236) {
                try {
                    Class<?> clientClass = Class.forName("com.cobblemon.mod.common.client.CobblemonClient");
                    Object clientInstance = clientClass.getField("INSTANCE").get(null);

                    // Obtener getStorage()
                    Object clientStorage = clientInstance.getClass().getMethod("getStorage").invoke(clientInstance);

                    // getPC is tried before getPc; a null result or a failure moves on to the
                    // other name, and after both the common path below runs.
                    for (String name : new String[] { "getPC", "getPc" }) {
                        try {
                            Method getPcMethod = clientStorage.getClass().getMethod(name);
                            Object pc = getPcMethod.invoke(clientStorage);
                            if (pc != null)
                                return pc;
                        } catch (Exception ignored) {
                        }
                    }
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                } catch (Exception e) {
                }
            }

            // 2. SERVER SIDE / LOGICA GENERAL
            Class<?> cobblemonClass = Class.forName("com.cobblemon.mod.common.Cobblemon");
            Object cobblemonInstance = cobblemonClass.getField("INSTANCE").get(null);
            Object storage = cobblemonInstance.getClass().getMethod("getStorage").invoke(cobblemonInstance);

            // Intentar 0 args
            for (String name : new String[] { "getPC", "getPc" }) {
                try {
                    Method m = storage.getClass().getMethod(name);
                    return m.invoke(storage);
                } catch (Exception e) {
                }
            }

            // Intentar UUID
            for (String name : new String[] { "getPC", "getPc" }) {
                try {
                    Method m = storage.getClass().getMethod(name, UUID.class);
                    return m.invoke(storage, player.method_5667());
                } catch (Exception e) {
                }
            }

            // Intentar Jugador
            for (String name : new String[] { "getPC", "getPc" }) {
                try {
                    Method m = storage.getClass().getMethod(name, class_1657.class);
                    return m.invoke(storage, player);
                } catch (Exception e) {
                }
            }

            // Scan final si falla todo
            try {
                // Failures inside this scan, including reading the UUID or method_56673, are
                // swallowed so the one-argument scan still runs.
                UUID uuid = player.method_5667();
                class_5455 registryAccess = player.method_56673();
                for (Method m : storage.getClass().getMethods()) {
                    if ((m.getName().equals("getPC") || m.getName().equals("getPc")) && m.getParameterCount() == 2) {
                        Class<?>[] params = m.getParameterTypes();
                        if (params[0].equals(UUID.class) && params[1].isAssignableFrom(class_5455.class)) {
                            return m.invoke(storage, uuid, registryAccess);
                        }
                    }
                }
            } catch (Exception ex) {
            }

            // Exceptions from this scan are not caught here; they reach the outer catch, which
            // prints them and returns null.
            for (Method m : storage.getClass().getMethods()) {
                if ((m.getName().equals("getPC") || m.getName().equals("getPc")) && m.getParameterCount() == 1) {
                    Class<?> paramType = m.getParameterTypes()[0];
                    if (paramType.isAssignableFrom(player.getClass()))
                        return m.invoke(storage, player);
                    if (paramType.equals(UUID.class))
                        return m.invoke(storage, player.method_5667());
                }
            }

            // Siempre intentar getPC como último recurso (aunque no exista el método para lanzar el error
            // nativo). Si falla, lanzará NoSuchMethodException.
            Method m = null;
            try {
                // Only a NoSuchMethodException switches to getPc; if getPc(class_3222) is missing
                // as well, that exception goes to the outer catch and null is returned.
                m = storage.getClass().getMethod("getPC", class_3222.class);
            } catch (NoSuchMethodException e) {
                m = storage.getClass().getMethod("getPc", class_3222.class);
            }
            return m.invoke(storage, player);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Returns whatever the entity's own getPokemon method gives, or null when the entity is null
    // or has no such public method. Enabled is not checked here; the lookup simply fails on
    // entities without the method.
    public static Object getPokemonData(class_1297 entity) {
        if (entity == null)
            return null;
        try {
            return entity.getClass().getMethod("getPokemon").invoke(entity);
        } catch (Exception e) {
            return null;
        }
    }

    // Looks up the identifier of entity.method_5864() in the class_7923.field_41177 registry and
    // compares it with cobblemon:pokemon. No reflection and no Enabled check are involved, so
    // without Cobblemon this just returns false.
    public static boolean isPokemon(class_1297 entity) {
        if (entity == null)
            return false;
        class_2960 typeResLoc = class_7923.field_41177.method_10221(entity.method_5864());
        return typeResLoc.equals(class_2960.method_60654("cobblemon:pokemon"));
    }

    // Walks getPokemon, getSpecies and getResourceIdentifier and returns that identifier; a
    // missing method, a null link or a failed cast gives null.
    public static class_2960 getType(class_1297 entity) {
        if (!isPokemon(entity))
            return null;
        try {
            Object pokemon = entity.getClass().getMethod("getPokemon").invoke(entity);
            Object species = pokemon.getClass().getMethod("getSpecies").invoke(pokemon);
            return (class_2960) species.getClass().getMethod("getResourceIdentifier").invoke(species);
        } catch (Exception ignored) {
            return null;
        }
    }

    // Resolves the new species through PokemonSpecies.getByIdentifier and calls setSpecies on the
    // entity's Pokémon. getMethod matches parameter types exactly, so the lookup uses the species
    // object's runtime class. If getByIdentifier returns null, species.getClass() throws and the
    // catch leaves the entity unchanged.
    public static void setType(class_1297 entity, class_2960 resourceLocation) {
        if (!isPokemon(entity))
            return;
        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);
            Object species = instance.getClass().getMethod("getByIdentifier", class_2960.class).invoke(instance,
                    resourceLocation);

            Object pokemon = entity.getClass().getMethod("getPokemon").invoke(entity);
            pokemon.getClass().getMethod("setSpecies", species.getClass()).invoke(pokemon, species);
        } catch (Exception e) {
        }
    }

    // Asks PokemonModelRepository.getPoser for the species from getType, passing a fresh empty
    // Set, and casts the result to class_583. getType may give null, and that null is passed on as
    // is. Any failure, such as the class being unavailable or the cast not fitting, gives null.
    public static class_583 getPokemonModel(class_1297 entity) {
        class_2960 species = getType(entity);
        class_583 model = null;
        try {
            // Client Side Reflection
            Object instance = Class
                    .forName("com.cobblemon.mod.common.client.render.models.blockbench.repository.PokemonModelRepository")
                    .getField("INSTANCE").get(null);
            model = (class_583) instance.getClass()
                    .getMethod("getPoser", class_2960.class, Set.class)
                    .invoke(instance, species, new HashSet<>());
        } catch (Exception e) {
            model = null;
        }
        return model;
    }

    // Collects the string form of each implemented species' resource identifier. The HashSet drops
    // duplicates, so the returned list has no repeats and no set order. If a call fails midway,
    // the entries gathered so far are still returned.
    public static java.util.List<String> getTypes() {
        HashSet<String> res = new HashSet<>();
        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);
            java.util.List<?> implementedSpecies = (java.util.List<?>) instance.getClass().getMethod("getImplemented")
                    .invoke(instance);

            for (Object obj : implementedSpecies) {
                res.add(obj.getClass().getMethod("getResourceIdentifier").invoke(obj).toString());
            }
        } catch (Exception ignored) {
        }
        return new ArrayList<>(res);
    }

    // True when a battle lookup returns a non-null battle for the player. A first lookup that
    // completes with null returns false at once; the getBattleByPlayer route runs only when the
    // first route throws, and any failure there gives false.
    public static boolean inBattle(class_1657 player) {
        if (!Enabled)
            return false;
        try {
            // Support UUID and Player based lookups
            Class<?> registryClass = Class.forName("com.cobblemon.mod.common.battles.BattleRegistry");
            // Try getBattleByParticipatingPlayerId(UUID) on the registry object. If it fails, the
            // instance method getBattleByPlayer is tried instead.
            Method getBattleByPlayerId = registryClass.getMethod("getBattleByParticipatingPlayerId", UUID.class);
            Object battle = getBattleByPlayerId.invoke(registryClass.getField("INSTANCE").get(null),
                    player.method_5667());
            return battle != null;
        } catch (Exception e) {
            // Try instance method getBattleByPlayer(Player)
            try {
                Class<?> registryClass = Class.forName("com.cobblemon.mod.common.battles.BattleRegistry");
                Object registryInstance = registryClass.getField("INSTANCE").get(null);
                Method getBattleByPlayer = registryInstance.getClass().getMethod("getBattleByPlayer",
                        class_1657.class);
                Object battle = getBattleByPlayer.invoke(registryInstance, player);
                return battle != null;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    // Reports true when the party cannot be read, has no Pokémon, or each non-null member counts
    // as fainted; the first member that does not count as fainted returns false. With Enabled
    // false it also returns true. Example: a party of a fainted member followed by a healthy one
    // returns false while checking the second.
    public static boolean isPartyFainted(class_1657 player) {
        if (!Enabled)
            return true;
        try {
            Object party = getParty(player);
            if (party == null)
                return true;

            Iterator<?> iterator = null;
            try {
                // A public iterator() method is tried first; if it is missing or throws, the party
                // is iterated as an Iterable when it is one.
                iterator = (Iterator<?>) party.getClass().getMethod("iterator").invoke(party);
            } catch (Exception eIt) {
                if (party instanceof Iterable) {
                    iterator = ((Iterable<?>) party).iterator();
                }
            }

            if (iterator == null)
                return true; // Cannot read party

            boolean hasPokemon = false;
            while (iterator.hasNext()) {
                Object pokemon = iterator.next();
                // Null slots are skipped, so empty party positions do not change the result.
                if (pokemon == null)
                    continue;

                hasPokemon = true;

                // Intentar isFainted()
                boolean fainted = false;
                try {
                    // isFainted must return a boolean; if it is missing or fails, getCurrentHealth
                    // at zero or below counts as fainted; if that also fails the member is treated
                    // as able to fight.
                    fainted = (boolean) pokemon.getClass().getMethod("isFainted").invoke(pokemon);
                } catch (Exception eFainted) {
                    // Si no tiene isFainted, intentar con getCurrentHealth() <= 0
                    try {
                        int currentHp = (int) pokemon.getClass().getMethod("getCurrentHealth").invoke(pokemon);
                        fainted = currentHp <= 0;
                    } catch (Exception eHp) {
                        // Si no sabemos leer la salud, asumimos que está vivo
                        fainted = false;
                    }
                }

                if (!fainted)
                    return false;
            }
            return true; // Un equipo sin Pokémon cuenta como debilitado
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // Mapa para vincular batallas con NPCs y notificar resultados
    public static final Map<UUID, UUID> playerToNPCBattle = new ConcurrentHashMap<>();

    // Builds the NPC's team from partyNbt, then starts a singles battle between the player and an
    // NPCTrainerBattleActor wrapping npc. Each NBT compound becomes a Cobblemon properties string
    // that parseProperties parses; the result is created, healed and given its held item and PP
    // boosts. If the modern battle classes or methods are missing, a legacy route with
    // WildBattleActor is tried. Errors are shown to the player as chat messages and printed;
    // nothing is thrown to the caller.
    public static void startBattle(class_1657 player, class_2499 partyNbt, class_1297 npc) {
        if (!Enabled)
            return;

        try {
            if (npc != null) {
                // The entry is written before the team is built. It is removed when no team can be
                // built, or when a victory event includes this player. A later startBattle for the
                // same player overwrites the NPC UUID.
                playerToNPCBattle.put(player.method_5667(), npc.method_5667());
            }

            // 1. Construir lista de Pokémon usando PokemonProperties
            List<Object> npcPokemons = new ArrayList<>();
            // Entries with an empty Species string are skipped. For example Species "Sample",
            // Level 25, Shiny true and six IVs of 31 give "sample level=25 shiny=yes hp_iv=31
            // attack_iv=31 defence_iv=31 special_attack_iv=31 special_defence_iv=31 speed_iv=31".
            for (int i = 0; i < partyNbt.size(); i++) {
                class_2487 tag = partyNbt.method_10602(i);
                String species = tag.method_10558("Species");
                if (species.isEmpty())
                    continue;

                // Leer propiedades básicas
                int level = tag.method_10550("Level");
                boolean shiny = tag.method_10577("Shiny");
                String form = tag.method_10558("Form");
                int[] ivs = tag.method_10561("IVs");
                int[] evs = tag.method_10561("EVs");
                String nature = tag.method_10558("Nature");
                String ability = tag.method_10558("Ability");

                // Generar string de propiedades para Cobblemon
                StringBuilder sb = new StringBuilder(species.toLowerCase(java.util.Locale.ROOT));
                // The level token is appended for every entry, whatever value method_10550
                // returned.
                sb.append(" level=").append(level);
                if (shiny)
                    sb.append(" shiny=yes");
                // Form, nature and ability are added only when non-empty and, like the species,
                // are lowercased with Locale.ROOT so the text does not depend on the server's
                // default locale.
                if (!form.isEmpty())
                    sb.append(" form=").append(form.toLowerCase(java.util.Locale.ROOT));
                if (!nature.isEmpty())
                    sb.append(" nature=").append(nature.toLowerCase(java.util.Locale.ROOT));
                if (!ability.isEmpty())
                    sb.append(" ability=").append(ability.toLowerCase(java.util.Locale.ROOT));
                // Gender needs the key present and a non-empty value; method_10558 is read twice,
                // once to test and once to append.
                if (tag.method_10545("Gender") && !tag.method_10558("Gender").isEmpty()) {
                    sb.append(" gender=").append(tag.method_10558("Gender").toLowerCase(java.util.Locale.ROOT));
                }

                // IVs and EVs are written only when exactly six values are stored, in the order
                // hp, attack, defence, special attack, special defence, speed; any other length
                // omits the whole group.
                if (ivs.length == 6) {
                    sb.append(" hp_iv=").append(ivs[0]);
                    sb.append(" attack_iv=").append(ivs[1]);
                    sb.append(" defence_iv=").append(ivs[2]);
                    sb.append(" special_attack_iv=").append(ivs[3]);
                    sb.append(" special_defence_iv=").append(ivs[4]);
                    sb.append(" speed_iv=").append(ivs[5]);
                }
                if (evs.length == 6) {
                    sb.append(" hp_ev=").append(evs[0]);
                    sb.append(" attack_ev=").append(evs[1]);
                    sb.append(" defence_ev=").append(evs[2]);
                    sb.append(" special_attack_ev=").append(evs[3]);
                    sb.append(" special_defence_ev=").append(evs[4]);
                    sb.append(" speed_ev=").append(evs[5]);
                }

                if (tag.method_10545("Moves")) {
                    class_2499 moves = tag.method_10554("Moves", 8);
                    // Each non-empty entry of the Moves list becomes its own lowercased move=
                    // token, in list order.
                    for (int j = 0; j < moves.size(); j++) {
                        String m = moves.method_10608(j);
                        if (!m.isEmpty())
                            sb.append(" move=").append(m.toLowerCase(java.util.Locale.ROOT));
                    }
                }

                // Each entry is created inside its own try, so a bad entry is reported and left
                // out while the rest of the team is still built.
                try {
                    // Crear Pokémon usando propiedades
                    Object properties = parseProperties(sb.toString());
                    // properties.create() crea el pokémon genérico
                    Object pokemon = properties.getClass().getMethod("create").invoke(properties);

                    // FORZAR CURACIÓN POST-CREACIÓN
                    pokemon.getClass().getMethod("heal").invoke(pokemon);

                    // APLICAR ITEM AGARRADO
                    if (tag.method_10545("HeldItem") && !tag.method_10558("HeldItem").isEmpty()) {
                        // The held item id is parsed with class_2960.method_12829, whose null
                        // result is checked, and a resolved item other than class_1802.field_8162
                        // becomes a one-item stack. setHeldItem$common is preferred, and only its
                        // absence switches to swapHeldItem(stack, true, true). A failure here is
                        // printed and the Pokémon is still added.
                        try {
                            String itemId = tag.method_10558("HeldItem");
                            class_2960 itemRes = class_2960.method_12829(itemId);
                            if (itemRes != null) {
                                class_1792 item = class_7923.field_41178.method_10223(itemRes);
                                if (item != null && item != class_1802.field_8162) { // AIR
                                    class_1799 stack = new class_1799(item);
                                    try {
                                        Method setHeld = pokemon.getClass().getMethod("setHeldItem$common",
                                                class_1799.class);
                                        setHeld.invoke(pokemon, stack);
                                    } catch (NoSuchMethodException eSwap) {
                                        Method swapHeld = pokemon.getClass().getMethod("swapHeldItem", class_1799.class,
                                                boolean.class, boolean.class);
                                        swapHeld.invoke(pokemon, stack, true, true);
                                    }
                                }
                            }
                        } catch (Exception eItem) {
                            eItem.printStackTrace();
                        }
                    }

                    // APLICAR AUMENTOS DE PP
                    if (tag.method_10545("MovesPPUp")) {
                        try {
                            // PP boosts come from the MovesPPUp list; a failure is shown to the
                            // player but does not drop the Pokémon.
                            applyMovesPP(pokemon, tag.method_10554("MovesPPUp", 3));
                        } catch (Exception ePP) {
                            player.method_43496(
                                    class_2561.method_43470("§c[Cobblemon] Error aplicando PP Up: " + ePP.getMessage()));
                        }
                    }

                    npcPokemons.add(pokemon);
                } catch (Exception eParser) {
                    player.method_43496(class_2561.method_43470("§c[Cobblemon] Error al parsear Pokémon (" + species + "): "
                            + eParser.toString()));
                    eParser.printStackTrace();
                }
            }

            // No battle can start, so the player's entry in playerToNPCBattle is removed on this
            // return.
            if (npcPokemons.isEmpty()) {
                // The team is empty either because each Species was empty or because each entry
                // failed to build.
                player.method_43496(class_2561.method_43470(
                        "§c[Cobblemon] Error: El equipo del NPC está vacío o no se pudo cargar ningún Pokémon."));
                playerToNPCBattle.remove(player.method_5667());
                return;
            }

            // Modern route. ClassNotFoundException or NoSuchMethodException anywhere in this
            // block, including from createPlayerActor, switches to the legacy route below;
            // InvocationTargetException is unwrapped to its cause; other exceptions produce a
            // generic message.
            try {
                // Convert Pokemon to BattlePokemon as required by the modern API
                Class<?> battlePokemonClass = Class.forName("com.cobblemon.mod.common.battles.pokemon.BattlePokemon");
                // BattlePokemon.safeCopyOf is reached through the Kotlin Companion object, and
                // each built Pokemon is wrapped in team order.
                Object bpCompanion = battlePokemonClass.getField("Companion").get(null);
                Method safeCopyOfMethod = bpCompanion.getClass().getMethod("safeCopyOf",
                        Class.forName("com.cobblemon.mod.common.pokemon.Pokemon"));

                List<Object> npcBattlePokemons = new ArrayList<>();
                for (Object pk : npcPokemons) {
                    Object bp = safeCopyOfMethod.invoke(bpCompanion, pk);
                    npcBattlePokemons.add(bp);
                }

                // 2. Crear el PlayerBattleActor (jugador)
                Class<?> playerActorClass = Class
                        .forName("com.cobblemon.mod.common.battles.actor.PlayerBattleActor");
                // createPlayerActor wraps the player's own party; that method decides which
                // constructor is used.
                Object playerActor = createPlayerActor(player, playerActorClass);

                // 3. Crear NPCTrainerBattleActor
                com.cobblemon.mod.common.api.battles.model.ai.BattleAI battleAI = (com.cobblemon.mod.common.api.battles.model.ai.BattleAI) Class
                        .forName("com.cobblemon.mod.common.battles.ai.RandomBattleAI")
                        .getConstructor().newInstance();
                // Convert List<Object> to List<BattlePokemon>
                List<BattlePokemon> typedNpcPokemons = new ArrayList<>();
                // Each element is cast to BattlePokemon for the typed list; the trainer actor then
                // gets npc's name text, its UUID, that list, a RandomBattleAI and npc cast to
                // class_1309.
                for (Object bp : npcBattlePokemons) {
                    typedNpcPokemons.add((BattlePokemon) bp);
                }
                // Use our custom NPCTrainerBattleActor
                NPCTrainerBattleActor trainerActor = new NPCTrainerBattleActor(
                        npc.method_5477().getString(),
                        npc.method_5667(),
                        typedNpcPokemons,
                        battleAI,
                        (class_1309) npc);

                // 4. Crear BattleSides
                Class<?> battleSideClass = Class.forName("com.cobblemon.mod.common.battles.BattleSide");
                // BattleSide's constructor takes an array of BattleActor, so arrays of that exact
                // component type are created reflectively for the lookup to match. newInstance
                // receives new Object[] { array } so the array is passed as the single argument
                // instead of being spread out as the argument list.
                Class<?> battleActorClass = Class
                        .forName("com.cobblemon.mod.common.api.battles.model.actor.BattleActor");
                Object[] side1ActorsArray = (Object[]) java.lang.reflect.Array.newInstance(battleActorClass, 1);
                side1ActorsArray[0] = playerActor;
                Object[] side2ActorsArray = (Object[]) java.lang.reflect.Array.newInstance(battleActorClass, 1);
                side2ActorsArray[0] = trainerActor;
                Constructor<?> sideCtor = battleSideClass
                        .getConstructor(java.lang.reflect.Array.newInstance(battleActorClass, 0).getClass());
                Object side1 = sideCtor.newInstance(new Object[] { side1ActorsArray });
                Object side2 = sideCtor.newInstance(new Object[] { side2ActorsArray });

                // 5. Iniciar batalla
                Class<?> formatClass = Class.forName("com.cobblemon.mod.common.battles.BattleFormat");
                Object formatCompanion = formatClass.getField("Companion").get(null);
                // GEN_9_SINGLES is read through the getter on BattleFormat's companion object.
                Object singlesFormat = formatCompanion.getClass().getMethod("getGEN_9_SINGLES").invoke(formatCompanion);

                Class<?> registryClass = Class.forName("com.cobblemon.mod.common.battles.BattleRegistry");
                Object registryInstance = registryClass.getField("INSTANCE").get(null);

                // startBattle is looked up with the exact parameter types format, side, side,
                // boolean; the player's side goes first and the NPC's second.
                Object result = registryClass
                        .getMethod(
                                "startBattle",
                                formatClass,
                                battleSideClass,
                                battleSideClass,
                                boolean.class)
                        .invoke(
                                registryInstance,
                                singlesFormat,
                                side1,
                                side2,
                                false);

                // The result's class is only known at run time, so an error is recognized by its
                // simple class name containing Errored. The text from getReason is shown if
                // available, otherwise the class name; any other result shows nothing.
                String resultName = (result != null) ? result.getClass().getSimpleName() : "null";

                if (result != null && resultName.contains("Errored")) {
                    try {
                        Object errorObj = result.getClass().getMethod("getReason").invoke(result);
                        player.method_43496(
                                class_2561.method_43470(
                                        "§c[Cobblemon] Batalla fallida: " + errorObj));
                    } catch (Exception ignored) {
                        player.method_43496(
                                class_2561.method_43470("§c[Cobblemon] Batalla fallida: " + resultName));
                    }
                }

            } catch (ClassNotFoundException | NoSuchMethodException eApiMissing) {
                // FALLBACK para versiones de Cobblemon sin BattleActor ni Formats modernos
                player.method_43496(
                        class_2561.method_43470(
                                "§e[Cobblemon] API moderna no encontrada, intentando fallback..."));

                // Legacy route: a WildBattleActor stands in for the trainer and startBattle is
                // searched by argument count. If neither a two- nor a three-argument startBattle
                // exists, the method ends without a battle or a message.
                try {
                    Class<?> registryClass = Class.forName("com.cobblemon.mod.common.battles.BattleRegistry");
                    Object registryInstance = registryClass.getField("INSTANCE").get(null);

                    // 1. Crear PlayerBattleActor
                    Class<?> playerActorClass = Class
                            .forName("com.cobblemon.mod.common.battles.actor.PlayerBattleActor");
                    Object playerActor = createPlayerActor(player, playerActorClass);

                    // 2. Crear WildBattleActor
                    Class<?> wildActorClass = Class.forName("com.cobblemon.mod.common.battles.actor.WildBattleActor");
                    // Asumiendo constructor (Collection<Pokemon>)
                    Object wildActor = null;
                    // Buscar constructor adecuado
                    for (Constructor<?> ctor : wildActorClass.getConstructors()) {
                        // Chooses the first public constructor whose single parameter can receive
                        // a List; if none qualifies, the first public constructor is called with
                        // the raw Pokemon list.
                        if (ctor.getParameterCount() == 1
                                && (ctor.getParameterTypes()[0].isAssignableFrom(List.class)
                                    || ctor.getParameterTypes()[0].isAssignableFrom(ArrayList.class))) {
                            wildActor = ctor.newInstance(npcPokemons);
                            break;
                        }
                    }
                    if (wildActor == null) {
                        // Último intento con el primer constructor disponible
                        wildActor = wildActorClass.getConstructors()[0].newInstance(npcPokemons);
                    }

                    // 3. Preparar listas para startBattle(List, List)
                    List<Object> team1 = new ArrayList<>();
                    team1.add(playerActor);
                    List<Object> team2 = new ArrayList<>();
                    team2.add(wildActor);

                    // 4. Buscar método startBattle con 2 argumentos
                    Method startBattleMethod = null;
                    // The first public two-argument startBattle found receives the two one-element
                    // actor lists; getMethods order is unspecified, so the pick is not fixed when
                    // several exist.
                    for (Method m : registryInstance.getClass().getMethods()) {
                        if (m.getName().equals("startBattle") && m.getParameterCount() == 2) {
                            startBattleMethod = m;
                            break;
                        }
                    }

                    if (startBattleMethod != null) {
                        startBattleMethod.invoke(registryInstance, team1, team2);
                        return;
                    }

                    // Si no, intentar el método con formato sin BattleActor
                    // Formato: startBattle(BattleFormat, List, List)
                    Class<?> formatClass = Class.forName("com.cobblemon.mod.common.api.battles.BattleFormat");
                    // This route reads SINGLES from the api package's BattleFormat, a different
                    // class name from the one the modern route uses.
                    Object singlesFormat = formatClass.getField("SINGLES").get(null);

                    for (Method m : registryInstance.getClass().getMethods()) {
                        // Any three-argument startBattle is invoked as (format, team1, team2); a
                        // mismatch throws and is reported by the catch below.
                        if (m.getName().equals("startBattle") && m.getParameterCount() == 3) {
                            // Asumimos que es (Format, List, List)
                            m.invoke(registryInstance, singlesFormat, team1, team2);
                            return;
                        }
                    }

                } catch (Exception eBattle) {
                    player.method_43496(
                            class_2561.method_43470(
                                    "§c[Cobblemon] Error en la API de batallas de Cobblemon al iniciar: "
                                            + eBattle.toString()));
                    eBattle.printStackTrace();
                }
            } catch (java.lang.reflect.InvocationTargetException eTarget) {
                // Manejar errores internos de Cobblemon durante la ejecución del método
                Throwable cause = eTarget.getCause() != null ? eTarget.getCause() : eTarget;
                // The cause of an InvocationTargetException is the exception Cobblemon itself
                // threw, so its class and message are shown instead of the reflective wrapper.
                player.method_43496(
                        class_2561.method_43470(
                                "§c[Cobblemon] Error en la batalla: "
                                        + cause.getClass().getSimpleName() + ": " + cause.getMessage()));
                cause.printStackTrace();
            } catch (Exception eModern) {
                player.method_43496(
                        class_2561.method_43470(
                                "§c[Cobblemon] Error inesperado: " + eModern.getClass().getSimpleName()
                                        + ": " + eModern.getMessage()));
                eModern.printStackTrace();
            }

        } catch (Exception eGlobal) {
            // Catches failures outside the inner try, such as while reading the NBT or writing
            // playerToNPCBattle.
            player.method_43496(
                    class_2561.method_43470("§c[Cobblemon] Error global en startBattle: " + eGlobal.toString()));
            eGlobal.printStackTrace();
        }
    }

    // Scans the party for a member whose species identifier path equals speciesName ignoring case.
    // An empty formName accepts any form; otherwise the lowercased path of the form identifier
    // must contain formName lowercased, so Abc matches a form path abc_def. Errors, including a
    // null formName, are printed and give false.
    public static boolean hasPokemon(class_1657 player, String speciesName, String formName) {
        if (!Enabled)
            return false;
        try {
            Object party = getParty(player);
            if (party == null)
                return false;

            Iterator<?> iterator = null;
            // Here Iterable is checked before a reflective iterator(), the reverse of the order
            // isPartyFainted uses.
            if (party instanceof Iterable) {
                iterator = ((Iterable<?>) party).iterator();
            } else {
                iterator = (Iterator<?>) party.getClass().getMethod("iterator").invoke(party);
            }

            while (iterator != null && iterator.hasNext()) {
                Object pokemon = iterator.next();
                if (pokemon == null)
                    continue;

                // Verificar especie
                Object species = pokemon.getClass().getMethod("getSpecies").invoke(pokemon);
                String name = ((class_2960) species.getClass().getMethod("getResourceIdentifier").invoke(species))
                        .method_12832().toLowerCase();
                if (name.equalsIgnoreCase(speciesName)) {
                    // Verificar forma si es necesario
                    if (formName.isEmpty()) {
                        return true;
                    }
                    Object formObj = pokemon.getClass().getMethod("getForm").invoke(pokemon);
                    String form = ((class_2960) formObj.getClass().getMethod("getIdentifier").invoke(formObj))
                            .method_12832()
                            .toLowerCase();
                    if (form.contains(formName.toLowerCase())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Same matching rules as hasPokemon, returning the first match's getLevel. The value 1 is
    // returned when disabled, when nothing matches and on errors, so callers cannot tell a level-1
    // match from a miss.
    public static int getPokemonLevel(class_1657 player, String speciesName, String formName) {
        if (!Enabled)
            return 1;
        try {
            Object party = getParty(player);
            if (party == null)
                return 1;

            Iterator<?> iterator = null;
            if (party instanceof Iterable) {
                iterator = ((Iterable<?>) party).iterator();
            } else {
                iterator = (Iterator<?>) party.getClass().getMethod("iterator").invoke(party);
            }

            while (iterator != null && iterator.hasNext()) {
                Object pokemon = iterator.next();
                if (pokemon == null)
                    continue;

                // Verificar especie
                Object species = pokemon.getClass().getMethod("getSpecies").invoke(pokemon);
                String name = ((class_2960) species.getClass().getMethod("getResourceIdentifier").invoke(species))
                        .method_12832().toLowerCase();
                if (name.equalsIgnoreCase(speciesName)) {
                    // Verificar forma si es necesario
                    if (formName.isEmpty()) {
                        return (int) pokemon.getClass().getMethod("getLevel").invoke(pokemon);
                    }
                    Object formObj = pokemon.getClass().getMethod("getForm").invoke(pokemon);
                    String form = ((class_2960) formObj.getClass().getMethod("getIdentifier").invoke(formObj))
                            .method_12832()
                            .toLowerCase();
                    if (form.contains(formName.toLowerCase())) {
                        return (int) pokemon.getClass().getMethod("getLevel").invoke(pokemon);
                    }

                }
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    // Replaces the first party member matching reqSpecies and reqForm, by the same rules as
    // hasPokemon, with a Pokémon built from giveNbt at the given level; the NBT's own Level is not
    // read. Nothing happens if the party cannot be read or no member matches. After the swap, a
    // trade evolution of the new Pokémon may be scheduled on the server thread.
    public static void exchangePokemon(class_1657 player, String reqSpecies, String reqForm, class_2487 giveNbt,
            int level) {
        if (!Enabled)
            return;
        try {
            Object party = getParty(player);
            if (party == null)
                return;

            // The Pokemon class is resolved up front because remove, add, test and forceEvolve are
            // looked up with it as the exact parameter type.
            Class<?> pokemonClass = Class.forName("com.cobblemon.mod.common.pokemon.Pokemon");

            Iterator<?> iterator = null;
            if (party instanceof Iterable) {
                iterator = ((Iterable<?>) party).iterator();
            } else {
                iterator = (Iterator<?>) party.getClass().getMethod("iterator").invoke(party);
            }

            Object targetPokemon = null;
            while (iterator != null && iterator.hasNext()) {
                Object pokemon = iterator.next();
                if (pokemon == null)
                    continue;

                Object species = pokemon.getClass().getMethod("getSpecies").invoke(pokemon);
                String name = ((class_2960) species.getClass().getMethod("getResourceIdentifier").invoke(species))
                        .method_12832().toLowerCase();
                if (!name.equalsIgnoreCase(reqSpecies))
                    continue;

                if (reqForm.isEmpty()) {
                    targetPokemon = pokemon;
                    break;
                }

                Object formObj = pokemon.getClass().getMethod("getForm").invoke(pokemon);
                String form = ((class_2960) formObj.getClass().getMethod("getIdentifier").invoke(formObj))
                        .method_12832().toLowerCase();
                if (form.contains(reqForm.toLowerCase())) {
                    targetPokemon = pokemon;
                    break;
                }
            }

            // No matching member means the party is left untouched and nothing is built.
            if (targetPokemon == null)
                return;

            // CONSTRUCCIÓN VIA PROPERTIES (Igual que StartBattle)

            // Construir String de Propiedades desde el NBT proporcionado
            String species = giveNbt.method_10558("Species");
            boolean shiny = giveNbt.method_10577("Shiny");
            String form = giveNbt.method_10558("Form");
            int[] ivs = giveNbt.method_10561("IVs");
            int[] evs = giveNbt.method_10561("EVs");
            String nature = giveNbt.method_10558("Nature");
            String ability = giveNbt.method_10558("Ability");

            // Unlike startBattle, species, form, nature, ability and moves are appended as stored,
            // without lowercasing; only gender is lowercased.
            StringBuilder sb = new StringBuilder(species);
            sb.append(" level=").append(level);
            if (shiny)
                sb.append(" shiny=yes");
            if (!form.isEmpty())
                sb.append(" form=").append(form);
            if (!nature.isEmpty())
                sb.append(" nature=").append(nature);
            if (!ability.isEmpty())
                sb.append(" ability=").append(ability);
            if (giveNbt.method_10545("Gender") && !giveNbt.method_10558("Gender").isEmpty()) {
                sb.append(" gender=").append(giveNbt.method_10558("Gender").toLowerCase(java.util.Locale.ROOT));
            }

            if (ivs.length == 6) {
                sb.append(" hp_iv=").append(ivs[0]);
                sb.append(" attack_iv=").append(ivs[1]);
                sb.append(" defence_iv=").append(ivs[2]);
                sb.append(" special_attack_iv=").append(ivs[3]);
                sb.append(" special_defence_iv=").append(ivs[4]);
                sb.append(" speed_iv=").append(ivs[5]);
            }
            if (evs.length == 6) {
                sb.append(" hp_ev=").append(evs[0]);
                sb.append(" attack_ev=").append(evs[1]);
                sb.append(" defence_ev=").append(evs[2]);
                sb.append(" special_attack_ev=").append(evs[3]);
                sb.append(" special_defence_ev=").append(evs[4]);
                sb.append(" speed_ev=").append(evs[5]);
            }

            // Procesar Moves
            if (giveNbt.method_10545("Moves")) {
                class_2499 moves = giveNbt.method_10554("Moves", 8);
                for (int j = 0; j < moves.size(); j++) {
                    String m = moves.method_10608(j);
                    if (!m.isEmpty())
                        sb.append(" move=").append(m);
                }
            }

            // Parsing, creating and healing are not guarded locally; an exception here ends the
            // method through the outer catch.
            Object properties = parseProperties(sb.toString());
            Object newPokemon = properties.getClass().getMethod("create").invoke(properties);

            // Curar tras crear
            newPokemon.getClass().getMethod("heal").invoke(newPokemon);

            // APLICAR ITEM AGARRADO AL INTERCAMBIO (igual que en startBattle)
            if (giveNbt.method_10545("HeldItem") && !giveNbt.method_10558("HeldItem").isEmpty()) {
                // Same held-item handling as startBattle: setHeldItem$common first,
                // swapHeldItem(stack, true, true) when that method is missing, with failures
                // printed and the exchange going on.
                try {
                    String itemId = giveNbt.method_10558("HeldItem");
                    class_2960 itemRes = class_2960.method_12829(itemId);
                    if (itemRes != null) {
                        class_1792 item = class_7923.field_41178.method_10223(itemRes);
                        if (item != null && item != class_1802.field_8162) { // AIR
                            class_1799 stack = new class_1799(item);
                            try {
                                Method setHeld = newPokemon.getClass().getMethod("setHeldItem$common",
                                        class_1799.class);
                                setHeld.invoke(newPokemon, stack);
                            } catch (NoSuchMethodException eSwap) {
                                Method swapHeld = newPokemon.getClass().getMethod("swapHeldItem", class_1799.class,
                                        boolean.class, boolean.class);
                                swapHeld.invoke(newPokemon, stack, true, true);
                            }
                        }
                    }
                } catch (Exception eItem) {
                    eItem.printStackTrace();
                }
            }

            // APLICAR AUMENTOS DE PP (igual que en startBattle)
            if (giveNbt.method_10545("MovesPPUp"))
                applyMovesPP(newPokemon, giveNbt.method_10554("MovesPPUp", 3));

            // The old Pokémon leaves only once the new one is built, so a failed build keeps it.
            // The new Pokémon is added to the party before any trade evolution is scheduled, so
            // the evolution acts on that party member.
            party.getClass().getMethod("remove", pokemonClass).invoke(party, targetPokemon);
            party.getClass().getMethod("add", pokemonClass).invoke(party, newPokemon);

            // Evolución por intercambio
            try {
                // Only the first evolution whose class name contains TradeEvolution is handled;
                // the loop breaks after it whether or not a server was available.
                Iterable<?> evolutions = (Iterable<?>) newPokemon.getClass().getMethod("getEvolutions")
                        .invoke(newPokemon);
                if (evolutions != null) {
                    for (Object evo : evolutions) {
                        if (evo != null && evo.getClass().getName().contains("TradeEvolution")) {

                            // The server comes from method_5682 on the player; when it is null no
                            // evolution is scheduled.
                            MinecraftServer server = player.method_5682();

                            if (server != null) {
                                // Hilo separado para esperar un momento antes de evolucionar
                                new Thread(() -> {
                                    try {
                                        // A plain thread waits 200 ms, then server.execute hands
                                        // the work back to the server thread, so the evolution
                                        // runs there after the add above. An interrupt only cuts
                                        // the wait short.
                                        Thread.sleep(200);
                                    } catch (InterruptedException ignored) {
                                    }

                                    // Volver al hilo principal para ejecutar lógica de evolución
                                    server.execute(() -> {
                                        try {
                                            // canEvolve stays true unless a test(Pokemon) method
                                            // exists and returns false; a missing or failing test
                                            // does not block forceEvolve.
                                            boolean canEvolve = true;
                                            // Try test logic if available
                                            try {
                                                Method testMethod = evo.getClass().getMethod("test",
                                                        pokemonClass);
                                                canEvolve = (boolean) testMethod.invoke(evo, newPokemon);
                                            } catch (Exception ignoredTest) {
                                            }

                                            if (canEvolve) {
                                                Method forceEvolveMethod = evo.getClass().getMethod("forceEvolve",
                                                        pokemonClass);
                                                forceEvolveMethod.invoke(evo, newPokemon);
                                            }
                                        } catch (Exception eEvo1) {
                                            eEvo1.printStackTrace();
                                        }
                                    });
                                }).start();
                            }
                            break;
                        }
                    }
                }
            } catch (Exception eEvo) {
                eEvo.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks the species up by getByName with the trimmed, lowercased name; only if that call
    // throws is getByIdentifier tried with cobblemon: prefixed. A getByName that returns null
    // leaves the list empty. Each non-null gender from getPossibleGenders is added as its toString
    // text.
    public static java.util.List<String> getPossibleGenders(String speciesName) {
        java.util.List<String> list = new ArrayList<>();
        if (!Enabled || speciesName == null || speciesName.trim().isEmpty())
            return list;
        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);
            Object species = null;
            try {
                species = instance.getClass().getMethod("getByName", String.class).invoke(instance,
                        speciesName.trim().toLowerCase(java.util.Locale.ROOT));
            } catch (Exception ignored) {
                try {
                    class_2960 resLoc = class_2960
                            .method_60654("cobblemon:" + speciesName.trim().toLowerCase(java.util.Locale.ROOT));
                    species = instance.getClass().getMethod("getByIdentifier", class_2960.class).invoke(instance,
                            resLoc);
                } catch (Exception ignored2) {
                }
            }

            if (species != null) {
                // Obtener genders posibles
                Set<?> genders = (Set<?>) species.getClass().getMethod("getPossibleGenders").invoke(species);
                if (genders != null) {
                    for (Object g : genders) {
                        if (g != null) {
                            // Convertir el objeto Gender a texto
                            list.add(g.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Lists each implemented species' identifier path with its first character uppercased, so
    // abc_def becomes Abc_def. Order follows getImplemented, and entries added before a failure
    // are kept.
    public static java.util.List<String> getPokemonList() {
        java.util.List<String> list = new ArrayList<>();
        if (!Enabled)
            return list;

        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);
            java.util.List<?> implementedSpecies = (java.util.List<?>) instance.getClass().getMethod("getImplemented")
                    .invoke(instance);

            for (Object obj : implementedSpecies) {
                class_2960 resLoc = (class_2960) obj.getClass().getMethod("getResourceIdentifier").invoke(obj);
                String path = resLoc.method_12832();
                if (path != null && !path.isEmpty()) {
                    list.add(path.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + path.substring(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Returns move ids as identifier paths, or as names turned into ids. The template list is read
    // by getList, then a public list field, then the first zero-argument public method returning a
    // List. Duplicates are not removed.
    public static java.util.List<String> getMoveList() {
        java.util.List<String> list = new ArrayList<>();
        if (!Enabled)
            return list;

        try {
            Class<?> movesClass = Class.forName("com.cobblemon.mod.common.api.moves.Moves");
            Object movesInstance = movesClass.getField("INSTANCE").get(null);

            // Obtener la lista de MoveTemplate
            java.util.List<?> listTemplates = null;

            try {
                // Intento 1: getList()
                listTemplates = (java.util.List<?>) movesClass.getMethod("getList").invoke(movesInstance);
            } catch (Exception ignored) {
                try {
                    // Intento 2: Campo 'list'
                    listTemplates = (java.util.List<?>) movesClass.getField("list").get(movesInstance);
                } catch (Exception ignored2) {
                    // Intento 3: Buscar método que devuelva List
                    for (Method m : movesClass.getMethods()) {
                        // getMethods order is unspecified, so when several List getters exist the
                        // one chosen here is not fixed.
                        if (m.getParameterCount() == 0 && java.util.List.class.isAssignableFrom(m.getReturnType())) {
                            listTemplates = (java.util.List<?>) m.invoke(movesInstance);
                            break;
                        }
                    }
                }
            }

            if (listTemplates != null) {
                for (Object moveTemplate : listTemplates) {
                    // Intentar obtener Identifier: getIdentifier()
                    try {
                        // A template whose getIdentifier fails, or returns null so that
                        // method_12832 throws, falls back to getName, lowercased with spaces
                        // turned into underscores: Abc Def becomes abc_def.
                        class_2960 resLoc = (class_2960) moveTemplate.getClass().getMethod("getIdentifier")
                                .invoke(moveTemplate);
                        String path = resLoc.method_12832();
                        if (path != null && !path.isEmpty()) {
                            list.add(path);
                        }
                    } catch (Exception ignored) {
                        // Fallback: getName()
                        try {
                            String name = (String) moveTemplate.getClass().getMethod("getName").invoke(moveTemplate);
                            if (name != null && !name.isEmpty()) {
                                list.add(name.toLowerCase(java.util.Locale.ROOT).replace(" ", "_"));
                            }
                        } catch (Exception ignored2) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Same species lookup as getPossibleGenders, then reads the species' forms by getForms, a
    // public forms field, or the first zero-argument List getter. Each form contributes its
    // identifier path, or else its getName text unchanged.
    public static java.util.List<String> getPokemonForms(String speciesName) {
        java.util.List<String> list = new ArrayList<>();
        if (!Enabled || speciesName == null || speciesName.trim().isEmpty())
            return list;
        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);

            // Intentar buscar species por nombre primero
            Object species = null;
            try {
                // getByName
                species = instance.getClass().getMethod("getByName", String.class).invoke(instance,
                        speciesName.trim().toLowerCase(java.util.Locale.ROOT));
            } catch (Exception ignored) {
                try {
                    // getByIdentifier
                    class_2960 resLoc = class_2960
                            .method_60654("cobblemon:" + speciesName.trim().toLowerCase(java.util.Locale.ROOT));
                    species = instance.getClass().getMethod("getByIdentifier", class_2960.class).invoke(instance,
                            resLoc);
                } catch (Exception ignored2) {
                }
            }

            if (species != null) {
                java.util.List<?> forms = null;

                // Intento 1: getForms()
                try {
                    forms = (java.util.List<?>) species.getClass().getMethod("getForms").invoke(species);
                } catch (Exception ignored) {
                    // Intento 2: Campo 'forms'
                    try {
                        forms = (java.util.List<?>) species.getClass().getField("forms").get(species);
                    } catch (Exception ignored2) {
                        // Intento 3: Buscar getter por retorno List
                        for (Method m : species.getClass().getMethods()) {
                            // This scan may pick any List-returning getter, whose elements then go
                            // through the same identifier or name extraction below.
                            if (m.getParameterCount() == 0 && java.util.List.class.isAssignableFrom(m.getReturnType())) {
                                forms = (java.util.List<?>) m.invoke(species);
                                break;
                            }
                        }
                    }
                }

                if (forms != null) {
                    for (Object formObj : forms) {
                        // Intentar obtener ID: getIdentifier()
                        try {
                            class_2960 resLoc = (class_2960) formObj.getClass().getMethod("getIdentifier")
                                    .invoke(formObj);
                            String path = resLoc.method_12832();
                            if (path != null && !path.isEmpty()) {
                                list.add(path);
                            }
                        } catch (Exception ignored) {
                            // Fallback: getName()
                            try {
                                String name = (String) formObj.getClass().getMethod("getName").invoke(formObj);
                                if (name != null && !name.isEmpty()) {
                                    list.add(name);
                                }
                            } catch (Exception ignored2) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Finds the victory event bus and subscribes a Kotlin Function1 proxy that forwards each event
    // to onBattleVictory. playerToNPCBattle entries are removed after a battle only through this
    // listener, so it has to be registered for results to reach NPC trainers. Failures are
    // printed, not thrown.
    public static void registerBattleEvents() {
        if (!Enabled)
            return;
        try {
            Class<?> cobblemonEventsClass = Class.forName("com.cobblemon.mod.common.api.events.CobblemonEvents");
            Object cobblemonEventsInstance = cobblemonEventsClass.getField("INSTANCE").get(null);
            Object victoryBus = null;

            // Busca BATTLE_VICTORY de forma robusta
            try {
                // The lookup goes field, getter, case-insensitive field BATTLE_VICTORY or
                // BATTLE_ENDED, then a method with either name. Only a NoSuchFieldException on the
                // first step starts the fallbacks; other failures end in the outer catch.
                victoryBus = cobblemonEventsClass.getField("BATTLE_VICTORY").get(cobblemonEventsInstance);
            } catch (NoSuchFieldException e) {
                try {
                    victoryBus = cobblemonEventsClass.getMethod("getBATTLE_VICTORY").invoke(cobblemonEventsInstance);
                } catch (Exception e2) {
                    // Fallback por si el nombre del evento es diferente
                    for (java.lang.reflect.Field f : cobblemonEventsClass.getFields()) {
                        if (f.getName().equalsIgnoreCase("BATTLE_VICTORY") || f.getName().equalsIgnoreCase("BATTLE_ENDED")) {
                            victoryBus = f.get(cobblemonEventsInstance);
                            break;
                        }
                    }
                    if (victoryBus == null) {
                        // Último intento en métodos
                        for (Method m : cobblemonEventsClass.getMethods()) {
                            if (m.getName().equalsIgnoreCase("getBATTLE_VICTORY") || m.getName().equalsIgnoreCase("getBATTLE_ENDED")) {
                                victoryBus = m.invoke(cobblemonEventsInstance);
                                break;
                            }
                        }
                    }
                }
            }

            if (victoryBus != null) {
                // Listas para guardar todas las posibles firmas de subscribe
                java.util.List<Method> oneParamCandidates = new java.util.ArrayList<>();
                java.util.List<Method> twoParamCandidates = new java.util.ArrayList<>();
                // subscribe overloads are split by arity so the single-argument ones are tried
                // before the (priority, callback) form.
                for (Method m : victoryBus.getClass().getMethods()) {
                    if (m.getName().equals("subscribe")) {
                        if (m.getParameterCount() == 1) {
                            oneParamCandidates.add(m);
                        } else if (m.getParameterCount() == 2) {
                            twoParamCandidates.add(m);
                        }
                    }
                }

                // Acción dinámica (Kotlin: Function1<Event, Unit>)
                Class<?> function1Class = Class.forName("kotlin.jvm.functions.Function1");
                // The proxy implements kotlin Function1 and is created with this class's loader. A
                // call named invoke with one argument forwards the event, and a completed call
                // returns kotlin.Unit.INSTANCE, the value a Kotlin function returning Unit gives.
                Object listenerProxy = java.lang.reflect.Proxy.newProxyInstance(
                        CobblemonHelper.class.getClassLoader(),
                        new Class<?>[] { function1Class },
                        new java.lang.reflect.InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("invoke") && args.length == 1) {
                                    CobblemonHelper.onBattleVictory(args[0]);
                                }
                                return Class.forName("kotlin.Unit").getField("INSTANCE").get(null);
                            }
                        });

                // Intentar registrar la acción con las firmas de 1 parámetro
                boolean subscribed = false;
                // The first overload that accepts the proxy wins. Only IllegalArgumentException,
                // raised when the argument type does not fit, moves to the next one; an exception
                // thrown inside subscribe reaches the outer catch.
                for (Method m : oneParamCandidates) {
                    try {
                        m.invoke(victoryBus, listenerProxy);
                        subscribed = true;
                        break;
                    } catch (IllegalArgumentException ignored) {
                        // Continuar si el tipo del parámetro no coincide
                    }
                }

                // Si la anterior falló, probar con las versiones de 2 parámetros (Priority y Callback)
                if (!subscribed && !twoParamCandidates.isEmpty()) {
                    // Priority.NORMAL is resolved only when a two-argument overload is needed, and
                    // it is passed ahead of the proxy.
                    Class<?> priorityClass = Class.forName("com.cobblemon.mod.common.api.Priority");
                    Object priorityNormal = priorityClass.getField("NORMAL").get(null); // Obtenemos la inst enum de prioridad
                    for (Method m : twoParamCandidates) {
                        try {
                            m.invoke(victoryBus, priorityNormal, listenerProxy);
                            subscribed = true;
                            break;
                        } catch (IllegalArgumentException ignored) {
                            // Continuar si la firma es incompatible
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Este es el método que se ejecuta al ganarse una batalla
     */
    private static void onBattleVictory(Object event) {
        // Two passes over the event. First, each winner's UUID removes its entry from
        // playerToNPCBattle and reports a win. Second, each battle player still in the map and not
        // among the winners is removed and reported as a loss. Example: a player who beat the NPC
        // is removed in the first pass and skipped in the second, while a player who lost is
        // handled only in the second.
        try {
            // Encontrar los jugadores involucrados
            Method getBattleMethod = event.getClass().getMethod("getBattle");
            Object battle = getBattleMethod.invoke(event);

            // getPlayers must return a List; each element is cast to class_3222 below, and a
            // failed cast ends the second pass through the outer catch.
            Method getPlayersMethod = battle.getClass().getMethod("getPlayers");
            java.util.List<?> players = (java.util.List<?>) getPlayersMethod.invoke(battle);

            Collection<?> winners = null;
            try {
                // Intento 1: getWinners() method
                winners = (Collection<?>) event.getClass().getMethod("getWinners").invoke(event);
            } catch (Exception ignored) {
                try {
                    // Intento 2: winners field
                    winners = (Collection<?>) event.getClass().getField("winners").get(event);
                } catch (Exception ignored2) {
                    // Si no se encuentra, 'winners' queda null y todos los jugadores
                    // registrados en playerToNPCBattle se tratan como perdedores.
                }
            }


            if (winners != null) {
                // winners es Collection<BattlePlayer>
                for (Object winner : winners) {
                    UUID playerUuid = null;
                    try {
                        // BattlePlayer.getUuid()
                        playerUuid = (UUID) winner.getClass().getMethod("getUuid").invoke(winner);
                    } catch (Exception ignored) {
                        try {
                            // Fallback: BattlePlayer.getPlayer().getUUID()
                            Object playerEnt = winner.getClass().getMethod("getPlayer").invoke(winner);
                            playerUuid = (UUID) playerEnt.getClass().getMethod("getUUID").invoke(playerEnt);
                        } catch (Exception ignored2) {
                        }
                    }

                    if (playerUuid != null) {
                        // remove returns the NPC UUID and clears the entry in one step, so the
                        // second pass no longer sees this player.
                        UUID npcUuid = playerToNPCBattle.remove(playerUuid);
                        if (npcUuid != null) {
                            notifyBattleResult(playerUuid, npcUuid, true);
                        }
                    }
                }
            }

            if (players != null) {
                for (Object playerObj : players) {
                    class_3222 sp = (class_3222) playerObj;
                    UUID playerUuid = sp.method_5667();

                    if (playerToNPCBattle.containsKey(playerUuid)) {
                        // Verificamos si ganó
                        boolean won = false;
                        // won is set when the player's UUID equals a winner's UUID read the same
                        // way as above; with winners null it stays false.
                        if (winners != null) {
                            for (Object winner : winners) {
                                UUID wUuid = null;
                                try {
                                    wUuid = (UUID) winner.getClass().getMethod("getUuid").invoke(winner);
                                } catch (Exception ig1) {
                                    try {
                                        Object playerEnt = winner.getClass().getMethod("getPlayer").invoke(winner);
                                        wUuid = (UUID) playerEnt.getClass().getMethod("getUUID").invoke(playerEnt);
                                    } catch (Exception ig2) {
                                    }
                                }
                                if (playerUuid.equals(wUuid)) {
                                    won = true;
                                    break;
                                }
                            }
                        }

                        if (!won) {
                            UUID npcUuid = playerToNPCBattle.remove(playerUuid);
                            if (npcUuid != null) {
                                notifyBattleResult(playerUuid, npcUuid, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Finds the online player and the NPC entity and calls the trainer role's onBattleWon or
    // onBattleLost. The server is read from NeoForge's ServerLifecycleHooks.getCurrentServer,
    // invoked statically through reflection. The NPC is searched only in the world returned by the
    // player's method_51469, so an offline player, an NPC in another world, or a role that is not
    // RolePokemonTrainer gives no callback.
    public static void notifyBattleResult(UUID playerUuid, UUID npcUuid, boolean won) {
        try {
            Class<?> hooksClass = Class.forName("net.neoforged.neoforge.server.ServerLifecycleHooks");
            MinecraftServer serverInstance = (MinecraftServer) hooksClass.getMethod("getCurrentServer")
                    .invoke(null);

            if (serverInstance != null) {
                class_3222 player = serverInstance.method_3760().method_14602(playerUuid);
                if (player != null) {
                    class_1297 npcEntity = player.method_51469().method_14190(npcUuid);
                    if (npcEntity instanceof EntityNPCInterface) {
                        EntityNPCInterface npc = (EntityNPCInterface) npcEntity;
                        if (npc.role instanceof RolePokemonTrainer) {
                            RolePokemonTrainer trainer = (RolePokemonTrainer) npc.role;
                            if (won) {
                                trainer.onBattleWon(player);
                            } else {
                                trainer.onBattleLost(player);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Collects ability names for a species, preferring the standard form's abilities and falling
    // back to the species' own getAbilities. Each entry's getTemplate is handed to
    // extractAbilityName, and a failing entry is printed and skipped.
    public static java.util.List<String> getPokemonAbilities(String speciesName) {
        java.util.List<String> list = new ArrayList<>();
        if (!Enabled || speciesName == null || speciesName.trim().isEmpty())
            return list;
        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);

            Object species = null;
            try {
                species = instance.getClass().getMethod("getByName", String.class).invoke(instance,
                        speciesName.trim().toLowerCase(java.util.Locale.ROOT));
            } catch (Exception ignored) {
                try {
                    class_2960 resLoc = class_2960
                            .method_60654("cobblemon:" + speciesName.trim().toLowerCase(java.util.Locale.ROOT));
                    species = instance.getClass().getMethod("getByIdentifier", class_2960.class).invoke(instance,
                            resLoc);
                } catch (Exception ignored2) {
                }
            }

            if (species != null) {
                // Intentar obtener Habilidades desde standardForm -> abilities
                Object abilitiesObj = null;
                try {
                    Object standardForm = species.getClass().getMethod("getStandardForm").invoke(species);
                    if (standardForm != null) {
                        abilitiesObj = standardForm.getClass().getMethod("getAbilities").invoke(standardForm);
                    }
                } catch (Exception ignored) {
                }

                // Fallback: especie -> abilities directamente
                if (abilitiesObj == null) {
                    // Unlike the standard-form probe, this call is not guarded; if it fails, the
                    // outer catch returns the list, which is still empty at this point.
                    abilitiesObj = species.getClass().getMethod("getAbilities").invoke(species);
                }

                if (abilitiesObj != null) {
                    Iterator<?> iterator = null;
                    try {
                        // A reflective iterator() is tried before the Iterable check, as in
                        // isPartyFainted.
                        iterator = (Iterator<?>) abilitiesObj.getClass().getMethod("iterator")
                                .invoke(abilitiesObj);
                    } catch (Exception ignored) {
                        if (abilitiesObj instanceof Iterable) {
                            iterator = ((Iterable<?>) abilitiesObj).iterator();
                        }
                    }

                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            Object potentialAbility = iterator.next();
                            if (potentialAbility == null)
                                continue;

                            try {
                                // PokemonAbility.getTemplate()
                                Object template = potentialAbility.getClass().getMethod("getTemplate")
                                        .invoke(potentialAbility);
                                if (template != null) {
                                    extractAbilityName(template, list);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Adds at most one name for the template, taking the first step that yields a non-empty value
    // not already in the list: identifier path, getName string as is, a text component's getString
    // lowercased with spaces as underscores, then a public class_2960 field's path. A value
    // already present does not stop the later steps, so with path abc_def present a getName of Abc
    // Def is still added.
    private static void extractAbilityName(Object template, java.util.List<String> list) {
        if (template == null)
            return;

        // 1. Intentar obtener Identifier (getIdentifier)
        try {
            Object idObj = template.getClass().getMethod("getIdentifier").invoke(template);
            if (idObj instanceof class_2960) {
                String path = ((class_2960) idObj).method_12832();
                if (path != null && !path.isEmpty() && !list.contains(path)) {
                    list.add(path);
                    return;
                }
            }
        } catch (Exception ignored) {
        }

        // 2. Intentar obtener Name (getName)
        try {
            Object nameObj = template.getClass().getMethod("getName").invoke(template);
            if (nameObj instanceof String) {
                String nameStr = (String) nameObj;
                if (!nameStr.isEmpty() && !list.contains(nameStr)) {
                    list.add(nameStr);
                    return;
                }
            } else if (nameObj != null) {
                // Si es un componente de texto, sacar el string
                String nameStr = null;
                // getString gives the component's text; if that call fails, toString is used
                // instead.
                try {
                    nameStr = (String) nameObj.getClass().getMethod("getString").invoke(nameObj);
                } catch (Exception e) {
                    nameStr = nameObj.toString(); // fallback
                }
                if (nameStr != null && !nameStr.isEmpty()) {
                    nameStr = nameStr.toLowerCase(java.util.Locale.ROOT).replace(" ", "_");
                    if (!list.contains(nameStr)) {
                        list.add(nameStr);
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // 3. Fallback final: scan de campos públicos de tipo class_2960 (ResourceLocation)
        for (java.lang.reflect.Field f : template.getClass().getFields()) {
            if (f.getType().equals(class_2960.class)) {
                try {
                    class_2960 rl = (class_2960) f.get(template);
                    if (rl == null)
                        continue;
                    String path = rl.method_12832();
                    if (path != null && !path.isEmpty() && !list.contains(path)) {
                        list.add(path);
                        return;
                    }
                } catch (Exception ignored2) {
                }
            }
        }
    }

    // Reads getAllLegalMoves from the standard form's move data, or else the species' own, and
    // turns each entry into a name with extractMoveName. With Enabled false or a blank name it
    // returns an empty list before the fallback at the end; otherwise an unknown species or a
    // failure leaves the list empty and the full catalog from getMoveList is returned.
    public static java.util.List<String> getSpeciesLearnset(String speciesName) {
        java.util.List<String> list = new ArrayList<>();
        if (!Enabled || speciesName == null || speciesName.trim().isEmpty())
            return list;

        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies").getField("INSTANCE")
                    .get(null);

            Object species = null;
            try {
                species = instance.getClass().getMethod("getByName", String.class).invoke(instance,
                        speciesName.trim().toLowerCase(java.util.Locale.ROOT));
            } catch (Exception ignored) {
                try {
                    class_2960 resLoc = class_2960
                            .method_60654("cobblemon:" + speciesName.trim().toLowerCase(java.util.Locale.ROOT));
                    species = instance.getClass().getMethod("getByIdentifier", class_2960.class).invoke(instance,
                            resLoc);
                } catch (Exception ignored2) {
                }
            }

            if (species != null) {
                // Obtener Moves asociados (Learnset)
                Object movesObj = null;
                try {
                    // Preferimos las moves de la forma estándar
                    Object standardForm = species.getClass().getMethod("getStandardForm").invoke(species);
                    if (standardForm != null) {
                        movesObj = standardForm.getClass().getMethod("getMoves").invoke(standardForm);
                    }
                } catch (Exception ignored) {
                }

                if (movesObj == null) {
                    movesObj = species.getClass().getMethod("getMoves").invoke(species);
                }

                if (movesObj != null) {
                    // getAllLegalMoves must return a Collection; its elements may be strings,
                    // identifiers or objects that extractMoveName handles recursively.
                    Collection<?> col = (Collection<?>) movesObj.getClass().getMethod("getAllLegalMoves")
                            .invoke(movesObj);

                    if (col != null) {
                        for (Object item : col) {
                            extractMoveName(item, list);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Si la lista queda vacía, se devuelven todos los movimientos conocidos.
        if (list.isEmpty()) {
            return getMoveList();
        }

        return list;
    }

    // Adds one name per object, trying in order: a String as is, a class_2960 path, getName
    // lowercased with spaces as underscores, getIdentifier path, then recursing into getMove or
    // getTemplate, then the first non-null public class_2960 field. Only the getName step skips
    // duplicates. For example a getName of Abc Def gives abc_def.
    @SuppressWarnings("static-method")
    private static void extractMoveName(Object obj, java.util.List<String> list) {
        if (obj == null)
            return;

        if (obj instanceof String) {
            list.add((String) obj);
            return;
        }

        if (obj instanceof class_2960) {
            list.add(((class_2960) obj).method_12832());
            return;
        }

        // Intento 1: getName() -> String
        try {
            Object nameObj = obj.getClass().getMethod("getName").invoke(obj);
            if (nameObj instanceof String) {
                String nameStr = ((String) nameObj).toLowerCase(java.util.Locale.ROOT).replace(" ", "_");
                if (!nameStr.isEmpty() && !list.contains(nameStr)) {
                    list.add(nameStr);
                    return;
                }
            }
        } catch (Exception ignored) {
        }

        // Intento 2: getIdentifier()
        try {
            Object idObj = obj.getClass().getMethod("getIdentifier").invoke(obj);
            if (idObj instanceof class_2960) {
                list.add(((class_2960) idObj).method_12832());
                return;
            }
        } catch (Exception ignored) {
        }

        // Intento 3: getMove() u objeto MoveTemplate interno
        try {
            // If getMove exists the method returns after recursing, even when the recursion added
            // nothing, so getTemplate is not tried for that object.
            Object moveObj = obj.getClass().getMethod("getMove").invoke(obj);
            extractMoveName(moveObj, list);
            return;
        } catch (Exception ignored) {
        }
        try {
            Object templateObj = obj.getClass().getMethod("getTemplate").invoke(obj);
            extractMoveName(templateObj, list);
            return;
        } catch (Exception ignored) {
        }

        // Intento 4: Cualquier campo que sea class_2960
        for (java.lang.reflect.Field f : obj.getClass().getFields()) {
            if (f.getType().equals(class_2960.class)) {
                try {
                    class_2960 rl = (class_2960) f.get(obj);
                    if (rl == null)
                        continue;
                    list.add(rl.method_12832());
                    return;
                } catch (Exception ignored2) {
                }
            }
        }
    }

    /**
     * Obtiene el nivel de poder base (power) de un movimiento de forma segura.
     * Retorna -1 si falla.
     */
    public static double getMovePower(String move) {
        if (!Enabled || move == null || move.isEmpty())
            return -1;
        try {
            Class<?> movesClass = Class.forName("com.cobblemon.mod.common.api.moves.Moves");
            // getByName is an instance method of the Moves object. getPower must return a Double;
            // any other type gives -1.
            Object template = movesClass.getMethod("getByName", String.class).invoke(
                    movesClass.getField("INSTANCE").get(null), move.toLowerCase(java.util.Locale.ROOT));
            // A name that getByName does not resolve gives -1 as well; the name is lowercased with
            // Locale.ROOT before the lookup.
            if (template == null)
                return -1;

            // Buscar getPower()
            return (double) template.getClass().getMethod("getPower").invoke(template);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Resultado de intentar enseñar un movimiento a un Pokémon del party.
     */
    public enum MoveTeachResult {
        /**
         * Returned when the move went into the active move set because hasSpace was true.
         */
        SUCCESS,
        /**
         * Returned when the active move set was full and the move was stored as a benched move
         * instead.
         */
        SUCCESS_BENCHED,
        /**
         * Returned when the party has no non-null member, or the requested slot is outside the
         * list from getPartyList.
         */
        NO_PARTY,
        /**
         * Returned when the name matches an active or benched move, ignoring case.
         */
        ALREADY_KNOWS,
        /**
         * Returned when TMCraftHelper.isPokemonAbleToLearnMove says no, or when Moves.getByName
         * finds no template.
         */
        NOT_ELIGIBLE,
        /**
         * Returned when a precondition fails (either helper disabled, null Pokémon, null or empty
         * name) or when an exception is thrown while teaching.
         */
        ERROR
    }

    // ===== Helpers privados para jugador y party =====

    /**
     * Obtiene el primer Pokémon disponible del party del jugador.
     */
    private static Object getFirstPartyPokemon(class_1657 player) {
        // getPartyList drops null slots, so this is the first non-null member rather than slot 0
        // of the party.
        java.util.List<Object> party = getPartyList(player);
        return party.isEmpty() ? null : party.get(0);
    }

    /**
     * Extrae la lista completa de Pokémon del party del jugador.
     * Devuelve lista vacía en lugar de null.
     */
    public static java.util.List<Object> getPartyList(class_1657 player) {
        // Never returns null; when the party cannot be read, or iteration fails midway, the
        // members collected so far are returned.
        java.util.List<Object> result = new ArrayList<>();
        try {
            Object party = getParty(player);
            if (party == null)
                return result;
            Iterator<?> iterator = party instanceof Iterable
                    ? ((Iterable<?>) party).iterator()
                    : (Iterator<?>) party.getClass().getMethod("iterator").invoke(party);
            while (iterator != null && iterator.hasNext()) {
                Object p = iterator.next();
                if (p != null)
                    result.add(p);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /** Obtiene el species path (sin namespace) de un Pokémon. */
    public static String getSpeciesPath(Object pokemon) {
        // Any failure, including a null pokemon, gives an empty string rather than null.
        try {
            Object species = pokemon.getClass().getMethod("getSpecies").invoke(pokemon);
            class_2960 id = (class_2960) species.getClass().getMethod("getResourceIdentifier").invoke(species);
            return id.method_12832();
        } catch (Exception e) {
            return "";
        }
    }

    /** Obtiene el nivel de un Pokémon. */
    public static int getLevel(Object pokemon) {
        // 1 is the fallback when getLevel is missing or does not return an int.
        try {
            return (int) pokemon.getClass().getMethod("getLevel").invoke(pokemon);
        } catch (Exception e) {
            return 1;
        }
    }

    /** Obtiene el nombre de display de un Pokémon. */
    public static String getDisplayName(Object pokemon) {
        // The component's text comes from its getString method; if either call fails, the species
        // path is returned, which is empty when that lookup fails too.
        try {
            // getDisplayName(boolean) devuelve un componente de texto, no un String.
            Object component = pokemon.getClass().getMethod("getDisplayName", boolean.class).invoke(pokemon, false);
            // Convertimos string obteniéndolo del componente
            return component.getClass().getMethod("getString").invoke(component).toString();
        } catch (Exception e) {
            return getSpeciesPath(pokemon);
        }
    }

    // ===== Métodos de enseñar movimientos =====

    /**
     * Enseña un movimiento al primer Pokémon del party: al moveset activo si hay
     * espacio, o a la lista de movimientos en reserva (benched) si está lleno.
     */
    public static MoveTeachResult teachMoveToFirstPokemon(class_1657 player, String moveName) {
        // NO_PARTY covers both an unreadable party and a party with no non-null members.
        Object pokemon = getFirstPartyPokemon(player);
        if (pokemon == null)
            return MoveTeachResult.NO_PARTY;
        return teachMove(pokemon, moveName);
    }

    /**
     * Enseña un movimiento al Pokémon en el slot indicado (0-based).
     * Primero intenta añadirlo al moveset activo; si está lleno, lo añade a la lista
     * de movimientos en reserva (benched).
     */
    public static MoveTeachResult teachMoveToPartySlot(class_1657 player, int slot, String moveName) {
        // slot indexes the list without null entries, so it counts only occupied positions.
        java.util.List<Object> party = getPartyList(player);
        if (slot < 0 || slot >= party.size())
            return MoveTeachResult.NO_PARTY;
        return teachMove(party.get(slot), moveName);
    }

    /** Lógica interna de enseñanza sobre un Pokémon concreto. */
    private static MoveTeachResult teachMove(Object pokemon, String moveName) {
        // Both this class's Enabled and TMCraftHelper.Enabled must be true, since eligibility is
        // decided by TMCraftHelper.
        if (!Enabled || !TMCraftHelper.Enabled || pokemon == null || moveName == null || moveName.isEmpty())
            return MoveTeachResult.ERROR;
        try {
            if (!TMCraftHelper.isPokemonAbleToLearnMove(pokemon, moveName))
                return MoveTeachResult.NOT_ELIGIBLE;

            Object moveSetObj = pokemon.getClass().getMethod("getMoveSet").invoke(pokemon);
            java.util.List<?> currentMoves = (java.util.List<?>) moveSetObj.getClass().getMethod("getMoves")
                    .invoke(moveSetObj);
            // The active moveset and the benched moves are compared, by name ignoring case.
            for (Object m : currentMoves) {
                String name = (String) m.getClass().getMethod("getName").invoke(m);
                if (name.equalsIgnoreCase(moveName))
                    return MoveTeachResult.ALREADY_KNOWS;
            }
            // Benched moves are compared through getMoveTemplate().getName(), while active moves
            // expose getName directly.
            for (Object b : (Iterable<?>) pokemon.getClass().getMethod("getBenchedMoves").invoke(pokemon)) {
                Object t = b.getClass().getMethod("getMoveTemplate").invoke(b);
                if (((String) t.getClass().getMethod("getName").invoke(t)).equalsIgnoreCase(moveName))
                    return MoveTeachResult.ALREADY_KNOWS;
            }

            Class<?> movesClass = Class.forName("com.cobblemon.mod.common.api.moves.Moves");
            // The template is resolved by the lowercased name, while the duplicate checks above
            // compare ignoring case.
            Object template = movesClass.getMethod("getByName", String.class).invoke(
                    movesClass.getField("INSTANCE").get(null), moveName.toLowerCase(java.util.Locale.ROOT));
            if (template == null)
                return MoveTeachResult.NOT_ELIGIBLE;

            // hasSpace decides the branch: with a free slot, a Move created from the template is
            // added through the move set's add(Move).
            boolean hasSpace = (boolean) moveSetObj.getClass().getMethod("hasSpace").invoke(moveSetObj);
            if (hasSpace) {
                // El moveset activo tiene un hueco libre: se añade directamente.
                Object move = template.getClass().getMethod("create").invoke(template);
                Class<?> moveClass = Class.forName("com.cobblemon.mod.common.api.moves.Move");
                moveSetObj.getClass().getMethod("add", moveClass).invoke(moveSetObj, move);
                return MoveTeachResult.SUCCESS;
            } else {
                // El moveset activo está lleno: se guarda como movimiento en reserva.
                Class<?> benchedMoveClass = Class.forName("com.cobblemon.mod.common.api.moves.BenchedMove");
                Class<?> moveTemplateClass = Class.forName("com.cobblemon.mod.common.api.moves.MoveTemplate");
                // When the set is full, a BenchedMove is built from the template with 0 as its int
                // constructor argument and added to the collection from getBenchedMoves.
                Object benchedMove = benchedMoveClass.getConstructor(moveTemplateClass, int.class)
                        .newInstance(template, 0);
                Object benchedMoves = pokemon.getClass().getMethod("getBenchedMoves").invoke(pokemon);
                benchedMoves.getClass().getMethod("add", benchedMoveClass).invoke(benchedMoves, benchedMove);
                return MoveTeachResult.SUCCESS_BENCHED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MoveTeachResult.ERROR;
        }
    }

    /**
     * Devuelve los movimientos que la especie puede aprender de cualquier forma
     * (TM, tutor o huevo), cruzados con el catálogo de movimientos enseñables por
     * TM Craft.
     */
    public static java.util.List<String> getLearnableMovesForSpecies(String speciesName) {
        // Unites the tutor, egg and TM move names of the species' standard form, lowercased, in a
        // TreeSet that sorts them and removes duplicates, then keeps only names also in
        // TMCraftHelper.getTeachableMoves(ALL). The result is filled only at the end, so a failure
        // anywhere along the way returns an empty list.
        java.util.List<String> result = new ArrayList<>();
        if (!Enabled || !TMCraftHelper.Enabled || speciesName == null || speciesName.trim().isEmpty())
            return result;
        try {
            Object instance = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies")
                    .getField("INSTANCE").get(null);
            Object species = null;
            try {
                species = instance.getClass().getMethod("getByName", String.class).invoke(instance,
                        speciesName.trim().toLowerCase(java.util.Locale.ROOT));
            } catch (Exception ignored) {
                try {
                    class_2960 resLoc = class_2960
                            .method_60654("cobblemon:" + speciesName.trim().toLowerCase(java.util.Locale.ROOT));
                    species = instance.getClass().getMethod("getByIdentifier", class_2960.class).invoke(instance,
                            resLoc);
                } catch (Exception ignored2) {
                }
            }
            if (species == null)
                return result;

            Object form = species.getClass().getMethod("getStandardForm").invoke(species);
            Object learnset = form.getClass().getMethod("getMoves").invoke(form);

            java.util.Set<String> pool = new java.util.TreeSet<>();
            for (Object listObj : new Object[] {
                    learnset.getClass().getMethod("getTutorMoves").invoke(learnset),
                    learnset.getClass().getMethod("getEggMoves").invoke(learnset),
                    learnset.getClass().getMethod("getTmMoves").invoke(learnset) }) {
                // Each of the three calls must return a List of objects with getName; names are
                // lowercased but spaces are kept, and retainAll compares these strings with the
                // teachable collection's contents exactly as they are.
                for (Object template : (java.util.List<?>) listObj) {
                    String name = (String) template.getClass().getMethod("getName").invoke(template);
                    pool.add(name.toLowerCase(java.util.Locale.ROOT));
                }
            }

            pool.retainAll(TMCraftHelper.getTeachableMoves(TMCraftHelper.Category.ALL));
            result.addAll(pool);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Parsea un String de propiedades usando PokemonProperties de forma reflectiva. */
    private static Object parseProperties(String propsStr) throws Exception {
        // Parses a Cobblemon properties string. The Companion's parse(String) is preferred;
        // failing that, a Companion parse whose first parameter is a String gets defaults for the
        // rest, false for boolean, 0 for other primitives and null for objects, so parse(String,
        // boolean) receives (props, false). Any failure on that path is swallowed and the static
        // PokemonProperties.parse(String) is used, whose exceptions reach the caller.
        Class<?> propertiesClass = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonProperties");
        try {
            Object companion = propertiesClass.getField("Companion").get(null);
            Method parseMethod = null;
            for (Method m : companion.getClass().getMethods()) {
                if (m.getName().equals("parse") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String.class) {
                    parseMethod = m; break;
                }
            }
            // The first loop requires exactly one parameter, so a one-argument overload wins over
            // longer ones regardless of getMethods order.
            if (parseMethod == null) {
                for (Method m : companion.getClass().getMethods()) {
                    if (m.getName().equals("parse") && m.getParameterCount() >= 1 && m.getParameterTypes()[0] == String.class) {
                        parseMethod = m; break;
                    }
                }
            }

            if (parseMethod != null) {
                if (parseMethod.getParameterCount() == 1) {
                    return parseMethod.invoke(companion, propsStr);
                } else {
                    Object[] args = new Object[parseMethod.getParameterCount()];
                    args[0] = propsStr;
                    for (int idx = 1; idx < args.length; idx++) {
                        Class<?> pType = parseMethod.getParameterTypes()[idx];
                        if (pType == boolean.class) args[idx] = false;
                        else if (pType.isPrimitive()) args[idx] = 0;
                        else args[idx] = null;
                    }
                    return parseMethod.invoke(companion, args);
                }
            }
        } catch (Exception ignored) {}
        return propertiesClass.getMethod("parse", String.class).invoke(null, propsStr);
    }

    // Applies PP boosts from movesPP to the Pokémon's moves by position: the value at index i goes
    // to the i-th move in iteration order, and extra values or extra moves are ignored. A value of
    // zero or less leaves the move alone but still uses up its index.
    public static void applyMovesPP(Object pokemon, class_2499 movesPP) {
        if (!Enabled || pokemon == null || movesPP == null)
            return;
        try {
            Object moveset = pokemon.getClass().getMethod("getMoveSet").invoke(pokemon);
            if (moveset != null) {
                // El moveset se trata como Iterable<Move>, con getMoves()/getList() como alternativa
                Iterable<?> movesList = null;
                // The cast throws ClassCastException when the move set is not Iterable, which is
                // caught so getMoves and then getList are tried.
                try {
                    movesList = (Iterable<?>) moveset;
                } catch (Exception ignored) {
                    try {
                        movesList = (Iterable<?>) moveset.getClass().getMethod("getMoves").invoke(moveset);
                    } catch (Exception ignored2) {
                        try {
                            movesList = (Iterable<?>) moveset.getClass().getMethod("getList").invoke(moveset);
                        } catch (Exception ignored3) {
                        }
                    }
                }

                if (movesList != null) {
                    int idx = 0;
                    for (Object move : movesList) {
                        if (idx >= movesPP.size())
                            break;
                        int ppUpVal = movesPP.method_10600(idx);
                        if (ppUpVal > 0) {
                            boolean set = false;
                            // The first setter named setRaisedPpStages, setPpUps or setPpUp with
                            // one parameter receives the raw boost value; getMethods order decides
                            // which one when several exist.
                            for (Method m : move.getClass().getMethods()) {
                                if ((m.getName().equals("setRaisedPpStages") || m.getName().equals("setPpUps")
                                        || m.getName().equals("setPpUp")) && m.getParameterCount() == 1) {
                                    m.invoke(move, ppUpVal);
                                    set = true;
                                    break;
                                }
                            }

                            if (!set) {
                                try {
                                    // 20% bonus per PP point
                                    Object template = move.getClass().getMethod("getTemplate").invoke(move);
                                    int basePp = (int) template.getClass().getMethod("getPp").invoke(template);
                                    // Integer math: a base of 15 with a boost of 3 gives 15 + 900
                                    // / 100 = 24, and a base of 5 with a boost of 1 gives 5 + 100
                                    // / 100 = 6.
                                    int newMaxPp = basePp + (basePp * 20 * ppUpVal) / 100;
                                    // Every one-argument setMaxPp, setCurrentPp or setPp found is
                                    // called with the new maximum, so current PP is set equal to
                                    // the raised maximum; the loop does not stop at the first
                                    // match.
                                    for (Method m : move.getClass().getMethods()) {
                                        if (m.getName().equals("setMaxPp") && m.getParameterCount() == 1) {
                                            m.invoke(move, newMaxPp);
                                        }
                                        if ((m.getName().equals("setCurrentPp") || m.getName().equals("setPp"))
                                                && m.getParameterCount() == 1) {
                                            m.invoke(move, newMaxPp);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        idx++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crea una instancia de PlayerBattleActor probando primero el constructor
     * (UUID, List) y después el de ServerPlayer.
     */
    private static Object createPlayerActor(class_1657 player, Class<?> playerActorClass) throws Exception {
        // Intentar usar la versión (UUID, List<BattlePokemon>)
        try {
            // 1. Convertir el party del jugador a una lista de BattlePokemon
            Class<?> battlePokemonClass = Class.forName("com.cobblemon.mod.common.battles.pokemon.BattlePokemon");
            // BattlePokemon.safeCopyOf is reached through the Companion object, as in startBattle,
            // with the Pokemon class as its exact parameter type.
            Object bpCompanion = battlePokemonClass.getField("Companion").get(null);
            Method safeCopyOfMethod = bpCompanion.getClass().getMethod("safeCopyOf",
                    Class.forName("com.cobblemon.mod.common.pokemon.Pokemon"));

            // If any step here throws, the catch below calls the class_3222 constructor with the
            // player cast to class_3222; a failure there propagates to startBattle, where a
            // NoSuchMethodException leads to its legacy route.
            List<Object> playerBattlePokemons = new ArrayList<>();
            // When getParty returns null or the party cannot be iterated, the list stays empty and
            // the actor is built with no Pokémon.
            Object playerParty = getParty(player);
            if (playerParty != null) {
                // Intentar iterar el party para convertir a BattlePokemons
                Iterator<?> iterator = null;
                try {
                    iterator = (Iterator<?>) playerParty.getClass().getMethod("iterator").invoke(playerParty);
                } catch (Exception ignored) {
                    if (playerParty instanceof Iterable) {
                        iterator = ((Iterable<?>) playerParty).iterator();
                    }
                }

                if (iterator != null) {
                    while (iterator.hasNext()) {
                        Object pk = iterator.next();
                        if (pk == null)
                            continue;

                        // Each non-null member is wrapped in party order; a failure here abandons
                        // this constructor and moves on to the class_3222 one.
                        Object bp = safeCopyOfMethod.invoke(bpCompanion, pk);
                        playerBattlePokemons.add(bp);
                    }
                }
            }

            // PlayerBattleActor(UUID, List<BattlePokemon>)
            return playerActorClass.getConstructor(
                    UUID.class,
                    List.class).newInstance(
                            player.method_5667(),
                            playerBattlePokemons);
        } catch (Exception e) {
            // Si falla, intentar con el constructor que recibe ServerPlayer directamente
            return playerActorClass.getConstructor(class_3222.class)
                    .newInstance((class_3222) player);
        }
    }
}
