/*
 * Captures the arguments of Binder2.eventListScreen and replays them when invoked with two
 * arguments. The first argument is cast to c2.n_2 and passed along. The second must be an Integer
 * and is otherwise ignored.
 */
package app.events;

import binding.Binder2;
import com.quaranix.messenger.android.feature.events.EventListViewModel;
import kotlin.Unit;

public final class EventListLambda implements kotlin.jvm.functions.Function2 {
    public final EventListViewModel viewModel;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function3 itemContent;
    public final int changed;
    public final int defaults;

    /**
     * The parameters are stored in order as viewModel, enabled, content, itemContent, changed and
     * defaults, whatever their parameter names say.
     */
    public EventListLambda(EventListViewModel addCommentViewModel, boolean z,
                                    kotlin.jvm.functions.Function2 composable, kotlin.jvm.functions.Function3 modifier, int i,
                                    int i2) {
        this.viewModel = addCommentViewModel;
        this.enabled = z;
        this.content = composable;
        this.itemContent = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        c2.n_2 composer = (c2.n_2) p0;
        ((Integer) p1).intValue();
        // changed is sent with its lowest bit set, while defaults goes through unchanged. For
        // example, changed 0 becomes 1.
        Binder2.eventListScreen(viewModel,
                        enabled,
                        content,
                        itemContent,
                        composer,
                        c2.s_2.n(changed | 1),
                        defaults);
        return Unit.INSTANCE;
    }
}
