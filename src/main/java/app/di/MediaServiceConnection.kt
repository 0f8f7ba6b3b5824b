package app.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.news.MediaPlaybackBinder
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService

/**
 * Holds the playback service only while it is bound.
 */
class MediaServiceConnection(val context: Context) : ServiceConnection {

    var mediaService: MediaPlaybackService? = null

    /** The bound service, as the article screen's playback actions read it. */
    val service: MediaPlaybackService? get() = mediaService

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // The binder must be a MediaPlaybackBinder, or this cast throws.
        mediaService = (iBinder as MediaPlaybackBinder).service
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        // The reference is cleared so the service is not used after a disconnect.
        mediaService = null
    }

    /** Binds the playback service (creating it if needed) while it is not bound yet. */
    fun startMediaService() {
        if (mediaService == null) {
            context.bindService(Intent(context, MediaPlaybackService::class.java), this, Context.BIND_AUTO_CREATE)
        }
    }
}
