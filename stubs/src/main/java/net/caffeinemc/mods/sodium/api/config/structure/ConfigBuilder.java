package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** Stand-in for Sodium's config builder for one mod: it holds the options that mod registers. */
public final class ConfigBuilder {
    /** A mod's entry: its name and pages. */
    public static final class ModOptions {
        public final String modId;
        public final List<Page> pages = new ArrayList<>();
        public String name;

        ModOptions(String modId) { this.modId = modId; }

        public ModOptions setName(String name) { this.name = name; return this; }
        public ModOptions addPage(Page page) { pages.add(page); return this; }
    }

    /** A page: its title and groups. */
    public static final class Page {
        public final List<Group> groups = new ArrayList<>();
        public class_2561 name;

        public Page setName(class_2561 name) { this.name = name; return this; }
        public Page addOptionGroup(Group group) { groups.add(group); return this; }
    }

    /** A group of options. */
    public static final class Group {
        public final List<BooleanOptionBuilder> options = new ArrayList<>();

        public Group addOption(BooleanOptionBuilder option) { options.add(option); return this; }
    }

    public final List<ModOptions> mods = new ArrayList<>();
    private final String modId;

    public ConfigBuilder(String modId) { this.modId = modId; }

    public ModOptions registerOwnModOptions() {
        ModOptions options = new ModOptions(modId);
        mods.add(options);
        return options;
    }

    public Page createOptionPage() { return new Page(); }
    public Group createOptionGroup() { return new Group(); }
    public BooleanOptionBuilder createBooleanOption(class_2960 id) { return new BooleanOptionBuilder(id); }
}
