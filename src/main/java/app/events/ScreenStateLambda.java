/*
 * Captures every argument of p1_2.h and replays the call when invoked with two arguments. Those
 * are a modifier, translations, four callbacks, a ViewState, three StateHolders, the view model, a
 * flag and three integers.
 */
package app.events;

import androidx.lifecycle.p1_2;

import com.quaranix.messenger.android.feature.events.EventListViewModel;
import app.event.EventListTranslationsUiModel;
import kotlin.Unit;
import state.StateHolder;
import views.ViewState;

public final class ScreenStateLambda implements kotlin.jvm.functions.Function2 {
    public final o2.r_2 modifier;
    public final EventListTranslationsUiModel translations;
    public final kotlin.jvm.functions.Function0 onSettingsClick;
    public final kotlin.jvm.functions.Function0 onLocationB64Selected;
    public final kotlin.jvm.functions.Function1 onLoadMore;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final ViewState viewState;
    public final StateHolder firstState;
    public final StateHolder secondState;
    public final StateHolder thirdState;
    public final EventListViewModel viewModel;
    public final boolean enabled;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor parameters map one to one onto fields of the same name, in the order in
     * which invoke hands them to p1_2.h.
     */
    public ScreenStateLambda(o2.r_2 modifier, EventListTranslationsUiModel translations,
                                             kotlin.jvm.functions.Function0 onSettingsClick, kotlin.jvm.functions.Function0 onLocationB64Selected,
                                             kotlin.jvm.functions.Function1 onLoadMore,
                                             kotlin.jvm.functions.Function1 onRefresh,
                                             ViewState viewState,
                                             StateHolder firstState, StateHolder secondState,
                                             StateHolder thirdState, EventListViewModel viewModel, boolean enabled,
                                             int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.translations = translations;
        this.onSettingsClick = onSettingsClick;
        this.onLocationB64Selected = onLocationB64Selected;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.viewState = viewState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument is cast to c2.n_2. The second must be an Integer and is only unboxed.
        c2.n_2 composer = (c2.n_2) p0;
        ((Integer) p1).intValue();
        // changed gets its lowest bit set before going through c2.s_2.n, changed1 goes through
        // c2.s_2.n as is, and defaults is passed raw. For example, changed 2 becomes 3 while
        // changed1 2 stays 2.
        p1_2.h(modifier, translations, onSettingsClick, onLocationB64Selected, onLoadMore, onRefresh, viewState,
                firstState, secondState, thirdState, viewModel, enabled, composer, c2.s_2.n(changed | 1),
                c2.s_2.n(changed1), defaults);
        return Unit.INSTANCE;
    }
}
