/*
 * Registers a single on/off option in Sodium's options screen under this mod's own entry. Sodium
 * finds the class through its entry-point annotation. The option reads and writes the live state
 * in BorderlessWindowManager and hands persistence to BorderlessConfig.save.
 */
package io.github.daldetec.borderless.compat

import io.github.daldetec.borderless.BorderlessConfig
import io.github.daldetec.borderless.BorderlessWindows
import io.github.daldetec.borderless.client.BorderlessOptions
import io.github.daldetec.borderless.client.BorderlessWindowManager
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge
import net.caffeinemc.mods.sodium.api.config.structure.BooleanOptionBuilder
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder
import net.minecraft.class_2561
import net.minecraft.class_2960

/**
 * Adds the borderless toggle to Sodium's options screen through Sodium's ConfigEntryPoint API.
 */
@Suppress("unused")
@ConfigEntryPointForge(BorderlessWindows.MOD_ID)
class SodiumConfigIntegration : ConfigEntryPoint {
    override fun registerConfigLate(builder: ConfigBuilder) {
        // The setter forwards each value to BorderlessWindowManager.setEnabled and the getter
        // reads isEnabled, so the screen reflects the current window state rather than a cached
        // copy. The storage handler only calls BorderlessConfig.save, which keeps writing to disk
        // separate from applying the change.
        val borderless: BooleanOptionBuilder = builder
            .createBooleanOption(class_2960.method_60655(BorderlessWindows.MOD_ID, "borderless"))
            .setName(class_2561.method_43471(BorderlessOptions.TRANSLATION_KEY))
            .setTooltip(class_2561.method_43471(BorderlessOptions.TOOLTIP_KEY))
            .setDefaultValue(false)
            .setBinding(
                { value -> BorderlessWindowManager.setEnabled(value) },
                { BorderlessWindowManager.isEnabled }
            )
            .setStorageHandler { BorderlessConfig.save() }

        // The option built above is placed in one group on one page under the mod's own entry.
        builder.registerOwnModOptions()
            .setName(MOD_DISPLAY_NAME)
            .addPage(
                builder.createOptionPage()
                    .setName(class_2561.method_43471(PAGE_KEY))
                    .addOptionGroup(
                        builder.createOptionGroup().addOption(borderless)
                    )
            )

        BorderlessWindows.LOGGER.info("Registered the borderless toggle with Sodium's config screen")
    }

    private companion object {
        /**
         * Shown as a literal string, unlike the page and option titles, which use translation
         * keys.
         */
        const val MOD_DISPLAY_NAME = "Instant Borderless"

        // Translation key for the page's title.
        const val PAGE_KEY = "options.borderlesswindows.page"
    }
}
