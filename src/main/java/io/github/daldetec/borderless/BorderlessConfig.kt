/*
 * Keeps the mod's settings in one pretty-printed JSON file and caches the parsed object in memory.
 * get() loads on its first call and then returns that same instance, so callers change it in place
 * and call save() to persist it; save() does nothing until get() has run. Reading is lenient: a
 * missing file is created with defaults, and absent or non-primitive fields fall back to their
 * defaults.
 */
package io.github.daldetec.borderless

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dev.architectury.platform.Platform
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

object BorderlessConfig {

    /**
     * Resolved on first use; in publication mode several threads may each run resolveFile, and the
     * first result is kept.
     */
    private val file: Path by lazy(LazyThreadSafetyMode.PUBLICATION) { resolveFile() }

    private val GSON = GsonBuilder().setPrettyPrinting().create()

    /**
     * Two threads calling get() at once may both load, each getting its own instance, and the last
     * assignment is the one cached.
     */
    @Volatile
    private var settings: BorderlessSettings? = null

    fun get(): BorderlessSettings {
        settings?.let { return it }
        val loaded = load()
        settings = loaded
        return loaded
    }

    fun save() {
        settings?.let(::write)
    }

    // Falls back to a relative config directory when the platform folder is unavailable.
    private fun resolveFile(): Path = try {
        Platform.getConfigFolder().resolve("${BorderlessWindows.MOD_ID}.json")
    } catch (e: Throwable) {
        Paths.get("config", "${BorderlessWindows.MOD_ID}.json")
    }

    private fun load(): BorderlessSettings {
        val defaults = BorderlessSettings()
        return try {
            // Only a missing file causes defaults to be written; an unreadable file is left as it
            // is and the catch below returns defaults.
            if (!Files.exists(file)) {
                write(defaults)
                return defaults
            }
            Files.newBufferedReader(file).use { reader ->
                val root = JsonParser.parseReader(reader) as? JsonObject ?: return defaults
                BorderlessSettings(
                    enabled = root.readBoolean("enabled", defaults.enabled),
                    enforceEveryTick = root.readBoolean("enforceEveryTick", defaults.enforceEveryTick),
                    overrideFullscreenKey = root.readBoolean("overrideFullscreenKey", defaults.overrideFullscreenKey),
                    monitor = root.readInt("monitor", defaults.monitor),
                    savedWindow = root.readGeometry("savedWindow"),
                )
            }
        } catch (thrown: Throwable) {
            BorderlessWindows.LOGGER.warn("Failed to read {}, using defaults", file, thrown)
            defaults
        }
    }

    private fun write(value: BorderlessSettings) {
        try {
            file.parent?.let(Files::createDirectories)
            Files.newBufferedWriter(file).use { writer -> GSON.toJson(value, writer) }
        } catch (thrown: Throwable) {
            BorderlessWindows.LOGGER.warn("Failed to write {}", file, thrown)
        }
    }

    private fun JsonObject.readBoolean(key: String, fallback: Boolean): Boolean =
        if (has(key) && get(key).isJsonPrimitive) get(key).asBoolean else fallback

    /**
     * A non-numeric string such as "abc" makes asInt throw, which load's catch turns into
     * all-default settings.
     */
    private fun JsonObject.readInt(key: String, fallback: Int): Int =
        if (has(key) && get(key).isJsonPrimitive) get(key).asInt else fallback

    private fun JsonObject.readGeometry(key: String): WindowGeometry? {
        val json = get(key) as? JsonObject ?: return null
        val width = json.readInt("width", 0)
        val height = json.readInt("height", 0)
        // A missing or non-positive size, e.g. width 0, drops the saved window entirely, while a
        // missing x or y becomes 0.
        if (width <= 0 || height <= 0) {
            return null
        }
        return WindowGeometry(
            x = json.readInt("x", 0),
            y = json.readInt("y", 0),
            width = width,
            height = height,
        )
    }
}
