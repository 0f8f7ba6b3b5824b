/*
 * Lookup table for switches on LoadingState: indexes 0, 1 and 2 hold case numbers 1, 2 and 3, and
 * any slot not set stays 0. Each write is wrapped to ignore NoSuchFieldError.
 */
package app.views;

public abstract class LoadingStateMapping {
    public static final int[] $SwitchMap$app$views$LoadingState;

    static {
        int[] is = new int[LoadingState.values().length];
        try {
            LoadingState state = LoadingState.LOADING;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingState state = LoadingState.LOADING;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingState state = LoadingState.LOADING;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$views$LoadingState = is;
    }
}
