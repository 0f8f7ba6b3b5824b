package apps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import app.communities.ui.LeaveCommunityDialogFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import app.event.EventDetailSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInApp
import standin.CompanyServer
import start.opened
import allapps.AllAppsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.sync.NotDownloaded
import app.wiki.WikiArticleSheet
import com.quaranix.messenger.android.views.AttachmentDocs

/** The apps' screens opened as the app opens them, signed in to the stand-in server: each shows what the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class AppsScreensTest {
    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    /** Opens [type] with [extras] as the app's navigator does. */
    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit): T {
        app.deviceServices()
        return Robolectric.buildActivity(type, Intent(app, type).apply(extras)).setup().get()
    }

    /** The texts [root] shows once [done] holds them (30 s at most). */
    private fun shown(root: View, done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 4000)
            shown = texts(root)
            if (done(shown)) break
            Thread.sleep(20)
        }
        return shown
    }

    private fun <T : Activity> shows(type: Class<T>, extras: Intent.() -> Unit, done: (List<String>) -> Boolean) =
        shown(open(type, extras).window.decorView, done)

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun showing(view: View, label: String): View? = when {
        view is TextView && view.text?.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { showing(view.getChildAt(it), label) }
        else -> null
    }

    /** Taps what takes clicks for the text [label] under [root]: a view up from the text, else in its list row. */
    private fun tap(root: View, label: String): Boolean {
        var view: View? = showing(root, label)
        while (view != null && !view.hasOnClickListeners() && view.parent !is RecyclerView) view = view.parent as? View
        return (view?.takeIf { it.hasOnClickListeners() } ?: view?.let { clickable(it) })?.performClick() ?: false
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /** Clicks the Compose button under [view] that shows [label]. */
    private fun click(view: View, label: String): Boolean = when (view) {
        is ViewRootForTest -> click(view.semanticsOwner.unmergedRootSemanticsNode, label)
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), label) }
        else -> false
    }

    private fun click(node: SemanticsNode, label: String): Boolean = node.children.any { click(it, label) } ||
        (label in texts(node) && node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true)

    @Test
    fun communitiesListShowsTheUsersCommunities() {
        for ((name, status) in listOf("Design guild" to MembershipStatus.APPROVED, "Running club" to MembershipStatus.NONE))
            app.server.communities += CommunityItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name,
                imageUrls = ImageUrls.EMPTY, membershipStatus = status, public = true, memberCount = 3)
        // opened from home's menu: the user's own communities first
        val shown = shows(CommunitiesListActivity::class.java, {}) { "Design guild" in it && "3 members" in it }
        // each row with its member count
        assertTrue(shown.toString(), "Design guild" in shown && "3 members" in shown && "Running club" !in shown)
    }

    @Test
    fun eventListShowsTheUsersInvitation() {
        val host = app.server.addUser("grace@tenant.test", "pw", "Grace", "Hopper")
        app.server.addEvent("Hackathon", "2099-05-01T09:00:00", "2099-05-01T17:00:00", host.id, listOf(app.user.id))
        val shown = shows(EventListActivity::class.java, { putExtra("showEventsInviteList", false) }) { "Hackathon" in it }
        assertTrue(shown.toString(), "Hackathon" in shown)
    }

    @Test
    fun pagesListShowsTheTenantsPages() {
        for (name in listOf("Canteen", "IT service desk"))
            app.server.pages += PageItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name, public = true)
        val shown = shows(PageSubscriptionActivity::class.java, { putExtra("show_all_pages_first", true) }) { "IT service desk" in it }
        assertTrue(shown.toString(), "Canteen" in shown && "IT service desk" in shown)
    }

    @Test
    fun wikiArticleShowsItsContent() {
        // the article's content: its widget layout, one text widget
        app.server.widgetLayouts["app-wiki-intro"] = Json.parseToJsonElement("""{"name": "wiki", "settings": {"rows": [{"slots":
            [{"name": "main"}]}]}, "widgets": {"layout-wiki-slot-main": [{"id": "w0", "key": "text", "slot": "main", "priority": 0,
            "settings": {"md_text": "Welcome aboard"}}]}}""")
        // opened as IntentNavigator.openWikiApp opens an article of a community's wiki app
        val shown = shows(WikiAppActivity::class.java, { putExtra("wikiAppClickedWikiId", "intro"); putExtra("wikiAppId", "wiki")
            putExtra("senderId", "design-guild"); putExtra("openSubComment", false) }) { "Welcome aboard" in it }
        assertTrue(shown.toString(), "Welcome aboard" in shown)
    }

    @Test
    fun documentsFolderListsItsFiles() {
        for ((id, folder) in listOf("root" to true, "Budget.pdf" to false, "Minutes" to true))
            app.server.files["design-guild/$id"] = buildJsonObject {
                put("id", id); put("name", id); put("displayName", id); put("folder", folder); put("senderId", "design-guild")
                put("created", 1); put("modified", 1); putJsonObject("target") {
                    put("name", "file"); putJsonObject("params") { put("id", id); put("senderId", "design-guild"); put("libraryId", "l") } }
                if (id != "root") putJsonObject("parent") { put("id", "root"); put("displayName", "Documents") }
            }
        // opened as IntentNavigator.openDocumentsApp opens a community's documents app
        val shown = shows(DocumentsAppActivity::class.java, { putExtra("rootFolderId", "root"); putExtra("senderId", "design-guild")
            putExtra("documentAppFolderName", "Documents") }) { "Budget.pdf" in it && "Minutes" in it }
        assertTrue(shown.toString(), "Budget.pdf" in shown && "Minutes" in shown)
    }

    @Test
    fun otherAppsShowsTheOpenedContentApp() {
        app.server.apps += AppResponse(id = "handbook", key = "content", displayName = "Handbook", senderId = "design-guild")
        app.server.widgetLayouts["app-content-handbook"] = Json.parseToJsonElement("""{"name": "content", "settings": {"rows": [{"slots":
            [{"name": "main"}]}]}, "widgets": {"layout-content-slot-main": [{"id": "w0", "key": "text", "slot": "main", "priority": 0,
            "settings": {"md_text": "Read me first"}}]}}""")
        // opened as IntentNavigator.openOtherApps opens an app from a community's apps list
        val shown = shows(OtherAppsActivity::class.java, { putExtra("senderId", "design-guild"); putExtra("senderName", "Handbook")
            putExtra("appId", "handbook") }) { "Read me first" in it }
        assertTrue(shown.toString(), "Read me first" in shown)
    }

    @Test
    fun communityDetailsLoadTheCommunity() {
        app.server.communities += CommunityItemResponse(id = "c1", slug = "design-guild", displayName = "Design guild", name = "Design guild",
            imageUrls = ImageUrls.EMPTY, membershipStatus = MembershipStatus.APPROVED, public = true, memberCount = 3)
        // opened as IntentNavigator.openCommunity opens it (by slug, from a timeline item)
        val screen = open(CommunityDetailsActivity::class.java) { putExtra("communityIdOrSlug", "design-guild") }
        shown(screen.window.decorView) { screen.viewModel.communityLiveData.value != null }
        assertEquals("Design guild", screen.viewModel.communityLiveData.value?.displayName)
    }

    @Test
    fun pageIsFollowedAndUnfollowedFromThePagesList() {
        app.server.pages += PageItemResponse(id = "canteen", displayName = "Canteen", name = "Canteen", public = true)
        val root = open(PageSubscriptionActivity::class.java) { putExtra("show_all_pages_first", true) }.window.decorView
        shown(root) { "Follow" in it }
        showing(root, "Follow")!!.performClick()
        assertTrue(shown(root) { "Unfollow" in it }.toString(), app.server.subscriptions[app.user.id] == setOf("canteen"))
        showing(root, "Unfollow")!!.performClick()
        assertTrue(shown(root) { "Follow" in it }.toString(), app.server.subscriptions[app.user.id].isNullOrEmpty())
    }

    @Test
    fun aPendingInvitationOpensFromTheListAndIsAnswered() {
        val host = app.server.addUser("grace@tenant.test", "pw", "Grace", "Hopper")
        val id = app.server.addEvent("Hackathon", "2099-05-01T09:00:00", "2099-05-01T17:00:00", host.id, listOf(app.user.id))
        val api = app.graph.coyoApiInterfaceProvider.get() as CoyoApiInterface
        // the list's row opens the event, as EventListActivity's navigator does
        val list = open(EventListActivity::class.java) { putExtra("showEventsInviteList", false) }.window.decorView
        shown(list) { "Hackathon" in it }
        assertTrue(click(list, "Hackathon"))
        val opened = opened()
        assertEquals(EventDetailsActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(EventDetailsActivity::class.java, opened).setup().get()
        // the pending user's reply button is enabled; its sheet takes the reply
        shown(screen.window.decorView) { "Hackathon" in it && screen.binding.replyButton.isEnabled }
        assertTrue(screen.binding.replyButton.isEnabled)
        assertTrue(screen.binding.replyButton.performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<EventDetailSheet>().single().requireView()
        shown(sheet) { app.getString(R.string.event_status_attending) in it }
        assertTrue(click(sheet, app.getString(R.string.event_status_attending)))
        shown(screen.window.decorView) { runBlocking { api.getEventDetails(id).body()?.status } == EventStatus.ATTENDING }
        assertEquals(EventStatus.ATTENDING, runBlocking { api.getEventDetails(id).body()?.status })
    }

    @Test
    fun otherAppsListsAWikisTopArticles() {
        app.server.apps += AppResponse(id = "wiki", key = "wiki", displayName = "Wiki", senderId = "design-guild")
        app.server.wikiArticles["design-guild/wiki"] = listOf("intro" to null, "holidays" to null, "dates" to "holidays").map { (id, parent) ->
            buildJsonObject { put("id", id); put("appId", "wiki"); put("senderId", "design-guild"); put("title", id.uppercase())
                put("parentPublic", true); put("revisionNumber", 1); if (parent != null) put("parentId", parent) } }
        // opened as IntentNavigator.openOtherApps opens a community's wiki app
        val shown = shows(OtherAppsActivity::class.java, { putExtra("senderId", "design-guild"); putExtra("senderName", "Wiki")
            putExtra("appId", "wiki") }) { "HOLIDAYS" in it }
        assertTrue(shown.toString(), "INTRO" in shown && "HOLIDAYS" in shown && "DATES" !in shown)
    }

    /** A tenant whose user may see pages (the navigator opens a page only then). */
    class PagesApp : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_PAGES")
        }
    }

    @Test
    @Config(application = PagesApp::class)
    fun aPageOpensFromItsRowAndIsFollowedFromItsBar() {
        for (name in listOf("Canteen", "IT service desk"))
            app.server.pages += PageItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name, public = true)
        val list = open(PageSubscriptionActivity::class.java) { putExtra("show_all_pages_first", true) }.window.decorView
        shown(list) { "IT service desk" in it }
        assertTrue(tap(list, "Canteen"))
        val opened = opened()
        assertEquals(PageSubscriptionDetailActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, opened).setup().get()
        // the page's header names it; the bar offers to follow it
        shown(screen.window.decorView) { screen.binding.collapsingToolbar.title == "Canteen" && screen.binding.bottomNavigation.menu.size() == 1 }
        assertEquals("Canteen", screen.binding.collapsingToolbar.title)
        assertEquals(app.getString(R.string.page_subscribe_button), screen.binding.bottomNavigation.menu.getItem(0).title)
        screen.binding.bottomNavigation.findViewById<View>(R.id.subscribe)!!.performClick()
        shown(screen.window.decorView) { screen.binding.bottomNavigation.menu.getItem(0).title == app.getString(R.string.page_unsubscribe_button) }
        assertEquals(setOf("canteen"), app.server.subscriptions[app.user.id])
        assertEquals(app.getString(R.string.page_unsubscribe_button), screen.binding.bottomNavigation.menu.getItem(0).title)
    }

    /** The fragments [fragments] and theirs, nested. */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun communityIsLeftFromItsInfo() {
        for ((name, id) in listOf("Design guild" to "c1", "Running club" to "c2"))
            app.server.communities += CommunityItemResponse(id = id, slug = name.lowercase().replace(' ', '-'), displayName = name,
                name = name, description = "We draw things", imageUrls = ImageUrls.EMPTY, membershipStatus = MembershipStatus.APPROVED,
                public = true, memberCount = 3)
        val screen = open(CommunityDetailsActivity::class.java) { putExtra("communityIdOrSlug", "design-guild") }
        val root = screen.window.decorView
        // the screen's header names the community; its feed's tabs end with the info tab
        shown(root) { screen.binding.collapsingToolbar.title == "Design guild" && find(root, TabLayout::class.java)?.tabCount == 3 }
        assertEquals("Design guild", screen.binding.collapsingToolbar.title)
        find(root, TabLayout::class.java)!!.getTabAt(2)!!.view.performClick()
        val facts = shown(root) { "We draw things" in it }
        assertTrue(facts.toString(), "We draw things" in facts && "3" in facts)
        // the joined row's button: the leave sheet, where leave is confirmed
        root.findViewById<View>(R.id.joinButton)!!.performClick()
        var sheet: LeaveCommunityDialogFragment? = null
        shown(root) { all(screen.supportFragmentManager.fragments).filterIsInstance<LeaveCommunityDialogFragment>().firstOrNull()
            ?.takeIf { it.view != null }?.also { sheet = it } != null }
        assertTrue(sheet!!.requireView().findViewById<View>(R.id.leaveButton)!!.performClick())
        shown(root) { app.server.communities[0].membershipStatus == MembershipStatus.NONE }
        assertEquals(MembershipStatus.NONE, app.server.communities[0].membershipStatus)
        // the user's communities: the left one is gone
        val list = shown(Robolectric.buildActivity(CommunitiesListActivity::class.java, Intent(app, CommunitiesListActivity::class.java))
            .setup().get().window.decorView) { "Running club" in it }
        assertTrue(list.toString(), "Running club" in list && "Design guild" !in list)
    }

    @Test
    fun aCommunitysDocumentsOpenAFolderAndDownloadAFile() {
        for ((id, folder) in listOf("root" to true, "Budget.pdf" to false, "Minutes" to true))
            app.server.files["design-guild/$id"] = buildJsonObject {
                put("id", id); put("name", id); put("displayName", id); put("folder", folder); put("senderId", "design-guild")
                put("contentType", if (folder) "folder" else "application/pdf"); put("length", 12)
                put("created", 1); put("modified", 1); putJsonObject("target") {
                    put("name", "file"); putJsonObject("params") { put("id", id); put("senderId", "design-guild"); put("libraryId", "l") } }
                if (id != "root") putJsonObject("parent") { put("id", "root"); put("displayName", "Documents") }
            }
        app.server.apps += AppResponse(id = "docs", key = "file-library", displayName = "Documents", senderId = "design-guild", rootFolderId = "root")
        // the community's documents app, opened as IntentNavigator.openOtherApps opens it
        val root = open(OtherAppsActivity::class.java) { putExtra("senderId", "design-guild"); putExtra("senderName", "Documents")
            putExtra("appId", "docs") }.window.decorView
        shown(root) { "Minutes" in it && "Budget.pdf" in it }
        assertTrue(tap(root, "Minutes"))
        val folder = opened()
        assertEquals(DocumentsAppActivity::class.java.name, folder.component?.className)
        assertEquals("Minutes", folder.getStringExtra("rootFolderId"))
        assertTrue(tap(root, "Budget.pdf"))
        val file = opened()
        val details = Robolectric.buildActivity(Class.forName(file.component!!.className) as Class<Activity>, file).setup().get()
        val preview = details.window.decorView
        shown(preview) { find(preview, AttachmentDocs::class.java)?.fileTransferStatus?.value == NotDownloaded }
        val docs = find(preview, AttachmentDocs::class.java)!!
        assertEquals(NotDownloaded, docs.fileTransferStatus.value)
        docs.binding.container.performClick()
        // the download is sent: its work is the file's (AttachmentUploadManager.startDownload)
        shown(preview) { WorkManager.getInstance(app).getWorkInfosForUniqueWork("Budget.pdf").get().isNotEmpty() }
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("Budget.pdf").get().isNotEmpty())
    }
}
