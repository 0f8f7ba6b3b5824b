/*
 * Keeps the app bound to the web socket service. Starting binds only once and only for a logged-in
 * user, the system callbacks store or clear the service instance, and stopping unbinds. The bound
 * flag records whether bindService accepted the request, not whether the service has connected
 * yet.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.db.migration.SharedPrefsStorage
import app.sync.ServiceBinder
import com.quaranix.messenger.android.io.network.WebSocketService
import timber.log.Timber

/**
 * Binds the web socket service while a signed-in app is in the foreground and holds it while bound.
 */
class WebSocketServiceConnection(
  private val context: Context,
  private val sharedPrefsStorage: SharedPrefsStorage
) : ServiceConnection {

  var service: WebSocketService? = null

  var bound: Boolean = false

  override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
    // The binder must be the app's ServiceBinder; any other binder makes the cast throw.
    service = (binder as ServiceBinder).service
  }

  override fun onServiceDisconnected(name: ComponentName?) {
    service = null
  }

  fun startWebSocket() {
    if (!bound && sharedPrefsStorage.isLoggedIn) {
      // If bindService returns false, the flag stays false, so a later start tries again.
      bound = context.bindService(Intent(context, WebSocketService::class.java), this, Context.BIND_AUTO_CREATE)
    }
  }

  fun stopWebSocket() = unbind()

  fun unbind() {
    if (bound) {
      try {
        context.unbindService(this)
      } catch (e: Throwable) {
        Timber.e(e)
      } finally {
        // The flag is reset even when unbindService throws, so a later start can bind again.
        bound = false
      }
    }
  }
}
