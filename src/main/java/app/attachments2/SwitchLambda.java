/*
 * Renders one of three argument-free composables from a kind code, passing only a Composer and the
 * updated flags. Kind 0 draws the ViewBindings placeholder, kind 1 the empty content, and every
 * other value the loading content.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dashboard.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.worker.ResponseUtils;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final int changed;

    public SwitchLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        // Values other than 0 and 1, such as 2 or -1, all reach the default branch and show
        // loading content.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Each branch sets the low bit of changed, so a stored changed of 6 is sent as
                    // 7 to updateChangedFlags.
                    ViewBindings.placeholder(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    ResponseUtils.emptyContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    ResponseUtils.loadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
        }
    }
}
