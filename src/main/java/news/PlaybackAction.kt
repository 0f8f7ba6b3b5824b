package news

import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

/**
 * The podcast player's own session commands (MediaPlaybackService's custom layout, answered by
 * MediaSessionCallback): back and forward by the player's 10-second seek increment.
 */
enum class PlaybackAction(val action: String, icon: Int, displayName: String) {
    REWIND("REWIND", CommandButton.ICON_SKIP_BACK_10, "Rewind"),
    FORWARD("FORWARD", CommandButton.ICON_SKIP_FORWARD_10, "Forward");

    val command: CommandButton = CommandButton.Builder(icon).setDisplayName(displayName)
        .setSessionCommand(SessionCommand(action, Bundle.EMPTY)).build()
}
