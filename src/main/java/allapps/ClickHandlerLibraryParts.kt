package allapps

import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.communities.ui.CommunityInfoFragment
import app.databinding.ActivityCreateTimelineItemBinding
import app.databinding.CommentsFragmentBinding
import app.timeline2.TimelinePostViewHolder2
import app.timeline2.AppTimelineHolder
import app.wiki.WikiArticleSheet
import app.home.HomeTab
import app.views.fadeOut
import app.views.showKeyboard
import app.globalsearch.GlobalSearchFragment

/**
 * ClickHandler's kinds 0, 1, 3, 6-15, 17-22, 26 and 28 (other screens' back, dismiss, sheet, feedback, search, comments,
 * timeline and language clicks), moved verbatim out of ClickHandler.kt: no app file builds these kinds (ClickHandler keeps
 * 2, 4, 5, 16, 23-25, 27 and the fallback).
 */
class ClickHandlerLibraryParts(
        private val target: Any,
        private val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> (target as OtherAppsActivity).onBackPressed()
            1 -> (target as DocumentsAppActivity).onBackPressed()
            3 -> (target as WikiArticleSheet).dismiss()
            6 -> (target as ChannelAttachmentsActivity).onBackPressed()
            7 -> (target as SubCommentActivity).onBackPressed()
            8 -> (target as EnforceAppUpdateActivity).usageTracker.openAppStore()
            // The call goes to the superclass back handling, skipping any override in
            // CommunityDetailsActivity.
            9 -> (target as CommunityDetailsActivity).callSuperOnBackPressed()
            10 -> (target as CommunityInfoFragment)
                    .apply {
                        // Builds a workspace URL from an empty app response that carries only this
                        // community's appKey and the type "workspace".
                        val url = navigator().buildWorkspaceUrl(
                                AppResponse.EMPTY.copy(
                                        key = appKey,
                                        type = "workspace"
                                )
                        )
                        deepLinkRouter.openTarget(url)
                    }

            11 -> (target as BottomSheetDialog).dismiss()
            12 -> (target as GroupNameActivity).returnGroupName()
            13 -> (target as FeedbackCultureCardsActivity).usageTracker.openHomeTab(HomeTab.CHANNELS)
            14 -> (target as FileDetailsActivity).finish()
            15 -> (target as GlobalSearchFragment)
                    .apply {
                        hideSearchResults()
                        globalSearchMenuItem?.expandActionView()
                    }

            17 -> (target as CommentsFragmentBinding).apply {
                // Scrolls to the top only when the adapter has items, so a null adapter or empty
                // list skips the scroll, but the overlay still fades.
                if (commentsList.adapter?.itemCount ?: 0 > 0) {
                    commentsList.scrollToPosition(0)
                }

                // The fade runs for 160 ms.
                scrollToBottomOverlay.fadeOut(160L)
            }

            18 -> (target as NotificationsActivity).onBackPressed()
            // Does nothing while no item is bound to the holder.
            19 -> (target as TimelinePostViewHolder2).apply { item?.let { onItemClick.onItemClicked(it) } }
            20 -> (target as AppTimelineHolder).apply { item?.let { onClickTimelineItem.onItemClicked(it) } }
            21 -> (target as ActivityCreateTimelineItemBinding).apply {
                with(postText) {
                    // Moves the cursor to the end of the text, position 0 when the text is null,
                    // before the keyboard opens.
                    val length = text?.length ?: 0
                    setSelection(length)
                }

                postText.showKeyboard()
            }

            22 -> (target as ReportItemActivity).onBackPressed()
            26 -> (target as PhotoDetailActivity).onBackPressed()
            28 -> (target as LanguageActivity).onBackPressed()
        }
    }
}
