/*
 * Packs the arguments of one of two screen-level composable calls into a single object that can be
 * replayed as a two-argument callback. Each constructor fixes kind and spreads its parameters over
 * generic Object fields. invoke casts the fields back and forwards them, with the composer and
 * flags with bit 0 set, to p1_2.g for kind 0 or to PageItem.drawPage otherwise.
 */
package app.events;

import androidx.lifecycle.p1_2;

import com.quaranix.messenger.android.feature.events.EventListViewModel;

import results.UnitResult;

import kotlinx.coroutines.flow.StateFlow;

import compose.ChangedFlags;
import app.collections.ComposeContext;
import app.data.response.DashboardOrderResponseItem;
import app.event.EventListTranslationsUiModel;
import views.ViewConfig;

import modifier.ViewModifier;

import functions.Callback0;
import functions.Callback1;
import functions.Callback2;

import pages.PageItem;

import screens.ScreenConfig;

public final class EventListScreenLambda implements Callback2 {
    /**
     * Both kinds share these fields, so their runtime types depend on kind; primary is a
     * ScreenConfig for kind 0 and a DashboardOrderResponseItem for kind 1.
     */
    public final Object primary;
    public final Object secondary;
    public final Callback0 callback;
    public final Object thirdValue;
    public final Object extra;
    public final Object extraA;
    public final Object extraB;
    public final Callback1 action;
    public final Object tail;
    public final int flags;
    /**
     * Set only by the constructors, to 0 or 1, and read by invoke to pick the target call.
     */
    public final int kind;

    /**
     * Kind 0: onEventClicked goes into secondary and translations into thirdValue, and invoke
     * reads them back so p1_2.g gets its arguments in this parameter order.
     */
    public EventListScreenLambda(final ScreenConfig feedList, final Callback0 onAdClicked, final Callback1 onMediaItemChanged, final EventListTranslationsUiModel translations, final ViewModifier modifier, final Callback1 onEventClicked, final ViewConfig viewConfig, final EventListViewModel viewModel, final String label, final int changed) {
        this.kind = 0;
        this.primary = feedList;
        this.callback = onAdClicked;
        this.action = onMediaItemChanged;
        this.thirdValue = translations;
        this.extra = modifier;
        this.secondary = onEventClicked;
        this.extraA = viewConfig;
        this.extraB = viewModel;
        this.tail = label;
        this.flags = changed;
    }

    /**
     * Kind 1: parameters fill the fields in declaration order, and drawPage receives them back in
     * this same order.
     */
    public EventListScreenLambda(final DashboardOrderResponseItem highlightPager, final StateFlow showAppOverlayFlow, final Callback0 onEventCreatedOrdered, final Callback0 onEventListOrdered, final Callback2 onCountChangedCallback, final Callback0 onMyGroupsOrdered, final Callback0 onDashboardOrdered, final Callback1 onNotificationOrdered, final StateFlow headerStateFlow, final int changed) {
        this.kind = 1;
        this.primary = highlightPager;
        this.secondary = showAppOverlayFlow;
        this.callback = onEventCreatedOrdered;
        this.thirdValue = onEventListOrdered;
        this.extra = onCountChangedCallback;
        this.extraA = onMyGroupsOrdered;
        this.extraB = onDashboardOrdered;
        this.action = onNotificationOrdered;
        this.tail = headerStateFlow;
        this.flags = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Only kind 0 takes the first branch; kind 1 and any other value take the default.
        switch (kind) {
            case 0: {
                final UnitResult invoke = UnitResult.INSTANCE;
                ((Integer) changed).intValue();
                // The argument order mirrors the kind-0 constructor; callback and action are
                // already typed fields, while the rest are cast back from Object.
                p1_2.g((ScreenConfig) primary,
                        callback,
                        action,
                        (EventListTranslationsUiModel) thirdValue,
                        (ViewModifier) extra,
                        (Callback1) secondary,
                        (ViewConfig) extraA,
                        (EventListViewModel) extraB,
                        (String) tail,
                        (ComposeContext) composer,
                        ChangedFlags.updateChangedFlags(flags | 0x1));
                return invoke;
            }
            default: {
                final UnitResult invoke2 = UnitResult.INSTANCE;
                ((Integer) changed).intValue();
                PageItem.drawPage((DashboardOrderResponseItem) primary,
                        (StateFlow) secondary,
                        callback,
                        (Callback0) thirdValue,
                        (Callback2) extra,
                        (Callback0) extraA,
                        (Callback0) extraB,
                        action,
                        (StateFlow) tail,
                        (ComposeContext) composer,
                        ChangedFlags.updateChangedFlags(flags | 0x1));
                return invoke2;
            }
        }
    }
}
