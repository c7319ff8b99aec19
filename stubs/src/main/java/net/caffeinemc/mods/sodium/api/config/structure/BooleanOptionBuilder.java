package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** Stand-in for Sodium's on/off option: its value is read and written through its binding, then stored. */
public final class BooleanOptionBuilder {
    public final class_2960 id;
    public class_2561 name;
    public class_2561 tooltip;
    public boolean defaultValue;
    private Consumer<Boolean> save;
    private Supplier<Boolean> load;
    private Runnable storage;

    BooleanOptionBuilder(class_2960 id) { this.id = id; }

    public BooleanOptionBuilder setName(class_2561 name) { this.name = name; return this; }
    public BooleanOptionBuilder setTooltip(class_2561 tooltip) { this.tooltip = tooltip; return this; }
    public BooleanOptionBuilder setDefaultValue(boolean value) { this.defaultValue = value; return this; }
    public BooleanOptionBuilder setStorageHandler(Runnable storage) { this.storage = storage; return this; }

    public BooleanOptionBuilder setBinding(Consumer<Boolean> save, Supplier<Boolean> load) {
        this.save = save;
        this.load = load;
        return this;
    }

    public boolean getValue() { return load.get(); }

    public void setValue(boolean value) {
        save.accept(value);
        storage.run();
    }
}
