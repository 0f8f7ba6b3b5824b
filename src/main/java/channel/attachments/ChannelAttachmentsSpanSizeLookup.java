/*
 * Span sizing for the channel attachments grid, based on the view type that the activity's adapter
 * reports for each position.
 */
package channel.attachments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity;

public final class ChannelAttachmentsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChannelAttachmentsActivity activity;

    public ChannelAttachmentsSpanSizeLookup(ChannelAttachmentsActivity channelAttachmentsActivity) {
        this.activity = channelAttachmentsActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.activity.adapter.getValue().getItemViewType(position);
        // View type 2 takes two spans; every other type, including 1, takes one span.
        return (itemViewType != 1 && itemViewType == 2) ? 2 : 1;
    }
}
