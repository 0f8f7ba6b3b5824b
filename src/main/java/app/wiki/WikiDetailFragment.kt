/*
 * Shows one wiki article, driven by the view model's merged state. Each loaded article is stored,
 * stamped with the current user id, and pushed to the child comments fragment and the header
 * layout. The comments fragment's social bar handles likes, shares, like lists and subscription
 * toggles, and each reads the stored article, so none acts before a load arrives. Header height,
 * scroll padding and back handling depend on the bottom sheet around the comment container. Poll
 * and link callbacks are forwarded to actions or the context, and article events go to the
 * attaching context through a weak reference.
 */
package app.wiki

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentWikiDetailsBinding
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.attachments.LinkClickHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import app.content.Sender
import app.content.ui.BaseInjectFragment
import app.views.openUrl
import app.di.SessionFactory
import app.core.BaseUrlResolver
import app.channel.ui.NotificationCanceller
import app.holder.WeakFragmentHolder
import image.loader.ContactImageLoader
import poll.PollVoteUpdateListener
import poll.WidgetCallback
import app.filechooser.FileChooserChromeClient
import app.util.toPx
import app.views.setVisible
import app.widget.decor.EdgeSpacingDecoration
import app.widget.decor.GridSpacingDecoration
import feed.adapter.FeedAdapter
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject

