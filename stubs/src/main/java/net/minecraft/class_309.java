package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for the game's keyboard handler: GLFW's key callback, where F11 toggles exclusive fullscreen. */
public class class_309 {
    private final class_310 game;

    public class_309(class_310 game) {
        this.game = game;
        GLFW.glfwSetKeyCallback(game.method_22683().method_4490(), this::method_1466);
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (window == game.method_22683().method_4490() && key == GLFW.GLFW_KEY_F11 && action == GLFW.GLFW_PRESS) {
            game.method_22683().method_4500();
        }
    }
}
