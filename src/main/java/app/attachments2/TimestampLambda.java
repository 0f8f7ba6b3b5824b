/*
 * Re-renders RelevantShareResponseCompanion.timestamp with a captured r_2 value and a long
 * duration when invoked with a Composer and an Integer.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import share.RelevantShareResponseCompanion;

public final class TimestampLambda implements Function2 {
    public final o2.r_2 interactionSource;
    public final long duration;
    public final int changed;

    public TimestampLambda(o2.r_2 interactionSource, long duration, int changed) {
        this.interactionSource = interactionSource;
        this.duration = duration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit is set before updateChangedFlags, so a stored changed of 0 is passed as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RelevantShareResponseCompanion.timestamp(this.interactionSource, this.duration, composer, flags);
        return Unit.INSTANCE;
    }
}
