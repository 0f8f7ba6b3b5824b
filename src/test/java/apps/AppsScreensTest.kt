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
import app.communities.ui.CommunityInfoFragment
import app.communities.ui.LeaveCommunityDialogFragment
import androidx.core.os.bundleOf
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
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
        val shown = shows(CommunitiesListActivity::class.java, {}) { "Design guild" in it }
        assertTrue(shown.toString(), "Design guild" in shown && "Running club" !in shown)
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
        shown(root) { "Page subscribe button" in it }
        showing(root, "Page subscribe button")!!.performClick()
        assertTrue(shown(root) { "Page unsubscribe button" in it }.toString(), app.server.subscriptions[app.user.id] == setOf("canteen"))
        showing(root, "Page unsubscribe button")!!.performClick()
        assertTrue(shown(root) { "Page subscribe button" in it }.toString(), app.server.subscriptions[app.user.id].isNullOrEmpty())
    }

    @Test
    fun eventDetailsTakeTheChangedReply() {
        val host = app.server.addUser("grace@tenant.test", "pw", "Grace", "Hopper")
        val id = app.server.addEvent("Hackathon", "2099-05-01T09:00:00", "2099-05-01T17:00:00", host.id, listOf(app.user.id))
        val api = app.graph.coyoApiInterfaceProvider.get() as CoyoApiInterface
        runBlocking { api.updateEventStatus(id, EventStatusRequest("ATTENDING")) }
        // opened as IntentNavigator.openEventDetails opens it; the reply button opens the reply sheet
        val screen = open(EventDetailsActivity::class.java) { putExtra("eventIdOrSlug", id) }
        val before = shown(screen.window.decorView) { "Event status attending" in it }
        assertTrue(before.toString(), screen.binding.replyButton.performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<EventDetailSheet>().single().requireView()
        shown(sheet) { "Event status declined" in it }
        assertTrue(click(sheet, "Event status declined"))
        val after = shown(screen.window.decorView) { "Event status attending" !in it }
        assertEquals(EventStatus.NOT_ATTENDING, runBlocking { api.getEventDetails(id).body()?.status })
        assertTrue(after.toString(), "Event status attending" !in after)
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

    @Test
    fun pageDetailsShowTheFollowedPage() {
        app.server.pages += PageItemResponse(id = "canteen", displayName = "Canteen", name = "Canteen", public = true)
        val list = open(PageSubscriptionActivity::class.java) { putExtra("show_all_pages_first", true) }.window.decorView
        shown(list) { "Page subscribe button" in it }
        showing(list, "Page subscribe button")!!.performClick()
        shown(list) { "Page unsubscribe button" in it }
        // opened as IntentNavigator.openPageSubscription opens a page (a timeline item's sender, search)
        val screen = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java,
            Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", "canteen")).setup().get()
        shown(screen.window.decorView) { screen.binding.bottomNavigation.menu.size() == 1 }
        assertEquals("Page unsubscribe button", screen.binding.bottomNavigation.menu.getItem(0).title)
    }

    @Test
    fun communityIsLeftFromItsInfo() {
        for ((name, id) in listOf("Design guild" to "c1", "Running club" to "c2"))
            app.server.communities += CommunityItemResponse(id = id, slug = name.lowercase().replace(' ', '-'), displayName = name,
                name = name, description = "We draw things", imageUrls = ImageUrls.EMPTY, membershipStatus = MembershipStatus.APPROVED,
                public = true, memberCount = 3)
        val screen = open(CommunityDetailsActivity::class.java) { putExtra("communityIdOrSlug", "design-guild") }
        shown(screen.window.decorView) { screen.viewModel.communityLiveData.value != null }
        // the community's info tab as AppPagerAdapter builds it (its host, the community feed, is another version's)
        val info = CommunityInfoFragment().apply { arguments = bundleOf("senderId" to "c1") }
        screen.supportFragmentManager.beginTransaction().add(R.id.communityDetailsContainer, info).commitNow()
        val facts = shown(info.requireView()) { "We draw things" in it }
        assertTrue(facts.toString(), "We draw things" in facts && "3" in facts)
        // its leave sheet, shown as the info tab's leave row shows it (AppClickDispatcher kind 8); leave is confirmed
        val sheet = LeaveCommunityDialogFragment().apply { community = screen.viewModel.communityLiveData.value }
        sheet.show(info.childFragmentManager, "LeaveCommunityBottomSheet")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(sheet.requireView().findViewById<View>(R.id.leaveButton).performClick())
        shown(info.requireView()) { app.server.communities[0].membershipStatus == MembershipStatus.NONE }
        assertEquals(MembershipStatus.NONE, app.server.communities[0].membershipStatus)
        // the user's communities: the left one is gone
        val list = shown(Robolectric.buildActivity(CommunitiesListActivity::class.java, Intent(app, CommunitiesListActivity::class.java))
            .setup().get().window.decorView) { "Running club" in it }
        assertTrue(list.toString(), "Running club" in list && "Design guild" !in list)
    }
}
