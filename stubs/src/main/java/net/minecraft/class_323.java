/*
 * Keeps connected GLFW monitors, filled at construction and updated by GLFW's callback, and finds
 * which monitor's current mode area contains a point.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

/** Stand-in for the game's monitor tracker: the connected monitors, kept by GLFW's monitor callback. */
public class class_323 {
    private final List<class_313> monitors = new ArrayList<>();

    public class_323() {
        PointerBuffer connected = GLFW.glfwGetMonitors();
        for (int i = 0; connected != null && i < connected.limit(); i++) {
            method_1683(connected.get(i), GLFW.GLFW_CONNECTED);
        }
        GLFW.glfwSetMonitorCallback(this::method_1683);
    }

    public void method_1683(long monitor, int event) {
        monitors.removeIf(known -> known.method_1622() == monitor);
        if (event == GLFW.GLFW_CONNECTED) {
            monitors.add(new class_313(monitor));
        }
    }

    class_313 monitorAt(int pointX, int pointY) {
        for (class_313 monitor : monitors) {
            GLFWVidMode mode = GLFW.glfwGetVideoMode(monitor.method_1622());
            int[] x = {0};
            int[] y = {0};
            GLFW.glfwGetMonitorPos(monitor.method_1622(), x, y);
            if (mode != null && pointX >= x[0] && pointX < x[0] + mode.width() && pointY >= y[0] && pointY < y[0] + mode.height()) {
                return monitor;
            }
        }
        return null;
    }
}
