/*
 * Animation callbacks that toggle a container's visibility in one of two detail screens, picked by
 * kind. Kind 0 shows the community details action container when the animation starts, and kind 1
 * hides that container when it ends. Kind 2 hides the page subscription details content container
 * when it ends. Every other pairing of kind and callback does nothing.
 */
package app.communities.ui;

import android.view.View;
import android.view.animation.Animation;

import base.BaseActivity;

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;

import app.views.AnimationListenerAdapter;

public final class AnimationVisibilityListener extends AnimationListenerAdapter {
    // Selects which activity's loading view is shown or hidden.
    public final int kind;
    public final BaseActivity activity;

    /**
     * The activity must match the kind, CommunityDetailsActivity for 0 and 1 and
     * PageSubscriptionDetailActivity for 2, or the cast in the callback throws ClassCastException.
     */
    public AnimationVisibilityListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 1:
                CommunityDetailsActivity communityDetailsActivity = (CommunityDetailsActivity) this.activity;
                communityDetailsActivity.getBinding().actionContainer.setVisibility(View.GONE);
                return;
            case 2:
                PageSubscriptionDetailActivity pageSubscriptionDetailActivity = (PageSubscriptionDetailActivity) this.activity;
                pageSubscriptionDetailActivity.getBinding().contentContainer.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                CommunityDetailsActivity communityDetailsActivity = (CommunityDetailsActivity) this.activity;
                communityDetailsActivity.getBinding().actionContainer.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
