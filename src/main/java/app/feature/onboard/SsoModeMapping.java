/*
 * Builds a lookup table with one slot per SsoMode constant. It puts case number 1 at index 1 and
 * case number 2 at index 2; every other slot keeps 0.
 */
package app.feature.onboard;

public abstract class SsoModeMapping {
    public static final int[] $SwitchMap$app$feature$onboard$SsoMode;

    static {
        int[] mapping = new int[SsoMode.values().length];
        try {
            SsoMode mode = SsoMode.NONE;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SsoMode mode = SsoMode.NONE;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feature$onboard$SsoMode = mapping;
    }
}
