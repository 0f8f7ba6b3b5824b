package news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quaranix.messenger.android.feature.home.HomeActivity
import dashboard.DashboardFragment
import start.opened
import android.view.View
import androidx.core.view.isVisible
import androidx.arch.core.executor.TaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.ArchTaskExecutor
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.content.News
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import org.robolectric.shadows.ShadowLooper
import app.di.MediaServiceConnection
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import app.news.BlogArticleDetailsFragment
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import androidx.media3.common.Player
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer
import start.SignedInApp
import start.await

/** A page's blog article, opened as the app opens one by its ids (IntentNavigator.openArticle: timeline item, link, push). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlogArticleTest.App::class)
class BlogArticleTest {
    /** A tenant whose article screen shows the article's header (the showWidgetLayout feature). */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(showWidgetLayout = FeaturesResponseData(available = true),
                articlePodcast = FeaturesResponseData(available = true))
            server.userPermissions += "LIKE"
        }
    }

    /** A tenant whose dashboard shows the trending articles, and which translates content between English and German; Ada
     * reads English (her content language, stored at her sign-in). */
    class Translator : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true),
                showWidgetLayout = FeaturesResponseData(available = true), jitTranslation = FeaturesResponseData(available = true))
            server.dashboardOrder = listOf("trending-articles" to true)
            server.activeLanguages = listOf("EN", "DE")
        }

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            server.user(user.id) { it.copy(language = "EN") }
            prefs.rxPreferences.stringPref("key_content_language", "").set("EN")
        }
    }

    @After
    fun stop() = SignedInApp.get().close()

    @Test
    @Config(application = Translator::class)
    fun translateOnAGermanArticleShowsItsTitleInEnglishAndShowOriginalBringsItBack() {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.server.writingLanguages[bob.id] = "DE"
        app.server.addArticle("canteen", "canteen-blog", "Die Kantine öffnet am Montag", bob.id)
        app.deviceServices()
        await({ app.prefs.activeLanguages }) { "DE" in it } // the tenant's languages, as the app's start loads them
        // home's dashboard: a tap on the trending article's card opens it
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        val dashboard = (home.activeFragment as DashboardFragment).binding.homeContent.getChildAt(0) as ViewRootForTest
        await({ nodes(dashboard.semanticsOwner.rootSemanticsNode).find { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Die Kantine öffnet am Montag" } } }) { it != null }!!
            .config[SemanticsActions.OnClick].action!!()
        val screen = Robolectric.buildActivity(BlogArticlesActivity::class.java, opened()).setup().get()
        val translate = (screen.supportFragmentManager.fragments.first() as BlogArticleDetailsFragment).binding.translateText
        assertEquals(app.getString(R.string.translate), await({ translate.text.toString().takeIf { translate.isShown } }) {
            it == app.getString(R.string.translate) })
        translate.performClick()
        val translated = await({ texts(screen.window.decorView) }) { "[EN] Die Kantine öffnet am Montag" in it }
        assertTrue(translated.toString(), "[EN] Die Kantine öffnet am Montag" in translated)
        assertEquals(app.getString(R.string.show_original), translate.text.toString())
        translate.performClick()
        val original = await({ texts(screen.window.decorView) }) { "Die Kantine öffnet am Montag" in it }
        assertTrue(original.toString(), "Die Kantine öffnet am Montag" in original)
        assertEquals(app.getString(R.string.translate), translate.text.toString())
    }

    /** Bob's article on the canteen page's blog, with his comment on it; the article screen on its ids. */
    private lateinit var articleId: String
    private lateinit var commentId: String

    private fun article(podcast: List<PodcastLanguagesResponse>? = null, appOpen: Boolean = false): BlogArticlesActivity {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val article = app.server.addArticle("canteen", "canteen-blog", "Canteen reopens on Monday", bob.id)
        articleId = article.id
        article.podcastLanguages = podcast
        commentId = runBlocking { AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
            .postComment("*", PostCommentRequest(bob.id, "Salad bar included", article.id, "blog-article")) }.body()!!.id
        app.deviceServices()
        // the app open when the article is opened: its shown screen has bound the playback service (SessionLifecycleTracker)
        if (appOpen) (app.graph.fetchPendingContinuationProvider.get() as MediaServiceConnection).startMediaService()
            .also { ShadowLooper.idleMainLooper() }
        return Robolectric.buildActivity(BlogArticlesActivity::class.java, Intent(app, BlogArticlesActivity::class.java)
            .putExtra("newsItem", News(article.id, article.appId, article.senderId)).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("fromExternal", true)).setup().get()
    }

    @Test
    fun articleShowsItsTitleFromTheServer() {
        val screen = article()
        val shown = await({ texts(screen.window.decorView) }) { "Canteen reopens on Monday" in it }
        assertTrue(shown.toString(), "Canteen reopens on Monday" in shown && "Bob Lee" in shown)
    }

    @Test
    fun podcastRowPlaysTheArticlesAudio() {
        val screen = article(listOf(PodcastLanguagesResponse("EN", true)), appOpen = true)
        await({ texts(screen.window.decorView) }) { "Canteen reopens on Monday" in it }
        val fragment = screen.supportFragmentManager.fragments.first() as BlogArticleDetailsFragment
        val row = fragment.binding.podcastStatus
        val listen = row.titleLayout
        // the podcast row, labelled to listen
        val label = listOf(fragment.viewModel.getString(R.string.article_podcast_listen))
        assertEquals(label, await({ texts(listen) }) { it == label })
        val player = fragment.viewModel.mediaPlaybackServiceStarter.service!!.player
        // what the player goes through: its states, and what the row shows while it plays (its playing part, no longer its
        // downloading part). Under Robolectric the podcast plays through in milliseconds: the view model's posted states
        // are handed to the screen at once, so that each shows as it would over the podcast's length.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            val posting = DefaultTaskExecutor()
            override fun executeOnDiskIO(runnable: Runnable) = posting.executeOnDiskIO(runnable)
            override fun postToMainThread(runnable: Runnable) = if (isMainThread) runnable.run() else posting.postToMainThread(runnable)
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        val went = mutableListOf<Any>()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) { went += playbackState }
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) went += "playing" to (row.detailLayout.isVisible && !row.subtitleLayout.isVisible)
            }
        })
        try {
            listen.performClick()
            // the playback service's player gets the article's audio in its podcast language
            val audio = await({ player.currentMediaItem?.localConfiguration?.uri?.toString() }) { it != null }
            assertEquals("https://tenant.test/web/articles/audio/blog-articles/$articleId/EN", audio)
            // it loads the stand-in's audio, gets ready and plays (under Robolectric nothing sounds: its AudioTrack takes the
            // samples at once, so the player runs to the end straight away), and the row shows it playing
            // (the player's own thread runs on the looper clock: the wait lets it move on)
            await("the player plays") { Player.STATE_READY in went && went.any { step -> step is Pair<*, *> } }
            assertTrue(went.toString(), "playing" to true in went)
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        assertTrue(generateSequence { SignedInApp.get().server.server.takeRequest(0, TimeUnit.SECONDS) }
            .any { it.requestUrl?.encodedPath == "/web/articles/audio/blog-articles/$articleId/EN" })
    }

    @Test
    fun podcastTheServerLacksResetsTheRow() {
        // no podcast language the app takes (none default, none the user's): it asks for the "unknown" one, answered 404
        val screen = article(listOf(PodcastLanguagesResponse("DE", false)), appOpen = true)
        await({ texts(screen.window.decorView) }) { "Canteen reopens on Monday" in it }
        val fragment = screen.supportFragmentManager.fragments.first() as BlogArticleDetailsFragment
        val row = fragment.binding.podcastStatus
        val player = fragment.viewModel.mediaPlaybackServiceStarter.service!!.player
        await("the podcast row takes taps") { row.titleLayout.isShown && row.titleLayout.hasOnClickListeners() }
        row.titleLayout.performClick()
        // the row shows the audio downloading, then the player's error resets it
        await("the row shows the download") { row.subtitleLayout.isVisible }
        await("the player's error") { player.playerError != null }
        await("the row is reset") { !row.subtitleLayout.isVisible && !row.detailLayout.isVisible }
        assertEquals("https://tenant.test/web/articles/audio/blog-articles/$articleId/unknown",
            player.currentMediaItem?.localConfiguration?.uri?.toString())
    }

    @Test
    fun articleTurnedWithTheDeviceShowsOnce() {
        val screen = article()
        await({ texts(screen.window.decorView) }) { "Canteen reopens on Monday" in it }
        // the device turned: the screen is made again from the state it saved
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, it) }
        val turned = Robolectric.buildActivity(BlogArticlesActivity::class.java, screen.intent).setup(state).get()
        await({ texts(turned.window.decorView) }) { "Canteen reopens on Monday" in it }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val shown = texts(turned.window.decorView)
        assertEquals(shown.toString(), 1, shown.count { it == "Canteen reopens on Monday" })
    }

    @Test
    fun articleShowsItsComments() {
        val screen = article()
        val shown = rows(screen.findViewById<RecyclerView>(R.id.commentList)) { rows -> rows.any { "Salad bar included" in it } }
        assertTrue(shown.toString(), shown.any { "Salad bar included" in it })
    }

    @Test
    fun commentWrittenUnderTheArticleReachesTheServer() {
        val screen = article()
        await({ texts(screen.window.decorView) }) { "Salad bar included" in it }
        screen.findViewById<EditText>(R.id.messageInputView).setText("Is there a vegan option?")
        val send = screen.findViewById<View>(R.id.sendButton)
        await("the send button takes the comment") { send.isEnabled }
        send.performClick()
        val bob = AppClient(SignedInApp.get().server, "bob@tenant.test").apply { signIn("hunter2") }.api
        val stored = await({ runBlocking { bob.getComments("blog-article", "canteen", listOf(articleId), 0, offset = 0, pageSize = 20)
            .body()!![articleId]!!.content.map { it.message } } }) { "Is there a vegan option?" in it }
        assertTrue(stored.toString(), "Is there a vegan option?" in stored)
    }

    /** The comment's row in the article's comment list, once shown. */
    private fun commentRow(screen: BlogArticlesActivity) = row(screen.findViewById(R.id.commentList), "Salad bar included")

    private val bob by lazy { AppClient(SignedInApp.get().server, "bob@tenant.test").apply { signIn("hunter2") }.api }

    @Test
    fun replyWrittenInTheCommentsThreadReachesTheServer() {
        val screen = article()
        // the row's reply button, by its label
        commentRow(screen).touchables.first { (it as? TextView)?.text?.toString() == SignedInApp.get().getString(R.string.shared_reply) }.performClick()
        val thread = Robolectric.buildActivity(SubCommentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val shown = rows(thread.findViewById(R.id.subCommentsRecyclerView)) { rows -> rows.any { "Salad bar included" in it } }
        assertTrue("the thread shows the comment replied to: $shown", shown.any { "Salad bar included" in it })
        val field = thread.findViewById<EditText>(R.id.messageInputView)
        field.setText("Only on weekdays?")
        val send = thread.findViewById<View>(R.id.sendButton)
        await("the send button takes the reply") { send.isEnabled }
        assertTrue("the thread takes replies", field.isEnabled)
        send.performClick()
        val replies = await({ runBlocking { bob.getSubComments(listOf(commentId), 0, 20, "")
            .body()!![commentId]?.content.orEmpty().map { it.message } } }) { "Only on weekdays?" in it }
        assertTrue(replies.toString(), "Only on weekdays?" in replies)
    }

    @Test
    fun likeOnACommentReachesTheServer() {
        val screen = article()
        commentRow(screen).findViewById<View>(R.id.commentItemText).performClick() // the row's like button
        val ada = SignedInApp.get().prefs.userId
        val liked = await({ runBlocking { bob.getLikes("comment", ada, listOf(commentId)).body()!![commentId]!!.likedBySender } }) { it }
        assertTrue(liked)
    }
}
