package app.events;

import app.content.Event;
import fq.t0_2;

/**
 * A click handler that forwards event to onSelect unless it is blocked.
 */
public final class ConditionalInvokeLambda implements tq.a_2 {
    public final boolean guarded;
    public final Event event;
    public final tq.k_2 onSelect;
    public final boolean allowed;

    /**
     * The parameter names do not match the fields; state becomes guarded and onModalStateChange
     * becomes allowed.
     */
    public ConditionalInvokeLambda(boolean state, boolean onModalStateChange,
                                                    tq.k_2 context, Event state2) {
        this.guarded = state;
        this.allowed = onModalStateChange;
        this.onSelect = context;
        this.event = state2;
    }

    @Override
    public final Object invoke() {
        // The call is skipped only when guarded is true and allowed is false; if guarded is false,
        // the event is always forwarded.
        if (guarded && !allowed) return t0_2.a;
        onSelect.invoke(event);
        return t0_2.a;
    }
}
