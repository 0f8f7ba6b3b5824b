package start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The texts of the text views under this view. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Runs the main looper until [check] holds; fails with [what] after 30 s. */
fun await(what: String, check: () -> Boolean) {
    val until = System.currentTimeMillis() + 30_000
    while (!check()) {
        assertTrue(what, System.currentTimeMillis() < until)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** The next of the app's own screens started (home first asks for the notification permission: no screen); fails after 30 s. */
fun opened(): Intent {
    var next: Intent? = null
    await("a screen opens") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
    return next!!
}
