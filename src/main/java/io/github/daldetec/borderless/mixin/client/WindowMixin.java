/*
 * Hooks the game window's constructor at its glfwCreateWindow call so BorderlessWindowManager can
 * set its creation hint there. GLFW reads hints only when it creates a window, and by this point
 * the constructor has already called glfwDefaultWindowHints, which clears earlier hints.
 */
package io.github.daldetec.borderless.mixin.client;

import io.github.daldetec.borderless.client.BorderlessWindowManager;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1041.class)
public abstract class WindowMixin {

    /**
     * Give GLFW the borderless hint right before the window's constructor creates the GLFW window.
     */
    @Inject(
            method = "<init>",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/glfw/GLFW;glfwCreateWindow(IILjava/lang/CharSequence;JJ)J",
                    remap = false
            )
    )
    private void borderlesswindows_beforeCreateWindow(CallbackInfo ci) {
        BorderlessWindowManager.applyCreationHint();
    }
}
