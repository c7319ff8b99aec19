/*
 * Drives the live GLFW window through starts, ticks, F11 presses and a monitor event. After each
 * step it compares the window's title bar, place and size with the primary monitor and with the
 * settings file. Each case passes its own settings JSON to start.
 */
package io.github.daldetec.borderless

import dev.architectury.event.events.client.ClientTickEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW.*

class WindowJobsTest : GameTest() {
    @Test
    fun `started with borderless saved, the window opens bare and its first tick fills the monitor`() {
        val game = start("""{"enabled": true}""")
        assertFalse(decorated())
        // Whatever start has already registered, calling initClient again must leave CLIENT_POST
        // with exactly one listener.
        BorderlessWindows.initClient()
        var listeners = 0
        ClientTickEvent.CLIENT_POST.fire { listeners++ }
        assertEquals(1, listeners)
        // This is read before the first tick, so it is the size the bare window was created with,
        // and that tick must save it as savedWindow.
        val windowed = geometry()
        game.tick()
        assertEquals(monitorArea(), geometry())
        assertEquals(windowed, savedWindow())
    }

    @Test
    fun `F11 switches borderless off and on again, and the HUD says so`() {
        start("""{"enabled": true}""").tick()
        val windowed = savedWindow()
        assertTrue(pressF11().contains("Borderless window disabled"))
        assertTrue(decorated())
        assertEquals(windowed, geometry())
        assertFalse(saved()["enabled"].asBoolean)
        // Going back to windowed uses up the saved place, so the file holds no window until the
        // next switch to borderless.
        assertNull(savedWindow())
        assertTrue(pressF11().contains("Borderless window enabled"))
        assertFalse(decorated())
        assertEquals(monitorArea(), geometry())
    }

    @Test
    fun `F11 toggles exclusive fullscreen with the override off, and while in exclusive fullscreen`() {
        start("""{"overrideFullscreenKey": false}""").tick()
        pressF11()
        assertNotEquals(0L, glfwGetWindowMonitor(handle()))
        // This is set on the live settings object, not in the file, and the next press comes while
        // the window is in exclusive fullscreen.
        BorderlessConfig.get().overrideFullscreenKey = true
        pressF11()
        assertEquals(0L, glfwGetWindowMonitor(handle()))
        assertFalse(BorderlessConfig.get().enabled)
    }

    @Test
    fun `a saved window off every monitor comes back centred on the window's monitor and clamped to it`() {
        start("""{"enabled": true, "savedWindow": {"x": 20000, "y": 20000, "width": 5000, "height": 300}}""").tick()
        pressF11()
        val monitor = monitorArea()
        // The 5000 width is clamped to the monitor's width, so centring leaves x at monitor.x,
        // while the 300 height fits and is centred; a 1920x1080 monitor at 0,0 gives 0, 390, 1920,
        // 300.
        assertEquals(WindowGeometry(monitor.x, monitor.y + (monitor.height - 300) / 2, monitor.width, 300), geometry())
        assertNull(savedWindow())
    }

    @Test
    fun `with enforceEveryTick a title bar put back is taken away on the next tick, and without it it stays`() {
        for (enforce in listOf(true, false)) {
            val game = start("""{"enabled": true, "enforceEveryTick": $enforce}""")
            game.tick()
            glfwSetWindowAttrib(handle(), GLFW_DECORATED, GLFW_TRUE)
            game.tick()
            // With enforce true the second tick strips the title bar again, so decorated() is
            // false; with enforce false the title bar stays.
            assertEquals(!enforce, decorated())
        }
    }

    @Test
    fun `a monitor event makes the next tick fit the window to the monitor again`() {
        val game = start("""{"enabled": true}""")
        game.tick()
        glfwSetWindowPos(handle(), 100, 50)
        glfwSetWindowSize(handle(), 640, 400)
        // Even with enforceEveryTick at its default of true, a tick leaves a moved and resized
        // window where it is; only the monitor event below makes the next tick refit it.
        game.tick()
        assertEquals(WindowGeometry(100, 50, 640, 400), geometry())
        // glfwSetMonitorCallback returns the callback already installed, and setting it straight
        // back lets the test call it without changing it.
        val callback = glfwSetMonitorCallback(null)!!
        glfwSetMonitorCallback(callback)
        callback.invoke(glfwGetPrimaryMonitor(), GLFW_CONNECTED)
        game.tick()
        assertEquals(monitorArea(), geometry())
    }

    @Test
    fun `a chosen monitor past the connected ones falls back to the one under the window`() {
        // 7 is past the connected monitors, so the window's own monitor is used, which the
        // assertion shows is the primary one here.
        start("""{"enabled": true, "monitor": 7}""").tick()
        assertEquals(monitorArea(), geometry())
    }
}
