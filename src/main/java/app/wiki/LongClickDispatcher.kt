/*
 * Handles long clicks on several screens, choosing its behaviour from the integer i and casting
 * the two stored objects to the types that case needs. Cases 0 and 2 serve the wiki and blog
 * article screens, and case 1 serves file details. Each of them shows a reaction popup when
 * reactions are enabled and a likes dialog when they are not. Any other value opens an image
 * through the holder's navigator.
 */
package app.wiki

import android.os.Build
import android.view.View
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.views.SocialComponents2
import app.news.BlogArticleDetailsFragment
import app.widget.holder.ImageWidgetHolder
import app.channel.ui.ReactionSelectionListener
import app.reactions.Flow2

/**
 * Each value of i must come with instance1 and instance2 of the types its case casts to, or the
 * click throws ClassCastException.
 */
class LongClickDispatcher2(private val i: Int, private val instance1: Any, private val instance2: Any) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        return when (i) {
            0 -> {
                val instance = instance1 as WikiDetailFragment
                val likeButton = instance2 as SocialComponents2
                instance.run {
                    if (featureManager.isReactionsEnabled()) {
                        // A null reaction list or an API level below P shows nothing, yet the case
                        // still returns true, so the long click counts as consumed.
                        sharedPrefsStorage.getAvailableReactions()?.let { list ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                // The popup is anchored at the long-clicked view, so v must be
                                // non-null here.
                                Flow2.showReactionPopup(likeButton.context, v!!, list, EventWriters(0, this, likeButton, list))
                        }
                    } else {
                        // A null article sends an empty id to the likes dialog.
                        intentNavigator.showLikesDialog(this, TargetTypeEnum.WIKI_ARTICLE, article?.id
                                ?: "")
                    }
                }
                true
            }
            1 -> {
                val instance = instance1 as FileDetailsActivity
                val commentView  = instance2 as SocialComponents2
                instance.run {
                    // This block returns true only when the file details value and its data both
                    // exist. Otherwise the elvis operator yields false and the click passes on.
                    viewModel.fileDetails.value?.getData()?.run {
                        if (featureManager.isReactionsEnabled()) {
                            sharedPrefsStorage.getAvailableReactions()?.let { list ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Flow2.showReactionPopup(commentView.context, commentView.binding.likeCount, list, ReactionSelectionListener(this, commentView, instance, list, 3))
                            }
                        } else
                            intentNavigator.showLikesDialogForActivity(instance, TargetTypeEnum.FILE, id)
                        true
                    }
                } ?: false
            }
            2 -> {
                val instance = instance1 as BlogArticleDetailsFragment
                val likeButton = instance2 as SocialComponents2
                instance.run {
                    if (featureManager.isReactionsEnabled()) {
                        sharedPrefsStorage.getAvailableReactions()?.let { list ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                Flow2.showReactionPopup(likeButton.context, v!!, list, EventWriters(5, this, likeButton, list))
                        }
                    } else {
                        // A missing holder or news item gives an empty id.
                        intentNavigator.showLikesDialog(this, TargetTypeEnum.BLOG_ARTICLE, newsItemHolder?.news?.id
                                ?: "")
                    }
                }
                true
            }
            else -> {
                val instance = instance1 as ImageWidgetHolder
                // For the fallback case, instance2 is the image path, shown as media of kind
                // "image".
                val imagePath = instance2 as String
                instance.navigator.showMedia(imagePath, "image")
                true
            }
        }
    }
}
