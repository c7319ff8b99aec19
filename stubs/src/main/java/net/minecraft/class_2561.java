package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.Loader;

/** Stand-in for the game's text: a translation key, resolved from each loaded mod's assets/<mod id>/lang/en_us.json. */
public final class class_2561 {
    private static Map<String, String> language;

    private final String key;

    private class_2561(String key) { this.key = key; }

    public static class_2561 method_43471(String key) { return new class_2561(key); }

    /**
     * In this stub toString gives the translated text, whereas in the game a text's toString gives
     * a debug form and its translation comes from getString.
     */
    @Override
    public String toString() { return language().getOrDefault(key, key); }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (Loader.Mod mod : Loader.mods()) {
                InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + mod.id() + "/lang/en_us.json");
                if (in == null) {
                    continue;
                }
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    language.putAll(new Gson().fromJson(reader, Map.class));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
