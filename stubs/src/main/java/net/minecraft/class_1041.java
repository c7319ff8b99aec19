package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

/** Stand-in for the game's window: a real GLFW window that can go to exclusive fullscreen and back. */
public class class_1041 {
    private final class_323 monitors;
    private final long handle;
    private final int[] x = {0};
    private final int[] y = {0};
    private final int[] width = {0};
    private final int[] height = {0};
    private boolean fullscreen;

    public class_1041(class_323 monitors) {
        this.monitors = monitors;
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "Game", 0L, 0L);
        if (handle == 0L) {
            throw new IllegalStateException("The window could not be created");
        }
    }

    public long method_4490() { return handle; }

    public boolean method_4498() { return fullscreen; }

    /** Puts the window in exclusive fullscreen on its monitor, or back to the windowed place it had. */
    public void method_4500() {
        if (fullscreen) {
            GLFW.glfwSetWindowMonitor(handle, 0L, x[0], y[0], width[0], height[0], GLFW.GLFW_DONT_CARE);
        } else {
            GLFW.glfwGetWindowPos(handle, x, y);
            GLFW.glfwGetWindowSize(handle, width, height);
            class_313 monitor = method_20831();
            long target = monitor == null ? GLFW.glfwGetPrimaryMonitor() : monitor.method_1622();
            GLFWVidMode mode = GLFW.glfwGetVideoMode(target);
            GLFW.glfwSetWindowMonitor(handle, target, 0, 0, mode.width(), mode.height(), mode.refreshRate());
        }
        fullscreen = !fullscreen;
    }

    /** The monitor under the window's centre, or null. */
    public class_313 method_20831() {
        int[] left = {0};
        int[] top = {0};
        int[] across = {0};
        int[] down = {0};
        GLFW.glfwGetWindowPos(handle, left, top);
        GLFW.glfwGetWindowSize(handle, across, down);
        return monitors.monitorAt(left[0] + across[0] / 2, top[0] + down[0] / 2);
    }
}
