/*
 * Holds one item, an action, two further objects and an integer. When invoked with two arguments,
 * it forwards them to one of five renderers chosen by variant. The first invoke argument is cast
 * to c2.n_2 and passed along. The second must be an Integer; it is unboxed and its value is not
 * used. Each branch casts the untyped fields back to the types its target needs, so the
 * constructor arguments must match the chosen variant or a ClassCastException follows.
 */
package app.events;

import android.content.Context;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel;

import cards.CardComponents;
import app.content.Event;
import app.core.BaseUrlResolver;
import kotlin.Unit;
import home.HomeItems;
import image.CoilImageLoader;
import pages.PageItem;
import sharetarget.SenderItem;
import app.worker.ResponseUtils;

import java.util.List;

public final class ContextActionLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object item;
    public final Object action;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Fixes variant at 2, the senderItem branch. The callback is stored in action, and the image
     * loader and resolver go into first and second.
     */
    public ContextActionLambda(SenderItem item, kotlin.jvm.functions.Function1 onCommunityClickSenderItem, CoilImageLoader imageLoader, BaseUrlResolver baseUrlResolver, int i) {
        this.variant = 2;
        this.item = item;
        this.action = onCommunityClickSenderItem;
        this.first = imageLoader;
        this.second = baseUrlResolver;
        this.changed = i;
    }

    /**
     * The last argument picks the branch. The fourth argument is stored as action and the fifth as
     * changed, so callers must order the objects to fit the casts of the chosen case.
     */
    public ContextActionLambda(Object event, Object imageLoader, Object baseUrlResolver,
                                                           Object modalState, int changed, int i) {
        this.variant = i;
        this.item = event;
        this.first = imageLoader;
        this.second = baseUrlResolver;
        this.action = modalState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changedMaybeRegrouping$runtime_release;
        Unit unit = Unit.INSTANCE;

        // Variants 0 to 3 each select their own renderer. Any other value, including negative
        // ones, falls to ResponseUtils.grid.
        switch (variant) {
            case 0:
                // Every branch passes changed through c2.s_2.n with its lowest bit forced on. For
                // example, 6 becomes 7 and 7 stays 7.
                changedMaybeRegrouping$runtime_release = changed;
                ((Integer) p1).intValue();
                // Variant 0 expects item to be an Event, first and second to be Strings, and
                // action to be a Function1.
                CardComponents.eventRow((Event) item,
                        (String) first,
                        (String) second,
                        (kotlin.jvm.functions.Function1) action,
                        (c2.n_2) p0,
                        c2.s_2.n(changedMaybeRegrouping$runtime_release | 1));
                return unit;

            case 1:
                changedMaybeRegrouping$runtime_release = changed;
                ((Integer) p1).intValue();
                // Variant 1 expects a List in item, a Context in first, a
                // CreatePollOrKudosViewModel in second and a CoilImageLoader in action.
                HomeItems.pollOrKudosList((List) item, (Context) first, (CreatePollOrKudosViewModel) second,
                        (CoilImageLoader) action, (c2.n_2) p0, c2.s_2.n(changedMaybeRegrouping$runtime_release | 1));
                return unit;

            case 2:
                changedMaybeRegrouping$runtime_release = changed;
                ((Integer) p1).intValue();
                // Variant 2 reads item as a SenderItem and action as a Function1, which is the
                // layout the five-argument constructor builds.
                HomeItems.senderItem((SenderItem) item,
                        (kotlin.jvm.functions.Function1) action, (CoilImageLoader) first, (BaseUrlResolver) second, (c2.n_2) p0, c2.s_2.n(changedMaybeRegrouping$runtime_release | 1));
                return unit;

            case 3:
                changedMaybeRegrouping$runtime_release = changed;
                ((Integer) p1).intValue();
                // Variant 3 expects a ShareItemViewModel and three Function0 callbacks, passed in
                // first, second, action order.
                PageItem.shareItemSheet((ShareItemViewModel) item,
                        (kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, (kotlin.jvm.functions.Function0) action, (c2.n_2) p0, c2.s_2.n(changedMaybeRegrouping$runtime_release | 1));
                return unit;

            default:
                changedMaybeRegrouping$runtime_release = changed;
                ((Integer) p1).intValue();
                // The default branch expects a List, a CoilImageLoader, a BaseUrlResolver and a
                // Function2 held in action.
                ResponseUtils.grid((List) item,
                        (CoilImageLoader) first, (BaseUrlResolver) second,
                        (kotlin.jvm.functions.Function2) action, (c2.n_2) p0,
                        c2.s_2.n(changedMaybeRegrouping$runtime_release | 1));
                return unit;
        }
    }
}
