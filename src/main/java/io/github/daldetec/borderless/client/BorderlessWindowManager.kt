package io.github.daldetec.borderless.client

import io.github.daldetec.borderless.BorderlessConfig
import io.github.daldetec.borderless.BorderlessWindows
import io.github.daldetec.borderless.WindowGeometry
import net.minecraft.class_1041
import net.minecraft.class_2561
import net.minecraft.class_310
import org.lwjgl.glfw.GLFW

/**
 * Implements "borderless mode": the window loses its title bar and is sized to cover a whole
 * monitor, and its previous windowed geometry is put back when the mode is turned off.
 */
object BorderlessWindowManager {

    /** How many ticks to wait between checks for the monitor under the window changing. */
    private const val MONITOR_CHECK_INTERVAL_TICKS = 20

    private var ticksSinceMonitorCheck = 0

    /**
     * `null` while the window is not in borderless state, otherwise the monitor it is covering.
     * Compared against the monitor still under the window to spot dragging onto another one.
     */
    private var filledArea: MonitorArea? = null

    /** Set once a saved monitor index is missing, so it is logged a single time rather than on every check. */
    private var missingMonitorReported = false

    /** Set when a fresh borderless state must be put onto the window on the next tick. */
    @Volatile
    private var applyPending = true

    /** Whether the borderless state is active. */
    val isEnabled: Boolean
        get() = BorderlessConfig.get().enabled

    /** Whether F11 toggles borderless state instead of real fullscreen. */
    @JvmStatic
    val isOverridingFullscreenKey: Boolean
        get() = BorderlessConfig.get().overrideFullscreenKey

    /** Hints GLFW to create the window without a title bar when borderless mode is enabled. */
    @JvmStatic
    fun applyCreationHint() {
        if (!isEnabled) return
        // Only affects windows created after this call.
        GLFW.glfwWindowHint(GLFW.GLFW_DECORATED, GLFW.GLFW_FALSE)
        BorderlessWindows.LOGGER.info("Hinted GLFW_DECORATED=false before window creation")
    }

    /** Queues a fresh "borderless" application for the next tick, regardless of changed settings. */
    @JvmStatic
    fun requestApply() {
        applyPending = true
    }

    /** Sets the title bar to match the borderless setting, unless the window is fullscreen. */
    @JvmStatic
    fun enforceDecoration(handle: Long, fullscreen: Boolean) {
        // A zero handle means there is no window. Fullscreen windows keep whatever decoration they
        // have.
        if (handle == 0L || fullscreen) return
        setDecorated(handle, decorated = !isEnabled)
    }

    /** One frame of the borderless state: re-apply on demand, then track monitor changes. */
    fun tick(window: class_1041) {
        // Leave a minimized window alone until it is restored.
        if (isIconified(window.method_4490())) return

        if (applyPending) {
            // Cleared before applying so a request made during applyMode queues another pass. The
            // early return skips this tick's monitor check.
            applyPending = false
            applyMode(window)
            return
        }

        // Re-apply the title bar setting every tick when the config asks for it.
        if (BorderlessConfig.get().enforceEveryTick) {
            enforceDecoration(window.method_4490(), window.method_4498())
            // The monitor under the window is checked less often.
            ticksSinceMonitorCheck++
            if (ticksSinceMonitorCheck >= MONITOR_CHECK_INTERVAL_TICKS) {
                // Monitor tracking only happens while enforceEveryTick is on, on every 20th tick.
                ticksSinceMonitorCheck = 0
                refitIfMonitorChanged(window)
            }
        }
    }

    /** Puts the window into the right mode -- bare frame on the target monitor, or the saved one. */
    fun applyMode(window: class_1041) {
        val handle = window.method_4490()
        if (handle == 0L || window.method_4498()) return

        if (isEnabled) {
            // Capture must come before the title bar is removed and the window is resized, or the
            // saved geometry would be the monitor-filling one.
            captureGeometry(handle)
            setDecorated(handle, decorated = false)
            fillMonitor(window)
        } else {
            setDecorated(handle, decorated = true)
            restoreGeometry(window)
            // Cleared so the next borderless pass compares against a freshly filled monitor, not a
            // stale one.
            filledArea = null
        }
    }

    /** Saves the setting and applies it right away. */
    @JvmStatic
    fun setEnabled(value: Boolean) {
        val settings = BorderlessConfig.get()
        // An unchanged value does nothing: no save and no re-apply.
        if (settings.enabled == value) return
        settings.enabled = value
        BorderlessConfig.save()
        class_310.method_1551()?.method_22683()?.let { applyMode(it) }
    }

    /** Toggles it and announces the state in the HUD. */
    @JvmStatic
    fun toggle(): Boolean {
        // The message reads isEnabled after the change, so it reports the new state.
        setEnabled(!isEnabled)
        class_310.method_1551()?.field_1705
            ?.method_1758(
                class_2561.method_43471(
                    if (isEnabled) "message.borderlesswindows.enabled" else "message.borderlesswindows.disabled"
                ),
                false,
            )
        return isEnabled
    }

    private fun isIconified(handle: Long): Boolean =
        handle != 0L && GLFW.glfwGetWindowAttrib(handle, GLFW.GLFW_ICONIFIED) == GLFW.GLFW_TRUE

    private fun setDecorated(handle: Long, decorated: Boolean) {
        val desired = if (decorated) GLFW.GLFW_TRUE else GLFW.GLFW_FALSE
        // Skips the set when the attribute already matches. enforceDecoration can run every tick,
        // so this avoids redundant calls and debug logging.
        if (GLFW.glfwGetWindowAttrib(handle, GLFW.GLFW_DECORATED) == desired) return
        GLFW.glfwSetWindowAttrib(handle, GLFW.GLFW_DECORATED, desired)
        BorderlessWindows.LOGGER.debug("GLFW_DECORATED set to {}", decorated)
    }

