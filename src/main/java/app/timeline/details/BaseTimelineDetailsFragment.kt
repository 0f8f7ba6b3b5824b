/*
 * A details card that takes its listeners from the hosting TimelineDetailsActivity in onAttach and
 * builds its list adapter, layout manager and spacing decoration in onCreate. It then reacts to
 * view-model events by opening media and rendering the screen's item. Comment menu actions open a
 * web page, open a report screen or start a delete that can finish the screen. The alias getters
 * only return the objects set in those two callbacks, so they are usable only after onAttach and
 * onCreate have run.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import app.content.Sender
import app.comments.model.Labeled
import app.core.BaseUrlResolver
import app.core.JsonMapParser
import app.errors.ErrorStateViewModel
import app.attachments.LinkClickHandler
import app.filechooser.FileChooserChromeClient
import coil.ImageLoader
import app.widget.decor.GridSpacingDecoration as SpacingItemDecoration
import app.timeline2.TimelineItemCallbacks
import app.timeline2.TimelineItemSelectListener
import app.timeline2.TimelinePostActionListener
import app.views.ViewUtils
import app.util.dp
import app.webview.BaseWebViewActivity
import app.widget.decor.GridSpacingDecoration
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The host must be a TimelineDetailsActivity that also implements TimelineItemSelectListener and
 * TimelinePostActionListener, or the casts in onAttach throw ClassCastException.
 */
abstract class BaseTimelineDetailsFragment(layoutId: Int) :
    BaseWebViewActivity(layoutId),
    LinkClickHandler,
    TimelineItemCallbacks,
    TimelinePostActionListener {

    /**
     * These five fields are never assigned here; they must be set before use, because reading an
     * unset lateinit throws (onCreate needs imageLoader, openUrl needs errorHandler).
     */
    lateinit var markwon: Markwon
    lateinit var imageLoader: ContactImageLoader
    lateinit var baseUrlResolver: BaseUrlResolver
    lateinit var coilImageLoader: ImageLoader
    lateinit var errorHandler: ErrorStateViewModel
    /**
     * Assigned in onCreate; any read before it throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: NonScrollingLinearLayoutManager
    lateinit var adapter: ChannelTimelineDao
    lateinit var itemDecoration: SpacingItemDecoration
    /**
     * Both hold the host activity, assigned in onAttach.
     */
    lateinit var listener: TimelineItemSelectListener
    lateinit var callbacks: TimelinePostActionListener

    /**
     * viewModels() creates the instance lazily on first access and scopes it to this fragment.
     */
    val viewModel: TimelineDetailsViewModel by viewModels()

    // The shared-item screens' names: the host's details callbacks, and the share message as markdown.
    val onClickDetailsTimelineItem get() = requireActivity() as OnClickDetailsTimelineItem
    /**
     * Each read builds a new formatter; it only wraps markwon, so markwon must already be set.
     */
    val messageFormatter get() = MessageFormatter()
    // The cards' names for the injected preview list parts.
    val linkPreviewLayoutManager get() = layoutManager
    val attachmentsSpacingItemDecoration get() = itemDecoration
    val previewsAdapter get() = adapter
    /** The details screen hosting this card. */
    fun requireHostActivity() = requireActivity() as TimelineDetailsActivity
    // TimelineClickListener's names for the host's two listeners.
    val onClickMarkAsReadHeader get() = listener
    val onClickTimelineItemAuthor get() = callbacks

    inner class MessageFormatter { fun format(message: String): CharSequence = markwon.toMarkdown(message) }

    /**
     * A throwing deep-link route is reported through errorHandler instead of propagating.
     */
    override fun openUrl(url: String) {
        try {
            deepLinkRouter.openDeepLink(url)
        } catch (exc: Exception) {
            errorHandler.handleError(exc)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result is discarded; the cast only fails fast when the host has the wrong type.
        context as TimelineDetailsActivity
        listener = context as TimelineItemSelectListener
        callbacks = context as TimelinePostActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs imageLoader to be set before super.onCreate returns here.
        adapter = ChannelTimelineDao(imageLoader, this)
        layoutManager = NonScrollingLinearLayoutManager(requireActivity())
        val px8 = 4.dp
        itemDecoration = GridSpacingDecoration(px8, 0, true)
        // Each event is destructured into the image list and the start index, which are passed to
        // openMedia in the reverse order.
        viewModel.imageEvents.observe(this) { (images, index) -> navigator().openMedia(index, images) }
        // the card shows the item the screen renders (the host's view model holds the screen's item)
        requireHostActivity().viewModel.renderEvents.observe(this) { TimelineCallback(this, 1)(it) }
    }

    /**
     * Holds the fragment weakly so the chrome client does not keep it reachable.
     */
    override fun createWebViewComponent(): FileChooserChromeClient =
        FileChooserChromeClient(WeakReference(this))

    /**
     * When opening the sender's target throws, the noPermissionSubtitle observer shows the
     * no-permission message.
     */
    override fun onPostAction(sender: Sender) {
        try {
            navigator().openSenderTarget(sender)
        } catch (exc: Exception) {
            // Clears the earlier observer first, so repeated failures do not stack several toast
            // observers on the same data.
            viewModel.noPermissionSubtitle.removeObservers(viewLifecycleOwner)
            // LiveData hands an already set value to a new observer, so the message can show right
            // away.
            viewModel.noPermissionSubtitle.observe(viewLifecycleOwner, Observer {
                com.bumptech.glide.UiHelpers.showToast(this, it)
            })
        }
    }

    open fun bindItemClickListeners(timelineItem: TimelineItemWithMentions) {
        // With no timeline, or with no view yet or any longer, no click listeners are set.
        if (timelineItem.timeline != null) {
            view?.findViewById<TextView>(R.id.markAsReadTextView)?.setOnClickListener(TimelineClickListener(this, timelineItem))
            view?.findViewById<ImageView>(R.id.avatar_view_image)?.setOnClickListener(TimelineClickListener(timelineItem, this))
        }
    }


    /**
     * A label of 42 gives the path /timeline/item/42 on the domain stored in shared preferences,
     * which is then opened as a URL.
     */
    override fun onCommentAdded(moreOptionItem: Labeled) {
        val context = requireContext()
        val timelineItemId = moreOptionItem.label()
        val baseDomain = viewModel.sharedPrefsStorage.domain
        val uri = "https://$baseDomain/timeline/item/$timelineItemId"

        ViewUtils.openUrl(context, uri)
    }

    override fun onCommentEdited(moreOptionItem: Labeled) {
        // Edit and like both open the report screen and differ only in the two flags.
        navigator().openReportItem(moreOptionItem.label(), false, true)
    }

    override fun onCommentDeleted(moreOptionItem: Labeled) {
        val timelineItemId = moreOptionItem.label()
        // The screen finishes only when the delete reports that the item is gone.
        viewModel.launch { CloseTimelineIfUnavailableCoroutine(viewModel, timelineItemId).close() }
    }

    override fun onCommentLiked(moreOptionItem: Labeled) {
        navigator().openReportItem(moreOptionItem.label(), true, false)
    }

    override fun onStart() {
        super.onStart()
        // Both observers are owned by the fragment itself and are removed again in onDestroyView.
        viewModel.canCommentData.observe(this, Observer { canComment -> })

        viewModel.postCommentsData?.observe(
            this,
            Observer { })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.canCommentData.removeObservers(this)
        viewModel.postCommentsData?.removeObservers(this)
    }
}
