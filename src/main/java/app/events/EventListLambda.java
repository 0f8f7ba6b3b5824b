package app.events;

import binding.Binder2;
import com.quaranix.messenger.android.feature.events.EventListViewModel;
import fq.t0_2;

/**
 * Re-invokes eventListScreen with the captured arguments.
 */
public final class EventListLambda implements tq.n_2 {
    public final EventListViewModel viewModel;
    public final boolean enabled;
    public final tq.n_2 content;
    public final tq.o_2 itemContent;
    public final int changed;
    public final int defaults;

    public EventListLambda(EventListViewModel addCommentViewModel, boolean z,
                                    tq.n_2 composable, tq.o_2 modifier, int i,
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
        Binder2.eventListScreen(viewModel,
                        enabled,
                        content,
                        itemContent,
                        composer,
                        c2.s_2.n(changed | 1),
                        defaults);
        return t0_2.a;
    }
}