    private fun refitIfMonitorChanged(window: class_1041) {
        if (!isEnabled || window.method_4490() == 0L || window.method_4498()) return
        val area = resolveMonitor(window) ?: return
        // Data class equality compares all four fields, so a resolution change on the same monitor
        // also triggers a refit.
        if (area == filledArea) return
        BorderlessWindows.LOGGER.info("The monitor under the window changed, refitting it")
        fillMonitor(window, area)
    }

    private fun fillMonitor(window: class_1041) {
        val area = resolveMonitor(window)
        if (area == null) {
            BorderlessWindows.LOGGER.warn("No monitor found for the window, leaving its size alone")
            return
        }
        fillMonitor(window, area)
    }

    private fun fillMonitor(window: class_1041, area: MonitorArea) {
        GLFW.glfwSetWindowPos(window.method_4490(), area.x, area.y)
        GLFW.glfwSetWindowSize(window.method_4490(), area.width, area.height)
        filledArea = area
        BorderlessWindows.LOGGER.info(
            "Borderless mode on: {}x{} at {},{}",
            area.width, area.height, area.x, area.y,
        )
    }

    /** A monitor's area in screen coordinates. */
    private data class MonitorArea(val x: Int, val y: Int, val width: Int, val height: Int) {
        fun contains(pointX: Int, pointY: Int): Boolean {
            // Ranges are half-open: a 1920x1080 monitor at 0,0 contains x=1919 but not x=1920, so
            // a point on a shared edge belongs to one monitor only.
            return pointX in x until x + width && pointY in y until y + height
        }
    }

    /** Returns the area of the configured monitor or, failing that, of the one under the window. */
    private fun resolveMonitor(window: class_1041): MonitorArea? {
        val index = BorderlessConfig.get().monitor
        if (index >= 0) {
            val area = monitorByIndex(index)
            if (area != null) {
                // Reset so that losing the monitor again is logged again.
                missingMonitorReported = false
                return area
            }
            // Only warn once until the configured monitor is found again.
            if (!missingMonitorReported) {
                missingMonitorReported = true
                BorderlessWindows.LOGGER.warn("Monitor {} from the config is unavailable, choosing automatically", index)
            }
        }
        val monitor = window.method_20831() ?: return null
        return areaOf(monitor.method_1622())
    }

    private fun monitorByIndex(index: Int): MonitorArea? {
        val monitors = GLFW.glfwGetMonitors() ?: return null
        // An index past the connected monitors yields null, and the caller falls back to the
        // monitor under the window.
        if (index >= monitors.limit()) return null
        return areaOf(monitors[index])
    }

    private fun areaOf(monitor: Long): MonitorArea? {
        // A monitor with no video mode yields null and is skipped by callers.
        val mode = GLFW.glfwGetVideoMode(monitor) ?: return null
        val x = IntArray(1)
        val y = IntArray(1)
        GLFW.glfwGetMonitorPos(monitor, x, y)
        return MonitorArea(x[0], y[0], mode.width(), mode.height())
    }

    /** Saves the windowed geometry so exiting borderless state can put it back. */
    private fun captureGeometry(handle: Long) {
        val settings = BorderlessConfig.get()
        // Keep the first captured geometry.
        if (settings.savedWindow != null) return

        val x = IntArray(1)
        val y = IntArray(1)
        val width = IntArray(1)
        val height = IntArray(1)
        GLFW.glfwGetWindowPos(handle, x, y)
        GLFW.glfwGetWindowSize(handle, width, height)
        settings.savedWindow = WindowGeometry(x[0], y[0], width[0], height[0])
        // Persisted, so a geometry captured before a restart is still restored afterwards.
        BorderlessConfig.save()
    }

    private fun restoreGeometry(window: class_1041) {
        val settings = BorderlessConfig.get()
        val saved = settings.savedWindow ?: return
        val target = keepOnScreen(saved, window)
        GLFW.glfwSetWindowSize(window.method_4490(), target.width, target.height)
        GLFW.glfwSetWindowPos(window.method_4490(), target.x, target.y)
        BorderlessWindows.LOGGER.info(
            "Borderless mode off: restored {}x{} at {},{}",
            target.width, target.height, target.x, target.y,
        )
        // Cleared so the next enable captures the current windowed geometry instead of reusing
        // this one.
        settings.savedWindow = null
        BorderlessConfig.save()
    }

    /** Returns [saved] as-is when it lies on a connected monitor, or centres it on the current one. */
    private fun keepOnScreen(saved: WindowGeometry, window: class_1041): WindowGeometry {
        // Integer division. A saved window at x=100 with width 800 gives centreX=500.
        val centreX = saved.x + saved.width / 2
        val centreY = saved.y + saved.height / 2
        // With no monitor list the saved geometry is returned unchanged.
        val monitors = GLFW.glfwGetMonitors() ?: return saved

        for (i in 0 until monitors.limit()) {
            val area = areaOf(monitors[i]) ?: continue
            if (area.contains(centreX, centreY)) return saved
        }

        // The saved centre is on no connected monitor; recentre on the current one.
        val area = window.method_20831()?.let { areaOf(it.method_1622()) } ?: return saved
        // Clamped so the window never exceeds the monitor. For example, 2560x1440 on a 1920x1080
        // monitor becomes 1920x1080.
        val width = minOf(saved.width, area.width)
        val height = minOf(saved.height, area.height)
        BorderlessWindows.LOGGER.info("The saved window position is off every monitor, centring it instead")
        return WindowGeometry(
            x = area.x + (area.width - width) / 2,
            y = area.y + (area.height - height) / 2,
            width = width,
            height = height,
        )
    }
}
