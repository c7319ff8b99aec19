package net.minecraft;

import dev.architectury.event.events.client.ClientTickEvent;
import java.util.concurrent.locks.LockSupport;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

/**
 * Stand-in for the game's client: creates the window, the keyboard handler and the monitor
 * tracker, then ticks 20 times a second until the window is asked to close.
 */
public class class_310 {
    private static class_310 instance;

    public final class_329 field_1705 = new class_329();
    private final class_1041 window;

    public class_310() {
        instance = this;
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start");
        }
        window = new class_1041(new class_323());
        new class_309(this);
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    /** One tick: handle the window's events, then end the tick for its listeners. */
    public void tick() {
        GLFW.glfwPollEvents();
        ClientTickEvent.CLIENT_POST.fire(listener -> listener.tick(this));
    }

    public void run() {
        while (!GLFW.glfwWindowShouldClose(window.method_4490())) {
            long next = System.nanoTime() + 50_000_000L;
            tick();
            LockSupport.parkNanos(next - System.nanoTime());
        }
        GLFW.glfwDestroyWindow(window.method_4490());
        GLFW.glfwTerminate();
    }
}
