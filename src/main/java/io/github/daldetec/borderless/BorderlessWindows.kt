/*
 * Holds the mod id and shared logger, and forwards client start-up to BorderlessClient.init, which
 * ignores repeat calls.
 */
package io.github.daldetec.borderless

import com.mojang.logging.LogUtils
import io.github.daldetec.borderless.client.BorderlessClient
import org.slf4j.Logger

object BorderlessWindows {
    const val MOD_ID = "borderlesswindows"
    @JvmField
    val LOGGER: Logger = LogUtils.getLogger()

    fun initClient() {
        BorderlessClient.init()
    }
}
