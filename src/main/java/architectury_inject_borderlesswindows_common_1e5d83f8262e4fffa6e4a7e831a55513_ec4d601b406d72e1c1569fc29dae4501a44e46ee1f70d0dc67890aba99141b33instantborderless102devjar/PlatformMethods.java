/*
 * Reports the current platform target, always returning the fixed string "fabric", to callers of
 * getCurrentTarget.
 */
package architectury_inject_borderlesswindows_common_1e5d83f8262e4fffa6e4a7e831a55513_ec4d601b406d72e1c1569fc29dae4501a44e46ee1f70d0dc67890aba99141b33instantborderless102devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
