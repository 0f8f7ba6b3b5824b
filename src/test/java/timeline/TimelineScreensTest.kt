package timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.animation.Animation
import app.home.HomeTab
import app.timeline.details.SharedPostFragment
import app.timeline2.TimelineFragment
import app.timeline2.TimelineOptionsSheet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import app.timeline.details.SharedWikiFragment
import app.timeline.details.TimelineDetailsFragment
import app.timeline.details.TimelineDetailsFragment2
import app.timeline.details.SharedEventDetailsFragment
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.SharedEventData
import app.news.BlogArticleDetailsFragment
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.io.persistence.data.ArticleParams
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.ArticleTimelineData
import android.view.MotionEvent
import java.util.concurrent.TimeUnit
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.data.PraiseData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import okhttp3.Request
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer
import start.SignedInApp
import start.opened

/** The timeline's screens as the app opens them, signed in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimelineScreensTest.App::class)
class TimelineScreensTest {
    /** A tenant with the home app (stories) whose users have their personal timeline: home's timeline tab. */
    open class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true), bookmarks = FeaturesResponseData(available = true))
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_PERSONAL_TIMELINE", "LIKE")
        }
    }

    /** Users who may also report and see other users' profiles. */
    class Member : App() {
        override fun prepare(server: CompanyServer) {
            super.prepare(server); server.userPermissions += listOf("CREATE_REPORTS", "ACCESS_OTHER_USER_PROFILE")
        }
    }

    /** A tenant with timeline polls, whose users may vote in the rows. */
    class Voter : App() {
        override fun prepare(server: CompanyServer) {
            super.prepare(server); server.features = server.features.copy(timelinePolls = FeaturesResponseData(available = true))
            server.userPermissions += "CREATE_POLL_TIMELINE_ITEM"
        }
    }

    /** Users who may also comment: the comment boxes show. */
    class Commenter : App() {
        override fun prepare(server: CompanyServer) { super.prepare(server); server.userPermissions += "CREATE_COMMENT" }
    }

    /** Users who may also post: home's timeline starts with the composer card. */
    class Poster : App() {
        override fun prepare(server: CompanyServer) { super.prepare(server); server.userPermissions += "CREATE_TIMELINE_ITEM" }
    }

    /** Posters in a tenant with timeline polls and kudos: the composer card offers both. */
    class Creator : App() {
        override fun prepare(server: CompanyServer) {
            super.prepare(server)
            server.features = server.features.copy(timelinePolls = FeaturesResponseData(available = true), kudos = FeaturesResponseData(available = true))
            server.userPermissions += listOf("CREATE_TIMELINE_ITEM", "CREATE_POLL_TIMELINE_ITEM")
        }
    }

    /** A tenant that translates content between English and German; Ada reads English (her content language, stored at her sign-in). */
    class Translator : App() {
        override fun prepare(server: CompanyServer) {
            super.prepare(server)
            server.features = server.features.copy(jitTranslation = FeaturesResponseData(available = true))
            server.activeLanguages = listOf("EN", "DE")
        }

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            server.user(user.id) { it.copy(language = "EN") }
            prefs.rxPreferences.stringPref("key_content_language", "").set("EN")
        }
    }

    private val app = SignedInApp.get().apply { deviceServices() }

    @After
    fun stop() = app.close()

    /** Idles the main looper until [what] gives a value (30 s at most: the land run is slow). */
    private fun <T> await(what: () -> T?): T? {
        val until = System.currentTimeMillis() + 30_000
        var got = what()
        while (got == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); got = what()
        }
        return got
    }

    @Test
    fun homeTimelineListsThePostsAndOpensOne() {
        val posts = listOf("Lunch at noon", "Board meeting moved").map(::post)
        val list = homeTimeline()
        val rows = await { rows(list).map { texts(it).joinToString("|") }.takeIf { it.isNotEmpty() } }
        // the newest post first, with its author
        assertTrue("$rows", rows!![0].startsWith("Ada Lovelace|") && rows[0].endsWith("|Board meeting moved"))
        // a tap on the row opens that post's details
        rows(list).first().performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(TimelineDetailsActivity::class.java.name to posts.last(), details.component!!.className to details.getStringExtra("timelineItemId"))
    }

    @Test
    fun pullingTheTimelineDownShowsTheNewPostAndStopsTheSpinner() {
        post("Lunch at noon")
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!
        post("Board meeting moved")
        val swipe = pullDown(list)
        val rows = await { rows(list).map { texts(it).joinToString("|") }.takeIf { it.any { "Board meeting moved" in it } } }
        assertTrue("$rows", rows!![0].endsWith("|Board meeting moved"))
        assertEquals(false, await { swipe.isRefreshing.takeIf { !it } })
    }

    /** The finger pulls the timeline's list down from its top (the list refreshes); its swipe layout. */
    private fun pullDown(list: RecyclerView): SwipeRefreshLayout {
        val swipe = FragmentManager.findFragment<TimelineFragment>(list).binding.swipeRefresh
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 600f,
                MotionEvent.ACTION_MOVE to 1200f, MotionEvent.ACTION_UP to 1200f)) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals(true, swipe.isRefreshing)
        // Robolectric draws no frames: the spinner's move-in ends as its last frame would end it (the pull's refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(swipe) as Animation.AnimationListener)
            .onAnimationEnd(null)
        return swipe
    }

    /** A post by the signed-in user (through another client of hers), as the stand-in keeps it; its id. */
    private fun post(text: String) = runBlocking {
        AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api.createTimelineItem(
            CreateTimelinePostRequest(app.user.id, TimelineMessageData(text), emptyList(), type = "post")).body()!!.id
    }

    /** The home screen's timeline tab: its list. */
    private fun homeTimeline(): RecyclerView {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigationView.selectedItemId = HomeTab.TIMELINE.id
        return (home.supportFragmentManager.findFragmentByTag("tag_timeline_fragment") as TimelineFragment).binding.timelineFragmentRecyclerView
    }

    /** The list's rows that show text, laid out on a phone-sized screen. */
    private fun rows(list: ViewGroup): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { texts(it).isNotEmpty() }
    }

    @Test
    fun aStoryAskingForItIsConfirmedReadFromItsDetails() {
        val editor = app.server.addUser("eve@tenant.test", SignedInApp.PASSWORD, "Eve", "Editor")
        val story = app.server.addStory(editor.id, "Quarterly results", "<p>Sales <b>up</b> ten percent</p>", readConfirmation = true)
        app.server.addStory(editor.id, "Summer party", "<p>Roof terrace at six</p>", readConfirmation = false)
        val list = homeTimeline()
        val home = FragmentManager.findFragment<TimelineFragment>(list).requireActivity()
        // both stories with their title and content as text (a row's texts merged)
        val shown = await { rows(list); compose(home).mapNotNull { it.text() }.takeIf { t -> t.any { "Sales up ten percent" in it } && t.any { "Roof terrace at six" in it } } }
        assertTrue("$shown", shown!!.any { "Quarterly results" in it } && shown.any { "Summer party" in it } && shown.none { "<" in it })
        // only the one that asks for it waits for a confirmation
        val waiting = app.getString(R.string.stories_read_to_be_confirmed)
        assertEquals(1, await { rows(list).count { waiting in texts(it) }.takeIf { it > 0 } })
        rows(list).first { waiting in texts(it) }.performClick()
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java, await { shadowOf(app).nextStartedActivity }).setup().get()
        val card = await { (screen.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? TimelineDetailsFragment)
            ?.binding?.storyPostContent?.takeIf { it.actionButton.isShown } }!!
        assertTrue(card.storyUnavailable.isShown)
        assertEquals(app.getString(R.string.stories_read_confirmation_button), card.actionButton.text.toString())
        card.actionButton.performClick()
        assertEquals(setOf(app.user.id), await { app.server.readConfirmations[story] })
        // the details read as confirmed: the notice gives way to the story
        assertEquals(false, await { card.storyUnavailable.isShown.takeIf { !it } })
        // and so does its row, also once a pull has loaded the timeline anew
        val confirmed = app.getString(R.string.stories_read_confirmed)
        await { rows(list).find { confirmed in texts(it) } }!!
        val swipe = pullDown(list)
        await { swipe.isRefreshing.takeIf { !it } }!!
        assertEquals(listOf(confirmed), await { rows(list).flatMap(::texts).filter { it == confirmed || it == waiting }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun scrollingTheTimelineDownLoadsTheOlderPosts() {
        (1..20).forEach { n -> post("Post $n").let { app.server.posts[it] = app.server.posts[it]!!.copy(created = 1_000L * n) } }
        val list = homeTimeline()
        val shown = sortedMapOf<Int, String>() // the list's rows as they showed: position -> post
        // a phone-sized list scrolled down by the finger, until the oldest post shows
        await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.forEach { row ->
                texts(row).find { it.startsWith("Post ") }?.let { shown[list.getChildAdapterPosition(row)] = it } }
            list.scrollBy(0, 600)
            shown.takeIf { "Post 1" in it.values }
        }
        assertEquals((20 downTo 1).map { "Post $it" }, shown.values.toList())
    }

    @Test
    @Config(application = Translator::class)
    fun translateOnAGermanPostsRowShowsItInEnglishAndShowOriginalBringsItBack() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        app.server.writingLanguages[bob.id] = "DE"
        post("Lunch at noon")
        runBlocking { AppClient(app.server, "bob@tenant.test").apply { signIn(SignedInApp.PASSWORD) }.api.createTimelineItem(
            CreateTimelinePostRequest(bob.id, TimelineMessageData("Mittagessen um zwölf"), emptyList(), type = "post")) }
        await { app.prefs.activeLanguages.takeIf { "DE" in it } } // the tenant's languages, as the app's start loads them
        val list = homeTimeline()
        fun row(text: String) = await { rows(list).find { text in texts(it) } }!!
        val translate = app.getString(R.string.translate)
        // Bob's German post offers its translation, Ada's English one does not
        assertEquals(listOf(false, true), listOf("Lunch at noon", "Mittagessen um zwölf").map { translate in texts(row(it)) })
        withText(row("Mittagessen um zwölf"), translate)!!.performClick()
        withText(row("[EN] Mittagessen um zwölf"), app.getString(R.string.show_original))!!.performClick()
        assertTrue(translate in texts(row("Mittagessen um zwölf")))
    }

    @Test
    fun shareButtonOfATimelineRowSharesThePostWithAColleague() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val post = post("Board meeting moved")
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!.findViewById<View>(R.id.shareItem).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShareItemActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ShareItemActivity::class.java, intent).setup().get()
        // open the recipients, check the colleague the search found, back (done), type a message, share
        tap(screen, app.getString(R.string.timeline_share_select_target))
        await { compose(screen).takeIf { n -> n.none { it.text() == app.getString(R.string.timeline_share_select_target) } } }
        tap(screen, "Bob Builder")
        tap(screen, app.getString(R.string.timeline_share_done))
        // the form again (the recipients screen, titled "Share", gone), listing the checked colleague
        await { compose(screen).takeIf { n -> n.none { it.text() == app.getString(R.string.timeline_share_label) } && n.any { it.text() == "Bob Builder" } }
            ?.find { SemanticsActions.SetText in it.config } }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Worth a read"))
        tap(screen, app.getString(R.string.timeline_share_done))
        assertEquals(listOf(ShareItemRequest(app.user.id, post, listOf(bob.id), ShareRequestItemMessage("Worth a read"))),
            await { app.server.shares["timeline-item"] })
        // the screen says so and closes
        await { screen.takeIf { it.isFinishing } }
        assertEquals(app.getString(R.string.timeline_share_success_message), ShadowToast.getTextOfLatestToast())
    }

    /** The post's details screen as a tap on its row opens it, once it has the post. */
    private fun details(post: String) = Robolectric.buildActivity(TimelineDetailsActivity::class.java,
        Intent(app, TimelineDetailsActivity::class.java).putExtra("timelineItemId", post)).setup().get().also { s -> await { s.timelineDetail }!! }

    /** The details screen's like, share, bookmark and bell row. */
    private fun social(screen: TimelineDetailsActivity) =
        (screen.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents.binding

    @Test
    fun likeButtonOfThePostsDetailsLikesIt() {
        val like = social(details(post("Board meeting moved"))).likeCountView
        like.performClick()
        assertEquals("1", await { like.text.toString().takeIf { it == "1" } })
    }

    @Test
    fun commentWrittenUnderThePostsDetailsReachesTheServer() {
        val post = post("Board meeting moved")
        val screen = details(post)
        screen.findViewById<EditText>(R.id.messageInputView).setText("Which room?")
        await { screen.findViewById<View>(R.id.sendButton).takeIf { it.isEnabled } }!!.performClick()
        val api = AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api
        assertEquals(listOf("Which room?"), await { runBlocking { api.getComments("timeline-item", app.user.id, listOf(post), 0, offset = 0,
            pageSize = 20).body()!![post]!!.content.map { it.message }.takeIf { it.isNotEmpty() } } })
    }

    @Test
    @Config(application = Commenter::class)
    fun aFileAttachedToACommentReachesTheServerWithIt() {
        val post = post("Board meeting moved")
        val screen = details(post)
        // the comment box's button whose art is a document opens the file chooser; the user picks agenda.pdf
        val buttons = screen.findViewById<com.quaranix.messenger.android.views.InputBox>(R.id.inputBox).binding.expandableButtonLayout.imageButtons
        await { buttons.firstOrNull { it.isShown && it.drawable?.let { art -> shadowOf(art).createdFromResId } == R.drawable.ic_document } }!!.performClick()
        val file = File(app.cacheDir, "agenda.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(file.path)))
        // the box previews the file, then the user types; Send waits for the upload
        await { screen.findViewById<RecyclerView>(R.id.attachmentUploadsRecyclerView).takeIf { it.isShown && it.adapter?.itemCount == 1 } }!!
        screen.findViewById<EditText>(R.id.messageInputView).setText("The agenda")
        await { screen.findViewById<View>(R.id.sendButton).takeIf { it.isEnabled } }!!.performClick()
        val api = AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api
        assertEquals(listOf("agenda.pdf"), await { runBlocking { api.getComments("timeline-item", app.user.id, listOf(post), 0, offset = 0,
            pageSize = 20).body()!![post]!!.content.flatMap { it.attachments.orEmpty().map { a -> a.name } }.takeIf { it.isNotEmpty() } } })
    }

    @Test
    fun bookmarkButtonOfATimelineRowSavesThePost() {
        post("Board meeting moved")
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!.findViewById<View>(R.id.bookmarkButton).performClick()
        await { app.server.bookmarks.firstOrNull() }!!
        // the saved items screen (home menu's entry) lists the post
        val saved = Robolectric.buildActivity(SavedBookmarkActivity::class.java).setup().get().binding.recyclerView
        val row = await { rows(saved).firstOrNull()?.let(::texts) }
        assertTrue("$row", row!!.contains("Board meeting moved"))
    }

    @Test
    fun bookmarkButtonOfThePostsDetailsSavesIt() {
        val post = post("Board meeting moved")
        social(details(post)).bookmarkButton.performClick()
        assertEquals(post to app.user.id, await { app.server.bookmarks.firstOrNull() }?.let { it.targetId to it.userId })
    }

    @Test
    fun aTapOnAPollAnswerOfThePostsDetailsVotesForIt() {
        val post = post("Lunch?")
        app.server.posts[post] = app.server.posts[post]!!.let { it.copy(data = it.data!!.copy(options = listOf("Pizza", "Soup"))) }
        // as a tap on the post's row opens it
        val intent = Intent(app, TimelineDetailsActivity::class.java).putExtra("timelineItemId", post)
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java, intent).setup().get()
        await { compose(screen).find { it.text() == "Soup" } }!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(mapOf(app.user.id to 1), await { app.server.pollVotes[post]?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aKudosPostsDetailsNameItsAuthorThePraiseAndThePraised() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val post = post("Thanks for the release")
        app.server.posts[post] = app.server.posts[post]!!.let { it.copy(itemType = TimelineItemType.PRAISE,
            data = it.data!!.copy(praise = PraiseData("appreciate", listOf(bob.id))),
            praisedSenders = listOf(SenderItemResponse(bob.id, bob.id, 0, 0, "Bob Builder", "BB", null, true, ImageUrls(null, null), "user", false))) }
        val intent = Intent(app, TimelineDetailsActivity::class.java).putExtra("timelineItemId", post)
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java, intent).setup().get()
        val line = await { (screen.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? SharedPostFragment)
            ?.binding?.sharedPostHeader?.postContent?.messageView?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Ada Lovelace ${app.getString(R.string.kudos_type_appreciate)} Bob Builder", line)
    }

    /** Bob's post with two pictures, a 24x16 and a 16x24 PNG, uploaded as the app uploads files; its details as a tap on its row opens them. */
    private fun picturesPostsDetails(): TimelineDetailsActivity {
        // Glide's one instance (process-wide) loads through the client of the test that made it; a device's app starts without one
        com.bumptech.glide.Glide.tearDown()
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val api = AppClient(app.server, "bob@tenant.test").apply { signIn(SignedInApp.PASSWORD) }.api
        val pictures = listOf("terrace.png" to 24, "cake.png" to 16).map { (name, width) ->
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, 40 - width, BufferedImage.TYPE_INT_RGB), "png", it) }
            val upload = runBlocking { api.uploadFile(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, png.toByteArray().toRequestBody("image/png".toMediaType())).build()) }.body()!!
            SendMessageRequest.Attachment(upload.uid, "image/png", name)
        }
        runBlocking { api.createTimelineItem(CreateTimelinePostRequest(bob.id, TimelineMessageData("Cake on the terrace"), emptyList(),
            type = "post", attachments = pictures)) }
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!.performClick()
        return Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The pictures the details screen's post shows (each a tap target), once both have loaded (sized). */
    private fun pictures(screen: TimelineDetailsActivity) = await {
        val gallery = (screen.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? SharedPostFragment)
            ?.binding?.sharedPostHeader?.postContent?.attachmentsView?.takeIf { it.isShown }
        fun roots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        gallery?.let(::roots)?.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }?.filter { SemanticsActions.OnClick in it.config }
            ?.takeIf { n -> n.size == 2 && n.all { it.size.width > 0 } }
    }

    @Test
    fun detailsOfAPostWithPicturesShowThePictures() {
        val pictures = pictures(picturesPostsDetails())
        // landscape terrace, portrait cake
        assertEquals(listOf(true, false), pictures?.map { it.size.width > it.size.height })
    }

    @Test
    fun aTapOnAPostsSecondPictureOpensTheViewerOnIt() {
        val screen = picturesPostsDetails()
        pictures(screen)!![1].config[SemanticsActions.OnClick].action!!()
        val intent = await { shadowOf(app).nextStartedActivity }!!
        assertEquals(PhotoDetailActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get()
        assertEquals("2/2", viewer.binding.toolbar.title)
        // the second page's image: the portrait cake (fitted to the screen)
        val picture = await { viewer.binding.pager.let { pager -> (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView
            ?.findViewById<ImageView>(R.id.imageView)?.drawable?.let { (it as? LayerDrawable)?.run { getDrawable(numberOfLayers - 1) } ?: it } as? BitmapDrawable } }
        assertEquals(true, picture?.bitmap?.let { it.width < it.height })
    }

    @Test
    @Config(application = Poster::class)
    fun composerCardOpensThePostScreenWhichPostsOnlyWithTextAndThenCloses() {
        val list = homeTimeline()
        await { rows(list); list.getChildAt(0) }!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreateTimelineItemActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CreateTimelineItemActivity::class.java, intent).setup().get()
        val post = await { shadowOf(screen).optionsMenu?.findItem(R.id.menuPostTimelineItem) }!!
        assertEquals(false, post.isEnabled)
        screen.findViewById<EditText>(R.id.postText)!!.setText("Lunch at noon")
        shadowOf(screen).clickMenuItem(R.id.menuPostTimelineItem)
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
        assertEquals(listOf("Lunch at noon"), app.server.posts.values.map { it.data?.message })
    }

    @Test
    @Config(application = Member::class)
    fun moreButtonOfATimelineRowReportsThePostAsTheSwitchSays() {
        val post = post("Board meeting moved")
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!.findViewById<View>(R.id.moreImageView).performClick()
        val sheet = await { FragmentManager.findFragment<TimelineFragment>(list).requireActivity().supportFragmentManager.findFragmentByTag("TimelineBottomSheet") as? TimelineOptionsSheet }!!
        // the sheet's report entry, by its label
        val report = await { sheet.dialog?.window?.decorView?.touchables?.find { texts(it) == listOf(app.getString(R.string.shared_report)) } }!!
        report.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReportItemActivity::class.java.name to post, intent.component!!.className to intent.getStringExtra("itemId"))
        val screen = Robolectric.buildActivity(ReportItemActivity::class.java, intent).setup().get()
        // the screen's field, switch and button by their words
        val field = screen.window.decorView.findViewById<EditText>(R.id.reportMessage)!!
        assertEquals(app.getString(R.string.report_item_hint), field.hint.toString())
        val send = withText(screen.window.decorView, app.getString(R.string.report_item_send))!!
        assertEquals(false, send.isEnabled)
        field.setText("Spam")
        withText(screen.window.decorView, app.getString(R.string.report_item_anonymously))!!.performClick()
        send.performClick()
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
        assertTrue(app.server.reports.toString(), """"anonymous":true""" in app.server.reports.single())
    }

    @Test
    @Config(application = Member::class)
    fun theOptionsSheetOfAPostsDetailsClosesWhenTheScreenTurns() {
        val post = post("Board meeting moved")
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java,
            Intent(app, TimelineDetailsActivity::class.java).putExtra("timelineItemId", post)).setup()
        await { screen.get().window.decorView.findViewById<View>(R.id.moreImageView)?.takeIf { it.isShown } }!!.performClick()
        await { screen.get().supportFragmentManager.findFragmentByTag("TimelineBottomSheet") }!!
        // the turned screen keeps no sheet whose options have no post to act on
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("TimelineBottomSheet"))
    }

    @Test
    @Config(application = Member::class)
    fun aTapOnARowsAuthorOpensTheirProfile() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        runBlocking { AppClient(app.server, "bob@tenant.test").apply { signIn(SignedInApp.PASSWORD) }.api.createTimelineItem(
            CreateTimelinePostRequest(bob.id, TimelineMessageData("Lunch at noon"), emptyList(), type = "post")) }
        val list = homeTimeline()
        (await { rows(list).firstOrNull() }!!.findViewById<View>(R.id.avatar_view_image).parent as View).performClick()
        val intent = await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ContactDetailsActivity::class.java.name to bob.id, intent.component!!.className to intent.getStringExtra("contactId"))
    }

    @Test
    fun aPostSharedWithTheUserIsMarkedReadFromItsDetails() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val api = AppClient(app.server, "bob@tenant.test").apply { signIn(SignedInApp.PASSWORD) }.api
        val post = runBlocking { api.createTimelineItem(CreateTimelinePostRequest(bob.id, TimelineMessageData("Board meeting moved"), listOf(bob.id),
            type = "post")).body()!!.id.also { api.shareItem("timeline-item", ShareItemRequest(bob.id, it, listOf(app.user.id), ShareRequestItemMessage("Worth a read"))) } }
        // the row's "mark as read" header opens the post's details, whose banner reads the share
        val list = homeTimeline()
        val header = await { rows(list).firstOrNull()?.findViewById<View>(R.id.markAsReadTextView)?.takeIf { it.isShown && it.width > 0 } }!!
        generateSequence(header) { it.parent as? View }.first { it.isClickable }.performClick()
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java, opened()).setup().get()
        val banner = await { (screen.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? TimelineDetailsFragment2)
            ?.binding?.stickyHeader?.root?.takeIf { it.findViewById<View>(R.id.markAsReadTextView).let { label -> label.isShown && label.width > 0 } } }!!
        banner.findViewById<View>(R.id.markAsReadTextView).performClick()
        val ada = AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api
        assertEquals(false, await { runBlocking { ada.getTimelineItem(post, app.user.id, "personal").body()!!.relevantShare!!.unread.takeIf { it == false } } })
        assertEquals(false, await { banner.isShown.takeIf { !it } })
    }

    @Test
    fun detailsOfASharedWikiArticleShowItsCard() {
        val post = post("Read the guide")
        app.server.posts[post] = app.server.posts[post]!!.copy(itemType = TimelineItemType.WIKI)
        val screen = details(post)
        assertTrue(await { screen.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? SharedWikiFragment }!!.isAdded)
    }

    @Test
    @Config(application = Commenter::class)
    fun aWikiArticleOpenedFromASharedCardIsLikedAndCommentedOn() {
        app.server.apps += AppResponse(id = "wiki", key = "wiki", displayName = "Wiki", senderId = "c1")
        app.server.wikiArticles["c1/wiki"] = listOf(buildJsonObject { put("id", "intro"); put("appId", "wiki"); put("senderId", "c1")
            put("title", "Intro"); put("parentPublic", true); put("revisionNumber", 1) })
        val post = post("Read the guide")
        app.server.posts[post] = app.server.posts[post]!!.let { it.copy(itemType = TimelineItemType.WIKI, data = it.data!!.copy(article =
            ArticleTimelineData("intro", "wiki-article", "Intro", it.created, ArticleTarget("wiki-article", ArticleParams(null, "c1", null,
                "wiki", "workspace", "wiki", "intro", null)), null, null, null, null, null, it.author))) }
        // the row opens the post's details; there the article's card opens the article
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!.performClick()
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, opened()).setup().get()
        await { (details.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? SharedWikiFragment)
            ?.binding?.content?.newsContent?.clickArea?.takeIf { it.isShown } }!!.performClick()
        val screen = Robolectric.buildActivity(com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity::class.java, opened()).setup().get()
        val comments = await { screen.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager
            ?.findFragmentById(R.id.commentsFragment) as? CommentsFragment }!!
        // the like and the comment go to the article once it has loaded
        await { (screen.supportFragmentManager.fragments.firstOrNull() as? app.wiki.WikiDetailFragment)?.article }
        await { comments.binding.socialComponents.binding.likeButton.takeIf { it.isShown && it.isEnabled } }!!.performClick()
        val api = AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api
        assertEquals(listOf("Ada Lovelace"), await { runBlocking { api.getLikes("wiki-article", "intro", 0, 20, 0).body()!!.content
            .map { it.sender.displayName }.takeIf { it.isNotEmpty() } } })
        comments.binding.inputBox.binding.messageInputView.setText("Where is part two?")
        await { comments.binding.inputBox.binding.sendButton.takeIf { it.isEnabled } }!!.performClick()
        assertEquals(listOf("Where is part two?"), await { runBlocking { api.getComments("wiki-article", app.user.id, listOf("intro"), 0,
            offset = 0, pageSize = 20).body()!!["intro"]?.content?.map { it.message }?.takeIf { it.isNotEmpty() } } })
    }

    @Test
    fun aTapOnALinkInThePostsDetailsOpensIt() {
        val screen = details(post("[Agenda](https://example.org/agenda)"))
        val text = await { (screen.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? SharedPostFragment)
            ?.binding?.sharedPostHeader?.postContent?.messageView?.takeIf { it.text.isNotEmpty() && it.layout != null } }!!
        // the finger on the link (the post's one line), down and up
        val x = text.layout.getLineLeft(0) + text.layout.getLineWidth(0) / 2 + text.totalPaddingLeft
        val y = (text.layout.getLineTop(0) + text.layout.getLineBottom(0)) / 2f + text.totalPaddingTop
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        assertEquals("https://example.org/agenda", await { shadowOf(app).nextStartedActivity }?.dataString)
    }

    @Test
    fun detailsFetchTheCommentsOnceWhileOpen() {
        val post = post("Board meeting moved")
        comment(post, "Which room?")
        val screen = details(post)
        // five seconds open (the fetches answer in real time)
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        val fetches = generateSequence { app.server.server.takeRequest(0, TimeUnit.SECONDS) }.count { it.path!!.contains("/comments") && it.method == "GET" }
        assertTrue("$fetches", fetches <= 3)
        // the comment shown under the post
        val list = (screen.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.commentsList
        assertTrue(rows(list).map(::texts).toString(), rows(list).any { "Which room?" in texts(it) })
    }

    @Test
    fun aCommentIsDeletedByItsAuthorThroughItsOptions() {
        val post = post("Board meeting moved")
        comment(post, "Which room?")
        val comments = details(post).supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        await { rows(comments.binding.commentsList).find { "Which room?" in texts(it) } }!!.findViewById<View>(R.id.moreOptionButton).performClick()
        val sheet = await { comments.childFragmentManager.findFragmentByTag("EditCommentBottomSheetFragment") as? DialogFragment }!!
        // the sheet's delete entry, by its label
        await { sheet.dialog?.window?.decorView?.touchables?.find { texts(it) == listOf(app.getString(R.string.shared_delete)) } }!!.performClick()
        val api = AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api
        assertEquals(emptyList<String>(), await { runBlocking { api.getComments("timeline-item", app.user.id, listOf(post), 0, offset = 0,
            pageSize = 20).body()!![post]!!.content.map { it.message }.takeIf { it.isEmpty() } } })
        // and the list no longer shows it
        assertTrue(await { rows(comments.binding.commentsList).takeIf { rows -> rows.none { "Which room?" in texts(it) } } } != null)
    }

    @Test
    fun aCommentsOptionsSheetClosesWhenTheScreenTurns() {
        val post = post("Board meeting moved")
        comment(post, "Which room?")
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java,
            Intent(app, TimelineDetailsActivity::class.java).putExtra("timelineItemId", post)).setup()
        val comments = { screen.get().supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment }
        await { rows(comments().binding.commentsList).find { "Which room?" in texts(it) } }!!.findViewById<View>(R.id.moreOptionButton).performClick()
        await { comments().childFragmentManager.findFragmentByTag("EditCommentBottomSheetFragment") }!!
        // the turned screen keeps no sheet whose options have no comment to act on
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, comments().childFragmentManager.findFragmentByTag("EditCommentBottomSheetFragment"))
    }

    /** A comment of the user's on the post (through another client of hers), as the stand-in keeps it. */
    private fun comment(post: String, text: String) = runBlocking {
        AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api.postComment("*", PostCommentRequest(app.user.id, text, post, "timeline-item"))
    }

    @Test
    fun shareWithNobodyCheckedSendsNothing() {
        val intent = Intent(app, ShareItemActivity::class.java).putExtra("shareable_post_id", post("Board meeting moved"))
            .putExtra("shareable_post_type", "timeline-item")
        val screen = Robolectric.buildActivity(ShareItemActivity::class.java, intent).setup().get()
        tap(screen, app.getString(R.string.timeline_share_done))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, app.server.shares["timeline-item"])
    }

    @Test
    @Config(application = Poster::class)
    fun aFilePickedWithTheComposersButtonIsPostedWithThePost() {
        val list = homeTimeline()
        await { rows(list); list.getChildAt(0)?.findViewById<View>(R.id.mediaAttachmentButton) }!!.performClick()
        val screen = Robolectric.buildActivity(CreateTimelineItemActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the file the user picks
        val file = File(app.cacheDir, "agenda.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(file.path)))
        await { screen.viewModel.previewFiles.value?.firstOrNull() }!!
        screen.findViewById<EditText>(R.id.postText)!!.setText("Agenda attached")
        // the upload done (the preview shows it uploaded)
        await { runBlocking { screen.viewModel.attachmentDaoWrapper.getUploadedFileUploads() }.firstOrNull() }!!
        shadowOf(screen).clickMenuItem(R.id.menuPostTimelineItem)
        assertEquals(listOf("agenda.pdf"), await { app.server.posts.values.firstOrNull()?.attachments?.map { it.name } })
    }

    @Test
    @Config(application = Voter::class)
    fun aTapOnAPollAnswerOfATimelineRowVotesForIt() {
        val post = post("Lunch?")
        app.server.posts[post] = app.server.posts[post]!!.let { it.copy(data = it.data!!.copy(options = listOf("Pizza", "Soup"))) }
        val list = homeTimeline()
        val home = FragmentManager.findFragment<TimelineFragment>(list).requireActivity()
        await { rows(list); compose(home).find { it.text() == "Soup" } }!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(mapOf(app.user.id to 1), await { app.server.pollVotes[post]?.takeIf { it.isNotEmpty() } })
        // the row shows the user's answer
        assertEquals(mapOf("Pizza" to false, "Soup" to true), await { rows(list); compose(home).filter { it.text() in listOf("Pizza", "Soup") }
            .associate { it.text() to it.config.getOrNull(SemanticsProperties.Selected) }.takeIf { it["Soup"] == true } })
    }

    /** The create screen a button of home's composer card opens (by its id). */
    private fun createScreen(button: Int): CreatePollOrKudosActivity {
        val list = homeTimeline()
        await { rows(list); list.getChildAt(0)?.findViewById<View>(button)?.takeIf { it.isShown } }!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreatePollOrKudosActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, intent).setup().get()
    }

    /** Taps what shows [text] on the screen once it is there. */
    private fun tap(screen: Activity, text: String) =
        await { compose(screen).find { it.text() == text && SemanticsActions.OnClick in it.config } }!!.config[SemanticsActions.OnClick].action!!()

    /** Taps the screen's post button once it is enabled. */
    private fun tapPost(screen: Activity) = await {
        compose(screen).find { it.text() == app.getString(R.string.timeline_post_button) && SemanticsProperties.Disabled !in it.config }
    }!!.config[SemanticsActions.OnClick].action!!()

    @Test
    @Config(application = Creator::class)
    fun composersPollButtonCreatesAPollWithTwoOptions() {
        val screen = createScreen(R.id.timelinePollsButton)
        // the question and the two options the screen starts with
        val fields = await { compose(screen).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 3 } }!!
        fields.zip(listOf("Lunch?", "Pizza", "Soup")).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        tapPost(screen)
        val poll = await { app.server.posts.values.firstOrNull() }!!
        assertEquals("Lunch?" to listOf("Pizza", "Soup"), poll.data!!.message to poll.data!!.options)
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
    }

    @Test
    @Config(application = Creator::class)
    fun composersKudosButtonSendsKudosToAColleague() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val screen = createScreen(R.id.kudosButton)
        await { compose(screen).find { it.text() == "Bob Builder" } }!!.config[SemanticsActions.OnClick].action!!()
        compose(screen).find { it.text() == app.getString(R.string.kudos_type_appreciate) }!!.config[SemanticsActions.OnClick].action!!()
        compose(screen).find { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Thanks for the release"))
        tapPost(screen)
        val kudos = await { app.server.posts.values.firstOrNull() }!!
        assertEquals(TimelineItemType.PRAISE, kudos.itemType)
        assertEquals("Thanks for the release" to PraiseData("appreciate", listOf(bob.id)), kudos.data!!.message to kudos.data!!.praise)
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
        // home's timeline: the kudos' row names its author, the praise and the praised colleague
        val list = homeTimeline()
        val line = "Ada Lovelace ${app.getString(R.string.kudos_type_appreciate)} Bob Builder"
        assertEquals(line, await { rows(list).flatMap(::texts).find { it == line } })
    }

    /** The Compose content shown in the screen's window (merged nodes: a clickable row holds its texts). */
    private fun compose(screen: Activity): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(screen.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("")

    /** The text view under [view] that shows [text]. */
    private fun withText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun createPostScreenPostsToTheTimeline() {
        val intent = Intent(app, CreateTimelineItemActivity::class.java).putExtra("senderId", app.user.id)
            .putExtra("senderName", "Ada Lovelace").putExtra("timelineType", "personal")
        val screen = Robolectric.buildActivity(CreateTimelineItemActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.postText)!!.setText("Lunch at noon")
        shadowOf(screen).clickMenuItem(R.id.menuPostTimelineItem)
        val client = app.graph.okHttpClient.get() as OkHttpClient
        val feed = await {
            client.newCall(Request.Builder().url("https://${app.server.domain}/web/timeline-items").build()).execute()
                .use { it.body!!.string() }.takeIf { "Lunch at noon" in it }
        }
        assertTrue(feed, feed != null)
    }

    @Test
    fun pollScreenOpensWithItsTexts() {
        val intent = Intent(app, CreatePollOrKudosActivity::class.java).putExtra("senderId", app.user.id)
            .putExtra("timelineCreateType", TimelineCreateType.POLL)
        val screen = Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.timeline_poll_creation_title), await { screen.viewModel.uiStateFlow.value.titlePoll.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun detailsScreenShowsThePost() {
        val intent = Intent(app, TimelineDetailsActivity::class.java).putExtra("timelineItemId", post("Board meeting moved"))
        val screen = Robolectric.buildActivity(TimelineDetailsActivity::class.java, intent).setup().get()
        // renderState keeps the item the view model's stored copy gives once the screen has fetched it
        val got = await { screen.timelineDetail }
        assertEquals("Board meeting moved", got?.timelineItem?.data?.message)
    }

    @Test
    fun reportScreenSendsTheReport() {
        // as IntentNavigator.openReportItem opens it for a post
        val intent = Intent(app, ReportItemActivity::class.java).putExtra("itemId", "post-1")
            .putExtra("itemType", TargetTypeEnum.TIMELINE_ITEM).putExtra("reportUserOrPost", true)
        val screen = Robolectric.buildActivity(ReportItemActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.reportMessage)!!.setText("Spam")
        screen.findViewById<View>(R.id.sendReportButton)!!.performClick()
        // a report the server took (201) closes the screen
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
        assertEquals(1, app.server.reports.size)
        assertTrue(app.server.reports[0], """"targetId":"post-1"""" in app.server.reports[0] && """"message":"Spam"""" in app.server.reports[0])
    }

    @Test
    fun aSharedEventsCardInThePostsDetailsOpensTheEvent() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val event = app.server.addEvent("Hackathon", "2099-05-01T09:00:00", "2099-05-01T17:00:00", bob.id, listOf(app.user.id))
        val post = post("Join us")
        app.server.posts[post] = app.server.posts[post]!!.let { it.copy(itemType = TimelineItemType.EVENT, data = it.data!!.copy(event =
            SharedEventData(event, "Hackathon", event, "2099-05-01T09:00:00", "2099-05-01T17:00:00", null, false, "Room 1"))) }
        // the row opens the post's details; there the event's card opens the event
        val list = homeTimeline()
        await { rows(list).firstOrNull() }!!.performClick()
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { (details.supportFragmentManager.findFragmentById(R.id.detailsFragmentContainer) as? SharedEventDetailsFragment)
            ?.view?.findViewById<View>(R.id.viewTimelineSharedEvent)?.takeIf { texts(it).contains("Hackathon") } }!!.performClick()
        val intent = opened()
        assertEquals(EventDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup().get()
        // the event's screen shows its start
        var shown = emptyList<String>()
        await { rows(screen.window.decorView as ViewGroup)
            shown = texts(screen.window.decorView) + compose(screen).mapNotNull { it.text() }; shown.find { "May 1, 2099" in it } }
        assertTrue("$shown", shown.any { "May 1, 2099" in it })
    }

    @Test
    fun aSharedBlogArticleOpenedFromItsRowIsLikedAndUnliked() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val article = app.server.addArticle("canteen", "canteen-blog", "Canteen reopens on Monday", bob.id)
        val post = post("News from the canteen")
        app.server.posts[post] = app.server.posts[post]!!.let { it.copy(itemType = TimelineItemType.BLOG, data = it.data!!.copy(article =
            ArticleTimelineData(article.id, "blog-article", article.title, article.created, ArticleTarget("blog-article", ArticleParams(null,
                "canteen", null, "canteen-blog", "page", "blog", article.id, null)), null, null, null, null, article.publishDate, it.author))) }
        val list = homeTimeline()
        await { rows(list).firstOrNull { "Canteen reopens on Monday" in texts(it) } }!!.performClick()
        val screen = Robolectric.buildActivity(BlogArticlesActivity::class.java, opened()).setup().get()
        val social = await { (screen.supportFragmentManager.fragments.firstOrNull() as? BlogArticleDetailsFragment)?.childFragmentManager
            ?.findFragmentById(R.id.commentsFragment)?.let { (it as CommentsFragment).binding.socialComponents.binding }
            ?.takeIf { it.likeButton.isEnabled && it.likeCountView.text == "0" } }!!
        // the like button's word; a tap likes the article, another takes the like back
        assertEquals(app.getString(R.string.social_reactions_type_like), social.likeButton.text.toString())
        social.likeButton.performClick()
        assertEquals("1" to true, await { (social.likeCountView.text.toString() to social.likeButton.isSelected).takeIf { it.first == "1" } })
        val api = AppClient(app.server, "bob@tenant.test").apply { signIn(SignedInApp.PASSWORD) }.api
        assertEquals(listOf("Ada Lovelace"), runBlocking { api.getLikes("blog-article", article.id, 0, 20, 0).body()!!.content.map { it.sender.displayName } })
        social.likeButton.performClick()
        assertEquals("0" to false, await { (social.likeCountView.text.toString() to social.likeButton.isSelected).takeIf { it.first == "0" } })
    }

    @Test
    fun aPostBobSharesWithAdaShowsOnHerTimelineWithHisMessage() {
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val api = AppClient(app.server, "bob@tenant.test").apply { signIn(SignedInApp.PASSWORD) }.api
        runBlocking {
            val post = api.createTimelineItem(CreateTimelinePostRequest(bob.id, TimelineMessageData("Board meeting moved"), listOf(bob.id),
                type = "post")).body()!!.id
            api.shareItem("timeline-item", ShareItemRequest(bob.id, post, listOf(app.user.id), ShareRequestItemMessage("Worth a read")))
        }
        val list = homeTimeline()
        val row = await { rows(list).map(::texts).firstOrNull { "Board meeting moved" in it } }
        assertTrue("$row", row?.contains("Worth a read") == true)
    }
}
