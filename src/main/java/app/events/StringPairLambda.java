/*
 * Holds two strings and, when invoked, renders them through one of two CardComponents methods
 * chosen by variant.
 */
package app.events;

import cards.CardComponents;
import kotlin.Unit;

public final class StringPairLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String first;
    public final String second;
    public final int changed;

    /**
     * variant is the last constructor argument, and changedMaybeRegrouping becomes changed.
     */
    public StringPairLambda(String logoUrl, String profileUrl, int changedMaybeRegrouping, int variant) {
        this.variant = variant;
        this.first = logoUrl;
        this.second = profileUrl;
        this.changed = changedMaybeRegrouping;
    }

    @Override
    public final Object invoke(Object composable, Object p1) {
        c2.n_2 composer = (c2.n_2) composable;
        ((Integer) p1).intValue();

        // Variant 0 renders through textPair and any other value through secondaryTextPair.
        // changed goes in with its lowest bit set, so 4 becomes 5.
        switch (variant) {
            case 0:
                CardComponents.textPair(first, second, composer, c2.s_2.n(changed | 1));
                break;
            default:
                CardComponents.secondaryTextPair(first, second, composer, c2.s_2.n(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
