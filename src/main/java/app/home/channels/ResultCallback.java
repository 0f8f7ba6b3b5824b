/*
 * Declares one callback method that receives a ChannelItem result.
 */
package app.home.channels;

import app.content.ChannelItem;

public interface ResultCallback {
    void onResult(ChannelItem channelItem);
}
