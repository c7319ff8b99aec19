/*
 * Checks the borderless toggle in the vanilla video settings list and in Sodium's screen. Each
 * test starts windowed and switches through that screen's own control, then compares the settings
 * file, the GLFW decorated attribute and the window's place and size with the expected state.
 */
package io.github.daldetec.borderless

import net.caffeinemc.mods.sodium.client.gui.SodiumOptionsScreen
import net.minecraft.class_315
import net.minecraft.class_446
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class OptionScreensTest : GameTest() {
    /**
     * Borderless means covering exactly the primary monitor, since monitorArea reads only the
     * primary monitor.
     */
    private fun assertBorderless() {
        assertTrue(saved()["enabled"].asBoolean)
        assertFalse(decorated())
        assertEquals(monitorArea(), geometry())
    }

    /**
     * windowed is the geometry read before switching on, so switching off must restore that exact
     * place and size.
     */
    private fun assertWindowed(windowed: WindowGeometry) {
        assertFalse(saved()["enabled"].asBoolean)
        assertTrue(decorated())
        assertEquals(windowed, geometry())
    }

    @Test
    fun `the video settings show the toggle after their first option, and it switches borderless at once`() {
        start("{}").tick()
        val windowed = geometry()
        val rows = class_446(null, class_315()).field_51824.rows
        assertEquals(listOf("options.vsync", "options.borderlesswindows.borderless", "options.entityShadows"), rows.map { it.key })
        rows[1].click()
        assertBorderless()
        rows[1].click()
        assertWindowed(windowed)
    }

    @Test
    fun `Sodium's screen shows one page with the toggle, which shows and switches the live state`() {
        start("{}").tick()
        val windowed = geometry()
        val page = SodiumOptionsScreen().mods.single().pages.single()
        assertEquals("Window", page.name.toString())
        val toggle = page.groups.single().options.single()
        assertEquals("borderlesswindows:borderless", toggle.id.toString())
        // The toggle reads the live setting, which is false after a start from an empty settings
        // file.
        assertFalse(toggle.value)
        toggle.value = true
        assertBorderless()
        toggle.value = false
        assertWindowed(windowed)
        // F11 changes the setting outside the screen, and the toggle must show that change the
        // next time it is read.
        pressF11()
        assertTrue(toggle.value)
    }
}
