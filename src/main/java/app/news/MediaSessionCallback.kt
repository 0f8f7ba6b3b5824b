/*
 * Media session callback that connects a playback service's custom layout to controllers. Added
 * items get their URI set from their media id. Connections are accepted with each layout button's
 * session command added to the default commands. Rewind and forward custom actions map to seekBack
 * and seekForward. After connecting, the service's layout is sent to the session when it is not
 * empty.
 */
package app.news

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class MediaSessionCallback(val service: MediaPlaybackService) : MediaSession.Callback {
	override fun onAddMediaItems(mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>): ListenableFuture<MutableList<MediaItem>> = mediaItems
			.map { it.buildUpon().apply { setUri(it.mediaId) }.build() }
			.let { Futures.immediateFuture(it.toMutableList()) }

	override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
			super.onConnect(session, controller).let {
				MediaSession.ConnectionResult.accept(it.availableSessionCommands.buildUpon()
						.apply {
							// Buttons without a session command are skipped.
							service.customLayout.forEach { it.sessionCommand?.also { add(it) } }
						}
						.build(), it.availablePlayerCommands)
			}

	override fun onCustomCommand(session: MediaSession, controller: MediaSession.ControllerInfo, customCommand: SessionCommand, args: Bundle): ListenableFuture<SessionResult> {
		if (customCommand.customAction == PlaybackCommand.REWIND.action) session.player.seekBack()
		if (customCommand.customAction == PlaybackCommand.FORWARD.action) session.player.seekForward()
		// Every custom command reports success, including actions that match neither rewind nor
		// forward.
		return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
	}

	override fun onPostConnect(session: MediaSession, controller: MediaSession.ControllerInfo) {
		service.apply { if (customLayout.isNotEmpty()) mediaSession.setCustomLayout(customLayout) }
	}
}
