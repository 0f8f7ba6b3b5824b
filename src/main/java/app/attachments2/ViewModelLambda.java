/*
 * Captures the full argument set of CreatePollOrKudosScreen.screen and replays the call when
 * invoked with a Composer and an Integer. The arguments are a DashboardOrderResponseItem, three
 * StateFlows, seven callbacks and two flag words.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import kudos.CreatePollOrKudosScreen;

import app.data.response.DashboardOrderResponseItem;

public final class ViewModelLambda implements Function2 {
    public final DashboardOrderResponseItem viewModel;
    public final StateFlow uiState;
    public final StateFlow events;
    public final Function0 onBack;
    public final Function0 onDelete;
    public final Function2 onMuteChat;
    public final Function0 onUnmuteChat;
    public final Function0 onLeaveKeep;
    public final Function1 onLeaveDelete;
    public final Function0 onAddMembersClick;
    public final StateFlow loading;
    public final int changed;
    /**
     * changed is the first flags word and changed1 the second, and both go to screen after the
     * composer.
     */
    public final int changed1;

    public ViewModelLambda(DashboardOrderResponseItem viewModel, StateFlow uiState, StateFlow events, Function0 onBack,
            Function0 onDelete, Function2 onMuteChat, Function0 onUnmuteChat, Function0 onLeaveKeep,
            Function1 onLeaveDelete, Function0 onAddMembersClick, StateFlow loading, int changed, int changed1) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.events = events;
        this.onBack = onBack;
        this.onDelete = onDelete;
        this.onMuteChat = onMuteChat;
        this.onUnmuteChat = onUnmuteChat;
        this.onLeaveKeep = onLeaveKeep;
        this.onLeaveDelete = onLeaveDelete;
        this.onAddMembersClick = onAddMembersClick;
        this.loading = loading;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DashboardOrderResponseItem viewModel = this.viewModel;
        StateFlow uiState = this.uiState;
        StateFlow events = this.events;
        Function0 onBack = this.onBack;
        Function0 onDelete = this.onDelete;
        Function2 onMuteChat = this.onMuteChat;
        Function0 onUnmuteChat = this.onUnmuteChat;
        Function0 onLeaveKeep = this.onLeaveKeep;
        Function1 onLeaveDelete = this.onLeaveDelete;
        Function0 onAddMembersClick = this.onAddMembersClick;
        StateFlow loading = this.loading;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The arguments are positional, and five of them are Function0 callbacks, so swapping two
        // compiles but wires the wrong action. Only the first word gets its low bit set, and
        // changed1 goes to updateChangedFlags as stored. For example, stored values of 2 and 2
        // enter that call as 3 and 2.
        CreatePollOrKudosScreen.screen(viewModel, uiState, events, onBack, onDelete, onMuteChat, onUnmuteChat,
                onLeaveKeep, onLeaveDelete, onAddMembersClick, loading, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
