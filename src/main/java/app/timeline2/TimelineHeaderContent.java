/*
 * Compose content for a timeline item in the list, chosen by type. Type 0 renders the praise text,
 * message, praised senders and mentions through ViewBindings.renderBody, using handlers taken from
 * the list holder. Type 1 wraps a type 0 instance in AppTheme. Any other type wraps a
 * ComposeLambda built with argument 4. invoke adapts the Function2 call to renderContent.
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

public final class TimelineHeaderContent implements Function2 {
    public final int type;

    public final TimelineItem dataItem;

    public final TimelineItemViewHolder2 handlers;

    public final TimelineListItem itemState;

    public TimelineHeaderContent(TimelineItem dataItem, TimelineItemViewHolder2 handlers, TimelineListItem itemState, int type) {
        this.type = type;
        this.dataItem = dataItem;
        this.handlers = handlers;
        this.itemState = itemState;
    }

    public TimelineHeaderContent(TimelineItem dataItem, TimelineListItem itemState, TimelineItemViewHolder2 handlers) {
        // This constructor always selects the default branch of renderContent.
        this.type = 2;
        this.dataItem = dataItem;
        this.itemState = itemState;
        this.handlers = handlers;
    }

    public final void renderContent(c2.n_2 composer, int changed) {
        // When changed has low bits equal to 2 and A() on the composer is true, it calls P() and
        // returns early.
        if ((changed & 3) == 2) {
            c2.r_2 $composer = (c2.r_2) composer;
            if ($composer.A()) {
                $composer.P();
                return;
            }
        }
        switch (type) {
            case 0: {
                // If data is null, praise and message stay null and are passed to renderBody as
                // null.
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
                    // The list is presized by collectionSizeOrDefault: the real size for a
                    // Collection, else 10. Each SenderItemResponse becomes a Sender via toSender.
                    senders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(praisedSenders, 10));
                    for (SenderItemResponse item : (Iterable<SenderItemResponse>) praisedSenders) {
                        senders.add(item.toSender());
                    }
                }

                // Mentions come from itemState, and are null when itemState is null.
                ViewBindings.renderBody(praise != null ? praise.text : null, message1,
                        senders, handlers.onClickTimelineItemAuthor, handlers.coilImageLoader,
                        handlers.imageUrlFormatter,
                        handlers.linkMessageClickedHandler,
                        handlers.markwon, true, handlers.translationsRepository,
                        ((itemState != null) ? itemState.mentions : null), composer, 100663296, 0, 0);
                return;
            }
            case 1: {
                c2.r_2 $composer = (c2.r_2) composer;
                // T with dataItem.id comes before AppTheme and r(false) after it, so the two calls
                // bracket the themed content.
                $composer.T(405273648, this.dataItem.id);
                AppThemeKt.AppTheme(false, k2.h_2.b(-297987294,
                        new TimelineHeaderContent(dataItem, handlers, itemState, 0), $composer), $composer, 48, 1);
                $composer.r(false);
                return;
            }
            default: {
                c2.r_2 $composer = (c2.r_2) composer;
                $composer.T(836456920, this.dataItem.id);
                AppThemeKt.AppTheme(false, k2.h_2.b(2006368125,
                        new ComposeLambda(4, itemState, handlers), $composer), $composer, 48, 1);
                $composer.r(false);
                return;
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number; its int value is passed on as changed.
        renderContent(((c2.n_2) (p1)), ((Number) (p2)).intValue());
        return Unit.INSTANCE;
    }
}
