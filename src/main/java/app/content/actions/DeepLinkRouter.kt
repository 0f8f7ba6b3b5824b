/*
 * Turns a link string into in-app navigation. openDeepLink tests the URL against UrlUtils patterns
 * in a fixed order, using the stored domain as the stage. The first match either calls the
 * navigator, starts an activity intent, or builds an action object that runs in a coroutine
 * launched on this router. Network lookups run inside withContext(apiScheduler), and their results
 * are handled back on the router's own context. featureManager flags and global permissions decide
 * whether a module's link opens or reports ModuleNotSupportedException, and leftover links on the
 * own domain open in a browser with a token and user id appended.
 */
package app.content.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.api.CommunityRepository
import app.api.FileDetailsRepository
import app.api.SettingsRepository
import app.core.JsonMapParser
import app.core.UrlUtils.getBlogSlug
import app.core.UrlUtils.getContentId
import app.core.UrlUtils.getEventId
import app.core.UrlUtils.getFileLibraryId
import app.core.UrlUtils.getFileSegments
import app.core.UrlUtils.getHomeId
import app.core.UrlUtils.getPageId
import app.core.UrlUtils.getPageOrWorkspaceId
import app.core.UrlUtils.getPostId
import app.core.UrlUtils.getProfileId
import app.core.UrlUtils.getSpaceId
import app.core.UrlUtils.getWikiId
import app.core.UrlUtils.getWikiPageSlug
import app.core.UrlUtils.getWorkspaceId
import app.core.UrlUtils.hasDomain
import app.core.UrlUtils.isBlogPostUrl
import app.core.UrlUtils.isBlogUrl
import app.core.UrlUtils.isContentAppUrl
import app.core.UrlUtils.isCreateUrl
import app.core.UrlUtils.isEventUrl
import app.core.UrlUtils.isFileUrl
import app.core.UrlUtils.isHomeUrl
import app.core.UrlUtils.isPageBlogOrTimelineUrl
import app.core.UrlUtils.isPageFileLibraryUrl
import app.core.UrlUtils.isPostUrl
import app.core.UrlUtils.isProfileUrl
import app.core.UrlUtils.isTimelineItemUrl
import app.core.UrlUtils.isWikiListViewUrl
import app.core.UrlUtils.isWikiUrl
import app.core.UrlUtils.isWorkspaceBlogOrTimelineUrl
import app.core.UrlUtils.isWorkspaceBlogPostUrl
import app.core.UrlUtils.isWorkspaceFileLibraryUrl
import app.core.UrlUtils.isWorkspaceWikiUrl
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.errors.ErrorType
import app.feed.AppLanguageResolver
import app.feed.ArticleRepository
import app.feed.PageRepository
import app.feed.TimelineService
import app.news.FeedType
import app.timeline.ContactRepository
import app.worker.ResponseUtils
import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import com.quaranix.messenger.android.io.network.exceptions.AlreadyOnRequestedScreenException
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The router is the CoroutineScope for everything it launches, and each action object is handed
 * this router. Its public fields expose the navigator, repositories, error handler and
 * apiScheduler to those actions.
 */
