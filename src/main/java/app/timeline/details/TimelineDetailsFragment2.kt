/*
 * Fragment that shows one timeline post in full, using view binding plus Compose views placed
 * inside that layout. bindItemClickListeners does most of the work. It sets the report banner,
 * share button, praise card, markdown text with mentions, sticky header, image row, preview list
 * and translate toggle from a TimelineItemWithMentions. onCreateView must run first, because
 * binding is lateinit and is set only there. ComposeTimelineItem is a Compose rendering of a
 * single item, built from the same view model callbacks.
 */
package app.timeline.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.Attachment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TimelineDetailsPostBinding
import app.content.TimelineItem
import app.views.setGone
import app.views.linkifyText
import app.views.setVisible
import kotlinx.coroutines.launch
import praise.joinSenderNames
import praise.getPraiseText
import app.api.TranslationsRepository
import theme.AppTheme
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class TimelineDetailsFragment2 : BaseInjectFragment(R.layout.fragment_timeline_details_post, 0) {

    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    lateinit var binding: TimelineDetailsPostBinding

    @Inject
    lateinit var translationsRepository: TranslationsRepository

    /**
     * The screen's Activity title follows detailsTitle for as long as the view lives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.detailsTitle.observe(viewLifecycleOwner) { title ->
            (view.context as? Activity)?.title = title
        }
    }

    override fun bindItemClickListeners(timelineItem: TimelineItemWithMentions) {
        super.bindItemClickListeners(timelineItem)
        val entity = timelineItem.timeline
        val item = entity?.timelineItem
        if (entity != null && item != null) {
            val contentBinding = binding.postContent

            contentBinding.reported.text = viewModel.getString(R.string.timeline_feed_item_reported)
            // Reported items show only the banner. The item's data layout is hidden when
            // reportThresholdExceeded is true.
            contentBinding.reported.reportedTimelineLayout.setVisible(item.reportThresholdExceeded == true)
            contentBinding.timeLineItemDataLayout.setGone(item.reportThresholdExceeded == true)

            val data = item.data

            // The share button appears only when the item's data has options. A null data or an
            // empty options list hides it.
            contentBinding.shareButton.let { composeView ->
                if (data == null || data.options.isNullOrEmpty()) {
                    composeView.visibility = View.GONE
                } else {
                    composeView.setContent {
                        ShareButton(item, viewModel::componentChanged)
                    }
                    composeView.visibility = View.VISIBLE
                }
            }

            val isPraise = item.itemType == TimelineItemType.PRAISE

            contentBinding.kudosCardView.let {
                it.setVisible(isPraise)
                if (isPraise) it.setContent {
                    LikeCommentShareView(item, timelineItem, this@TimelineDetailsFragment2)
                }
            }

            // Praise text is markdown such as "**Ann** <praise text> Bob, Cy". It is null when
            // praisedSenders is null, and then the text views keep whatever they held before.
            // Other items use message unless it is empty, then content.
            val text = if (isPraise) {
                val praisedSenders = item.praisedSenders
                if (praisedSenders != null) {
                    val sender = item.author.displayName
                    val praise = getPraiseText(translationsRepository, item.data?.praise?.text)
                    "**${sender}** $praise ${joinSenderNames(praisedSenders)}"
                } else null
            } else item.data?.message?.takeIf { it.isNotEmpty() } ?: item.data?.content

            if (text != null) {
                val render = markwon.toMarkdown(text)
                contentBinding.likesCounter.text = render

                // Praise items link the praised senders. Other items link their mentions.
                val mentions = (if (isPraise) item.praisedSenders?.map(
                    SenderItemResponse::toContact
                ) else timelineItem.mentions)
                contentBinding.likesCounter.linkifyText(mentions, this, view)
                contentBinding.likesCounter.setLinkTextColor(
                    ContextCompat.getColor(
                        contentBinding.likesCounter.context,
                        R.color.action_color
                    )
                )
                // show "read more" when the text is cut off with an ellipsis
                contentBinding.timelineItemTextReadMore.setVisible(text.isNotEmpty() && text.last() == '…')
            }

            contentBinding.timelineHeader.bind(item, this, this)

            // The sticky header shows only for an unread item whose stickyExpiry is later than
            // now. A null expiry counts as 0 and so hides it.
            binding.stickyHeader.root.setVisible(
                item.unread == true && (item.stickyExpiry
                    ?: 0L) > Date().time
            )

            // Only images that are stored locally go into the image row. An image that is not
            // stored locally falls through to the preview list below.
            val attachments = entity.attachments.filterIsInstance<Attachment>()
            val imageSources = attachments.filter(Attachment::isImage)
                .filter(Attachment::isStoredLocally)
                .map(Attachment::toImageSource)

            contentBinding.likeButton.let {
                if (imageSources.isNotEmpty()) {
                    it.setContent { PreviewImages(imageSources, originalImage = false) }
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }

            // List order: link previews sorted by position, then video previews sorted by
            // position, then the attachments the image row did not take.
            val list = mutableListOf<Any>()
            item.linkPreviews?.let { list.addAll(it.sortedBy { preview -> preview.position }) }
            item.videoPreviews?.let { list.addAll(it.sortedBy { preview -> preview.position }) }
            list.addAll(attachments.filter { !it.isImage() || !it.isStoredLocally() })

            contentBinding.commentsList.apply {
                if (list.isNotEmpty()) {
                    visibility = View.VISIBLE

                    layoutManager = linkPreviewLayoutManager

                    // add the spacing decoration only once
                    val decorated = (0 until itemDecorationCount).any {
                        getItemDecorationAt(it) == attachmentsSpacingItemDecoration
                    }
                    if (!decorated) {
                        addItemDecoration(attachmentsSpacingItemDecoration)
                    }

                    // The items are replaced as a whole, so the adapter is told that the full data
                    // set changed.
                    previewsAdapter.let { adapter ->
                        adapter.items = list
                        adapter.notifyDataSetChanged()

                        this.adapter = adapter
                    }
                } else {
                    visibility = View.GONE
                }
            }

            contentBinding.postTimestamp.let {
                // The toggle shows only for translatable items when translation is enabled. Its
                // label says "show original" while a translation is displayed.
                it.setVisible(item.isTranslatable && viewModel.featureManager.isTranslationEnabled)
                it.text = viewModel.getString(
                    if (item.data?.translationDisplayed == true) R.string.show_original
                    else R.string.translate
                )
                it.setOnClickListener {
                    viewModel.toggleShowOriginalMessage(item.persistentId)
                }
            }
        }

        // Once loading reports false, the item is marked as read.
        viewModel.loadingState.observe(this) { loading ->
            if (loading == false) {
                viewModel.markAsRead()
            }
        }
    }

    @Composable
    fun ComposeTimelineItem(timelineItem: TimelineItem, components: List<*>) {
        // Keying on the item id makes Compose state start fresh when a different item is shown.
        key(timelineItem.id) {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth()
                    ) {
                        // Chat items take 95% width, others full width. Since isChat returns
                        // false, the width here is always full. Items the signed-in user wrote
                        // align to the end, others to the start.
                        val innerWidth = if (timelineItem.isChat()) 0.95f else 1f
                        TimelinePost(timelineItem = timelineItem, components = components, singleItem = false, modifier = Modifier
                            .fillMaxWidth(innerWidth)
                            .align(if (timelineItem.fromSelf()) Alignment.End else Alignment.Start)
                            .padding(start = 8.dp, end = 8.dp))

                        Row(modifier = Modifier.padding(top=8.dp)) {
                            ShareButton(timelineItem, viewModel::componentChanged)
                        }
                    }
                }
            }
        }
    }

    // ComposeTimelineItem's names: an item the signed-in user wrote; a chat item (no timeline item type is one).
    private fun TimelineItem.fromSelf() = author.id == viewModel.sharedPrefsStorage.userId
    private fun TimelineItem.isChat() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching it to the container; the fragment returns its
        // root instead.
        binding = TimelineDetailsPostBinding.inflate(inflater, container, false)
        // Data-binding observers follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
