/*
 * Captures an event, three click callbacks, three item sources, an enabled flag, two one-argument
 * callbacks and change flags. On invoke it passes all of them, with the composer, to
 * EventUiUtils.EventDetailsContent and returns UnitResult.INSTANCE.
 */
package app.events;

import results.UnitResult;

import compose.ChangedFlags;
import app.collections.ComposeContext;
import app.collections.ItemSource;
import app.content.Event;
import app.events.ui.EventUiUtils;

import functions.Callback0;
import functions.Callback1;
import functions.Callback2;

public final class EventDetailsLambda implements Callback2 {
    public final Event event;
    public final Callback0 onClickA;
    public final ItemSource sourceA;
    public final Callback0 onClickB;
    public final Callback0 onClickC;
    public final boolean enabled;
    public final ItemSource sourceB;
    public final ItemSource sourceC;
    public final Callback1 callbackA;
    public final Callback1 callbackB;
    /**
     * Flags from the original call; invoke ORs in 0x1 before updateChangedFlags, so 8 becomes 9.
     */
    public final int changedFlags;

    /**
     * Each argument is kept unchanged in a final field, so every later invoke redraws with exactly
     * these values.
     */
    public EventDetailsLambda(Event event,
                              Callback0 onClickA,
                              ItemSource sourceA,
                              Callback0 onClickB,
                              Callback0 onClickC,
                              boolean enabled,
                              ItemSource sourceB,
                              ItemSource sourceC,
                              Callback1 callbackA,
                              Callback1 callbackB,
                              int changedFlags) {
        this.event = event;
        this.onClickA = onClickA;
        this.sourceA = sourceA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.enabled = enabled;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        // The second argument must be an Integer or the cast throws; the flags sent to the callee
        // come from changedFlags, not from this argument.
        final UnitResult invoke = UnitResult.INSTANCE;
        ((Integer) flags).intValue();
        // Arguments go in the constructor's order, with the composer and the adjusted flags
        // appended last.
        EventUiUtils.EventDetailsContent(
                event,
                onClickA,
                sourceA,
                onClickB,
                onClickC,
                enabled,
                sourceB,
                sourceC,
                callbackA,
                callbackB,
                (ComposeContext) composer,
                ChangedFlags.updateChangedFlags(changedFlags | 0x1));
        return invoke;
    }
}