class DeepLinkRouter(
    val context: Context,
    val sharedPrefsStorage: SharedPrefsStorage,
    val navigator: IntentNavigator,
    private val featureManager: FeatureManager,
    val timelineInteractor: TimelineService,
    val pageRepository: PageRepository,
    val communityRepository: CommunityRepository,
    private val settingsRepository: SettingsRepository,
    val contactRepository: ContactRepository,
    val newsRepository: ArticleRepository,
    val fileDetailsRepository: FileDetailsRepository,
    val appsRepository: AppLanguageResolver,
    private val coroutineCxt: CoroutineContext,
    val apiScheduler: CoroutineContext,
    val errorHandler: ErrorStateViewModel
) : CoroutineScope {

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the job, so later links can
     * still be launched on this router.
     */
    private val job = SupervisorJob()
    /**
     * The getter adds the single job to the injected context on every read, so every launch
     * becomes a child of job and runs on coroutineCxt.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCxt + job

    /** A link from a screen's text, routed as a deep link. */
    fun openLink(url: String) = openDeepLink(url)

    /** The same, under the bookmarks screen's name. */
    fun openUrl(url: String) = openDeepLink(url)

    /**
     * currentUser is compared with the whole url before routing, and for contact links it is
     * compared with the resolved contact id. With the empty default, the first check never fires.
     * openThread and cardSubCommentId reach only the timeline, file and wiki-list branches.
     */
    fun openDeepLink(
        url: String,
        currentUser: String? = "",
        currentTimeline: FeedType? = FeedType.PERSONAL_TIMELINE,
        openThread: Boolean? = false,
        cardSubCommentId: String? = null
    ) {
        // The parameters are shadowed by vars because the query string below can override them.
        var openThread = openThread
        var cardSubCommentId = cardSubCommentId
        try {
            val stage = sharedPrefsStorage.domain
            // A url equal to a non-empty currentUser is rejected, unless it is a contact link,
            // which is checked after the lookup instead. For example, currentUser "abc" and url
            // "abc" throws, and the catch at the end reports it through handleError rather than as
            // a generic error.
            if (!currentUser.isNullOrEmpty() && currentUser == url && !url.startsWith(
                    "contact://"
                )
            ) {
                throw AlreadyOnRequestedScreenException()
            }

            val uri = Uri.parse(url)
            val uriNames = uri.queryParameterNames
            //Open thread for the thread opening with comment
            if (uriNames.contains("subCommentId")) {
                openThread = true
            }
            if (uriNames.contains("commentId")) {
                // commentId replaces any cardSubCommentId passed in. A present but empty parameter
                // gives an empty string.
                cardSubCommentId = uri.getQueryParameter("commentId")
            }

            // url has the contact:// scheme; the alias follows the '@'
            if (url.startsWith("contact://")) {
                launch {
                    val alias = url.substringAfter('@')
                    val contact = withContext(apiScheduler) {
                        return@withContext contactRepository.checkContactAvailability(alias)
                    }
                    // A null result from checkContactAvailability is treated as no access and only
                    // shows a toast.
                    if (contact != null) {
                        if (contact.id == currentUser) {
                            // The timeline is matched by enum name. Opening your own contact while
                            // already on USER_TIMELINE reports AlreadyOnRequestedScreen, and any
                            // other timeline still opens the details.
                            if (currentTimeline?.name == "USER_TIMELINE") {
                                errorHandler.handleError(AlreadyOnRequestedScreenException())
                            } else {
                                navigator.openContactDetailsOrWarn(alias)
                            }
                        } else {
                            navigator.openContactDetailsOrWarn(alias)
                        }
                    } else {
                        UiHelpers.showToast(context, R.string.shared_no_permission_subtitle)
                    }
                }
            } else if (isCreateUrl(url, stage)) {
                launch {
                    try {
                        val tokenResponse = withContext(apiScheduler) {
                            // The token request runs on apiScheduler, and the response is
                            // inspected back on the router's context.
                            return@withContext settingsRepository.coyoApiInterface.getMagicLinkToken()
                        }
                        if (tokenResponse.isSuccessful()) {
                            val token =
                                ResponseUtils.bodyOrNull(tokenResponse) as JwtResponse?
                            val param = JsonMapParser.buildParam(
                                sharedPrefsStorage.userId, url, "userId"
                            )
                            val loginUrl = JsonMapParser.buildParam(
                                token?.token, param, "secret"
                            )

                            navigator.openUrlInPreferredBrowser(loginUrl)
                        } else {
                            // If the token request fails, the original url opens without the extra
                            // parameters.
                            navigator.openInBrowser(url)
                        }
                    } catch (ex: Exception) {
                        navigator.openInBrowser(url)
                        errorHandler.handleError(ex)
                    }
                }
            } else if (hasDomain(url, stage) && isProfileUrl(url)) {
                // getProfileId is called twice, once for the lookup and once for navigation, so
                // both use the same id.
                launch {
                    val contact = withContext(apiScheduler) {
                        return@withContext contactRepository.checkContactAvailability(
                            getProfileId(url)
                        )
                    }
                    if (contact != null) {
                        navigator.openContactDetailsOrWarn(getProfileId(url))
                    } else {
                        UiHelpers.showToast(context, R.string.shared_no_permission_subtitle)
                    }
                }
            } else if (isPostUrl(url, stage)) {
                // Post links always open the thread view, whatever openThread holds.
                navigator.openCard(
                    openThread = true,
                    cardId = getPostId(url)
                )
            } else if (hasDomain(url, stage) && isBlogPostUrl(url)) {
                // LoadItemAction gets the full url and parses it itself.
                val blogPostAction = LoadItemAction(this, url)
                launch { blogPostAction.open() }
            } else if (isTimelineItemUrl(url, stage)) {
                // Timeline items need the personal timeline module; without it nothing opens and
                // only the error state is set.
                if (featureManager.hasPersonalTimeline()) {
                    val otAction = OpenTimelineItemAction(
                        this,
                        url,
                        openThread,
                        cardSubCommentId
                    )
                    launch { otAction.open() }
                } else {
                    errorHandler.handleError(ModuleNotSupportedException())
                }
            } else {  //NON-TIMELINE MODULES
                // Order decides the route: a url that matches several patterns takes the first
                // branch below that accepts it. Blog-or-timeline links are tested before file,
                // content-app, wiki and library links.
                if (isPageBlogOrTimelineUrl(url, stage)) {
                    if (featureManager.hasPages()) {
                        // A blog link opens through its slug and space id, and any other page link
                        // goes to SubscribeAction with the page id.
                        if (isBlogUrl(url)) {
                            val blogId = getBlogSlug(url)
                            val pageID = getSpaceId(url)
                            openTarget(blogId, pageID)
                        } else {
                            val pageId = getPageId(url)
                            val subscribeAction = SubscribeAction(this, pageId)
                            launch { subscribeAction.open() }
                        }
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isWorkspaceBlogOrTimelineUrl(url, stage)) {
                    if (featureManager.hasWorkspaces()) {
                        // This is the same split for workspaces: a blog opens through openTarget,
                        // and anything else goes to JoinCommunityAction.
                        if (isBlogUrl(url)) {
                            val blogId = getBlogSlug(url)
                            val communityId = getSpaceId(url)
                            openTarget(blogId, communityId)
                        } else {
                            val workspaceId = getWorkspaceId(url)
                            val joinCommunityAction = JoinCommunityAction(this, workspaceId)
                            launch { joinCommunityAction.open() }
                        }
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isFileUrl(url, stage)) {
                    // File links pass their path segments, together with the thread flags, to
                    // CollectRecentAction.
                    val segment = getFileSegments(url)
                    val collectRecentAction =
                        CollectRecentAction(this, segment, openThread, cardSubCommentId)
                    launch { collectRecentAction.open() }
                } else if (isContentAppUrl(url, stage)) {
                    val contentId = getContentId(url)
                    val pageId = getSpaceId(url)
                    // Content-app links reuse openTarget with the content id and the page id.
                    openTarget(contentId, pageId)
                } else if (isWikiListViewUrl(
                        url,
                        stage
                    ) && featureManager.sharedPrefsStorage.isEngageWidgetLayoutEnabled
                ) {
                    // This wiki branch, like the next two, needs isEngageWidgetLayoutEnabled. With
                    // the flag off, wiki links fall through to the later checks and may end in the
                    // token branch or the plain browser.
                    val wikiSlug = getWikiPageSlug(url)
                    val wikiId = getWikiId(url)
                    val spaceId = getPageOrWorkspaceId(url)
                    // Only the wiki list view opens directly through the navigator and carries the
                    // thread flags.
                    navigator.openWikiApp(openThread, wikiSlug, wikiId, spaceId, cardSubCommentId)
                } else if (isWorkspaceWikiUrl(
                        url,
                        stage
                    ) && featureManager.sharedPrefsStorage.isEngageWidgetLayoutEnabled
                ) {
                    if (featureManager.hasWorkspaces()) {
                        val pageId = getWikiId(url)
                        val workspaceId = getWorkspaceId(url)
                        // Workspace wiki links pass the wiki id as the first argument and the
                        // workspace id as the target.
                        openTarget(pageId, workspaceId)
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isWikiUrl(url, stage) && featureManager.sharedPrefsStorage.isEngageWidgetLayoutEnabled) {
                    if (featureManager.hasPages()) {
                        val wikiId = getWikiId(url)
                        val pageId = getPageId(url)
                        openTarget(wikiId, pageId)
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isPageFileLibraryUrl(url, stage)) {
                    if (featureManager.hasPages()) {
                        val pageId = getPageId(url)
                        val fileStorageId = getFileLibraryId(url)
                        openTarget(fileStorageId, pageId)
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isWorkspaceFileLibraryUrl(url, stage)) {
                    if (featureManager.hasWorkspaces()) {
                        val pageId = getWorkspaceId(url)
                        val fileStorageId = getFileLibraryId(url)
                        openTarget(fileStorageId, pageId)
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isWorkspaceBlogPostUrl(url, stage)) {
                    if (featureManager.hasWorkspaces()) {
                        val blogPostAction = LoadItemAction(this, url)
                        launch { blogPostAction.open() }
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isEventUrl(url, stage)) {
                    // Event links are gated by the ACCESS_EVENTS entry in global permissions
                    // rather than a featureManager module check.
                    if (featureManager.sharedPrefsStorage.globalPermissions
                            .contains("ACCESS_EVENTS")
                    ) {
                        val evenId = getEventId(url)
                        // An empty event id opens the event list instead, with the invite list
                        // turned off.
                        if (evenId.isNotEmpty()) {
                            navigator.openEventDetails(evenId)
                        } else {
                            val intent = Intent(navigator.activity, EventListActivity::class.java)
                                .putExtra("showEventsInviteList", false)
                            navigator.startIntent(intent)
                        }
                    } else {
                        errorHandler.handleError(ModuleNotSupportedException())
                    }
                } else if (isHomeUrl(url, stage)) {
                    val homeId = getHomeId(url)
                    // A home link without an id returns without navigating or reporting anything.
                    if (homeId.isNotEmpty()) {
                        val dashboardIntent = Intent(navigator.activity, HomepageActivity::class.java)
                            .apply {
                                putExtra("home_page_slug", homeId)
                            }
                        navigator.startIntent(dashboardIntent)
                    } else {
                        return
                    }
                } else if (hasDomain(url, stage)) {
                    //Open url with magic link
                    launch {
                        try {
                            val tokenResponse = withContext(apiScheduler) {
                                return@withContext settingsRepository.coyoApiInterface.getMagicLinkToken()
                            }
                            if (tokenResponse.isSuccessful()) {
                                val token = ResponseUtils.bodyOrNull(
                                    tokenResponse
                                ) as JwtResponse?
                                val param = JsonMapParser.buildParam(
                                    sharedPrefsStorage.userId, url, "userId"
                                )
                                val loginUrl = JsonMapParser.buildParam(
                                    token?.token, param, "secret"
                                )
                                navigator.openUrlInPreferredBrowser(loginUrl)
                            } else {
                                navigator.openInBrowser(url)
                            }
                        } catch (ex: Exception) {
                            navigator.openInBrowser(url)
                            errorHandler.handleError(ex)
                        }
                    }
                } else {
                    // Links outside the domain open as given, with no token or user id added.
                    navigator.openUrlInPreferredBrowser(url)
                }
            }
        } catch (ex: Exception) {
            // This catch only covers the synchronous part. It also catches
            // AlreadyOnRequestedScreenException, which is passed on as its own error.
            if (ex is AlreadyOnRequestedScreenException) {
                // Only the same-screen case keeps its own exception. Every other synchronous
                // failure becomes SOMETHING_WENT_WRONG.
                errorHandler.handleError(ex)
            } else {
                errorHandler.setErrorState(ErrorType.SOMETHING_WENT_WRONG)
            }
        }
    }

    /**
     * id is the item inside the space and targetId is the page or workspace. Every caller passes
     * them in that order, and the call returns at once because the action runs in a launched
     * coroutine.
     */
    fun openTarget(id: String, targetId: String) {
        val action = CollectPagesAction(
            this, id, targetId
        )
        launch { action.open() }
    }

    companion object {
        /** AllAppsFragment's form: the hosting screen's router (BaseActivity.analytics) opens the link. */
        fun openDeepLink(activity: androidx.fragment.app.FragmentActivity, url: String) =
            (activity as base.BaseActivity).analytics.openDeepLink(url)
    }
}
