/*
 * Copies the log session id from the playback session onto an AudioTrack. The call is skipped when
 * that id equals LogSessionId.LOG_SESSION_ID_NONE, so the track keeps whatever id it already has.
 */
package audio;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import playback.PlaybackInfo;
import playback.SessionData;

public abstract class AudioTrackLogSessionHelper {

    public static void applyLogSessionId(AudioTrack audioTrack, PlaybackInfo audioSessionId) {
        SessionData sessionData = audioSessionId.session;
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId logSessionId2 = sessionData.logSessionId;
        if (!logSessionId2.equals(logSessionId)) {
            audioTrack.setLogSessionId(logSessionId2);
        }
    }
}
