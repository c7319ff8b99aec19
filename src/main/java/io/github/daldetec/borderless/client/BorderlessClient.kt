/*
 * Registers a post-tick handler only once, guarded by initialised, and on each tick passes the
 * result of method_22683 to BorderlessWindowManager.tick, skipping ticks where it is null.
 */
package io.github.daldetec.borderless.client

import dev.architectury.event.events.client.ClientTickEvent
import net.minecraft.class_310

object BorderlessClient {

    private var initialised = false

    fun init() {
        if (initialised) return
        initialised = true
        ClientTickEvent.CLIENT_POST.register { minecraft -> tick(minecraft) }
    }

    private fun tick(minecraft: class_310) {
        val window = minecraft.method_22683() ?: return
        BorderlessWindowManager.tick(window)
    }
}
