/*
 * Replays one of three composable calls chosen by kind, passing a stored value, the composer and
 * the stored flags with bit 0 set. Kinds 0 and 1 render a string through p1_2.e or p1_2.f; any
 * other kind renders the create-poll-or-kudos screen from a view model.
 */
package app.events;

import androidx.lifecycle.p1_2;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import results.UnitResult;

import common.CommonFunctions;
import compose.ChangedFlags;
import app.collections.ComposeContext;

import functions.Callback2;

public final class CreatePollKudosLambda implements Callback2
{
    /**
     * Holds a String for kind 0 or 1 and a CreatePollOrKudosViewModel otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object value;
    public final int flags;
    public final int kind;

    public CreatePollKudosLambda(final Object value, final int flags, final int kind) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (kind) {
            case 0: {
                final UnitResult invoke = UnitResult.INSTANCE;
                ((Integer) changed).intValue();
                p1_2.e(ChangedFlags.updateChangedFlags(flags | 0x1), (ComposeContext) composer, (String) value);
                return invoke;
            }
            case 1: {
                final UnitResult invoke = UnitResult.INSTANCE;
                ((Integer) changed).intValue();
                p1_2.f(ChangedFlags.updateChangedFlags(flags | 0x1), (ComposeContext) composer, (String) value);
                return invoke;
            }
            // Every kind other than 0 and 1, such as 2 or -1, lands here.
            default: {
                final UnitResult invoke = UnitResult.INSTANCE;
                ((Integer) changed).intValue();
                CommonFunctions.createPollOrKudosScreen((CreatePollOrKudosViewModel) value, (ComposeContext) composer, ChangedFlags.updateChangedFlags(flags | 0x1));
                return invoke;
            }
        }
    }
}
