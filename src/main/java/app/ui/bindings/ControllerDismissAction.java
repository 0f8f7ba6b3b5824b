/*
 * Calls m() once on the captured controller each time it is invoked, returning Unit, for use as a
 * no-argument callback.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerDismissAction implements Function0 {
    // selects the branch in invoke; both branches do the same
    public final int variant;
    public final u8.c0_2 $controller;

    public ControllerDismissAction(u8.c0_2 navHostController, int variant) {
        this.variant = variant;
        this.$controller = navHostController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        // The u8.c0_2 field is assigned to a u8.n_2 local, so c0_2 has to be a subtype of n_2 for
        // this to compile.
        u8.n_2 controller = this.$controller;
        switch (variant) {
            case 0:
                controller.m();
                return unit;
            default:
                controller.m();
                return unit;
        }
    }
}
