/*
 * A single-method callback that receives one Community as its result.
 */
package app.communities.ui;

import com.quaranix.messenger.android.io.persistence.data.Community;

public interface CommunityCallback {
    void onResult(Community community);
}
