package net.minecraft;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

/** Stand-in for the game's option: a key and a value that a click changes, telling its listener. */
public final class class_7172<T> {
    /** Gives an option's tooltip for a value. */
    public interface class_7277<T> {
        class_2561 apply(T value);
    }

    public final String key;
    private final UnaryOperator<T> next;
    private final Consumer<T> onChange;
    private T value;

    private class_7172(String key, T initial, UnaryOperator<T> next, Consumer<T> onChange) {
        this.key = key;
        this.value = initial;
        this.next = next;
        this.onChange = onChange;
    }

    public static class_7172<Boolean> method_41750(String key, class_7277<Boolean> tooltip, boolean initial, Consumer<Boolean> onChange) {
        return new class_7172<>(key, initial, value -> !value, onChange);
    }

    public static <T> class_7277<T> method_42717(class_2561 text) { return value -> text; }

    public void click() {
        value = next.apply(value);
        onChange.accept(value);
    }
}
