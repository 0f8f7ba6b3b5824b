/*
 * Replays a call to d_2.i when invoked with a Composer and an Integer. The captured arguments are
 * two StateFlows, a DashboardOrderResponseItem and four callbacks.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import app.data.response.DashboardOrderResponseItem;

public final class FlowLambda implements Function2 {
    public final StateFlow uiState;
    public final DashboardOrderResponseItem viewModel;
    public final StateFlow events;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function2 onRename;
    public final Function2 onSelect;
    public final int changed;
    public final int defaults;

    public FlowLambda(StateFlow uiState, DashboardOrderResponseItem viewModel, StateFlow events, Function0 onEdit,
            Function0 onDelete, Function2 onRename, Function2 onSelect, int changed, int defaults) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.events = events;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StateFlow uiState = this.uiState;
        DashboardOrderResponseItem viewModel = this.viewModel;
        StateFlow events = this.events;
        Function0 onEdit = this.onEdit;
        Function0 onDelete = this.onDelete;
        Function2 onRename = this.onRename;
        Function2 onSelect = this.onSelect;
        // defaults is forwarded as stored. changed gets its low bit set and goes through
        // updateChangedFlags, so changed 8 is sent as 9.
        int defaults = this.defaults;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The arguments are positional, and onEdit and onDelete are both Function0, as are
        // onRename and onSelect both Function2. Swapping either pair still compiles but hands the
        // wrong callback to the composable.
        androidx.camera.extensions.internal.sessionprocessor.d_2.i(uiState, viewModel, events, onEdit, onDelete,
                onRename, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
