/*
 * Captures the arguments of one CreatePollOrKudosScreens.createPollOrKudosScreen call and replays
 * them when invoked with a composer, returning Unit. The fields are set once by the constructor,
 * and invoke forwards them positionally, so their order must keep matching the screen function's
 * parameters.
 */
package app.ui.bindings;

import android.content.Context;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import functions.ActionHandler;
import functions.Function2;
import functions.ModifierFactory;

import java.util.List;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import screens.CreatePollOrKudosScreens;

import stdlib.Unit;

public final class CreatePollOrKudosComposable implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean canEdit;
    public final Context context;
    public final ActionHandler handler;
    public final boolean isEdit;
    public final List items;
    public final List extraItems;
    public final ModifierFactory modifier;
    public final CreatePollOrKudosUiModel state;
    public final String subtitle;
    public final String title;
    public final CreatePollOrKudosViewModel viewModel;

    public CreatePollOrKudosComposable(CreatePollOrKudosUiModel state, Context context, boolean canEdit, List items, String title, String subtitle, CreatePollOrKudosViewModel viewModel, ActionHandler handler, ModifierFactory modifier, boolean isEdit, List extraItems, int changed, int changed1) {
        this.state = state;
        this.context = context;
        this.canEdit = canEdit;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.viewModel = viewModel;
        this.handler = handler;
        this.modifier = modifier;
        this.isEdit = isEdit;
        this.extraItems = extraItems;
        // invoke sets bit 0 of this word before ComposeUtils.updateChangedFlags, so a stored 6 is
        // passed in as 7.
        this.$changed = changed;
        // Passed through updateChangedFlags with no bit added.
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the first invoke argument is used, cast to ComposeContext; this call takes no
        // defaults word, unlike the pollContent one.
        CreatePollOrKudosScreens.createPollOrKudosScreen(this.state, this.context, this.canEdit, this.items, this.title, this.subtitle, this.viewModel, this.handler, this.modifier, this.isEdit, this.extraItems, (ComposeContext) composer, ComposeUtils.updateChangedFlags(this.$changed | 1), ComposeUtils.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
