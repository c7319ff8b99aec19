/*
 * Builds a boolean option labelled by TRANSLATION_KEY with a tooltip from TOOLTIP_KEY. Its
 * starting value is BorderlessWindowManager.isEnabled, read once when the option is created, and
 * each change is passed to setEnabled.
 */
package io.github.daldetec.borderless.client

import io.github.daldetec.borderless.BorderlessWindows
import net.minecraft.class_2561
import net.minecraft.class_7172

object BorderlessOptions {
    const val TRANSLATION_KEY = "options.${BorderlessWindows.MOD_ID}.borderless"
    const val TOOLTIP_KEY = "$TRANSLATION_KEY.tooltip"

    @JvmStatic
    fun createOption(): class_7172<Boolean> = class_7172.method_41750(
        TRANSLATION_KEY,
        class_7172.method_42717<Boolean>(class_2561.method_43471(TOOLTIP_KEY)),
        BorderlessWindowManager.isEnabled
    ) { value -> BorderlessWindowManager.setEnabled(value) }
}
