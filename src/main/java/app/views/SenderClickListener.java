/*
 * Click listener that converts a timeline item's author or recipient to a sender and reports it to
 * a post action listener. Mode 0 uses the author, and any other mode uses the recipient.
 */
package app.views;

import android.view.View;

import app.content.TimelineItem;
import app.timeline2.TimelinePostActionListener;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.views.StoryHeaderView;

public final class SenderClickListener implements View.OnClickListener {
    public final int mode;
    public final TimelineItem item;
    public final TimelinePostActionListener listener;

    public SenderClickListener(TimelineItem timelineItem, TimelinePostActionListener timelinePostActionListener, int i) {
        this.mode = i;
        this.item = timelineItem;
        this.listener = timelinePostActionListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    int defaultFlag = StoryHeaderView.DEFAULT_FLAG;
                    // The author is not checked for null here, so getAuthor must return a value.
                    this.listener.onPostAction(this.item.getAuthor().toSender());
                    return;
                }
            default:
                {
                    int defaultFlag = StoryHeaderView.DEFAULT_FLAG;
                    // The item is read at click time, so changes made to it after construction are
                    // seen.
                    SenderItemResponse senderItemResponse = this.item.getRecipient();
                    // An item with no recipient makes the click do nothing.
                    if (senderItemResponse != null) {
                        this.listener.onPostAction(senderItemResponse.toSender());
                    }
                    return;
                }
        }
    }
}
