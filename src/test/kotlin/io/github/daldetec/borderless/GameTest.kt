package io.github.daldetec.borderless

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.github.daldetec.borderless.client.BorderlessWindowManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Paths
import net.fabricmc.loader.Loader
import net.minecraft.class_310
import org.lwjgl.glfw.GLFW.*

/** Starts the game as the loader does, and reads the window and the settings file. */
abstract class GameTest {
    private val settingsFile = Paths.get("config", "borderlesswindows.json")

    /** A fresh run from a settings file holding [json], or from none. */
    fun start(json: String?): class_310 {
        class_310.method_1551()?.let { glfwDestroyWindow(it.method_22683().method_4490()) }
        Files.createDirectories(settingsFile.parent)
        if (json == null) Files.deleteIfExists(settingsFile) else Files.writeString(settingsFile, json)
        // A new process would hold no settings yet and apply them on its first tick.
        BorderlessConfig::class.java.getDeclaredField("settings").apply { isAccessible = true }.set(null, null)
        BorderlessWindowManager.requestApply()
        return Loader.start()
    }

    fun saved(): JsonObject = JsonParser.parseString(Files.readString(settingsFile)).asJsonObject

    fun savedWindow(): WindowGeometry? = Gson().fromJson(saved()["savedWindow"], WindowGeometry::class.java)

    fun handle(): Long = class_310.method_1551().method_22683().method_4490()

    fun decorated(): Boolean = glfwGetWindowAttrib(handle(), GLFW_DECORATED) == GLFW_TRUE

    fun geometry(): WindowGeometry {
        val (x, y, width, height) = List(4) { IntArray(1) }
        glfwGetWindowPos(handle(), x, y)
        glfwGetWindowSize(handle(), width, height)
        return WindowGeometry(x[0], y[0], width[0], height[0])
    }

    fun monitorArea(): WindowGeometry {
        val (x, y) = List(2) { IntArray(1) }
        glfwGetMonitorPos(glfwGetPrimaryMonitor(), x, y)
        val mode = glfwGetVideoMode(glfwGetPrimaryMonitor())!!
        return WindowGeometry(x[0], y[0], mode.width(), mode.height())
    }

    /** Presses F11 through the key callback the game gave GLFW; returns what the HUD printed. */
    fun pressF11(): String {
        val callback = glfwSetKeyCallback(handle(), null)!!
        glfwSetKeyCallback(handle(), callback)
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            callback.invoke(handle(), GLFW_KEY_F11, 0, GLFW_PRESS, 0)
        } finally {
            System.setOut(out)
        }
        return printed.toString()
    }
}
