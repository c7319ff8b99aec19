/*
 * Fabric client entry point that passes client start-up to BorderlessWindows.initClient.
 */
package io.github.daldetec.borderless.fabric

import io.github.daldetec.borderless.BorderlessWindows
import net.fabricmc.api.ClientModInitializer

object BorderlessWindowsFabricClient : ClientModInitializer {
    override fun onInitializeClient() = BorderlessWindows.initClient()
}
