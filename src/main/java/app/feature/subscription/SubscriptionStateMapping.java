/*
 * Builds a table, sized to the number of SubscriptionState constants, that maps their ordinals to
 * switch labels 1, 2 and 3.
 */
package app.feature.subscription;

public abstract class SubscriptionStateMapping {
    // switch labels indexed by SubscriptionState ordinal
    public static final int[] $SwitchMap$app$feature$subscription$SubscriptionState;

    static {
        int[] ordinals = new int[SubscriptionState.values().length];
        try {
            SubscriptionState state = SubscriptionState.SUBSCRIBED;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionState state = SubscriptionState.SUBSCRIBED;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionState state = SubscriptionState.SUBSCRIBED;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feature$subscription$SubscriptionState = ordinals;
    }
}
