package com.quaranix.messenger.android.sharedui

import android.app.Activity
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import androidx.activity.BackEventCompat
import app.backgesture2.BackAnimationListener
import app.backgesture2.BackCallbackRegistrarApi34
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A back gesture on API 34 reaches the listener, with its progress, while the callback is registered. */
// The plain Application until the app's own is in the build.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackGestureTest {

    @Test
    fun backProgressReachesTheListenerOnlyWhileRegistered() {
        val events = mutableListOf<String>()
        val listener = object : BackAnimationListener {
            override fun onBackCancelled() { events += "cancel" }
            override fun onBackInvoked() { events += "invoke" }
            override fun onBackProgressed(dragEvent: BackEventCompat) { events += "progress ${dragEvent.progress}" }
            override fun onBackStarted(dragEvent: BackEventCompat) { events += "start" }
        }
        val view = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView
        val registrar = BackCallbackRegistrarApi34()
        registrar.register(listener, view, false)
        val callback = registrar.registeredCallback as OnBackAnimationCallback

        callback.onBackStarted(BackEvent(0f, 0f, 0f, BackEvent.EDGE_LEFT))
        callback.onBackProgressed(BackEvent(0f, 0f, 0.5f, BackEvent.EDGE_LEFT))
        registrar.unregister(view)
        // Once unregistered, progress and cancel are dropped; the end of the gesture still arrives.
        callback.onBackProgressed(BackEvent(0f, 0f, 0.75f, BackEvent.EDGE_LEFT))
        callback.onBackCancelled()
        callback.onBackInvoked()

        assertEquals(listOf("start", "progress 0.5", "invoke"), events)
    }
}
