package net.caffeinemc.mods.sodium.api.config;

import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;

/** Stand-in for Sodium's config entrypoint: a mod registers its options on the builder it is given. */
public interface ConfigEntryPoint {
    void registerConfigLate(ConfigBuilder builder);
}
