/*
 * Re-invokes Flow2.container with the captured state, content and defaults when called with a
 * Composer and an Integer.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.Flow2;

public final class ContentLambda implements Function2 {
    public final o2.r_2 state;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ContentLambda(o2.r_2 state, Function2 content, int changed, int defaults) {
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed gets its low bit set and goes through updateChangedFlags, while defaults is
        // passed as stored. For example, changed 0 is sent as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Flow2.container(this.state, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
