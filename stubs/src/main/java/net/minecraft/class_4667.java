package net.minecraft;

/** Stand-in for the game's options screen: a screen holding a list of options. */
public class class_4667 extends class_437 {
    public final class_353 field_51824 = new class_353();

    public class_4667(class_437 parent, class_315 options, class_2561 title) {
    }
}
