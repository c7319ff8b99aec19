package net.minecraft;

/** Stand-in for the game's video settings screen: adds its own options to its list when built. */
public class class_446 extends class_4667 {
    public class_446(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.videoTitle"));
        method_60325();
    }

    protected void method_60325() {
        this.field_51824.method_20406(option("options.vsync"));
        this.field_51824.method_20406(option("options.entityShadows"));
    }

    private static class_7172<Boolean> option(String key) {
        return class_7172.method_41750(key, class_7172.method_42717(class_2561.method_43471(key + ".tooltip")), true, value -> { });
    }
}
