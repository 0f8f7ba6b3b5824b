/*
 * Replays ViewBindings.launchpadLinkItem when invoked with a Composer and an Integer, and returns
 * Unit. The captured arguments are a launchpad link, its index, click and long-click handlers, a
 * URL resolver, a link-action callback, editable and hidden flags, and a LinkUiModel.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quaranix.messenger.android.io.model.receive.LaunchpadLink;

import dashboard.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uimodel.LinkUiModel;

import app.core.BaseUrlResolver;

public final class LaunchpadLambda implements Function2 {
    public final LaunchpadLink link;
    public final int index;
    public final Function0 onClick;
    public final BaseUrlResolver urlResolver;
    public final Function2 onLinkAction;
    public final Function0 onLongClick;
    public final boolean editable;
    public final LinkUiModel itemModel;
    public final boolean hidden;
    public final int changed;

    public LaunchpadLambda(LaunchpadLink link, int index, Function0 onClick, BaseUrlResolver urlResolver,
            Function2 onLinkAction, Function0 onLongClick, boolean editable, LinkUiModel itemModel, boolean hidden,
            int changed) {
        this.link = link;
        this.index = index;
        this.onClick = onClick;
        this.urlResolver = urlResolver;
        this.onLinkAction = onLinkAction;
        this.onLongClick = onLongClick;
        this.editable = editable;
        this.itemModel = itemModel;
        this.hidden = hidden;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The fields are passed in the exact positional order the item composable takes. onClick
        // and onLongClick are both Function0, so swapping them would compile unnoticed. changed
        // gets its low bit set, so 0 is sent as 1.
        ViewBindings.launchpadLinkItem(this.link, this.index, this.onClick, this.urlResolver, this.onLinkAction,
                this.onLongClick, this.editable, this.itemModel, this.hidden, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
