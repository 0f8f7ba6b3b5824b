/*
 * Handles clicks for the buttons of the leave-community dialog fragment, with kind choosing
 * between acting on the dialog's community and simply closing.
 */
package app.communities.ui;

import android.view.View;

import com.quaranix.messenger.android.io.persistence.data.Community;

public final class PageActionClickListener implements View.OnClickListener {
    // 0 confirms the action for the dialog's community; any other value only dismisses.
    public final int kind;
    public final LeaveCommunityDialogFragment owner;

    public PageActionClickListener(LeaveCommunityDialogFragment leaveCommunityDialogFragment, int i) {
        this.kind = i;
        this.owner = leaveCommunityDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LeaveCommunityDialogFragment leaveCommunityDialogFragment = this.owner;
        switch (i) {
            case 0:
                // With no community set, the click does nothing and the dialog stays open.
                Community community = leaveCommunityDialogFragment.getCommunity();
                if (community != null) {
                    CommunityActionListener communityActionListener = leaveCommunityDialogFragment.getListener();
                    // A missing listener skips the callback, which here is onShare, but the dialog
                    // is still dismissed.
                    if (communityActionListener != null) {
                        communityActionListener.onShare(community);
                    }
                    leaveCommunityDialogFragment.dismiss();
                    return;
                }
                return;
            default:
                int i2 = LeaveCommunityDialogFragment.LEAVE_REQUEST_CODE;
                // Any kind other than 0, such as 1, closes the dialog without calling the
                // listener.
                leaveCommunityDialogFragment.dismiss();
                return;
        }
    }
}
