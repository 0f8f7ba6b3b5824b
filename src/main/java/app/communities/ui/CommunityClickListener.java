/*
 * A click listener for a community list row that forwards the row's community to one handler
 * method chosen by kind. The community is read from the view holder's item when the click happens,
 * not at construction, so a rebound holder sends its current item. The handler is the adapter's
 * itemClickedHandler, looked up anew on each click.
 */
package app.communities.ui;

import android.view.View;

import com.quaranix.messenger.android.io.persistence.data.Community;

public final class CommunityClickListener implements View.OnClickListener {
    // Selects which community action a click triggers.
    public final int kind;
    public final CommunityViewHolder owner;
    public final CommunitiesListAdapter presenter;

    /**
     * Kind mapping: 0 approve, 1 open, 2 decline, 3 leave, 4 share, and any other value, say 5,
     * remove.
     */
    public CommunityClickListener(CommunityViewHolder communityViewHolder, CommunitiesListAdapter communitiesListAdapter, int i) {
        this.kind = i;
        this.owner = communityViewHolder;
        this.presenter = communitiesListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommunityItem communityItem = this.owner.item;
                // Only the item is null-checked here; its community field goes to onApprove
                // without its own null check, unlike the other branches.
                if (communityItem != null) {
                    this.presenter.itemClickedHandler.onApprove(communityItem.community);
                    return;
                }
                return;
            case 1:
                CommunityItem communityItem2 = this.owner.item;
                Community community;
                // A click on a row with no item or no community is dropped without any handler
                // call.
                if (communityItem2 == null || (community = communityItem2.community) == null) {
                    return;
                }
                this.presenter.itemClickedHandler.onOpen(community);
                return;
            case 2:
                CommunityItem communityItem3 = this.owner.item;
                Community community2;
                if (communityItem3 == null || (community2 = communityItem3.community) == null) {
                    return;
                }
                this.presenter.itemClickedHandler.onDecline(community2);
                return;
            case 3:
                CommunityItem communityItem4 = this.owner.item;
                Community community3;
                if (communityItem4 == null || (community3 = communityItem4.community) == null) {
                    return;
                }
                this.presenter.itemClickedHandler.onLeave(community3);
                return;
            case 4:
                CommunityItem communityItem5 = this.owner.item;
                Community community4;
                if (communityItem5 == null || (community4 = communityItem5.community) == null) {
                    return;
                }
                this.presenter.itemClickedHandler.onShare(community4);
                return;
            default:
                // The default branch catches every kind not listed above, negative values
                // included, so any such kind triggers remove.
                CommunityItem communityItem6 = this.owner.item;
                Community community5;
                if (communityItem6 == null || (community5 = communityItem6.community) == null) {
                    return;
                }
                this.presenter.itemClickedHandler.onRemove(community5);
                return;
        }
    }
}