class WikiDetailFragment : BaseInjectFragment(R.layout.fragment_wiki_details, 3),
    ArticleCallback,
    LinkClickHandler,
    PollVoteUpdateListener {

    var appResponse: AppResponse? = null
    /**
     * Holds the last article from mergedState; it is null until the first load, and every social
     * click handler checks it before acting.
     */
    @JvmField
    var article: WikiArticle? = null
    /**
     * Weak so the fragment does not keep its host alive; it is set only when the attaching context
     * implements ArticleCallback, otherwise onArticle forwards nowhere.
     */
    private var listenerRef: WeakReference<ArticleCallback>? = null

    @Inject
    internal lateinit var sender: Sender
    @Inject
    internal lateinit var contactImageLoader: ContactImageLoader

    @Inject
    lateinit var sessionFactory: SessionFactory

    // Set by BaseInjectFragment (its wiki variant).
    lateinit var baseUrlResolver: BaseUrlResolver
    lateinit var notificationCanceller: NotificationCanceller
    val viewModel: WikiArticleViewModel by viewModels()

    val binding by viewBinding(FragmentWikiDetailsBinding::bind)

    /**
     * Lazy, so each decoration instance is created once per fragment and added to the list in
     * onViewCreated.
     */
    private val spacingDecoration = lazy { EdgeSpacingDecoration(16) }
    private val dividerDecoration = lazy { GridSpacingDecoration(16) }

    /**
     * The result of the factory is cast on first access, which throws a ClassCastException if it
     * is not a FeedAdapter.
     */
    val relatedAdapter = lazy { WikiLazyFactory(this, 1)() as FeedAdapter }
    val commentAdapter = lazy {
        WikiArticleAdapter2(
            this
        )
    }
    private var subCommentOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.mixpanelManager.trackScreen("Wiki detail")
        viewModel.refreshTrigger.observe(viewLifecycleOwner, { false })

        // Show the progress overlay while a sub comment is being opened
        val overlayExtra = arguments?.getBoolean("openSubComment", false)
        // Null arguments or a missing key leave the overlay hidden; when shown, the mergedState
        // observer below clears it.
        binding.progressContainer.setVisible(overlayExtra ?: false)

        binding.attachmentsList.apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(dividerDecoration.value)
            addItemDecoration(spacingDecoration.value)
            adapter = this@WikiDetailFragment.relatedAdapter.value
        }

        // This is a static, process-wide WebView setting, not limited to this fragment's web
        // views.
        WebView.setWebContentsDebuggingEnabled(false)

        // The article comes from the second element of the pair; a null state, element or data
        // skips the update but still reaches the overlay check.
        viewModel.mergedState.observe(viewLifecycleOwner, { state ->
            state?.second?.data()?.let { loaded ->
                article = loaded
                // the user likes it as themselves; the comment box writes under it
                loaded.accountUuid = viewModel.sharedPrefsStorage.userId
                (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).setCommentable(loaded)
                // article is assigned first because updateSocialCounts reads this.article rather
                // than the loaded value.
                updateFromArticle(loaded)
                updateSocialCounts()
            }
            // Runs on every emission, loaded or not, so an empty or failed state still removes the
            // overlay.
            if (overlayExtra == true) {
                binding.progressContainer.setVisible(false)
            }
        })

        binding.appBar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // Every menu item click is reported as handled but triggers nothing.
            setOnMenuItemClickListener {
                true
            }
        }

        // Comments
        binding.commentsList.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = commentAdapter.value
            // Disabled so the comment list moves with the outer scroll view instead of scrolling
            // on its own.
            isNestedScrollingEnabled = false
        }

        // set Timestamp
        val timestampUseCaseStart = Calendar.getInstance().timeInMillis
        // The analytics coroutine only starts when usage is available, and it receives the start
        // time captured just above.
        if (viewModel.featureManager.isUsageAvailable) {
            viewModel.launch {
                AnalyticsCoroutine(viewModel, timestampUseCaseStart, null).invoke(this, null)
            }
        }

        binding.descriptionText.setOnClickListener {
            binding.fragmentContainer.let {
                val behavior = BottomSheetBehavior.from(it)
                // Only a collapsed sheet is expanded; taps in any other state change nothing.
                if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        binding.fragmentContainer.isVisible = viewModel.featureManager.isCommentsEnabled()
        if (!viewModel.featureManager.isCommentsEnabled()) {
            // updateFromArticle resets this bottom padding from the article's permissions, so the
            // zero holds only until the first article loads.
            binding.scrollView.setPadding(0, 0, 0, 0)
        }
        if (viewModel.featureManager.isCommentsEnabled()) {
            (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents.setOnClickListener {
                binding.fragmentContainer.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // From expanded or collapsed the content is scrolled back to the top; from any
                    // other state, such as dragging or hidden, the sheet is expanded instead.
                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED || behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.scrollView.smoothScrollTo(
                            0,
                            0
                        )
                    } else {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
        BottomSheetBehavior.from(binding.fragmentContainer).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        })

        // isLoading and isReloading drive the same overlay as the sub-comment flag, so whichever
        // emits last decides its visibility.
        viewModel.isLoading.observe(viewLifecycleOwner, {
            binding.progressContainer.setVisible(it == true)
        })

        viewModel.isReloading.observe(viewLifecycleOwner, {
            binding.progressContainer.setVisible(it == true)
        })

        viewModel.articleTitle.observe(viewLifecycleOwner, {
            binding.appBar.title = it
        })

        viewModel.articleSubtitle.observe(viewLifecycleOwner, {
            binding.appBar.subtitle = it
        })
        viewModel.articleContent.observe(viewLifecycleOwner, {
            relatedAdapter.value.setItems(it)
        })

        val commentFrag =
            childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        // Each upload reported by the comments fragment refreshes the social counts from the
        // stored article.
        commentFrag.uploadHelper = { updateSocialCounts() }
        commentFrag.binding.socialComponents.let { components ->
            components.setOnLikeClickListener {
                viewModel.launch {
                    // A null isLiked counts as not liked, so the action likes on false or null and
                    // unlikes on true. The article id is passed as both first and target id, and
                    // accountUuid as both second id and parentId. The !! operators throw if either
                    // value is null.
                    article?.let { article ->
                        WikiArticleSubmitAction(
                            viewModel,
                            article.id!!,
                            article.accountUuid!!,
                            TargetTypeEnum.WIKI_ARTICLE,
                            article.id!!,
                            article.accountUuid!!,
                            !(components.isLiked ?: false)
                        ).invoke()
                    }

                }
            }
            // The listener's argument is forwarded as the share text, together with the article
            // URL built from the view model's parameters and the hosting activity.
            components.setOnShareClickListener {
                val text = it
                viewModel.launch {
                    article?.let { article ->
                        WikiArticleShareAction(
                            viewModel,
                            text,
                            article.id!!,
                            article.accountUuid!!,
                            TargetTypeEnum.WIKI_ARTICLE,
                            article.id!!,
                            article.accountUuid!!,
                            true,
                            navigator().buildArticleUrl(viewModel.articleParams(article)),
                            requireActivity()
                        ).invoke()
                    }
                }
            }
            components.setOnLikeCountListener {
                // Before an article loads, or when it has no id, the tap does nothing.
                article?.id?.let { wikiId ->
                    FeedLauncher.openLikeList(
                        wikiId,
                        TargetTypeEnum.WIKI_ARTICLE,
                        this.requireActivity()
                    )
                }
            }
            // This reuses the like action with isSubscribing as its flag. With reactions off,
            // subscribing likes and unsubscribing dislikes; with reactions on, both toggle the
            // reaction.
            components.setOnToggleSubscriptionClickListener { isSubscribing ->
                viewModel.launch {
                    article?.let { article ->
                        WikiArticleSubmitAction(
                            viewModel,
                            article.id!!,
                            article.accountUuid!!,
                            TargetTypeEnum.WIKI_ARTICLE,
                            article.id!!,
                            article.accountUuid!!,
                            isSubscribing
                        ).invoke()
                    }
                }
            }
        }
    }

    override fun notifyEventChanged(
        widgetId: String,
        optionId: String,
        position: Int,
        selected: Boolean,
        uiCallBack: WidgetCallback
    ) {
        // The vote is handed to PollVoteAction with the widget callback, so the poll UI is updated
        // from that action.
        launch {
            PollVoteAction(this@WikiDetailFragment, widgetId, optionId, selected, position, uiCallBack).invoke()
        }
    }

    /**
     * A full-height expanded sheet is collapsed and the press is consumed. Otherwise the comment
     * composer is reset and false lets the caller continue the back navigation. Full height only
     * occurs when commenting is allowed.
     */
    fun handleBackPress(): Boolean {
        val headerBehavior = BottomSheetBehavior.from(binding.fragmentContainer)
        if (headerBehavior.state == BottomSheetBehavior.STATE_EXPANDED && binding.fragmentContainer.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            headerBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).resetComposer()
        return false
    }

    /**
     * The chrome client holds the fragment weakly, so an open web view does not keep it alive.
     */
    override fun createWebViewComponent(): FileChooserChromeClient = FileChooserChromeClient(WeakReference(this))

    fun createFragmentHolder(): WeakFragmentHolder {
        return WeakFragmentHolder(WeakReference(this))
    }

    override fun onArticle(wikiArticle: WikiArticle) {
        // Nothing happens if no listener was attached or it has been collected.
        listenerRef?.get()?.onArticle(wikiArticle)
    }

    /**
     * The header height follows from permissions. With commenting allowed it fills the parent.
     * With no comment or like permission and subscribe disabled it is 0. Otherwise it is 88
     * converted by toPx. For example, like allowed and comment denied gives an 88 header and 88
     * bottom padding.
     */
    fun updateFromArticle(article: WikiArticle) {
        val isCommentingAllowed = article.permissions?.comment == true
        val isLikingAllowed = article.permissions?.like == true
        val headerIsHidden =
            !isCommentingAllowed && !isLikingAllowed && !featureManager.isSubscribeEnabled()
        with(binding) {
            fragmentContainer.layoutParams.height = when {
                isCommentingAllowed -> ViewGroup.LayoutParams.MATCH_PARENT
                headerIsHidden -> 0
                else -> 88.toPx()
            }
            scrollView.setPadding(0, 0, 0, if (headerIsHidden) 0 else 88.toPx())
        }

        // The article's sub-articles: their count, a tap lists them (WikiClickListener action 2; the sheet asks for them).
        requireView().findViewById<TextView>(R.id.subArticlesLabel).apply {
            // A null sub-article count is treated as 0, which hides the label; its text and click
            // listener are still set.
            isVisible = (article.wikiArticles ?: 0) > 0
            text = getString(R.string.wiki_sub_articles_count, (article.wikiArticles ?: 0).toString())
            setOnClickListener(WikiClickListener(this@WikiDetailFragment, 2))
        }

        val commentFrag =
            childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        // A missing like count is shown as 0, and the comment count is passed through as stored on
        // the article.
        commentFrag.binding.socialComponents.updateCounts(
            article.likeCount?.count ?: 0,
            article.commentCount,
            binding.fragmentContainer
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements ArticleCallback becomes the listener, and a previous
        // reference is kept otherwise.
        if (context is ArticleCallback) {
            listenerRef = WeakReference(context)
        }
    }

    override fun openUrl(url: String) {
        // Links from the article content open through the context's openUrl extension.
        requireContext().openUrl(url)
    }

    override fun notifyStatusChanged(
        position: Int,
        widgetId: String,
        optionId: String,
        answer: String?,
        uiCallBack: WidgetCallback
    ) {
        // The answer, possibly null, is handed to PollAnswerAction along with its position and
        // callback.
        launch {
            PollAnswerAction(this@WikiDetailFragment, widgetId, optionId, answer, position, uiCallBack).invoke()
        }
    }

    /**
     * Does nothing if the comments fragment is absent. A given likeCountResponse replaces the
     * article's stored count. Permissions default to false before a load, and the comment count is
     * read from the current merged state, or 0 if there is none.
     */
    fun updateSocialCounts(likeCountResponse: LikeCountResponse? = null) {
        (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?)?.let { fragment ->
            fragment.binding.socialComponents.let { components ->
                components.bind(
                    this.article?.permissions?.comment ?: false,
                    this.article?.permissions?.like ?: false,
                    likeCountResponse ?: this.article?.likeCount,
                    viewModel.mergedState.value?.second?.data()?.commentCount ?: 0,
                    fragment.binding,
                    fragment.viewModel.isSubscribed(),
                    { fragment.resetComposer() }
                )
            }
        }
    }
}
