/*
 * Holds two strings and a Function0. When invoked, it passes them, with the first invoke argument
 * cast to c2.n_2, to one of two CardComponents renderers.
 */
package app.events;

import cards.CardComponents;
import kotlin.Unit;

public final class StringActionLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int variant;
    public final String first;
    public final String second;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * The first constructor argument becomes changed and the second becomes variant.
     */
    public StringActionLambda(int changedMaybeRegrouping, int variant, String logoUrl,
                                             String profileUrl, kotlin.jvm.functions.Function0 function) {
        this.variant = variant;
        this.first = logoUrl;
        this.second = profileUrl;
        this.action = function;
        this.changed = changedMaybeRegrouping;
    }

    @Override
    public final Object invoke(Object composable, Object p1) {
        c2.n_2 composer = (c2.n_2) composable;
        ((Integer) p1).intValue();

        // Variant 0 uses textPairWithAction and every other value uses clickableTextPair. Both get
        // changed with its lowest bit set, for example 2 becoming 3.
        switch (variant) {
            case 0:
                CardComponents.textPairWithAction(first, second, action, composer, c2.s_2.n(changed | 1));
                break;
            default:
                CardComponents.clickableTextPair(first, second, action, composer, c2.s_2.n(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
