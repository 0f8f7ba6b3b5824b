package app.di

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.db.migration.SharedPrefsStorage
import app.sync.ServiceBinder
import com.quaranix.messenger.android.io.network.WebSocketService
import lx.c_2

/**
 * Holds the web socket service while bound; bound is set outside this class and only cleared here.
 */
internal class WebSocketServiceConnection(
  private val context: Context,
  private val sharedPrefsStorage: SharedPrefsStorage
) : ServiceConnection {

  var service: WebSocketService? = null

  var bound: Boolean = false

  override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
    // The binder must be a ServiceBinder, otherwise this cast throws.
    service = (binder as ServiceBinder).service
  }

  override fun onServiceDisconnected(name: ComponentName?) {
    service = null
  }

  fun unbind() {
    if (bound) {
      try {
        // Any failure while unbinding is logged, and bound is still reset so a second call does
        // nothing.
        context.unbindService(this)
      } catch (e: Throwable) {
        c_2.a.m(e)
      } finally {
        bound = false
      }
    }
  }
}
