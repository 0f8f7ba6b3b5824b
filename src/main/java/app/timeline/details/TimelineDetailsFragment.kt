/*
 * Shows one story's details: it inflates the binding, keeps the toolbar title in step with the
 * view model, and prepares the content web view once. Each bound item then fills the header,
 * read-confirmation controls, title and content blocks. Confirmation state decides whether the
 * story body or an "unavailable" notice with an external link is shown. Comment count and liked
 * state are relayed to a shared view model. onCreateView must run before anything touches binding,
 * including the lazy content loader.
 */
package app.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaranix.geiger.engage.android.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.databinding.TimelineDetailsStoryPostBinding
import app.home.WebContentLoader
import app.globalsearch.FunctionObserver
import app.news.StringPairCallback
import app.sync.MimeTypeResolver
import app.timeline2.TimelineTextListener
import app.views.toVisibility
import javax.inject.Inject
import kotlinx.coroutines.launch

class TimelineDetailsFragment : BaseInjectFragment(0, 5), TimelineTextListener, StringPairCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built on first use rather than at construction, because it needs binding.root, which exists
     * only after onCreateView.
     */
    private val contentBlocksController: WebContentLoader by lazy { WebContentLoader(deepLinkRouter, this, sharedPrefsStorage, binding.root) }
    lateinit var binding: TimelineDetailsStoryPostBinding

    /**
     * Guesses the MIME type of a download URL from its path.
     */
    @Inject lateinit var mimeTypeGuesser: MimeTypeResolver


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle as owner, so title updates stop once the view is
        // destroyed.
        viewModel.storyTitle.observe(viewLifecycleOwner, FunctionObserver {
            ToolbarUtils.setToolbarTitleText(view, it)
        })
        binding.run {
            with(storyPostContent.contentBlocks) {
                // The content view takes no part in nested scrolling with its parents.
                isNestedScrollingEnabled = false
                // The loader configures the view once here; later bind calls only load content
                // into it.
                contentBlocksController.configureWebView(this)
            }
        }
    }

    /**
     * Opens the download URL in the host activity, with a MIME type guessed from the URL's path.
     */
    override fun onTextsChanged(downloadUrl: String, s: String?) {
        requireHostActivity().showImageUrl(
                downloadUrl,
                mimeTypeGuesser.mimeTypeForPath(downloadUrl)
        )
    }

    override fun bindItemClickListeners(timelineItem: TimelineItemWithMentions) {
        // The base binding runs first; the block below only adds story views when the item has a
        // timeline entry.
        super.bindItemClickListeners(timelineItem)
        timelineItem.timeline?.timelineItem?.let { item ->
            binding.storyPostContent.storyHeaderContainer.visibility = View.VISIBLE
            // Anchors the header container's top to the header's bottom, so the container sits
            // below the header.
            val clp = binding.storyPostContent.storyHeaderContainer.layoutParams as ConstraintLayout.LayoutParams
            clp.topToBottom = binding.storyPostContent.storyHeader.id
            with(binding.storyPostContent.storyHeader) {
                visibility = View.VISIBLE
                bind(item, this@TimelineDetailsFragment, this@TimelineDetailsFragment)
            }

            // With no read-confirmation flag, the confirmation views, header state and button
            // listener stay as they were.
            item.data?.readConfirmation?.let { readConfirm ->
                binding.storyPostContent.readConfirmation.visibility = readConfirm.toVisibility()
                binding.storyPostContent.readConfirmationIcon.visibility = readConfirm.toVisibility()
                // A missing remote reference becomes an empty string, so the click handler always
                // has a non-null value. A story that asks no confirmation (false; a stored story
                // reads false where the server sent none) shows as a confirmed one does.
                setHeaderButtonsVisible(item.remoteReference ?: "", item.isPostConfirmed || !readConfirm)
                // the reader confirms reading the story: its reference to the server, then the story reads as confirmed
                binding.storyPostContent.actionButton.setOnClickListener {
                    viewModel.viewModelScope.launch { loadFlag(viewModel, item.remoteReference ?: "") }
                }
            }

            // the story's title above its content
            binding.storyPostContent.storyTitleContainer.findViewById<TextView>(R.id.storyTitleText).text = item.title
            // A story with no data loads an empty string as its content.
            contentBlocksController.loadContent(binding.storyPostContent.contentBlocks, binding.root, item.data?.content ?: "")

        }

        // These observers use the view lifecycle as owner, and earlier ones from that owner are
        // removed first, so each call leaves one of each.
        viewModel.getCommentsData().removeObservers(viewLifecycleOwner)
        viewModel.getCommentsData().observe(viewLifecycleOwner, FunctionObserver {
            viewModel.sharedViewModel.setNumberOfComments(it.total.toInt())
        })
        viewModel.getLikedState().removeObservers(viewLifecycleOwner)
        viewModel.getLikedState().observe(viewLifecycleOwner, FunctionObserver {
            viewModel.sharedViewModel.switchLikeState(it)
        })
    }

    /**
     * Confirmed shows title and content and hides the notice and link. Unconfirmed does the
     * reverse and sets the link to open the story's URI, built from remoteReference, outside the
     * app.
     */
    fun setHeaderButtonsVisible(remoteReference: String, postConfirmed: Boolean) {

        if (postConfirmed) {
            binding.storyPostContent.storyTitleContainer.visibility = View.VISIBLE
            binding.storyPostContent.storyContent.visibility = View.VISIBLE
            binding.storyPostContent.storyUnavailable.visibility = View.GONE
            binding.storyPostContent.storyOpenLink.visibility = View.GONE
        } else {
            binding.storyPostContent.storyContent.visibility = View.GONE
            binding.storyPostContent.storyTitleContainer.visibility = View.GONE
            binding.storyPostContent.storyUnavailable.visibility = View.VISIBLE
            binding.storyPostContent.storyOpenLink.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    requireHostActivity().launchLinkExternal(remoteReference.toUriOfStory())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimelineDetailsStoryPostBinding.inflate(inflater, container, false).apply {
            // Data-binding expressions follow the view lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * A submitted post ID asks the view model to load that post.
     */
    override fun onTextSubmitted(postId: String) {
        viewModel.loadPost(postId)
    }
}
