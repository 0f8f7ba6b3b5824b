/*
 * Click listener for the blog article's social bar: id 0 handles a like tap and any other id opens
 * target details. The like branch gives haptic feedback. Then, if the fragment holds a NewsItem
 * with News, it calls submitSocialAction on the view model for a BLOG_ARTICLE target, with the
 * article id, the current user id and a toggled like state read from translatedLiveData. The other
 * branch opens target details via the fragment's navigator with the article id and the
 * BLOG_ARTICLE type value.
 */
package app.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.views.SocialComponents2;

import app.content.News;
import app.content.actions.IntentNavigator;
import app.db.migration.NewsItem;

public final class SocialLikeClickListener implements View.OnClickListener {
    public final int id;
    public final SocialComponents2 components;
    public final BlogArticleDetailsFragment fragment;

    public SocialLikeClickListener(SocialComponents2 components, BlogArticleDetailsFragment fragment, int id) {
        this.id = id;
        this.components = components;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        // Stays null unless the like branch finds a holder with news.
        String articleId = null;
        BlogArticleDetailsFragment fragment = this.fragment;
        SocialComponents2 components = this.components;
        switch (id) {
            case 0:
                {
                    // Feedback fires before any check, so every tap vibrates even when nothing is
                    // sent.
                    view.performHapticFeedback(3);
                    TextView textView = components.getBinding().likeText;
                    NewsItem newsItem = fragment.newsItemHolder;
                    // Without a loaded NewsItem and News, nothing reaches the view model.
                    if (newsItem != null) {
                        News news = newsItem.news;
                        if (news != null) {
                            BlogArticleDetailsViewModel viewModel = fragment.getViewModel();
                            TargetTypeEnum targetTypeEnum = TargetTypeEnum.BLOG_ARTICLE;
                            NewsItem newsItem2 = fragment.newsItemHolder;
                            if (newsItem2 != null) {
                                News news2 = newsItem2.news;
                                if (news2 != null) {
                                    articleId = news2.id;
                                }
                            }
                            // The id is read again from newsItemHolder; a null id is sent as an
                            // empty string rather than skipped.
                            String targetId = articleId == null ? "" : articleId;
                            String userId = fragment.getUserSession().getCurrentUserId();
                            LikeCountResponse likeCountResponse = (LikeCountResponse) fragment.getViewModel().translatedLiveData.d();
                            // The liked flag is the opposite of the current state: true when no
                            // LikeCountResponse is loaded or it says the sender has not liked,
                            // false when it says they have. Example: likedBySender true gives
                            // false, an unlike.
                            viewModel.submitSocialAction(targetTypeEnum, targetId, userId, likeCountResponse == null || !likeCountResponse.getLikedBySender(), null, news);
                        }
                    }
                    return;
                }
            default:
                {
                    ImageView imageView = components.getBinding().actionIcon;
                    // This branch does not check that news is loaded before navigating.
                    IntentNavigator navigator = fragment.getNavigator();
                    NewsItem newsItem = fragment.newsItemHolder;
                    // Falls back to articleId, which is still null here, when there is no holder;
                    // or when the holder's news is not loaded yet.
                    navigator.openTargetDetails(newsItem != null && newsItem.news != null ? newsItem.news.id : articleId, TargetTypeEnum.BLOG_ARTICLE.getValue());
                    return;
                }
        }
    }
}
