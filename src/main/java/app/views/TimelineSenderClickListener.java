/*
 * Click listener that converts one captured sender through toSender and sends it to a timeline
 * post action listener. The mode is stored, but every branch, the default included, runs the same
 * null check and call, so modes 0 to 3 and any other value behave alike. The sender and listener
 * are fixed at construction, and the clicked view is ignored.
 */
package app.views;

import android.view.View;

import app.timeline2.TimelinePostActionListener;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class TimelineSenderClickListener implements View.OnClickListener {
    public final SenderItemResponse sender;
    public final TimelinePostActionListener listener;
    /**
     * Selects a switch branch in onClick; no branch differs from another.
     */
    public final int mode;

    public TimelineSenderClickListener(SenderItemResponse senderItemResponse, TimelinePostActionListener timelinePostActionListener, int i) {
        this.mode = i;
        this.sender = senderItemResponse;
        this.listener = timelinePostActionListener;
    }

    @Override
    public final void onClick(View view) {
        SenderItemResponse senderItemResponse = this.sender;
        TimelinePostActionListener listener = this.listener;
        switch (this.mode) {
            case 0:
                {
                    int defaultFlag = TimelineHeaderView.DEFAULT_FLAG;
                    // A null sender turns the click into a no-op, so the listener is never called
                    // with null.
                    if (senderItemResponse != null) {
                        // toSender runs on each click, so two clicks produce two conversions of
                        // the same response.
                        listener.onPostAction(senderItemResponse.toSender());
                    }
                    return;
                }
            case 1:
                {
                    int defaultFlag = TimelineHeaderView.DEFAULT_FLAG;
                    if (senderItemResponse != null) {
                        listener.onPostAction(senderItemResponse.toSender());
                    }
                    return;
                }
            case 2:
                {
                    int defaultFlag = TimelineHeaderView.DEFAULT_FLAG;
                    if (senderItemResponse != null) {
                        listener.onPostAction(senderItemResponse.toSender());
                    }
                    return;
                }
            default:
                {
                    int defaultFlag = TimelineHeaderView.DEFAULT_FLAG;
                    if (senderItemResponse != null) {
                        listener.onPostAction(senderItemResponse.toSender());
                    }
                    return;
                }
        }
    }
}
