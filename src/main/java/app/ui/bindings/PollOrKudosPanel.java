/*
 * Renders the poll or kudos panel. invoke reads the current state, recipients, title and
 * description from four captured holders and passes them to KudosScreenContentKt.renderPanel
 * together with the fixed context, flags, callbacks and view model. The reads happen inside
 * invoke, so each draw sees the values held at that moment rather than at construction.
 */
package app.ui.bindings;

import android.content.Context;

import app.kudos.KudosScreenContentKt;

import c2.m1_2;
import c2.q3_2;
import c2.t1_2;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PollOrKudosPanel implements Function2 {
    public final Context $context;
    public final boolean $allowAdmin;
    public final CreatePollOrKudosViewModel $viewModel;
    public final Function4 $onSubmitPoll;
    public final Function3 $onSubmitKudos;
    public final boolean $isPoll;
    public final q3_2 $state;
    public final q3_2 $recipients;
    public final q3_2 $title;
    public final q3_2 $description;

    /**
     * Parameters typed m1_2 and t1_2 are stored in q3_2 fields, so both must be assignable to
     * q3_2. The booleans are positional: the first becomes $allowAdmin and the second $isPoll.
     */
    public PollOrKudosPanel(Context context, boolean z, CreatePollOrKudosViewModel createPollOrKudosViewModel, Function4 onSubmitPoll, Function3 onSubmitKudos, boolean z2, m1_2 state, m1_2 recipients, t1_2 title, q3_2 description) {
        this.$context = context;
        this.$allowAdmin = z;
        this.$viewModel = createPollOrKudosViewModel;
        this.$onSubmitPoll = onSubmitPoll;
        this.$onSubmitKudos = onSubmitKudos;
        this.$isPoll = z2;
        this.$state = state;
        this.$recipients = recipients;
        this.$title = title;
        this.$description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 $composer = (c2.n_2) obj;
        c2.r_2 composerImpl;
        // When (changed & 3) == 2 and A() is true, P() is called and the holder reads are skipped;
        // every other case reads and renders.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c2.r_2) $composer).A()) {
            composerImpl.P();
        } else {
            // Each getValue result is cast, so a holder carrying a value of another type throws
            // ClassCastException here.
            CreatePollOrKudosUiModel state = (CreatePollOrKudosUiModel) this.$state.getValue();
            Context context = this.$context;
            boolean allowAdmin = this.$allowAdmin;
            List recipients = (List) this.$recipients.getValue();
            String title = (String) this.$title.getValue();
            String description = (String) this.$description.getValue();
            Function4 onSubmitPoll = this.$onSubmitPoll;
            Function3 onSubmitKudos = this.$onSubmitKudos;
            boolean isPoll = this.$isPoll;
            CreatePollOrKudosViewModel viewModel = this.$viewModel;
            // viewModel is passed twice: once as itself and once through its selectedItemsView
            // field.
            KudosScreenContentKt.renderPanel(state, context, allowAdmin, recipients, title, description, viewModel, onSubmitPoll, onSubmitKudos, isPoll, viewModel.selectedItemsView, $composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
