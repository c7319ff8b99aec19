package net.minecraft;

/** Stand-in for the game's options. */
public class class_315 {
}
