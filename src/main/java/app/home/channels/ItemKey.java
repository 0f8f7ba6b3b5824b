package app.home.channels;

import app.content.ChannelItem;

/**
 * Wraps a view holder so that equality uses its channel title and item id.
 */
public final class ItemKey {
    public final ChannelViewHolder item;

    public ItemKey(ChannelViewHolder channelViewHolder) {
        this.item = channelViewHolder;
    }

    public final boolean sameKey(Object obj) {
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey itemKey = (ItemKey) obj;
        // Both the titles, with two nulls counted as equal, and the item ids must match.
        if ((getKeyValue() == null ? itemKey.getKeyValue() != null : !getKeyValue().equals(itemKey.getKeyValue())) || this.item.getItemId() != itemKey.item.getItemId()) {
            return false;
        }
        return true;
    }

    public final String getKeyValue() {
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
        // The low 8 bits are dropped, so ids 256 to 511 all hash to 1; it still agrees with
        // equals, because equal ids give equal hashes.
        return this.item.getItemId() >>> 8;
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
