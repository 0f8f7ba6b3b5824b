/*
 * Captures the arguments of one of two dashboard composables and replays them when invoked with a
 * Composer and an Integer. Five untyped slots hold the arguments, and the constructor chosen fixes
 * kind. The list-based constructor sets 1 and routes to ViewBindings.linkList, and the
 * callback-based one sets 0 and routes to ViewBindings.dashboardContent. The slot assignment in
 * each constructor must match the casts in invoke, or a ClassCastException is thrown at render
 * time.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import c2.j1_2;

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel;

import dashboard.ViewBindings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.timeline2.TimelinePostActionListener;

import app.core.BaseUrlResolver;

public final class DashboardLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean enabled;
    public final int changed;

    /**
     * This constructor serves the link list. The slots hold, in order, the list, the image loader,
     * the URL resolver, the listener and the j1_2 state.
     */
    public DashboardLambda(List list, pa.i_2 imageLoader, BaseUrlResolver urlResolver,
            TimelinePostActionListener listener, j1_2 state, boolean enabled, int changed) {
        this.kind = 1;
        this.first = list;
        this.second = imageLoader;
        this.third = urlResolver;
        this.fourth = listener;
        this.fifth = state;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * This constructor serves the dashboard content, and its slots are not in parameter order.
     * onCommentSubmit goes to fourth, while onDeleteChat and onEdit go to second and third.
     */
    public DashboardLambda(Function0 onMuteNotifications, Function2 onCommentSubmit, Function0 onDeleteChat,
            Function0 onEdit, DashboardViewModel dashboardViewModel, boolean enabled, int changed) {
        this.kind = 0;
        this.first = onMuteNotifications;
        this.fourth = onCommentSubmit;
        this.second = onDeleteChat;
        this.third = onEdit;
        this.fifth = dashboardViewModel;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0 takes the link-list branch. The two constructors only ever set 0
        // or 1.
        switch (kind) {
            case 0:
                {
                    Function0 onMuteNotifications = (Function0) first;
                    Function2 onCommentSubmit = (Function2) fourth;
                    Function0 onDeleteChat = (Function0) second;
                    Function0 onEdit = (Function0) third;
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) fifth;
                    boolean enabled = this.enabled;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Both branches add the low bit to changed before updateChangedFlags, so a
                    // stored changed of 2 is sent as 3.
                    ViewBindings.dashboardContent(onMuteNotifications, onCommentSubmit, onDeleteChat, onEdit,
                            dashboardViewModel, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
            default:
                {
                    List list = (List) first;
                    pa.i_2 imageLoader = (pa.i_2) second;
                    BaseUrlResolver urlResolver = (BaseUrlResolver) third;
                    TimelinePostActionListener listener = (TimelinePostActionListener) fourth;
                    j1_2 state = (j1_2) fifth;
                    boolean enabled = this.enabled;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    ViewBindings.linkList(list, imageLoader, urlResolver, listener, state, enabled, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
        }
    }
}
