/*
 * A click listener on the community details screen that joins, asks to join, or leaves the held
 * community by calling back into the activity.
 */
package app.communities.ui;

import android.view.View;

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.io.persistence.data.Community;

public final class CommunityDetailsClickListener implements View.OnClickListener {
    // 0 joins or requests to join, 1 leaves; chosen by the constructor used.
    public final int kind;
    public final CommunityDetailsActivity activity;
    public final Community community;

    /**
     * Parameter order selects the action: community first gives kind 0, while activity first, as
     * in the other constructor, gives kind 1.
     */
    public CommunityDetailsClickListener(Community community, CommunityDetailsActivity communityDetailsActivity) {
        this.kind = 0;
        this.community = community;
        this.activity = communityDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Public communities are joined directly; non-public ones get a join request
                // instead.
                if (this.community.getCommunityIsPublic()) {
                    this.activity.onJoinCommunity(this.community);
                    return;
                } else {
                    this.activity.onRequestToJoin(this.community);
                    return;
                }
            default:
                // Kind 1 leaves whether or not the community is public.
                this.activity.onLeaveCommunity(this.community);
                return;
        }
    }

    public CommunityDetailsClickListener(CommunityDetailsActivity communityDetailsActivity, Community community) {
        this.kind = 1;
        this.activity = communityDetailsActivity;
        this.community = community;
    }
}
