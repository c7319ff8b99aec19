package net.minecraft;

/** Stand-in for the game's HUD: prints the overlay message on standard output in place of drawing it. */
public class class_329 {
    public void method_1758(class_2561 text, boolean tinted) { System.out.println("[HUD] " + text); }
}
