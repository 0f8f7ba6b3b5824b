package sync

import android.os.Bundle
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.session.MediaController
import app.di.MediaServiceConnection
import news.PlaybackAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.SignedInApp

/** The podcast player service, bound as the article screen binds it: the system's media controls get its rewind and forward buttons, and a rewind takes the podcast 10 s back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class MediaPlaybackTest {
    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun theMediaControlsRewindThePodcastTenSeconds() {
        val app = SignedInApp.get()
        app.deviceServices()
        val connection = MediaServiceConnection(app).apply { startMediaService() }
        ShadowLooper.idleMainLooper()
        val player = connection.service!!.player
        // a minute of podcast, 30 s in
        player.setMediaSource(SilenceMediaSource(60_000_000))
        player.prepare()
        player.seekTo(30_000)

        val controls = MediaController.Builder(app, connection.service!!.mediaSession.token).buildAsync()
        val until = System.currentTimeMillis() + 30_000
        while (!controls.isDone && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("REWIND", "FORWARD"), connection.service!!.mediaSession.customLayout.map { it.sessionCommand?.customAction })
        controls.get().sendCustomCommand(PlaybackAction.REWIND.command.sessionCommand!!, Bundle.EMPTY)
        ShadowLooper.idleMainLooper()

        assertEquals(20_000L, player.currentPosition)
    }
}
