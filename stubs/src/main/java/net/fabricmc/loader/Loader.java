package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

/**
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, hands out the
 * entrypoints it declares, and starts the game.
 */
public final class Loader {
    public record Mod(String id, JsonObject json) {
    }

    public record Entrypoint<T>(String modId, T instance) {
    }

    private static List<Mod> mods;

    public static synchronized List<Mod> mods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        mods.add(new Mod(json.get("id").getAsString(), json));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mods;
    }

    /** Creates the entrypoints declared under key; a Kotlin object named through the kotlin adapter is used as it is. */
    public static <T> List<Entrypoint<T>> entrypoints(String key, Class<T> type) {
        List<Entrypoint<T>> found = new ArrayList<>();
        for (Mod mod : mods()) {
            JsonObject declared = mod.json().getAsJsonObject("entrypoints");
            if (declared == null || !declared.has(key)) {
                continue;
            }
            for (JsonElement entry : declared.getAsJsonArray(key)) {
                // Here a kotlin entry must name a Kotlin object, which is read from its INSTANCE
                // field, and no entry may use the Class::member form. Fabric's kotlin adapter also
                // accepts plain classes, and both of Fabric's adapters accept Class::member
                // references.
                boolean kotlin = entry.isJsonObject() && "kotlin".equals(entry.getAsJsonObject().get("adapter").getAsString());
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    Class<?> named = Class.forName(name);
                    Object instance = kotlin ? named.getField("INSTANCE").get(null) : named.getDeclaredConstructor().newInstance();
                    found.add(new Entrypoint<>(mod.id(), type.cast(instance)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the " + key + " entrypoint " + name, e);
                }
            }
        }
        return found;
    }

    /** Runs the client entrypoints, then creates the game. */
    public static class_310 start() {
        // Only client entrypoints run here, whereas Fabric Loader on a client runs each main
        // entrypoint before them.
        for (Entrypoint<ClientModInitializer> entrypoint : entrypoints("client", ClientModInitializer.class)) {
            entrypoint.instance().onInitializeClient();
        }
        return new class_310();
    }

    public static void main(String[] args) {
        start().run();
    }
}
