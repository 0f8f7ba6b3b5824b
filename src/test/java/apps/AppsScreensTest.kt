package apps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.Dispatcher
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
import app.communities.ui.CommunitiesListFragment
import app.communities.ui.CommunityItem
import app.communities.ui.CommunityInfoEventHandler
import app.api.CommunityLeaveResult
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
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
import org.robolectric.android.controller.ActivityController
import app.home.HomeTab
import com.quaranix.messenger.android.feature.home.HomeActivity
import menu.nav.MenuNavigationsFragment
import start.await
import sync.BackgroundWorkersTest
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.shadows.ShadowToast
import server.AppClient
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import start.SignedInApp
import standin.CompanyServer
import start.opened
import allapps.AllAppsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.WidgetMediaItemBinding
import androidx.work.WorkManager
import app.sync.NotDownloaded
import app.sync.Downloaded
import app.sync.Uploaded
import app.wiki.WikiArticleSheet
import com.quaranix.messenger.android.views.AttachmentDocs

/** The apps' screens as a user reaches them from the app's start (home, its MORE tab), signed in to the stand-in server: each shows what the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppsScreensTest.App::class)
class AppsScreensTest {
    /** A tenant whose user may see communities, pages and events (home's menu shows their rows); work runs as on a device (WorkManager's test driver). */
    class App : BackgroundWorkersTest.App() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_WORKSPACES", "ACCESS_PAGES", "ACCESS_EVENTS")
        }
    }

    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    /** The screens opened, the top one last. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Home as the launcher opens it, on its MORE tab: the menu. */
    private fun menu(): MenuNavigationsFragment {
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { screens += it }.get()
        await("home's menu tab") { home.binding.bottomNavigationView.selectedItemId = HomeTab.MORE.id
            (home.activeFragment as? MenuNavigationsFragment)?.view != null }
        return home.activeFragment as MenuNavigationsFragment
    }

    /** The screen the last tap started, as the system starts it: the one under it stops. */
    private fun next(): Activity {
        val intent = opened()
        screens.last().pause().stop()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { screens += it }.get()
    }

    /** Back from the top screen: it closes and the one under it shows again. */
    private fun back(): Activity {
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        return screens.last().restart().resume().get()
    }

    /** Home's menu row [row] (its tap area) tapped: the screen it opens. */
    private fun fromMenu(row: (MenuNavigationsFragment) -> View): Activity {
        val menu = menu()
        await("the menu row takes taps") { row(menu).hasOnClickListeners() }
        row(menu).performClick()
        return next()
    }

    private fun communities() = fromMenu { it.binding.groupsNavItem.rootLayout }
    private fun pages() = fromMenu { it.binding.pagesNavItem.rootLayout }
    private fun events() = fromMenu { it.binding.scrollView.rootLayout }

    /** The screen's requests settle: over two seconds after a first two, it asks the stand-in nearly nothing more. */
    private fun assertRequestsSettle() {
        val asked = { app.server.server.requestCount }
        val settle = { repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
        settle()
        val before = asked()
        settle()
        assertTrue("${asked() - before} requests more", asked() - before < 5)
    }

    /** Taps the tab at [index] of the first tab row under [root]. */
    private fun tab(root: View, index: Int) = find(root, TabLayout::class.java)!!.getTabAt(index)!!.view.performClick()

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

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun showing(view: View, label: String): View? = when {
        view is TextView && view.text?.toString() == label && view.isShown -> view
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

    /** The fragments [fragments] and theirs, nested. */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun community(id: String, name: String, status: MembershipStatus, public: Boolean = true) = CommunityItemResponse(id = id,
        slug = name.lowercase().replace(' ', '-'), displayName = name, name = name, description = "We draw things", imageUrls = ImageUrls.EMPTY,
        membershipStatus = status, public = public, visibility = if (public) "PUBLIC" else "PRIVATE", memberCount = 3)

    /** The user's community Design guild opened from the communities list: its screen. */
    private fun designGuild(): Activity {
        app.server.communities += community("c1", "Design guild", MembershipStatus.APPROVED)
        val list = communities().window.decorView
        shown(list) { "Design guild" in it }
        assertTrue(tap(list, "Design guild"))
        return next()
    }

    /** Design guild's app [name] opened from its first tab (all its apps): the app's screen. */
    private fun designGuildsApp(name: String): Activity {
        val root = designGuild().window.decorView
        shown(root) { find(root, TabLayout::class.java)?.tabCount == 3 }
        tab(root, 0)
        shown(root) { name in it }
        assertTrue(tap(root, name))
        return next()
    }

    @Test
    fun anInvitationIsAcceptedFromTheCommunitiesList() {
        app.server.communities += community("c1", "Design guild", MembershipStatus.APPROVED)
        app.server.communities += community("c2", "Running club", MembershipStatus.INVITED, public = false)
        val list = communities()
        val root = list.window.decorView
        // the user's own communities first, each with its member count
        val mine = shown(root) { "Design guild" in it && "3 members" in it }
        assertTrue(mine.toString(), "Design guild" in mine && "3 members" in mine && "Running club" !in mine)
        // the invitation's row offers to join
        tab(root, 2)
        val join = app.getString(R.string.community_join_button)
        val invited = shown(root) { "Running club" in it && join in it }
        assertTrue(invited.toString(), join in invited && app.getString(R.string.community_cancel_request_button) !in invited)
        assertTrue(tap(root, join))
        // the join accepts the invitation and opens the community
        assertEquals(CommunityDetailsActivity::class.java.name, next().javaClass.name)
        shown(root) { app.server.communities[1].membershipStatus == MembershipStatus.APPROVED }
        assertEquals(MembershipStatus.APPROVED, app.server.communities[1].membershipStatus)
        // back on the list: the user's communities hold it now
        back()
        tab(root, 0)
        val now = shown(root) { "Running club" in it && "Design guild" in it }
        assertTrue(now.toString(), "Running club" in now && "Design guild" in now)
    }

    @Test
    fun aCommunityIsJoinedFromItsDetails() {
        app.server.communities += community("c1", "Design guild", MembershipStatus.APPROVED)
        app.server.communities += community("c2", "Running club", MembershipStatus.NONE)
        val list = communities().window.decorView
        // all communities: the public one the user is not in offers to join
        tab(list, 1)
        val join = app.getString(R.string.community_join_button)
        shown(list) { "Running club" in it && "Design guild" in it && join in it }
        assertTrue(tap(list, "Running club"))
        val screen = next() as CommunityDetailsActivity
        val root = screen.window.decorView
        // the screen's join button, labelled for a public community
        shown(root) { join in it }
        // the screen's own fetch of the community is answered and stored first: its answer, stored after the join's, would put the join back
        var asked: Int
        var rounds = 0
        do {
            asked = app.server.server.requestCount
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        } while (app.server.server.requestCount != asked && ++rounds < 20)
        assertTrue(tap(root, join))
        shown(root) { app.server.communities[1].membershipStatus == MembershipStatus.APPROVED && join !in texts(root) }
        assertEquals(MembershipStatus.APPROVED, app.server.communities[1].membershipStatus)
        // a member is offered no join
        assertTrue(texts(root).toString(), join !in texts(root))
        // back on the list: all communities are still listed, and the user's now hold it
        back()
        val everyone = shown(list) { "Running club" in it && "Design guild" in it }
        assertTrue(everyone.toString(), "Running club" in everyone && "Design guild" in everyone)
        tab(list, 0)
        val mine = shown(list) { "Running club" in it && "Design guild" in it }
        assertTrue(mine.toString(), "Running club" in mine && "Design guild" in mine)
    }

    @Test
    fun communityIsLeftFromItsInfo() {
        app.server.communities += community("c2", "Running club", MembershipStatus.APPROVED)
        val screen = designGuild() as CommunityDetailsActivity
        val root = screen.window.decorView
        // the screen's header names the community; its feed's tabs end with the info tab
        shown(root) { screen.binding.collapsingToolbar.title == "Design guild" && find(root, TabLayout::class.java)?.tabCount == 3 }
        assertEquals("Design guild", screen.binding.collapsingToolbar.title)
        tab(root, 2)
        val facts = shown(root) { "We draw things" in it }
        assertTrue(facts.toString(), "We draw things" in facts && "3" in facts)
        // the joined row's button: the leave sheet, where leave is confirmed
        root.findViewById<View>(R.id.joinButton)!!.performClick()
        var sheet: LeaveCommunityDialogFragment? = null
        shown(root) { all(screen.supportFragmentManager.fragments).filterIsInstance<LeaveCommunityDialogFragment>().firstOrNull()
            ?.takeIf { it.view != null }?.also { sheet = it } != null }
        assertTrue(sheet!!.requireView().findViewById<View>(R.id.leaveButton)!!.performClick())
        val guild = { app.server.communities.single { it.id == "c1" } }
        shown(root) { guild().membershipStatus == MembershipStatus.NONE }
        assertEquals(MembershipStatus.NONE, guild().membershipStatus)
        // the user's communities: the left one is gone
        val list = back().window.decorView
        val mine = shown(list) { "Running club" in it && "Design guild" !in it }
        assertTrue(mine.toString(), "Running club" in mine && "Design guild" !in mine)
    }

    /** The user's communities list, once it shows Design guild: its fragment. */
    private fun myCommunities(): CommunitiesListFragment {
        app.server.communities += community("c1", "Design guild", MembershipStatus.APPROVED)
        val list = communities() as CommunitiesListActivity
        shown(list.window.decorView) { "Design guild" in it }
        return all(list.supportFragmentManager.fragments).filterIsInstance<CommunitiesListFragment>().first { it.viewModel.localType == CommunityLocalType.JOINED }
    }

    @Test
    fun theListsLeaveJobLeavesTheCommunity() {
        val mine = myCommunities()
        mine.viewModel.updateCommunity((mine.adapter.currentList!!.single() as CommunityItem).community)
        shown(mine.requireView()) { app.server.communities.single().membershipStatus == MembershipStatus.NONE }
        assertEquals(MembershipStatus.NONE, app.server.communities.single().membershipStatus)
    }

    @Test
    fun aLeaveResultOnTheListShowsItsText() {
        val mine = myCommunities()
        CommunityInfoEventHandler(mine, 0).invoke(null)
        mine.viewModel.leaveResult.value = CommunityLeaveResult.SUCCESS
        shown(mine.requireView()) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(mine.viewModel.leaveRequiredAdminError.value, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCommunitysAppsAreListedAndOneOpens() {
        for ((id, key, name) in listOf(Triple("wiki", "wiki", "Wiki"), Triple("handbook", "content", "Handbook")))
            app.server.apps += AppResponse(id = id, key = key, displayName = name, senderId = "c1")
        val screen = designGuild()
        val root = screen.window.decorView
        shown(root) { find(root, TabLayout::class.java)?.tabCount == 3 }
        // the first tab: all the community's apps, shown by its icon
        assertTrue(find(root, TabLayout::class.java)!!.getTabAt(0)!!.icon != null)
        tab(root, 0)
        val apps = shown(root) { "Wiki" in it && views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is AllAppsAdapter }?.adapter?.itemCount == 2 }
        assertTrue(apps.toString(), "Wiki" in apps)
        assertTrue(tap(root, "Wiki"))
        val opened = next()
        assertEquals(OtherAppsActivity::class.java.name, opened.javaClass.name)
        assertEquals("wiki", opened.intent.getStringExtra("appId"))
    }

    @Test
    fun aWikisArticlesAreListedAndOpen() {
        app.server.apps += AppResponse(id = "wiki", key = "wiki", displayName = "Wiki", senderId = "c1")
        app.server.wikiArticles["c1/wiki"] = listOf("intro" to null, "holidays" to null, "dates" to "holidays").map { (id, parent) ->
            buildJsonObject { put("id", id); put("appId", "wiki"); put("senderId", "c1"); put("title", id.uppercase())
                put("parentPublic", true); put("revisionNumber", 1); if (parent != null) put("parentId", parent) } }
        // the intro's content: its widget layout, one text widget
        app.server.widgetLayouts["app-wiki-intro"] = Json.parseToJsonElement("""{"name": "wiki", "settings": {"rows": [{"slots":
            [{"name": "main"}]}]}, "widgets": {"layout-wiki-slot-main": [{"id": "w0", "key": "text", "slot": "main", "priority": 0,
            "settings": {"md_text": "Welcome aboard"}}]}}""")
        // the community's wiki app lists its top articles, and no empty state
        val list = designGuildsApp("Wiki").window.decorView
        val top = shown(list) { "HOLIDAYS" in it && "INTRO" in it }
        assertTrue(top.toString(), "INTRO" in top && "HOLIDAYS" in top && "DATES" !in top &&
            app.getString(R.string.article_not_available) !in top && app.getString(R.string.shared_go_back) !in top)
        // an article with content shows it
        assertTrue(tap(list, "INTRO"))
        val intro = next().window.decorView
        val content = shown(intro) { "Welcome aboard" in it }
        assertTrue(content.toString(), "Welcome aboard" in content)
        back()
        // one without content says so, and shows its sub-articles' count, whose sheet lists them
        assertTrue(tap(list, "HOLIDAYS"))
        val screen = next() as WikiAppActivity
        val root = screen.window.decorView
        val count = app.getString(R.string.wiki_sub_articles_count, "1")
        val notThere = app.getString(R.string.article_not_available)
        val holidays = shown(root) { count in it && ShadowToast.getTextOfLatestToast() == notThere }
        assertTrue(holidays.toString(), count in holidays)
        assertEquals(notThere, ShadowToast.getTextOfLatestToast())
        assertTrue(tap(root, count))
        var sheet: WikiArticleSheet? = null
        shown(root) { all(screen.supportFragmentManager.fragments).filterIsInstance<WikiArticleSheet>().firstOrNull()
            ?.takeIf { it.view != null }?.also { sheet = it } != null }
        val listed = shown(sheet!!.requireView()) { "DATES" in it }
        assertTrue(listed.toString(), "DATES" in listed)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aContentAppShowsItsWidgets() {
        app.server.apps += AppResponse(id = "handbook", key = "content", displayName = "Handbook", senderId = "c1")
        app.server.widgetLayouts["app-content-handbook"] = Json.parseToJsonElement("""{"name": "content", "settings": {"rows": [{"slots":
            [{"name": "main"}]}]}, "widgets": {"layout-content-slot-main": [{"id": "w0", "key": "text", "slot": "main", "priority": 0,
            "settings": {"md_text": "Read me first"}}]}}""")
        val root = designGuildsApp("Handbook").window.decorView
        val shown = shown(root) { "Read me first" in it }
        // its widgets, and no empty state above them
        assertTrue(shown.toString(), "Read me first" in shown && app.getString(R.string.homepage_empty_state) !in shown)
    }

    @Test
    fun aContentAppsMediaWidgetKeepsItsSpacingWhenBoundAgain() {
        app.server.apps += AppResponse(id = "handbook", key = "content", displayName = "Handbook", senderId = "c1")
        app.server.widgetLayouts["app-content-handbook"] = Json.parseToJsonElement("""{"name": "content", "settings": {"rows": [{"slots":
            [{"name": "main"}]}]}, "widgets": {"layout-content-slot-main": [{"id": "w0", "key": "media", "slot": "main", "priority": 0,
            "settings": {"album": {"title": "Summer party"}, "_media": [{"name": "Plan.pdf", "id": "f1", "senderId": "c1",
            "contentType": "application/pdf", "preview": false, "sortOrderId": 0}]}}]}}""")
        val root = designGuildsApp("Handbook").window.decorView
        shown(root) { "Summer party" in it }
        val files = { DataBindingUtil.findBinding<WidgetMediaItemBinding>(showing(root, "Summer party")!!)!!.mediaList }
        // the widget's row bound again, as when the list scrolls it back
        generateSequence(files().parent) { it.parent }.filterIsInstance<RecyclerView>().first().adapter!!.notifyDataSetChanged()
        shown(root) { "Summer party" in it }
        assertEquals(1, files().itemDecorationCount)
    }

    @Test
    fun aCommunitysDocumentsOpenAFolderAndAFile() {
        for ((id, folder) in listOf("root" to true, "Budget.pdf" to false, "Minutes" to true))
            app.server.files["c1/$id"] = buildJsonObject {
                put("id", id); put("name", id); put("displayName", id); put("folder", folder); put("senderId", "c1")
                put("contentType", if (folder) "folder" else "application/pdf"); put("length", 12)
                put("created", 1); put("modified", 1); putJsonObject("target") {
                    put("name", "file"); putJsonObject("params") { put("id", id); put("senderId", "c1"); put("libraryId", "l") } }
                if (id != "root") putJsonObject("parent") { put("id", "root"); put("displayName", "Documents") }
            }
        // the file's bytes at its download path
        app.server.downloads["/web/senders/c1/documents/Budget.pdf"] = "%PDF-1.4 budget".toByteArray()
        app.server.apps += AppResponse(id = "docs", key = "file-library", displayName = "Documents", senderId = "c1", rootFolderId = "root")
        val docs = designGuildsApp("Documents")
        val root = docs.window.decorView
        val goBack = app.getString(R.string.shared_go_back)
        val empty = app.getString(R.string.files_empty_state_state)
        val listed = shown(root) { "Minutes" in it && "Budget.pdf" in it }
        assertTrue(listed.toString(), "Minutes" in listed && "Budget.pdf" in listed && goBack !in listed && empty !in listed)
        // an empty folder says so, and its go-back goes back
        assertTrue(tap(root, "Minutes"))
        val folder = next()
        assertEquals(DocumentsAppActivity::class.java.name to "Minutes", folder.javaClass.name to folder.intent.getStringExtra("rootFolderId"))
        val inside = shown(folder.window.decorView) { empty in it && goBack in it }
        assertTrue(inside.toString(), empty in inside && goBack in inside)
        // the folder's requests settle: it is not fetched again and again (two seconds open ask nearly nothing more)
        assertRequestsSettle()
        assertTrue(tap(folder.window.decorView, goBack))
        assertTrue(folder.isFinishing)
        back()
        // a file: its preview downloads it on a tap, and a tap then opens it
        assertTrue(tap(root, "Budget.pdf"))
        val preview = next().window.decorView
        shown(preview) { find(preview, AttachmentDocs::class.java)?.fileTransferStatus?.value == NotDownloaded }
        val file = find(preview, AttachmentDocs::class.java)!!
        file.binding.container.performClick()
        // the device is online: the download's work runs
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("Budget.pdf").get() }
        shown(preview) { work().isNotEmpty() }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work().single().id)
        // the file is on the device (the transfer's state reads it as stored: downloaded or uploaded)
        val stored = { file.fileTransferStatus.value == Downloaded || file.fileTransferStatus.value == Uploaded }
        shown(preview) { stored() }
        assertTrue(file.fileTransferStatus.value.toString(), stored())
        while (shadowOf(app).nextStartedActivity != null) Unit
        file.binding.container.performClick()
        var view: Intent? = null
        shown(preview) { shadowOf(app).nextStartedActivity?.also { view = it } != null }
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view!!.action to view!!.type)
        assertEquals("%PDF-1.4 budget", app.contentResolver.openInputStream(view!!.data!!)!!.reader().readText())
    }

    @Test
    fun aDocumentsFolderTurnedSidewaysListsItsFilesOnce() {
        for ((id, parent) in listOf("root" to null, "Minutes" to "root", "Agenda.pdf" to "Minutes"))
            app.server.files["c1/$id"] = buildJsonObject {
                val folder = id != "Agenda.pdf"
                put("id", id); put("name", id); put("displayName", id); put("folder", folder); put("senderId", "c1")
                put("contentType", if (folder) "folder" else "application/pdf"); put("length", 12)
                put("created", 1); put("modified", 1); putJsonObject("target") {
                    put("name", "file"); putJsonObject("params") { put("id", id); put("senderId", "c1"); put("libraryId", "l") } }
                if (parent != null) putJsonObject("parent") { put("id", parent); put("displayName", parent) }
            }
        app.server.apps += AppResponse(id = "docs", key = "file-library", displayName = "Documents", senderId = "c1", rootFolderId = "root")
        val root = designGuildsApp("Documents").window.decorView
        shown(root) { "Minutes" in it }
        assertTrue(tap(root, "Minutes"))
        shown(next().window.decorView) { "Agenda.pdf" in it }
        // the device turns: the folder's screen is made again from its saved state, and lists its file once
        val turned = screens.last().recreate().get().window.decorView
        shown(turned) { "Agenda.pdf" in it }
        assertRequestsSettle()
        val listed = shown(turned) { true }
        assertEquals(listed.toString(), 1, listed.count { it == "Agenda.pdf" })
    }

    @Test
    fun aPageIsFollowedFromThePagesListAndJoinsTheUsersPages() {
        for (name in listOf("Canteen", "IT service desk"))
            app.server.pages += PageItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name, public = true,
                displayNameInitials = name.take(2).uppercase())
        val root = pages().window.decorView
        // the user's pages first: none yet; all pages, each offering to follow
        tab(root, 1)
        val listed = shown(root) { "Canteen" in it && "IT service desk" in it && "Follow" in it }
        assertTrue(listed.toString(), "Canteen" in listed && "IT service desk" in listed)
        assertTrue(tap(root, "Follow"))
        assertTrue(shown(root) { "Unfollow" in it }.toString(), app.server.subscriptions[app.user.id] == setOf("canteen"))
        // the user's pages hold it now, with its follower
        tab(root, 0)
        val followers = app.resources.getQuantityString(R.plurals.page_subscribers_count, 1, "1")
        val mine = shown(root) { "Canteen" in it && followers in it }
        // its initials stand in the avatar, its followers under its name
        assertTrue(mine.toString(), "Canteen" in mine && "CA" in mine && followers in mine && "IT service desk" !in mine)
        assertTrue(tap(root, "Unfollow"))
        assertTrue(shown(root) { "Canteen" !in it }.toString(), app.server.subscriptions[app.user.id].isNullOrEmpty())
    }

    @Test
    fun aPageUnfollowedOnTheAllTabLeavesEveryPageListed() {
        val names = listOf("Canteen", "HR news", "IT service desk")
        for (name in names)
            app.server.pages += PageItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name, public = true)
        val root = pages().window.decorView
        tab(root, 1)
        shown(root) { it.containsAll(names) }
        // Canteen and HR news followed (each tap takes the first row that offers to follow), then Canteen unfollowed
        assertTrue(tap(root, "Follow"))
        shown(root) { app.server.subscriptions[app.user.id] == setOf("canteen") && it.count { text -> text == "Follow" } == 2 }
        assertTrue(tap(root, "Follow"))
        shown(root) { app.server.subscriptions[app.user.id] == setOf("canteen", "hr-news") && "Unfollow" in it }
        assertTrue(tap(root, "Unfollow"))
        shown(root) { app.server.subscriptions[app.user.id] == setOf("hr-news") }
        // back to All from the user's pages: the tab reloads its pages (the stored ones it keeps, HR news, show at once), and
        // the list's end asks for the next page before the first page's answer comes; that answer comes first
        tab(root, 0)
        shown(root) { "HR news" in it && "Canteen" !in it }
        app.server.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = app.server.dispatch(request).apply {
                if (request.requestUrl?.encodedPath == "/web/pages")
                    setBodyDelay(if (request.requestUrl?.queryParameter("_offset") == "0") 200L else 400L, TimeUnit.MILLISECONDS)
            }
        }
        tab(root, 1)
        assertRequestsSettle()
        val listed = shown(root) { true }
        assertTrue(listed.toString(), listed.containsAll(names) && listed.count { it == "Unfollow" } == 1)
    }

    @Test
    fun aPageOpensFromItsRowAndIsFollowedFromItsBar() {
        for (name in listOf("Canteen", "IT service desk"))
            app.server.pages += PageItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name, public = true)
        val list = pages().window.decorView
        tab(list, 1)
        shown(list) { "IT service desk" in it }
        assertTrue(tap(list, "Canteen"))
        val screen = next() as PageSubscriptionDetailActivity
        // the page's header names it; the bar offers to follow it
        shown(screen.window.decorView) { screen.binding.collapsingToolbar.title == "Canteen" && screen.binding.bottomNavigation.menu.size() == 1 }
        assertEquals("Canteen", screen.binding.collapsingToolbar.title)
        assertEquals(app.getString(R.string.page_subscribe_button), screen.binding.bottomNavigation.menu.getItem(0).title)
        screen.binding.bottomNavigation.findViewById<View>(R.id.subscribe)!!.performClick()
        shown(screen.window.decorView) { screen.binding.bottomNavigation.menu.getItem(0).title == app.getString(R.string.page_unsubscribe_button) }
        assertEquals(setOf("canteen"), app.server.subscriptions[app.user.id])
        assertEquals(app.getString(R.string.page_unsubscribe_button), screen.binding.bottomNavigation.menu.getItem(0).title)
    }

    @Test
    fun aPendingInvitationOpensFromTheListAndIsAnswered() {
        val host = app.server.addUser("grace@tenant.test", "pw", "Grace", "Hopper")
        val id = app.server.addEvent("Hackathon", "2099-05-01T09:00:00", "2099-05-01T17:00:00", host.id, listOf(app.user.id))
        // an event whose one seat Grace has taken
        val full = app.server.addEvent("Offsite", "2099-06-01T09:00:00", "2099-06-01T17:00:00", host.id, listOf(app.user.id, host.id), seats = 1)
        runBlocking { AppClient(app.server, "grace@tenant.test").apply { signIn("pw") }.api.updateEventStatus(full, EventStatusRequest("ATTENDING")) }
        val api = app.graph.coyoApiInterfaceProvider.get() as CoyoApiInterface
        // the list's row, waiting for the user's reply, opens the event
        val list = events().window.decorView
        val reply = app.getString(R.string.event_status_reply_label)
        val attending = app.getString(R.string.event_status_attending)
        shown(list) { "Hackathon" in it && reply in it }
        assertTrue(click(list, "Hackathon"))
        val screen = next() as EventDetailsActivity
        // the pending user's reply button is enabled; its sheet takes the reply
        shown(screen.window.decorView) { "Hackathon" in it && screen.binding.replyButton.isEnabled }
        assertTrue(screen.binding.replyButton.isEnabled)
        assertTrue(screen.binding.replyButton.performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<EventDetailSheet>().single().requireView()
        shown(sheet) { attending in it }
        assertTrue(click(sheet, attending))
        shown(screen.window.decorView) { runBlocking { api.getEventDetails(id).body()?.status } == EventStatus.ATTENDING }
        assertEquals(EventStatus.ATTENDING, runBlocking { api.getEventDetails(id).body()?.status })
        // back on the list: the event shows the reply
        back()
        val replied = shown(list) { "Hackathon" in it && attending in it && "Offsite" in it }
        assertTrue(replied.toString(), replied.indexOf(attending) == replied.indexOf("Hackathon") + 1)
        // the full event takes no reply: its seats are taken
        assertTrue(click(list, "Offsite"))
        val offsite = next() as EventDetailsActivity
        val seats = app.getString(R.string.event_status_seats_taken)
        shown(offsite.window.decorView) { "Offsite" in it && offsite.binding.replyButton.text == seats }
        assertEquals(seats, offsite.binding.replyButton.text.toString())
        assertTrue(!offsite.binding.replyButton.isEnabled)
    }

    @Test
    fun anEventsSecondTabShowsItsTimeline() {
        val grace = app.server.addUser("grace@tenant.test", "pw", "Grace", "Hopper")
        val id = app.server.addEvent("Hackathon", "2099-05-01T09:00:00", "2099-05-01T17:00:00", grace.id, listOf(app.user.id, grace.id))
        runBlocking { AppClient(app.server, "grace@tenant.test").apply { signIn("pw") }.api.createTimelineItem(
            CreateTimelinePostRequest(grace.id, TimelineMessageData("Bring your laptops"), listOf(id), type = "post")) }
        val list = events().window.decorView
        shown(list) { "Hackathon" in it }
        assertTrue(click(list, "Hackathon"))
        val root = next().window.decorView
        shown(root) { find(root, TabLayout::class.java)?.tabCount == 2 }
        tab(root, 1)
        assertTrue(shown(root) { "Bring your laptops" in it }.contains("Bring your laptops"))
    }
}
