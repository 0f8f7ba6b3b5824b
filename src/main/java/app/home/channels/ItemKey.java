package app.home.channels;

import androidx.recyclerview.selection.ItemDetailsLookup;
import app.content.ChannelItem;

/**
 * Wraps a view holder so that equality uses its channel title and adapter position.
 */
public final class ItemKey extends ItemDetailsLookup.ItemDetails<String> {
    public final ChannelViewHolder item;

    public ItemKey(ChannelViewHolder channelViewHolder) {
        this.item = channelViewHolder;
    }

    public final boolean sameKey(Object obj) {
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey itemKey = (ItemKey) obj;
        // Both the titles, with two nulls counted as equal, and the adapter positions must match.
        if ((getSelectionKey() == null ? itemKey.getSelectionKey() != null : !getSelectionKey().equals(itemKey.getSelectionKey())) || getPosition() != itemKey.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public final int getPosition() {
        return this.item.getAbsoluteAdapterPosition();
    }

    @Override
    public final String getSelectionKey() {
        String title;
        ChannelItem channelItem = this.item.channel;
        if (channelItem != null) {
            title = channelItem.getTitle();
        } else {
            title = null;
        }
        return title;
    }

    public final int keyHash() {
        // The low 8 bits are dropped, so positions 256 to 511 all hash to 1; it still agrees with
        // equals, because equal positions give equal hashes.
        return getPosition() >>> 8;
    }

    @Override
    public final boolean equals(Object obj) {
        return sameKey(obj);
    }

    @Override
    public final int hashCode() {
        return keyHash();
    }
}
