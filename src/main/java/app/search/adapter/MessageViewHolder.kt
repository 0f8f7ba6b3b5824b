/*
 * Binds a timeline post search result and draws each marker character in the display name as a
 * caret drawable through an ImageSpan. The post text and formatted modified date fill the other
 * two views. The comment callbacks from TimelineItemCallbacks are empty, so comment events cause
 * no change here.
 */
package app.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.appcompat.content.res.AppCompatResources
import app.timeline2.TimelineItemCallbacks
import app.comments.model.Labeled
import app.databinding.GlobalSearchTimelinePostBinding
import app.extensions.cleanText
import app.extensions.formatDate
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import search.results.GlobalSearchEntityUiModel
import search.results.SearchTimelinePostEntity

class MessageViewHolder(
    val binding: GlobalSearchTimelinePostBinding,
    imageLoader: ContactImageLoader,
) : UiModelViewHolder(binding.root), TimelineItemCallbacks {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        this.uiModel = uiModel

        if (uiModel is SearchTimelinePostEntity) {
            val excerpt = binding.senderRecipient
            val displayName= uiModel.displayName.cleanText()
            val carrot = "\uffeb"

            // The span is built over the cleaned name, so its indices line up with the text shown.
            val spannableString = SpannableString(displayName)

            // Shows the caret marker in the name as a caret icon
            excerpt.text = displayName
            // Each position i counts only if a marker starts exactly at i. For example, a marker
            // at index 3 gets a span covering 3 up to 4, and the continue skips every other
            // position.
            for (i in 0..spannableString.length - 1) {
                if (displayName.contains(carrot)) {
                    val index = displayName.indexOf(carrot, i)
                    if (index != i) continue
                    AppCompatResources.getDrawable(excerpt.context, R.drawable.ic_caret_right)
                        ?.apply {
                            // Bounds start 10 from the top, so the drawn height is the intrinsic
                            // height minus 10, with the full intrinsic width.
                            setBounds(0, 10, intrinsicWidth, intrinsicHeight)
                        }?.let {
                            spannableString.setSpan(
                                ImageSpan(it, ImageSpan.ALIGN_BASELINE), index, index + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            excerpt.text = spannableString
                        }
                } else {
                    // With no marker, the plain name is set again on each pass. An empty name
                    // skips the loop and keeps the text set before it.
                    excerpt.text = displayName
                }
            }
            binding.date.text = uiModel.text.cleanText()
            binding.title.text = uiModel.modified.formatDate()
        }
    }

    override fun onCommentAdded(moreOptionItem: Labeled) {
        //NoOp
    }

    override fun onCommentEdited(moreOptionItem: Labeled) {
        //NoOp
    }

    override fun onCommentDeleted(moreOptionItem: Labeled) {
        //NoOp
    }

    override fun onCommentLiked(moreOptionItem: Labeled) {
        //NoOp
    }

}
