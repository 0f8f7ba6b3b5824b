/*
 * Turns navigation requests from the app's screens into Android intents and starts them from the
 * single activity the navigator is built with. It also builds web addresses on the user's stored
 * domain for sharing or browsing. Most open methods fill an intent for a fixed screen with
 * string-keyed extras and hand it to startIntent, and many short methods only forward to these
 * with defaults. Some methods check a feature first and throw an access exception that the caller
 * must catch, as openContactDetailsOrWarn does. Besides the injected collaborators, the only held
 * state is the activity and a disposable bag: openChat fills the bag and the activity's destroy
 * event clears it, while the companion adds the likes fragment to a given fragment manager.
 */
package app.content.actions

import kotlin.reflect.KClass
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.api.TranslationsRepository
import app.content.Channel
import app.content.News
import app.content.Sender
import app.comments.model.DocumentMoreOption
import app.db.migration.SharedPrefsStorage
import app.filedetails.FileInfo
import app.sync.ChatSyncer
import app.feed.ChatRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.timeline2.TimelineFragment
import allapps.AppKey
import allapps.GeneratedActivityBase
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOtherUserProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOwnProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException
import com.quaranix.messenger.android.io.persistence.data.ArticleParams
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import app.binding.LikesFragment
import utils.encodeUTF8
import java.io.File
import timber.log.Timber
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain

/**
 * Built for one activity: every intent is started from that activity, and the constructor
 * registers a lifecycle observer on it, so the navigator is tied to that activity's lifecycle.
 */
