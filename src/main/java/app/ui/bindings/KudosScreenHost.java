/*
 * Calls KudosScreenContentKt.KudosScreenHost again with seven values captured at construction plus
 * the composer, so the host can be recomposed through a plain Function2. invoke reads the fields
 * back in constructor order.
 */
package app.ui.bindings;

import android.content.Context;

import app.host.HostOptions;
import app.kudos.KudosScreenContentKt;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KudosScreenHost implements Function2 {
    public final CreatePollOrKudosUiModel $state;
    public final Context $context;
    public final String $editorState;
    public final boolean $isPoll;
    public final boolean $allowAdmin;
    public final CreatePollOrKudosViewModel $viewModel;
    public final HostOptions $hostOptions;
    public final int $changed;

    /**
     * Position decides meaning: the first boolean becomes $isPoll and the second $allowAdmin, and
     * invoke passes them back in that order.
     */
    public KudosScreenHost(CreatePollOrKudosUiModel createPollOrKudosUiModel, Context context, String str, boolean z, boolean z2, CreatePollOrKudosViewModel createPollOrKudosViewModel, HostOptions hostOptions, int changed) {
        this.$state = createPollOrKudosUiModel;
        this.$context = context;
        this.$editorState = str;
        this.$isPoll = z;
        this.$allowAdmin = z2;
        this.$viewModel = createPollOrKudosViewModel;
        this.$hostOptions = hostOptions;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreatePollOrKudosUiModel createPollOrKudosUiModel = this.$state;
        Context context = this.$context;
        String str = this.$editorState;
        boolean z = this.$isPoll;
        boolean z2 = this.$allowAdmin;
        CreatePollOrKudosViewModel createPollOrKudosViewModel = this.$viewModel;
        HostOptions hostOptions = this.$hostOptions;
        c2.n_2 $composer = (c2.n_2) obj;
        ((Integer) obj2).intValue();
        KudosScreenContentKt.KudosScreenHost(createPollOrKudosUiModel, context, str, z, z2, createPollOrKudosViewModel, hostOptions, $composer, c2.s_2.n(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
