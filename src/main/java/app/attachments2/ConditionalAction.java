/*
 * Toggles a launchpad link's hidden state when invoked. A visible link is reported through onHide
 * with the link and its position, while a hidden one only triggers onUnhide with no arguments.
 */
package app.attachments2;

import com.quaranix.messenger.android.io.model.receive.LaunchpadLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalAction implements Function0 {
    public final boolean hidden;
    public final Function2 onHide;
    public final LaunchpadLink link;
    public final int index;
    public final Function0 onUnhide;

    public ConditionalAction(boolean hidden, Function2 onHide, LaunchpadLink link, int index, Function0 onUnhide) {
        this.hidden = hidden;
        this.onHide = onHide;
        this.link = link;
        this.index = index;
        this.onUnhide = onUnhide;
    }

    @Override
    public final Object invoke() {
        if (!this.hidden) {
            // The index is boxed because Function2 takes Object arguments.
            Integer position = this.index;
            this.onHide.invoke(this.link, position);
        } else {
            this.onUnhide.invoke();
        }
        return Unit.INSTANCE;
    }
}
