/*
 * Returns one of the callback's two flows chosen by kind: 0 gives primaryFlow and any other value
 * gives secondaryFlow. The field is read on each invoke, not captured at construction.
 */
package app.bookmark;

import kotlin.jvm.functions.Function0;

public final class ViewModelFlowSelector implements Function0 {
    public final int kind;
    public final MoreOptionsCallback model;

    public ViewModelFlowSelector(MoreOptionsCallback model, int kind) {
        super();
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MoreOptionsCallback model = this.model;
        switch (kind) {
            case 0:
                return model.primaryFlow;
            default:
                return model.secondaryFlow;
        }
    }
}
