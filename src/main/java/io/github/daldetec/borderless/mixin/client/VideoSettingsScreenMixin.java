/*
 * Injects into class_446.method_60325 to add the borderless option from
 * BorderlessOptions.createOption to the screen's option list. It adds it right after the first
 * option that method registers.
 */
package io.github.daldetec.borderless.mixin.client;

import io.github.daldetec.borderless.client.BorderlessOptions;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_446;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_446.class)
public abstract class VideoSettingsScreenMixin extends class_4667 {

    /**
     * Exists only so the class compiles against class_4667's constructor; Mixin never calls mixin
     * constructors.
     */
    private VideoSettingsScreenMixin(class_437 lastScreen, class_315 options, class_2561 title) {
        super(lastScreen, options, title);
    }

    /**
     * Add the borderless toggle to the same option grid used by Minecraft's video settings.
     */
    @Inject(method = "method_60325()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_353;method_20406(Lnet/minecraft/class_7172;)V", ordinal = 0, shift = At.Shift.AFTER))
    private void borderlesswindows_addBorderlessOption(CallbackInfo ci) {
        // The field_51824 list is inherited from class_4667. Ordinal 0 with shift AFTER places
        // this option directly behind the first option added there.
        this.field_51824.method_20406(BorderlessOptions.createOption());
    }
}
