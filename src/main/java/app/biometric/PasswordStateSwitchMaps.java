/*
 * Builds two static lookup tables once, when the class is initialized, that turn an enum
 * constant's position into a small positive case number for switch statements over
 * PasswordStrength and PasswordState. Each entry is written in its own try, so a NoSuchFieldError
 * leaves that slot at the default 0, which matches no case, instead of failing class
 * initialization.
 */
package app.biometric;

// Maps enum ordinals to the case labels used by switch statements.
public abstract class PasswordStateSwitchMaps {
    public static final int[] $SwitchMap$app$biometric$PasswordStrength;
    public static final int[] $SwitchMap$app$biometric$PasswordState;

    static {
        // Sized by the number of strength constants so every position has a slot.
        int[] strengthMap = new int[PasswordStrength.values().length];
        try {
            PasswordStrength strength = PasswordStrength.LOW;
            strengthMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PasswordStrength strength = PasswordStrength.LOW;
            strengthMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PasswordStrength strength = PasswordStrength.LOW;
            strengthMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$biometric$PasswordStrength = strengthMap;
        // Case numbers here are not in position order: position 2 maps to 1, 0 to 2, 1 to 3, and
        // positions 3 and 4 map to 4 and 5.
        int[] stateMap = new int[PasswordState.values().length];
        try {
            PasswordState state = PasswordState.SET_PASSWORD;
            stateMap[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PasswordState state = PasswordState.SET_PASSWORD;
            stateMap[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PasswordState state = PasswordState.SET_PASSWORD;
            stateMap[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            PasswordState state = PasswordState.SET_PASSWORD;
            stateMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            PasswordState state = PasswordState.SET_PASSWORD;
            stateMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$biometric$PasswordState = stateMap;
    }
}
