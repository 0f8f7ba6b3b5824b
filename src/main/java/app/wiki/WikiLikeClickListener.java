/*
 * Handles clicks on a wiki article's social bar, with the behaviour chosen by the action value
 * given at construction. Action 0 gives haptic feedback and, once the fragment has an article,
 * posts a like or unlike through the fragment's view model: it asks for a like unless the current
 * like count shows the sender already liked the article, and passes the sender's existing reaction
 * along. Any other action opens the target actions for the view model's current article title with
 * the wiki-article target type.
 */
package app.wiki;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;
import com.quaranix.messenger.android.views.SocialComponents2;

import kotlin.reflect.KProperty;

public final class WikiLikeClickListener implements View.OnClickListener {
    public final int action;
    public final SocialComponents2 socialComponents;
    public final WikiDetailFragment fragment;

    public WikiLikeClickListener(SocialComponents2 socialComponents2, WikiDetailFragment wikiDetailFragment, int action) {
        this.action = action;
        this.socialComponents = socialComponents2;
        this.fragment = wikiDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WikiDetailFragment fragment = this.fragment;
        SocialComponents2 socialComponents = this.socialComponents;
        // Action 0 toggles the like of the article, any other value acts on the article title
        switch (action) {
            case 0:
                {
                    KProperty[] properties = WikiDetailFragment.$$delegatedProperties;
                    view.performHapticFeedback(3);
                    TextView likeButton = socialComponents.getBinding().likeButton;
                    // Until an article has loaded, the click only gives haptic feedback and
                    // nothing is posted.
                    if (fragment.article != null) {
                        WikiArticleViewModel viewModel = fragment.getViewModel();
                        TargetTypeEnum targetType = TargetTypeEnum.WIKI_ARTICLE;
                        WikiArticle article = fragment.article;
                        String id;
                        if (article != null) {
                            id = article.getId();
                        } else {
                            id = null;
                        }
                        // A missing id is sent as an empty string, not null.
                        String articleId = id == null ? "" : id;
                        String userId = fragment.getSettingsController().getUserId();
                        LikeCountResponse likeCount = (LikeCountResponse) fragment.getViewModel().likeCount.getValue();
                        // Example: no like count yet (null) gives like = true; likedBySender true
                        // gives false, an unlike; likedBySender false gives true.
                        boolean like = likeCount == null || !likeCount.getLikedBySender();
                        LikeCountResponse currentLikeCount = (LikeCountResponse) fragment.getViewModel().likeCount.getValue();
                        // The reaction comes from a second read of likeCount, and a null count
                        // sends a null reaction; the fifth argument is always null here.
                        viewModel.postComment(targetType, articleId, userId, like, null, currentLikeCount != null ? currentLikeCount.getSenderReaction() : null);
                    }
                    return;
                }
            default:
                {
                    KProperty[] properties = WikiDetailFragment.$$delegatedProperties;
                    ImageView actionButton = socialComponents.getBinding().actionButton;
                    // The title comes straight from the view model and is passed as it is, so it
                    // is null if no value has been set yet.
                    fragment.getTargetActions().open((String) fragment.getViewModel().articleTitle.getValue(), TargetTypeEnum.WIKI_ARTICLE.getValue());
                    return;
                }
        }
    }
}
