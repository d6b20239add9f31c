// Stand-in for Minecraft 1.21.1 Language (yarn: util.Language): host code for running the mod, not the mod's own.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/** The game's language: every assets/<namespace>/lang/en_us.json on the classpath, read once. */
public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    public static synchronized class_2477 method_10517() {
        if (instance == null) {
            instance = new class_2477();
            try {
                // Reads every namespace's file, unlike the game's default instance, which reads
                // only minecraft's.
                Enumeration<URL> roots = class_2477.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        for (var e : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList())
                            instance.load(new URL(root, "/" + e.getName()));
                    } else {
                        try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                            for (Path f : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList())
                                instance.load(f.toUri().toURL());
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("language files", e);
            }
        }
        return instance;
    }

    private void load(URL file) throws IOException {
        try (Reader in = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
            // Values are kept as written: the game's Language rewrites %d and %f style tokens to
            // %s on load, and this stub does not.
            translations.putAll(new Gson().<Map<String, String>>fromJson(in, new TypeToken<Map<String, String>>() {}.getType()));
        }
    }

    /** The translation, or the key itself. */
    public String method_48307(String key) { return translations.getOrDefault(key, key); }

    public boolean method_4678(String key) { return translations.containsKey(key); }
}
