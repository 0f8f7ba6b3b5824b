/*
 * Compose content for the footer of a timeline item detail, chosen by type. Type 0 renders the
 * praise text, message, praised senders and mentions through ViewBindings.renderBody. Type 1 wraps
 * a type 0 instance in AppTheme. Any other type wraps a ComposeLambda built with argument 6
 * instead. invoke adapts the Function2 call to renderFooter.
 */
package app.timeline2;

import app.content.TimelineItem;
import app.db.migration.TimelineListItem;
import app.ui.common.ComposeLambda;
import app.ui.theme.AppThemeKt;
import app.util.ViewBindings;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.persistence.data.PraiseData;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TimelineFooterContent implements Function2 {
    public final int type;

    public final TimelineItem dataItem;

    public final TimelineDetailsViewHolder handlers;

    public final TimelineListItem itemState;

    public TimelineFooterContent(TimelineItem dataItem, TimelineDetailsViewHolder handlers, TimelineListItem itemState, int type) {
        this.type = type;
        this.dataItem = dataItem;
        this.handlers = handlers;
        this.itemState = itemState;
    }

    public TimelineFooterContent(TimelineItem dataItem, TimelineListItem itemState, TimelineDetailsViewHolder handlers) {
        // This constructor always picks the default branch of renderFooter.
        this.type = 2;
        this.dataItem = dataItem;
        this.itemState = itemState;
        this.handlers = handlers;
    }

    public final void renderFooter(c2.n_2 composer, int changed) {
        // When the low two bits of changed equal 2 and A() on the composer is true, it calls P()
        // and returns without rendering anything.
        if ((changed & 3) == 2) {
            c2.r_2 $composer = (c2.r_2) composer;
            if ($composer.A()) {
                $composer.P();
                return;
            }
        }
        switch (type) {
            case 0: {
                // A null data leaves both the praise and the message null, and they are passed on
                // as null.
                TimelineData message = this.dataItem.data;

                PraiseData praise = null;

                String message1 = null;

                if (message != null) {
                    praise = message.praise;

                    message1 = message.message;
                }

                Iterable praisedSenders = this.dataItem.praisedSenders;
                ArrayList senders = null;

                if (praisedSenders != null) {
                    // The list is presized by collectionSizeOrDefault, which uses the size for a
                    // Collection and 10 otherwise; each response becomes a Sender. Null
                    // praisedSenders passes a null list.
                    senders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(praisedSenders, 10));
                    for (SenderItemResponse item : (Iterable<SenderItemResponse>) praisedSenders) {
                        senders.add(item.toSender());
                    }
                }

                // Mentions come from itemState and fall back to null when itemState is null.
                ViewBindings.renderBody(praise != null ? praise.text : null, message1
                , senders, handlers.onClickTimelineItemAuthor, handlers.coilImageLoader
                , handlers.imageUrlFormatter,
                        handlers.linkMessageClickedHandler,
                        handlers.markwon, true, handlers.translationsRepository,
                        ((itemState != null) ? itemState.mentions : null), composer, 100663296, 0, 0);
                return;
            }
            case 1: {
                c2.r_2 $composer = (c2.r_2) composer;
                // T is called with dataItem.id before AppTheme and r(false) after it, so the two
                // calls bracket the themed content.
                $composer.T(1981251417, this.dataItem.id);
                AppThemeKt.AppTheme(false, k2.h_2.b(1443135545,
                        new TimelineFooterContent(dataItem, handlers, itemState, 0), $composer), $composer, 48, 1);
                $composer.r(false);
                return;
            }
            default: {
                c2.r_2 $composer = (c2.r_2) composer;
                $composer.T(376787521, this.dataItem.id);
                AppThemeKt.AppTheme(false, k2.h_2.b(1501738708,
                        new ComposeLambda(6, itemState, handlers), $composer), $composer, 48, 1);
                $composer.r(false);
                return;
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number; its intValue becomes the changed flags.
        renderFooter(((c2.n_2) (p1)), ((Number) (p2)).intValue());
        return Unit.INSTANCE;
    }

}
