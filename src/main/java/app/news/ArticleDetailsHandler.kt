/*
 * Binds an article detail screen to values delivered by observers, using one handler class whose
 * integer mode is fixed at construction. In mode 0 it takes an article resource: a loading event
 * shows the progress indicator, while a payload fills the header, teaser image and text, author,
 * comments controls, translate button and podcast status. The same payload also registers two more
 * observers, once per handler. Mode 1 takes a nullable Boolean and sets the toolbar subtitle, and
 * every other mode takes a sender and fills the page or community header, all writing into the
 * shared fragment and binding.
 */
package app.news

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import app.api.LoadingEvent
import app.api.PayloadEvent
import app.api.Resource
import app.content.News
import app.content.Sender
import app.core.formatDate
import app.db.migration.NewsItem
import app.globalsearch.FunctionObserver
import app.podcast.PodcastStatusHandler
import app.views.setOnGroupClickListener
import app.views.setVisible
import app.views.toVisibility
import com.quaranix.geiger.engage.android.R
import app.databinding.BlogArticleDetailsBinding
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import kotlinx.coroutines.launch
import kotlin.math.sqrt

/**
 * Handles the article resource (mode 0), the subtitle state (mode 1) and the page or community sender (any other mode).
 */
class ArticleDetailsHandler(
    val fragment: BlogArticleDetailsFragment,
    val binding: BlogArticleDetailsBinding,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Fixes the mode at 1, so handlers built this way only set the subtitle; the binding and
     * fragment arguments come in the reverse order of the primary constructor.
     */
    constructor(binding: BlogArticleDetailsBinding, fragment: BlogArticleDetailsFragment) : this(fragment, binding, 1)

    /**
     * Keeps the media and podcast visibility observers from being attached more than once per
     * handler; it is set only after both have been registered.
     */
    private var observersAdded = false

    /**
     * Casts the response to the type its mode expects, so a mismatched value makes the cast throw,
     * and in mode 0 so does a null one.
     */
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                val resource = response as Resource<*>
                // A loading event only shows the progress indicator, and a resource that is
                // neither loading nor payload is ignored.
                if (resource is LoadingEvent) {
                    fragment.setProgressVisible(true)
                } else if (resource is PayloadEvent<*>) {
                    val model = fragment.viewModel
                    // Read time is measured from the moment the payload arrives, and tracking runs
                    // in a coroutine launched on the view model when the config enables it.
                    val startTime = System.currentTimeMillis()
                    if (model.featureManager.config.isReadTrackingEnabled()) {
                        model.launch {
                            model.trackReadTime(startTime)
                        }
                    }
                    (resource.data as News?)?.also { article ->
                        fragment.newsItemHolder =
                            if (fragment.newsItemHolder != null) NewsItem(
                                news = article
                            ) else null
                        fragment.updateSocialState(article = article)
                        // The same feature flag that shows the header also gates all of the header
                        // binding below.
                        binding.headerLayout.visibility =
                            fragment.viewModel.isFeatureEnabled.toVisibility()
                        if (fragment.viewModel.isFeatureEnabled) {
                            with(fragment.binding) {
                                // The holder is non-null here only if it was already non-null
                                // before this payload, and then it wraps the new article;
                                // otherwise date, title and teaser text are left as they were.
                                fragment.newsItemHolder?.apply {
                                    // A missing publish date clears the text rather than keeping
                                    // the previous value.
                                    articleUpdateDate.text =
                                        news.publishDate?.formatDate(fragment.resources)
                                            ?: ""
                                    // The translated title is used only when translation is
                                    // displayed and the translation is non-empty, so a null or
                                    // empty translation falls back to the original title.
                                    val body = if (news.isTranslationDisplayed &&
                                        news.titleTranslation != null &&
                                        news.titleTranslation.isNotEmpty()) {
                                        news.titleTranslation
                                    } else {
                                        news.title
                                    }
                                    articleTitle.text = body
                                }
                                // enlarge the teaser image on screens with a diagonal of at least 7 inches
                                val displayMetrics = root.context.resources.displayMetrics
                                // Physical size in inches is pixels divided by dots per inch on
                                // each axis; for example, 1200 by 1920 pixels at 240 dpi gives 5
                                // by 8 inches and a diagonal of about 9.4, so the branch applies.
                                val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
                                val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
                                if (sqrt((heightInches * heightInches + widthInches * widthInches).toDouble()) >= 7.0) {
                                    with(articleTeaserImage) {
                                        // Converts 250 density-independent pixels to pixels, e.g.
                                        // 750 at density 3.0, truncated by toInt.
                                        val maxHeight = fragment.resources
                                            .displayMetrics.density
                                            .times(250).toInt()
                                        with(layoutParams) {
                                            height = maxHeight
                                            // Assigning the params back makes the view request a
                                            // new layout, which changing the height field alone
                                            // does not.
                                            layoutParams = this
                                        }
                                        // Landscape stretches the image to the fixed height
                                        // without keeping its aspect ratio, while other
                                        // orientations crop it to fill.
                                        scaleType =
                                            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                                                ImageView.ScaleType.FIT_XY
                                            else
                                                ImageView.ScaleType.CENTER_CROP
                                    }
                                }

                                // teaser image
                                val teaserUrl =
                                    article.teaserImageWideUrl
                                // The nullable flag is compared with true, so null hides the image
                                // just like false, and the image also needs a non-empty wide URL.
                                if (article.showTeaserWithText == true &&
                                    teaserUrl != null &&
                                    teaserUrl.isNotEmpty()) {
                                    // The image is loaded only when a sender id is present; the
                                    // load is tied to the view lifecycle owner and sized by the
                                    // loader's size for this URL.
                                    article.teaserImageWideSenderId
                                        ?.also { senderId ->
                                            fragment.imageLoader.loadImage(
                                                teaserUrl,
                                                senderId,
                                                article.teaserImageWideFileId,
                                                fragment.viewLifecycleOwner,
                                                fragment.imageLoader.sizeFor(teaserUrl))
                                                .into(articleTeaserImage)
                                        }
                                    articleTeaserImage.visibility =
                                        View.VISIBLE
                                } else {
                                    articleTeaserImage.visibility =
                                        View.GONE
                                }

                                // teaser text
                                fragment.newsItemHolder?.apply {
                                    // Teaser text and its divider are always shown or hidden
                                    // together, with the same translation fallback rule as the
                                    // title.
                                    if (news.showTeaserWithText == true) {
                                        val body =
                                            if (news.isTranslationDisplayed &&
                                                news.teaserTranslation != null &&
                                                news.teaserTranslation.isNotEmpty()) {
                                                news.teaserTranslation
                                            } else {
                                                news.teaserText
                                            }
                                        articleTeaserText.text = body
                                        teaserDivider.visibility = View.VISIBLE
                                        articleTeaserText.visibility = View.VISIBLE
                                    } else {
                                        articleTeaserText.visibility = View.GONE
                                        teaserDivider.visibility = View.GONE
                                    }
                                }

                                // sender information
                                article.author?.toSender()?.also { sender ->
                                    fragment.imageLoader.loadAvatar(
                                        sender.imageUrls.avatar,
                                        sender.displayNameInitials,
                                        sender.color,
                                        senderAvatar.avatarImage,
                                        senderAvatar.avatarInitials)
                                    // This block runs only when the author converts to a non-null
                                    // sender; with no author, the layout's visibility and click
                                    // listener keep their previous state.
                                    senderName.text =
                                        sender.displayName
                                    authorLayout
                                        .visibility = View.VISIBLE
                                    // The author click gets this sender with mode 0, while the
                                    // page or community header uses the same listener class with
                                    // mode 1.
                                    authorLayout
                                        .setOnClickListener(
                                            BlogArticleSaveClickListener(
                                                fragment,
                                                sender,
                                                0))
                                }
                            }
                        }

                        // Progress stays visible for an unpublished article, so only a published
                        // one clears it.
                        if (article.published) {
                            fragment.setProgressVisible(false)
                        } else {
                            fragment.setProgressVisible(true)
                        }

                        // apply commentable
                        val commentsFragment =
                            fragment.childFragmentManager
                                .findFragmentById(R.id.commentsFragment) as CommentsFragment?
                        commentsFragment?.also { commentsFrag ->
                            commentsFrag.setCommentable(article)
                            // Social components are refreshed only when the comments child
                            // fragment exists, and its subscribe button follows that fragment's
                            // own feature manager.
                            fragment.refreshSocialComponents()
                            commentsFrag.binding.socialComponents.binding.subscribeButton.visibility =
                                if (commentsFrag.featureManager.canSubscribe()) View.VISIBLE else View.GONE
                        }

                        // open the comments once if the article may be commented on
                        if (fragment.viewModel.hasLoaded == true) {
                            // Comments open at most once: hasLoaded is cleared only after
                            // navigating, so a later payload may still open them if this article
                            // had comments disabled or no comment permission.
                            val commentsEnabled = article.commentsEnabled
                            if (commentsEnabled == true) {
                                val permissions = article.permissions
                                if (permissions != null && permissions.comment == true) {
                                    val navigator = fragment.intentNavigator()
                                    val commentsFrozen = article.commentsFrozen
                                    // The last argument is true only when comments are enabled,
                                    // permitted and explicitly not frozen, so a null
                                    // commentsFrozen counts as frozen here.
                                    navigator.openComments(
                                        fragment.viewModel.targetCommentId,
                                        commentsFrozen,
                                        commentsEnabled == true && permissions.comment == true &&
                                            commentsFrozen == false)
                                    fragment.viewModel.hasLoaded = false
                                }
                            }
                        }

                        // Posting with a 100 ms delay runs the parent callback after this binding
                        // pass; only a BlogsFragment or NewsFragment parent is notified, and any
                        // other parent gets no call.
                        fragment.binding.progressContainer.postDelayed({
                            val blogsFragment = (fragment.parentFragment as? BlogsFragment)
                                blogsFragment?.onChildDataReady()
                            val newsFragment = (fragment.parentFragment as? NewsFragment)
                                newsFragment?.onChildDataReady()
                        }, 100)
                        // The observers are added once, on the first payload for this view.
                        if (!observersAdded) {
                            // Observing with the view lifecycle owner detaches the observer when
                            // the view is destroyed.
                            fragment.viewModel.mediaLiveData.observe(fragment.viewLifecycleOwner,
                                FunctionObserver(15,
                                    ArticleBindingHandler(binding, 1))
                            )
                        }
                        // The translate button is shown only when translation is enabled and at
                        // least one of title, teaser or content can be translated; its label
                        // switches to show original while a translation is displayed.
                        binding.translateText.apply {
                            setVisible(
                                fragment.viewModel.featureManager.isTranslationEnabled &&
                                    (article.isTitleTranslatable || article.isTeaserTranslatable ||
                                        article.isContentTranslatable)
                            )
                            text = if (article.isTranslationDisplayed) {
                                fragment.viewModel.getString(R.string.show_original)
                            } else {
                                fragment.viewModel.getString(R.string.translate)
                            }
                            setOnClickListener(
                                BlogArticleClickListener(
                                    fragment,
                                    3
                                )
                            )
                        }

                        // podcast player
                        binding.podcastStatus.apply {
                            // The title and detail areas get separate click listeners with
                            // different mode values.
                            titleLayout.setOnClickListener(
                                BlogArticleClickListener(
                                    fragment,
                                    4
                                )
                            )
                            detailLayout.setOnClickListener(BlogArticleClickListener(fragment, 5))

                            // The flag is set here, after both observers were added in this same
                            // payload, so later payloads add neither again.
                            if (!observersAdded) {
                                fragment.viewModel
                                    .visibilityState
                                    .observe(fragment.viewLifecycleOwner,
                                        FunctionObserver(15,
                                            PodcastStatusHandler(this, 8)))
                                observersAdded = true
                            }
                            // The podcast frame is shown only when the article_podcast config
                            // value, which defaults to false, is true.
                            statusFrame
                                .visibility = if (fragment.viewModel
                                    .featureManager.config.values
                                    .get("article_podcast", false) as Boolean
                            ) View.VISIBLE else View.GONE
                        }
                    }
                }
            }

            1 -> {
                // A null or false value shows the private-article subtitle, and only true clears
                // it to an empty string.
                val canComment = response as Boolean?
                binding.toolbar.subtitle =
                    if (canComment != true) {
                        fragment.getString(
                            R.string.article_private)
                    } else {
                        ""
                    }
            }

            else -> {
                (response as Sender?)?.also { sender ->
                    fragment.imageLoader.loadAvatar(
                        sender.imageUrls.avatar,
                        sender.displayNameInitials,
                        sender.color,
                        fragment.binding.pageCommunityAvatar.avatarImage,
                        fragment.binding.pageCommunityAvatar.avatarInitials)
                    binding.pageOrCommunityName.text = sender.displayName
                    // A null sender skips this block, leaving the avatar, name and group click
                    // handler unchanged.
                    binding.pageCommunityGroup
                        .setOnGroupClickListener(
                            BlogArticleSaveClickListener(
                                fragment,
                                sender,
                                1
                            )
                        )
                }
            }
        }
    }
}
