/*
 * Intercepts the fullscreen-key path of class_309.method_1466, where it calls
 * class_1041.method_4500. If BorderlessWindowManager says it is overriding that key and the window
 * is not already fullscreen, it runs BorderlessWindowManager.toggle and cancels. Otherwise it does
 * nothing, and the vanilla call runs.
 */
package io.github.daldetec.borderless.mixin.client;

import io.github.daldetec.borderless.client.BorderlessWindowManager;

import net.minecraft.class_309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public abstract class KeyboardHandlerMixin {

    /**
     * Replace the fullscreen-key action at the keyboard handler's call to class_1041.method_4500()
     * with a borderless toggle, unless the window is already in exclusive fullscreen.
     */
    @Inject(
            method = "method_1466(JIIII)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1041;method_4500()V"
            ),
            cancellable = true
    )
    private void borderlesswindows_onFullscreenKey(
            long windowHandle,
            int key,
            int scancode,
            int action,
            int modifiers,
            CallbackInfo ci
    ) {
        // Returning without cancelling leaves the original method_4500 call and the rest of
        // method_1466 untouched.
        if (!BorderlessWindowManager.isOverridingFullscreenKey()) {
            return;
        }

        // When method_4498 reports true, the vanilla call runs, so the fullscreen key still leaves
        // exclusive fullscreen.
        if (class_310.method_1551().method_22683().method_4498()) {
            return;
        }

        // Because the injection is cancellable, cancelling here returns from method_1466 at this
        // point, so method_4500 is never invoked.
        BorderlessWindowManager.toggle();
        ci.cancel();
    }
}
