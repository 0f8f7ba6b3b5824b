/*
 * Wraps a deferred call of onSelect with a fixed Event. The call is skipped when guarded is set
 * but allowed is not, and invoke returns Unit either way.
 */
package app.events;

import app.content.Event;
import kotlin.Unit;

public final class ConditionalInvokeLambda implements kotlin.jvm.functions.Function0 {
    public final boolean guarded;
    public final Event event;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final boolean allowed;

    /**
     * The constructor stores its arguments in a different order from the fields: the second
     * boolean becomes allowed, and the Event comes last.
     */
    public ConditionalInvokeLambda(boolean state, boolean onModalStateChange,
                                                    kotlin.jvm.functions.Function1 context, Event state2) {
        this.guarded = state;
        this.allowed = onModalStateChange;
        this.onSelect = context;
        this.event = state2;
    }

    @Override
    public final Object invoke() {
        // Only guarded true with allowed false suppresses the call. For example, guarded false
        // with allowed false still invokes onSelect.
        if (guarded && !allowed) return Unit.INSTANCE;
        onSelect.invoke(event);
        return Unit.INSTANCE;
    }
}
