// Stand-in for Fabric loader FabricLoader (mods and entrypoints from every fabric.mod.json on the classpath): host code for running the mod, not the mod's own.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
    /** Mods that are present when their marker class is on the classpath. */
    private static final Map<String, String> MARKERS = Map.of(
        "cobblemon", "com.cobblemon.mod.common.Cobblemon",
        "tmcraft", "kiwiapollo.tmcraft.item.MoveTeachingItem",
        "cobbledollars", "fr.harmex.cobbledollars.common.utils.extensions.PlayerExtensionKt",
        "ftbquests", "dev.ftb.mods.ftbquests.api.FTBQuestsAPI",
        "jei", "mezz.jei.api.IModPlugin",
        "roughlyenoughitems", "me.shedaniel.rei.api.client.plugins.REIClientPlugin");
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new LinkedHashSet<>(List.of("minecraft", "java", "fabricloader", "fabric", "fabric-api"));
    private final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
    private final Map<String, Object> instances = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    mods.add(json.get("id").getAsString());
                    if (json.has("entrypoints")) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet())
                        for (JsonElement v : e.getValue().getAsJsonArray())
                            entrypoints.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(v.isJsonObject() ? v.getAsJsonObject().get("value").getAsString() : v.getAsString());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Failed to read fabric.mod.json", e);
        }
        // A stand-in mod is present when its marker class is; loading the marker runs that mod's own set-up.
        MARKERS.forEach((id, marker) -> {
            try { Class.forName(marker, true, FabricLoader.class.getClassLoader()); mods.add(id); } catch (ClassNotFoundException ignored) {}
        });
        // The stand-in mods' own client entrypoints (their fabric.mod.json), after the classpath mods' ones.
        if (mods.contains("jei")) entrypoints.computeIfAbsent("client", k -> new ArrayList<>()).add("mezz.jei.fabric.JustEnoughItemsClient");
        if (mods.contains("roughlyenoughitems")) entrypoints.computeIfAbsent("client", k -> new ArrayList<>()).add("me.shedaniel.rei.impl.client.REIRuntimeImpl::INSTANCE");
    }
    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public EnvType getEnvironmentType() { return EnvType.CLIENT; }

    /** Instances of the entrypoint classes named under this key (one instance per class, made on first use). */
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            Object o = instances.computeIfAbsent(name, n -> {
                try {
                    // "pkg.Class::FIELD" names a static field holding the instance (Fabric's default adapter).
                    if (n.contains("::")) return Class.forName(n.substring(0, n.indexOf("::"))).getField(n.substring(n.indexOf("::") + 2)).get(null);
                    return Class.forName(n).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | LinkageError e) {
                    throw new RuntimeException("Exception while loading entries for entrypoint '" + key + "' provided by '" + n + "'", e);
                }
            });
            out.add(type.cast(o));
        }
        return out;
    }
}
