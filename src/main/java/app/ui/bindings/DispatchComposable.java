/*
 * Replays one of two composable calls, chosen by kind, with a captured content object, edit flag
 * and flag words. Kind 0 draws a footer from a Holder, and any other kind renders a Function2
 * through ContentHost.
 */
package app.ui.bindings;

import content.ContentHost;

import functions.Function2;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import screens.CreatePollOrKudosScreens;

import stdlib.Unit;

import ui.Holder;

public final class DispatchComposable implements Function2 {
    public final int $default;
    /**
     * Its runtime type must match kind, a Holder for 0 and a Function2 otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object $this_compose;
    public final boolean canEdit;
    public final int flags;
    public final int kind;

    public DispatchComposable(boolean canEdit, Object content, int flags, int defaults, int kind) {
        this.kind = kind;
        this.canEdit = canEdit;
        this.$this_compose = content;
        this.flags = flags;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int flags = this.flags;
        switch (kind) {
            case 0:
                // Both branches set bit 0 of flags and pass $default unchanged.
                CreatePollOrKudosScreens.dispatchFooter(this.canEdit, (Holder) this.$this_compose, (ComposeContext) composer, ComposeUtils.updateChangedFlags(flags | 1), this.$default);
                return Unit.INSTANCE;
            default:
                ContentHost.render(this.canEdit, (Function2) this.$this_compose, (ComposeContext) composer, ComposeUtils.updateChangedFlags(flags | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
