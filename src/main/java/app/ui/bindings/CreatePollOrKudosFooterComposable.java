/*
 * Replays a CreatePollOrKudosScreens.createPollOrKudosFooter call with the captured state and
 * light-mode flag whenever it is invoked with a composer, returning Unit.
 */
package app.ui.bindings;

import functions.Function2;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import screens.CreatePollOrKudosScreens;

import stdlib.Unit;

public final class CreatePollOrKudosFooterComposable implements Function2 {
    public final int $changed;
    public final boolean isLightMode;
    public final CreatePollOrKudosUiModel state;

    public CreatePollOrKudosFooterComposable(CreatePollOrKudosUiModel state, boolean isLightMode, int changed) {
        this.state = state;
        this.isLightMode = isLightMode;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composeContext = (ComposeContext) composer;
        // Bit 0 is set on the stored flags before conversion, so a stored 2 is passed in as 3; the
        // second invoke argument is not read.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$changed | 1);
        CreatePollOrKudosScreens.createPollOrKudosFooter(this.state, this.isLightMode, composeContext, updatedFlags);
        return Unit.INSTANCE;
    }
}