class IntentNavigator(
    activity: FragmentActivity,
    private val cacheDir: String,
    val sharedPrefsStorage: SharedPrefsStorage,
    private val modelSyncer: ChatSyncer,
    val translationsRepository: TranslationsRepository,
    private val chatRepository: ChatRepository,
    private val featureManager: FeatureManager,
) {
    /**
     * Held as a plain Activity; openLikes casts it back to FragmentActivity, and that cast holds
     * because the constructor only accepts a FragmentActivity.
     */
    val activity: Activity

    /**
     * Holds the pending openChat subscriptions; it is cleared when the activity is destroyed, so a
     * server reply arriving after that opens nothing.
     */
    private val disposables = CompositeDisposable()

    init {
        this.activity = activity
        // The observer reacts only to ON_DESTROY; clear() disposes every subscription added so far
        // but leaves the bag usable for later adds.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun buildTimelineItemUrl(data: NotificationTargetParamsResponse): String {
        // Shape: https, the stored domain, then /timeline/item/ and the target's id.
        return "https://" + sharedPrefsStorage.domain + "/timeline/item/" + data.id
    }

    /**
     * Each field is read with ?., so a null data does not throw here; the sender type gets an "s"
     * appended, so type user becomes the path segment users.
     */
    fun buildBlogUrl(data: NotificationTargetParamsResponse?): String {
        val domain = sharedPrefsStorage.domain
        val senderType = data?.senderType
        val senderId = data?.senderId
        val appId = data?.appId
        val blogId = data?.id
        // Shape: domain / senderType plus s / senderId / apps/blog / appId / view / id.
        return "https://" + domain.toString() + "/" + senderType.toString() + "s/" + senderId.toString() + "/apps/blog/" + appId.toString() + "/view/" + blogId
    }

    /**
     * Same shape as buildBlogUrl, except that the app segment is apps/wiki and the item sits under
     * list/view.
     */
    fun buildWikiUrl(data: NotificationTargetParamsResponse?): String {
        val domain = sharedPrefsStorage.domain
        val senderType = data?.senderType
        val senderId = data?.senderId
        val appId = data?.appId
        val wikiId = data?.id
        return "https://" + domain.toString() + "/" + senderType.toString() + "s/" + senderId.toString() + "/apps/wiki/" + appId.toString() + "/list/view/" + wikiId
    }

    /** A bookmarked blog article (the bookmarks screen's form of openArticle). */
    fun openArticle(article: model.Article) = openArticle(false, article.senderId ?: "", article.appId ?: "", article.articleId, null)

    /**
     * Uses only the sender id and the file id, unlike buildDocumentUrl, which also appends the
     * file name.
     */
    fun buildFileUrl(data: NotificationTargetParamsResponse): String {
        val domain = sharedPrefsStorage.domain
        val senderId = data.senderId
        val fileId = data.id
        return "https://" + domain + "/files/" + senderId + "/" + fileId
    }

    fun buildDocumentUrl(documentMoreOption: DocumentMoreOption): String {
        val domain = sharedPrefsStorage.domain
        val senderId = documentMoreOption.senderId
        val fileId = documentMoreOption.fileId
        var fileName = documentMoreOption.fileName
        // The name goes through encodeUTF8 before it is appended as the last path segment; the ?.
        // keeps a null name from being passed to it.
        fileName = fileName?.encodeUTF8()
        return "https://" + domain + "/files/" + senderId + "/" + fileId + "/" + fileName
    }

    /**
     * The segment after the pluralised sender type is the app's senderId, held in a local named
     * appId, followed by /settings.
     */
    fun buildAppSettingsUrl(app: AppResponse): String {
        val domain = sharedPrefsStorage.domain
        val senderType = app.senderType
        val appId = app.senderId
        return "https://" + domain.toString() + "/" + senderType.toString() + "s/" + appId.toString() + "/settings"
    }

    /**
     * After the sender slug and apps/, the last two segments are the app's key (in the local
     * appSlug) and then its slug (in the local appId).
     */
    fun buildAppUrl(app: AppResponse): String {
        val domain = sharedPrefsStorage.domain
        val senderType = app.senderType
        val senderSlug = app.senderSlug
        val appSlug = app.key
        val appId = app.slug
        return "https://" + domain.toString() + "/" + senderType.toString() + "s/" + senderSlug.toString() + "/apps/" + appSlug.toString() + "/" + appId
    }

    /**
     * Builds the same wiki path as buildWikiUrl, but from slugs: the sender slug and the app slug
     * take the place of ids.
     */
    fun buildArticleUrl(params: ArticleParams?): String {
        val domain = sharedPrefsStorage.domain
        val senderType = params?.senderType
        val senderSlug = params?.senderSlug
        val appSlug = params?.appSlug
        val fileId = params?.id
        return "https://" + domain + "/" + senderType.toString() + "s/" + senderSlug + "/apps/wiki/" + appSlug.toString() + "/list/view/" + fileId
    }

    /**
     * Shared exit for most open methods; a few call activity.startActivity directly, which starts
     * from the same activity.
     */
    fun startIntent(intent: Intent?) {
        activity.startActivity(intent)
    }

    /** The screen the navigator starts from (callers' name for [activity]). */
    val context: Context
        get() = activity

    /** Callers' form of [startIntent]. */
    fun startActivity(intent: Intent?) = startIntent(intent)

    /** Onboarding's form of [startIntent] (SwitchLambda 19, home after sign-in). */
    fun start(intent: Intent?) = startIntent(intent)

    // Menu rows open a screen by its class, with the extras the row puts on the intent.
    fun open(screen: KClass<out Activity>, extras: Intent.() -> Unit = {}) =
        startIntent(Intent(activity, screen.java).apply(extras))

    /** The app's start (launcher activity) in a fresh task, e.g. once the terms are accepted. */
    fun startMainActivity() {
        // NEW_TASK with CLEAR_TASK ends every activity of the current task before the main screen
        // starts, so back cannot return to the screen that called this.
        startIntent(Intent(activity, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
    }

    /** Onboarding in a fresh task, e.g. once the terms are declined. */
    fun startOnboarding() {
        // Same flag pair as startMainActivity, so onboarding becomes the only screen of its task.
        startIntent(Intent(activity, OnBoardingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
    }

    /** The sign-in (onboarding) in a fresh task: the error handler's name when the session is gone or the password must change. */
    fun openLoginScreen() = startOnboarding()

    fun openEnforceAppUpdate() {
        // The syncer is restarted before the update screen opens; that screen then replaces the
        // whole task, leaving nothing behind it to go back to.
        modelSyncer.restart()
        val intent = Intent(activity, EnforceAppUpdateActivity::class.java).apply {
            // NEW_TASK and CLEAR_TASK are assigned to flags, so they replace any flags set earlier
            // instead of adding to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
    }

    /**
     * Opens the security screen in unlock mode, with initialUnlock and an optional notification
     * payload carried as extras.
     */
    fun openUnlock(initialUnlock: Boolean, firebasePayload: FirebasePayload?) {
        val intent = Intent(activity, SecurityActivity::class.java)
        intent.putExtra("key_go_to_unlock", true)
        intent.putExtra("key_initial_unlock", initialUnlock)
        // The payload extra is only set when a payload is present, so its key is missing
        // otherwise.
        if (firebasePayload != null) intent.putExtra(
            "key_notification_payload",
            firebasePayload
        )
        startIntent(intent)
    }

    /**
     * Opens timeline details by id; with newTask the flags are set to NEW_TASK alone, replacing
     * any earlier flags.
     */
    fun openTarget(newTask: Boolean, targetId: String) {
        val intent = Intent(activity, TimelineDetailsActivity::class.java)
        intent.putExtra("timelineItemId", targetId)
        if (newTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startIntent(intent)
    }

    /** Callers' name for [openPageSubscription]: a page opens on its subscription screen. */
    fun openPage(pageIdOrSlug: String) = openPageSubscription(pageIdOrSlug)

    /**
     * Throws CantAccessPagesException when the pages feature is off, before any intent is built;
     * callers such as openSenderTarget let that exception through.
     */
    fun openPageSubscription(pageItemId: String) {
        if (featureManager.hasPages()) {
            val intent = Intent(activity, PageSubscriptionDetailActivity::class.java)
            intent.putExtra("pageItemId", pageItemId)
            // Started for a result with request code 2, so the result returns to this activity's
            // onActivityResult under that code.
            activity.startActivityForResult(intent, 2)
        } else {
            throw CantAccessPagesException()
        }
    }

    /**
     * openSubComment and mainCommentId ask the article screen to open a comment thread; fromPerApp
     * is sent under the key loadPerApp.
     */
    fun openBlogArticles(
        news: News,
        openSubComment: Boolean? = false,
        mainCommentId: String? = null,
        fromPerApp: Boolean = false,
    ) {
        val intent = Intent(activity, BlogArticlesActivity::class.java)
        intent.putExtra("newsItem", news)
        intent.putExtra("loadPerApp", fromPerApp)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", mainCommentId)
        // fromExternal is always true from this method, whichever alias called it.
        intent.putExtra("fromExternal", true)
        startIntent(intent)
    }

    /** Callers' name for [openBlogArticles]: a blog article from a timeline item, link or notification. */
    fun openNews(news: News, openSubComment: Boolean? = false, mainCommentId: String? = null) =
        openBlogArticles(news, openSubComment, mainCommentId)

    /**
     * Both flags default to false; putExtra returns the intent, so the extras are chained onto its
     * construction.
     */
    fun openCommunitiesList(
        initiallyShowInviteList: Boolean = false,
        initiallyShowAllList: Boolean = false,
    ) {
        val intent = Intent(activity, CommunitiesListActivity::class.java)
            .putExtra("showInviteList", initiallyShowInviteList)
            .putExtra("showAllList", initiallyShowAllList)
        startIntent(intent)
    }

    /** Search narrowed to one domain (CommunitiesListClickListener builds the same intent inline). */
    fun openSearch(domain: SearchDomain) {
        startIntent(Intent(activity, SearchActivity::class.java).putExtra("searchDomain", domain))
    }

    /**
     * openSubComment comes first and has a default, so callers that skip it must name the later
     * arguments, as openWikiArticle in the companion does.
     */
    fun openWikiApp(
        openSubComment: Boolean? = false,
        wikiArticleId: String,
        wikiAppId: String,
        senderId: String,
        commentScrollId: String? = null,
    ) {
        val intent = Intent(activity, WikiAppActivity::class.java)
        intent.putExtra("wikiAppClickedWikiId", wikiArticleId)
        intent.putExtra("wikiAppId", wikiAppId)
        intent.putExtra("senderId", senderId)
        intent.putExtra("openSubComment", openSubComment)
        // The scroll target is sent under the same mainCommentId key that the other detail
        // screens' intents use.
        intent.putExtra("mainCommentId", commentScrollId)
        startIntent(intent)
    }

    /**
     * Every argument is required here; the folder id, folder name and comment id may be null and
     * are then put as null extras.
     */
    fun openDocumentsApp(
        openSubComment: Boolean?,
        rootFolderId: String?,
        senderId: String,
        documentAppFolderName: String?,
        commentScrollId: String?,
    ) {
        val intent = Intent(activity, DocumentsAppActivity::class.java)
        intent.putExtra("rootFolderId", rootFolderId)
        intent.putExtra("senderId", senderId)
        intent.putExtra("documentAppFolderName", documentAppFolderName)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", commentScrollId)
        startIntent(intent)
    }

    /** The item's details screen (the details screen's social bar). */
    fun openTimelineItem(item: app.content.TimelineItem) = openTimelineItem(item.id)

    /**
     * Every argument has a default; openCard, for instance, passes only openSubComment and postId
     * and leaves the item id null.
     */
    fun openTimelineItem(
        itemId: String? = null,
        openSubComment: Boolean? = false,
        isStory: Boolean = false,
        mainCommentId: String? = null,
        postId: String? = null,
    ) {
        val intent = Intent(activity, TimelineDetailsActivity::class.java)
        intent.putExtra("timelineItemId", itemId)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("isStory", isStory)
        // postId is sent under comms_post_id next to timelineItemId, and either one may be null.
        intent.putExtra("comms_post_id", postId)
        intent.putExtra("mainCommentId", mainCommentId)
        startIntent(intent)
    }

    /** The timeline row's options sheet (report and block): the report screen for the item. */
    fun openPost(itemId: String, editMode: Boolean) = openReportItem(itemId, reportUserOrPost = editMode)

    /** The timeline's form for a blog item: the article of one app of a sender. */
    fun openArticle(fromPerApp: Boolean, senderId: String, appId: String, articleId: String, mainCommentId: String?) =
        openBlogArticles(News(articleId, appId, senderId), mainCommentId = mainCommentId, fromPerApp = fromPerApp)

    /** A news teaser of the dashboard's sections (recent, trending): the article screen. */
    fun openArticle(news: News) = openBlogArticles(news)

    /** The timeline's composer "article": the create screen for the sender (by slug when it has one). */
    fun openArticleEditor(fragment: TimelineFragment, senderId: String, senderName: String?, actionName: String?, slug: String?) =
        openCreateTimelineItem(fragment, slug ?: senderId, senderName, actionName, null)

    /** A file row of the timeline: pictures in the viewer, other files in the browser. */
    fun openFile(downloadUrl: String, mimeType: String?) =
        if (mimeType?.startsWith("image/") == true) showImageUrl(downloadUrl, mimeType) else openInBrowser(downloadUrl)

    /** The timeline's name for [openMedia] and [openCommunity]. */
    fun openGallery(position: Int, attachments: List<*>) = openMedia(position, attachments)

    /**
     * Opens the community by slug, so it carries openCommunity's workspace feature check and
     * exception.
     */
    fun openWorkspace(slug: String) = openCommunity(slug)

    /** The deep-link router's form for a post link: the post's details, thread open. */
    fun openCard(openThread: Boolean?, cardId: String?) = openTimelineItem(openSubComment = openThread, postId = cardId)

    /**
     * A null Boolean is stored as a null value under its key, so the key is present but holds no
     * value.
     */
    fun openSubComments(
        parentComment: String?,
        showFreezeComments: Boolean?,
        allowWritingComments: Boolean?,
        headerCommentUserSlug: String? = null,
        headerCommentUserId: String? = null,
    ) {
        val intent = Intent(activity, SubCommentActivity::class.java)
        intent.putExtra("parentComment", parentComment)
        intent.putExtra("showFreezeComments", showFreezeComments)
        intent.putExtra("allowWritingComments", allowWritingComments)
        intent.putExtra("headerCommentUserSlug", headerCommentUserSlug)
        intent.putExtra("headerCommentUserId", headerCommentUserId)
        startIntent(intent)
    }

    /** The comment list's form (CommentsFragment, its target's rights): a target open for comments gives a thread not frozen. */
    fun openCommentReplies(commentId: String?, canComment: Boolean?, canLike: Boolean?, senderName: String? = null, senderId: String? = null) =
        openSubComments(commentId, canComment != true, canLike, senderName, senderId)

    /**
     * A plain ACTION_VIEW for the URL, so the system picks any app that handles it; NEW_TASK lets
     * that app open in its own task.
     */
    fun openInBrowser(url: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(browserIntent)
        } catch (e: Exception) {
            // Any failure, such as no app handling the URL, is only logged, and the caller gets no
            // signal.
            Timber.e("Could not be opened in browser")
        }
    }

    // The article screen opens the thread of the comment it was opened for (ArticleDetailsHandler).
    fun openComments(commentId: String?, commentsFrozen: Boolean?, allowWriting: Boolean) =
        openSubComments(commentId, commentsFrozen, allowWriting)

    // The feeds tab's notifications item: starts the given screen.
    fun navigate(intent: Intent) = activity.startActivity(intent)

    // NewsFragment's entry tap: a site path ("/pages/...") on the user's domain; in-app = the preferred browser's tab.
    fun showWebview(url: String, inApp: Boolean) =
        (if (url.startsWith("/")) "https://" + sharedPrefsStorage.domain + url else url)
            .let { if (inApp) openUrlInPreferredBrowser(it) else openInBrowser(it) }

    /**
     * Tries a custom tab in the browser package chosen by the stored preference, and falls back to
     * openInBrowser when that does not start.
     */
    fun openUrlInPreferredBrowser(url: String) {
        val ctx = activity
        try {
            // The toolbar color comes from the app's resources; a failure here or while reading
            // the preference lands in the outer catch, which also falls back to openInBrowser.
            val colorPrimaryDark = ContextCompat.getColor(ctx, R.color.colorPrimaryDark)
            val builder = CustomTabsIntent.Builder().apply {
                setToolbarColor(colorPrimaryDark)
            }
            val customTabsIntent = builder.build()
            val preferredBrowser =
                sharedPrefsStorage.rxPreferences.stringPref("key_preferred_browser", "")
                    .get()
            // Only the exact value compared here selects the first package; any other stored
            // value, the default included, selects the second fixed package.
            val isEdgeBrowser = preferredBrowser == "edge"
            // This is the same Intent object the CustomTabsIntent holds, so the package and data
            // set below change what build() produced.
            val intent = customTabsIntent.intent

            // Pinning the package makes the start fail when that browser is not installed; the
            // empty catch swallows that failure so the generic view intent below can take over.
            try {
                if (isEdgeBrowser) {
                    intent.setPackage("com.microsoft.emmx")
                } else {
                    intent.setPackage("com.android.chrome")
                }
                customTabsIntent.intent.data = Uri.parse(url)
                // startAnimationBundle carries the tab's animation options into startActivity, and
                // success returns early so the fallback is skipped.
                ctx.startActivity(intent, customTabsIntent.startAnimationBundle)
                return
            } catch (e: Exception) {
            }

            // Browsers not available, open something else
            openInBrowser(url)
            Timber.e("Could not be opened in browser")

        } catch (e: Exception) {
            openInBrowser(url)
            Timber.e("Could not be opened in browser")
        }
    }

    /**
     * A null or blank login URL puts no extra, so the web login screen gets no URL key at all.
     */
    fun openWebLogin(loginUrl: String?) {
        val intent = Intent(activity, WebLoginActivity::class.java)
        if (!loginUrl.isNullOrBlank()) {
            intent.putExtra("extra_login_url", loginUrl)
        }
        startIntent(intent)
    }

    /**
     * SENDTO with a mailto: data limits the choice to mail apps; the recipient goes in as a
     * one-element array because EXTRA_EMAIL takes an array of addresses.
     */
    fun composeEmail(email: String) {
        val i = Intent(Intent.ACTION_SENDTO)
        i.type = "text/plain"
        i.data = Uri.parse("mailto:")
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // Wrapped in a chooser titled from the string resources, so the user picks the app each
        // time.
        activity.startActivity(
            Intent.createChooser(i, activity.getString(R.string.shared_choose_app))
        )
    }

    /**
     * hideDownloadButton is always false from here, so the file screen is told to show its
     * download button.
     */
    fun openFileDetails(file: FileInfo, openSubComment: Boolean? = false, commentId: String? = null) {
        val intent = Intent(activity, FileDetailsActivity::class.java)
        intent.putExtra("file", file)
        intent.putExtra("hideDownloadButton", false)
        intent.putExtra("openSubComment", openSubComment)
        intent.putExtra("mainCommentId", commentId)
        startIntent(intent)
    }

    /**
     * Same pattern as openPageSubscription: with workspaces off it throws
     * CantAccessCommunitiesException, but when allowed it starts normally rather than for a
     * result.
     */
    fun openCommunity(communityIdOrSlug: String) {
        if (featureManager.hasWorkspaces()) {
            val intent = Intent(activity, CommunityDetailsActivity::class.java)
            intent.putExtra("communityIdOrSlug", communityIdOrSlug)
            activity.startActivity(intent)
        } else {
            throw CantAccessCommunitiesException()
        }
    }

    /**
     * Wraps a local photo as a one-image list: its path is used as the url, the mime type is
     * fixed, and the image is marked as already loaded; the viewer opens at index 0.
     */
    fun showImageFile(photo: File) {
        val imageList = ArrayList<ImageSource>()
        imageList.add(
            ImageSource(
                originalMimeType = "image/jpg",
                url = photo.path,
            ).apply { isLoaded = true }
        )
        showPhotoDetail(0, imageList)
    }

    /**
     * Unlike showImageFile, the image is given as a downloadUrl with the caller's mime type and is
     * not marked as loaded.
     */
    fun showImageUrl(downloadUrl: String, mimeType: String?) {
        val imageList = ArrayList<ImageSource>()
        imageList.add(
            ImageSource(
                originalMimeType = mimeType,
                downloadUrl = downloadUrl
            )
        )
        showPhotoDetail(0, imageList)
    }

    // Bookmarked media hands its list untyped; its items are the image sources the viewer shows.
    @Suppress("UNCHECKED_CAST")
    fun openMedia(position: Int, attachments: List<*>) = showPhotoDetail(position, attachments as List<ImageSource>)

    /**
     * position is the index within attachments of the image shown first; for example, 2 opens the
     * third image.
     */
    fun showPhotoDetail(position: Int, attachments: List<ImageSource>) {
        val intent = Intent(activity, PhotoDetailActivity::class.java)
        val bundle = Bundle()
        // Copied into an ArrayList because putSerializable needs a Serializable list; the copy
        // also detaches the intent from the caller's list.
        bundle.putSerializable("imageList", ArrayList(attachments))
        bundle.putInt("selected_image_index", position)
        intent.putExtras(bundle)
        startIntent(intent)
    }

    // A shared item's source, once its access check answered (no access: nothing opens).
    fun openCommunity(item: app.content.TimelineItem, allowed: Any?) {
        // allowed must be exactly Boolean true; null, false or a value of any other type opens
        // nothing, and so does a missing link anywhere in the slug chain.
        if (allowed == true) item.data?.workspace?.target?.params?.slug?.let { openCommunity(it) }
    }

    fun openPage(item: app.content.TimelineItem, allowed: Any?) {
        // Same rule as the community form above; the page's slug goes through openPage and so
        // through its pages feature check.
        if (allowed == true) item.data?.page?.target?.params?.slug?.let { openPage(it) }
    }

    fun openEvent(item: app.content.TimelineItem, allowed: Any?) {
        // The event's slug is read directly from the event, one level shallower than the community
        // and page paths.
        if (allowed == true) item.data?.event?.slug?.let { openEventDetails(it) }
    }

    /**
     * No feature check here, unlike pages and communities; the id or slug is passed through
     * unchanged.
     */
    fun openEventDetails(idOrSlug: String) {
        val intent = Intent(activity, EventDetailsActivity::class.java)
        intent.putExtra("eventIdOrSlug", idOrSlug)
        startIntent(intent)
    }


    /**
     * Chooses between the own-profile and other-profile feature before building the intent, and
     * throws the matching exception when that feature is off.
     */
    fun openContactDetails(slugOrUserId: String, initialOpen: Boolean) {
        // The user's own profile is matched when the argument equals either the stored user id or
        // the stored slug, so both forms of the user's identifier count.
        val hasAccessToOwnProfile = slugOrUserId == sharedPrefsStorage.userId ||
                slugOrUserId == sharedPrefsStorage.rxPreferences.stringPref("slug", "").get()

        if (hasAccessToOwnProfile) {
            if (!featureManager.hasFeature("ACCESS_OWN_USER_PROFILE")) throw CantAccessOwnProfile()
        } else {
            if (!featureManager.hasFeature("ACCESS_OTHER_USER_PROFILE")) throw CantAccessOtherUserProfile()
        }

        val intent = Intent(activity, ContactDetailsActivity::class.java)
        intent.putExtra("contactId", slugOrUserId)
        // initialOpen is forwarded under recreateHomeActivity, the same key openChannel uses.
        intent.putExtra("recreateHomeActivity", initialOpen)
        startIntent(intent)
    }

    /**
     * Always passes initialOpen as true; any exception from the call, not only the two access
     * ones, ends in a no-permission toast.
     */
    fun openContactDetailsOrWarn(slugOrUserId: String) {
        try {
            openContactDetails(slugOrUserId, true)
        } catch (e: Exception) {
            com.bumptech.glide.UiHelpers.showToast(activity, R.string.shared_no_permission_subtitle)
        }
    }

    /**
     * Started from the fragment, so the result comes back to the fragment's onActivityResult with
     * request code 3, not to the activity's.
     */
    fun openCreateTimelineItem(
        fragment: TimelineFragment,
        recipientIdOrSlug: String,
        senderName: String?,
        actionName: String?,
        intentType: String?,
    ) {
        val intent = Intent(activity, CreateTimelineItemActivity::class.java)
        intent.putExtra("senderId", recipientIdOrSlug)
        intent.putExtra("senderName", senderName)
        intent.putExtra("key_initial_action", actionName)
        intent.putExtra("timelineType", intentType)
        fragment.startActivityForResult(intent, 3)
    }

    /**
     * With recreateHomeActivity set, the flags clear the task, so the password screen starts alone
     * in a fresh one.
     */
    fun openSetInitialPassword(recreateHomeActivity: Boolean) {
        val intent = Intent(activity, SecurityActivity::class.java)
        intent.putExtra("key_set_initial_password", true)

        if (recreateHomeActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code 1704 identifies this result in the activity's onActivityResult.
        activity.startActivityForResult(intent, 1704)
    }

    /**
     * Fills the other-apps screen from one app response; the selected tab is the AppKey that
     * fromXDeviceString makes from the app's key string.
     */
    fun openOtherApps(app: AppResponse) {
        val intent = Intent(activity, OtherAppsActivity::class.java)
        intent.putExtra("senderId", app.senderId)
        intent.putExtra("senderName", app.displayName)
        intent.putExtra(
            "selectedFeedTab",
            AppKey.fromXDeviceString(app.key)
        )
        intent.putExtra("appId", app.id)
        intent.putExtra("rootFolderId", app.rootFolderId)
        startIntent(intent)
    }

    // Screens open a sender (a post's author, a wiki author's profile) under these names as well.
    fun openSender(sender: Sender) = openSenderTarget(sender)

    fun openProfile(sender: Sender) = openSenderTarget(sender)

    /**
     * Dispatches on the sender's type name; the user, page and workspace branches may throw their
     * access exceptions through to the caller.
     */
    fun openSenderTarget(sender: Sender) {

        // Only these four exact names are handled, and any other type name does nothing;
        // workspaces open by slug, the other types by id.
        when (sender.typeName) {
            "user" -> openContactDetails(sender.id, true)
            "page" -> openPageSubscription(sender.id)
            "workspace" -> openCommunity(sender.slug)
            "event" -> openEventDetails(sender.id)
        }
    }

    /**
     * postId may be null, and the post type is sent as given.
     */
    fun openShareItem(postId: String?, sharablePostType: String) {

        val intent = Intent(activity, ShareItemActivity::class.java)
        intent.putExtra("shareable_post_id", postId)
        intent.putExtra("shareable_post_type", sharablePostType)
        startIntent(intent)
    }

    /**
     * The flags default to false and the target type to a timeline item, so openReportItem(id)
     * opens the report screen for a timeline item with neither flag set.
     */
    fun openReportItem(
        itemId: String,
        reportUserOrPost: Boolean = false,
        blockUserOrPost: Boolean = false,
        targetType: TargetTypeEnum = TargetTypeEnum.TIMELINE_ITEM,
    ) {
        val intent = Intent(activity, ReportItemActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("itemType", targetType)
        intent.putExtra("blockUserOrPost", blockUserOrPost)
        intent.putExtra("reportUserOrPost", reportUserOrPost)

        startIntent(intent)
    }

    /** The contact's single channel, as the create-single-channel job gets it (the server answers it), then opened. */
    fun openChat(contactId: String, hasToRecreateActivity: Boolean) {
        // The result is moved to the main thread before openChannel starts the screen, and an
        // error is only logged so nothing opens; the subscription sits in disposables, so
        // destroying the activity first cancels it.
        disposables.add(chatRepository.createSingleChannel(contactId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openChannel(it.toChannel(sharedPrefsStorage.userId), hasToRecreateActivity) }, { Timber.e(it) }))
    }

    fun openConversation(contactId: String, hasToRecreateActivity: Boolean) = openChat(contactId, hasToRecreateActivity)

    /** Opens a channel list row's channel as a new task (the share screen, once the share is stored). */
    fun startMessengerActivity(channelItem: app.content.ChannelItem) = openChannel(channelItem.channel.channelItemChannel, true)

    /**
     * Asks the syncer for the channel's first page before the screen starts.
     */
    fun openChannel(channel: Channel, hasToRecreateActivity: Boolean) {
        modelSyncer.syncFirstPage(channel.id)
        // Only SINGLE picks the single-channel screen; every other channel type opens the group
        // screen.
        val channelActivityClass =
            if (channel.type == ChannelType.SINGLE) SingleChannelActivity::class.java else GroupChannelActivity::class.java
        val intent = Intent(activity, channelActivityClass)
        intent.putExtra("channelId", channel.id)
        intent.putExtra("recreateHomeActivity", hasToRecreateActivity)

        if (hasToRecreateActivity) {
            // Put the home screen underneath the channel so back navigation lands there
            val homeIntent = Intent(activity, HomeActivity::class.java)
            // CLEAR_TOP finishes whatever sits above an existing home screen, and SINGLE_TOP
            // reuses that instance instead of creating a new one.
            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            homeIntent.putExtra("key_tab_to_select", 1)
            // startActivities builds the back stack in array order: home first, with the channel
            // on top.
            activity.startActivities(arrayOf(homeIntent, intent))
        } else startIntent(intent)
    }

    /**
     * Tries the market_url link first, and only ActivityNotFoundException leads to the
     * playstore_url link; that second start is not guarded, so its failure reaches the caller.
     */
    fun openInAppStore() {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.market_url, appPackageName)))
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.playstore_url, appPackageName)))
            )
        }

    }

    // The likes dialog is opened through a navigator instance too: the fragment form as showLikes.
    fun showLikes(fragment: Fragment, targetType: TargetTypeEnum, id: String) =
        showLikesDialogForFragment(fragment, targetType, id)

    /** The file screen's like-count long press: who liked the file (the press is used up). */
    fun openLikes(fileId: String): Boolean {
        // Uses the activity's own fragment manager, so the likes fragment is added to this
        // activity rather than to a fragment.
        Companion.showLikesDialog((activity as FragmentActivity).supportFragmentManager, TargetTypeEnum.FILE, fileId)
        return true
    }

    /** The file screen's share: the file's address on the server as text, in a chooser. */
    fun shareIntent(file: com.quaranix.messenger.android.io.persistence.data.FileDetails): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://" + sharedPrefsStorage.domain + file.downloadPath), null)

    /**
     * Same path as showLikes: every fragment form ends in the companion's child-fragment-manager
     * path.
     */
    fun showLikesDialog(fragment: Fragment, targetType: TargetTypeEnum, id: String) =
        showLikesDialogForFragment(fragment, targetType, id)

    fun showLikesDialogForFragment(fragment: Fragment, targetType: TargetTypeEnum, id: String) =
        Companion.showLikesDialogForFragment(fragment, targetType, id)

    /**
     * Takes its own activity argument, so it can show the dialog on an activity other than the
     * navigator's.
     */
    fun showLikesDialogForActivity(activity: GeneratedActivityBase, targetType: TargetTypeEnum, id: String) =
        Companion.showLikesDialogForActivity(activity, targetType, id)

    /**
     * Static helpers; the first three only forward to a navigator instance, and the rest add the
     * likes fragment without needing one.
     */
    companion object {
        /** The static form CollectorAdapter calls for a deep-linked blog article. */
        fun openBlog(navigator: IntentNavigator, news: News) = navigator.openBlogArticles(news)

        /** The static form the wiki list calls to open one article. */
        fun openWikiArticle(navigator: IntentNavigator, wikiArticleId: String, wikiAppId: String, senderId: String) =
            navigator.openWikiApp(wikiArticleId = wikiArticleId, wikiAppId = wikiAppId, senderId = senderId)

        /** The static form the detail screens call to open a comment's thread. */
        fun openSubComment(navigator: IntentNavigator, parentComment: String?, showFreezeComments: Boolean?, allowWritingComments: Boolean?) =
            navigator.openSubComments(parentComment, showFreezeComments, allowWritingComments)

        fun showLikesDialogForFragment(
            fragment: Fragment,
            targetType: TargetTypeEnum,
            id: String,
        ) {
            // The child fragment manager ties the likes fragment to the host fragment, so it goes
            // away with that fragment.
            val fragmentManager = fragment.childFragmentManager
            showLikesDialog(fragmentManager, targetType, id)
        }

        fun showLikesDialogForActivity(
            activity: GeneratedActivityBase,
            targetType: TargetTypeEnum,
            id: String,
        ) {
            val fragmentManager = activity.supportFragmentManager
            showLikesDialog(fragmentManager, targetType, id)
        }

        fun showLikesDialog(
            fragmentManager: FragmentManager,
            type: TargetTypeEnum,
            targetId: String,
        ) {
            // LikesFragment.newInstance receives the enum's value, not the enum itself.
            val targetType = type.value
            val likesFragment = LikesFragment.newInstance(targetType, targetId)
            // commit from fragment-ktx begins a transaction, runs the block and commits it; the
            // fragment is added by tag with no container, and no lookup by tag happens first, so
            // each call adds another instance.
            fragmentManager.commit {
                add(likesFragment, "LikesDialogFragment")
            }
        }
    }
}
