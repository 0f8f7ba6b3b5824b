/*
 * Callbacks for the six actions a user can take on a community, each given the Community it
 * applies to.
 */
package app.communities.ui;

import com.quaranix.messenger.android.io.persistence.data.Community;

public interface CommunityActionListener {
    void onApprove(Community community);

    void onDecline(Community community);

    void onLeave(Community community);

    void onOpen(Community community);

    void onRemove(Community community);

    void onShare(Community community);
}
