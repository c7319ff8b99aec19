/*
 * Checks how BorderlessConfig turns the settings file that start writes into BorderlessSettings.
 * It compares the parsed result with expected values, and compares the file written on a first run
 * with the expected defaults.
 */
package io.github.daldetec.borderless

import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SettingsFileTest : GameTest() {
    @Test
    fun `the first run writes the defaults`() {
        start(null).tick()
        // There is no savedWindow key, because with no window saved the written defaults leave it
        // out.
        val defaults = """{"enabled": false, "enforceEveryTick": true, "overrideFullscreenKey": true, "monitor": -1}"""
        assertEquals(JsonParser.parseString(defaults), saved())
    }

    @Test
    fun `each key falls back on its own, and a saved window keeps negative x and y`() {
        start("""{"enforceEveryTick": false, "monitor": 1, "savedWindow": {"x": -40, "y": -30, "width": 800, "height": 600}}""")
        val expected = BorderlessSettings(enforceEveryTick = false, monitor = 1, savedWindow = WindowGeometry(-40, -30, 800, 600))
        assertEquals(expected, BorderlessConfig.get())
    }

    @Test
    fun `a non-numeric monitor or an unreadable file gives all defaults`() {
        // The first input fails on a string monitor and the second is cut off, so enabled: true is
        // lost along with the bad key.
        for (json in listOf("""{"enabled": true, "monitor": "left"}""", """{"enabled": true,""")) {
            start(json)
            assertEquals(BorderlessSettings(), BorderlessConfig.get(), json)
        }
    }

    @Test
    fun `a saved window with no width is dropped`() {
        // A width of 0 sets the whole saved window to null rather than keeping a zero-wide one.
        start("""{"savedWindow": {"x": 10, "y": 10, "width": 0, "height": 600}}""")
        assertNull(BorderlessConfig.get().savedWindow)
    }
}
