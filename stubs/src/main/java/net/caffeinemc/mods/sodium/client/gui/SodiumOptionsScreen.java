package net.caffeinemc.mods.sodium.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.fabricmc.loader.Loader;

/** Stand-in for Sodium's options screen: asks each mod's config entrypoint for its options when built. */
public final class SodiumOptionsScreen {
    public final List<ConfigBuilder.ModOptions> mods = new ArrayList<>();

    public SodiumOptionsScreen() {
        for (Loader.Entrypoint<ConfigEntryPoint> entrypoint : Loader.entrypoints("sodium:config_api_user", ConfigEntryPoint.class)) {
            ConfigBuilder builder = new ConfigBuilder(entrypoint.modId());
            entrypoint.instance().registerConfigLate(builder);
            mods.addAll(builder.mods);
        }
    }
}
