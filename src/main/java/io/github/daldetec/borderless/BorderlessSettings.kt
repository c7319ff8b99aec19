/*
 * Mutable settings that BorderlessConfig serialises, with defaults used wherever the JSON file
 * lacks a field.
 */
package io.github.daldetec.borderless

data class BorderlessSettings(
    var enabled: Boolean = false,
    var enforceEveryTick: Boolean = true,
    var overrideFullscreenKey: Boolean = true,
    var monitor: Int = -1,
    var savedWindow: WindowGeometry? = null,
)
