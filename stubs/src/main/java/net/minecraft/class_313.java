package net.minecraft;

/** Stand-in for the game's monitor: a GLFW monitor handle. */
public class class_313 {
    private final long handle;

    public class_313(long handle) { this.handle = handle; }

    public long method_1622() { return handle; }
}
