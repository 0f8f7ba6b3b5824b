/*
 * Wraps a time-off UI model and a flags word as a two-argument function that renders one of two
 * composables. Kind 0 draws the time-off card and any other value draws the summary. The first
 * argument must be a Composer and the second an Integer, or the casts throw.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timeoff.TimeoffCards;

import dashboard.TimeoffUIModel;

public final class CardLambda implements Function2 {
    public final int kind;
    public final TimeoffUIModel timeOffTab;
    public final int changed;

    public CardLambda(TimeoffUIModel timeOffTab, int changed, int kind) {
        this.kind = kind;
        this.timeOffTab = timeOffTab;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        TimeoffUIModel timeoffUIModel = this.timeOffTab;
        int changed = this.changed;
        // Dispatch looks only at kind, so kind 1, or any non-zero value such as -1, takes the
        // summary branch.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Both branches set the low bit of changed before updateChangedFlags, so a
                    // stored changed of 4 is sent as 5.
                    TimeoffCards.timeoffCard(timeoffUIModel, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    TimeoffCards.timeoffSummary(timeoffUIModel, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
        }
    }
}
