/*
 * Builds and binds the rows of a comment list. Each new row inflates a comment binding and gives
 * it a vertical nested list, whose FeedAttachmentAdapter shows the comment's attachments. The row
 * is then wrapped in a CommentViewHolder that receives the adapter's dependencies. List changes
 * are diffed through a shared CommentDiffCallback, and rows keep stable ids derived from the
 * comment id.
 */
package app.news

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.attachments.AttachmentOpener
import app.attachments.LinkClickHandler
import app.content.actions.FeatureManager
import app.databinding.AdapterItemCommentBinding
import app.core.BindableViewHolderAdapter
import app.db.migration.SharedPrefsStorage
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import app.timeline2.TimelinePostActionListener
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.widget.decor.GridSpacingDecoration
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import androidx.lifecycle.findViewTreeLifecycleOwner as findLifecycleOwner

class CommentsAdapter(
    private val imageLoader: ContactImageLoader,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val fileTransferManager: AttachmentUploadManager,
    private val previewManager: CapabilityCache,
    private val fileSharingManager: AttachmentOpener,
    private val translationsRepository: TranslationsRepository,
    private val markwon: Markwon,
    private val featureManager: FeatureManager,
    private val fragment: Fragment,
    private val linkClickedHandler: LinkClickHandler,
    private val onClickSender: TimelinePostActionListener,
    private val lifecycleOwner: LifecycleOwner,
    private val openImageHandler: StringPairCallback,
    private val commentReplyClickHandler: PostChangeListener,
    private val onTranslateComment: PostRemovalListener,
    private val attachmentsSpacingItemDecoration: GridSpacingDecoration
) :
    BindableViewHolderAdapter<CommentListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK, fragment) {

    /**
     * Handed to each holder as canReply only when the holder is created, so holders already built
     * keep the old value.
     */
    var expanded = false
    /**
     * Handed over in the same way as isNested when a holder is created.
     */
    var highlighted = false
    var reactEnabled = true

    init {
        // Stable ids let RecyclerView match rows across updates by getItemId instead of by
        // position.
        setHasStableIds(true)
    }

    /**
     * The id is the comment id's hashCode widened to Long; a missing item, comment or id gives 0,
     * so all such rows share one id.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.comment?.id?.hashCode()?.toLong() ?: 0

    /**
     * Casts without checks: holders must be ContactViewHolders and items must be ListItems, or a
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContactViewHolder).bind(item = getItem(position) as ListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AdapterItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // Inside apply this sets the binding's own lifecycle owner from the parent's view
                // tree, while the attachment adapter below gets the owner passed to this adapter
                // through this@CommentsAdapter.
                lifecycleOwner = parent.findLifecycleOwner()
                val llm = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
                recyclerView.apply {
                    layoutManager = llm
                    // The single decoration instance passed in is added to every row's nested
                    // list.
                    addItemDecoration(attachmentsSpacingItemDecoration)
                    adapter =
                        FeedAttachmentAdapter(
                            imageLoader,
                            fileTransferManager,
                            fileSharingManager,
                            this@CommentsAdapter.lifecycleOwner,
                            previewManager,
                            openImageHandler,
                            featureManager
                        )
                }
            }
            .let { binding ->
                CommentViewHolder(
                    binding = binding,
                    imageLoader = imageLoader,
                    translationsRepository = translationsRepository,
                    markwon = markwon,
                    sharedPrefsStorage = sharedPrefsStorage,
                    linkClickedHandler = linkClickedHandler,
                    onClickSender = onClickSender,
                    fragment = fragment,
                    canReply = expanded,
                    isNested = highlighted,
                    commentReplyClickHandler = commentReplyClickHandler,
                    onTranslateComment = onTranslateComment,
                    reactions = sharedPrefsStorage.socialReactions,
                    featureManager = featureManager
                )
            }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ContactViewHolder)
    }

    companion object {
        /**
         * One callback instance is shared by all adapters and handed to the base class for
         * diffing.
         */
        val DIFF_CALLBACK = CommentDiffCallback()
    }
}
