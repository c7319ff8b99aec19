/*
 * Hooks the end of class_323.method_1683 so that each monitor event it handles also asks
 * BorderlessWindowManager to re-apply borderless mode.
 */
package io.github.daldetec.borderless.mixin.client;

import io.github.daldetec.borderless.client.BorderlessWindowManager;

import net.minecraft.class_323;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_323.class)
public abstract class ScreenManagerMixin {

    /**
     * Request that borderless mode be re-applied after a monitor change has been handled.
     */
    @Inject(method = "method_1683(JI)V", at = @At("TAIL"))
    private void borderlesswindows_afterMonitorChange(long monitor, int event, CallbackInfo ci) {
        // Injected at TAIL, so this runs only after the original method body has finished.
        BorderlessWindowManager.requestApply();
    }
}
