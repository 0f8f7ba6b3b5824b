package account

import android.app.Application
import android.content.Context
import android.os.Looper
import app.db.migration.SharedPrefsStorage
import app.settings.SessionTimeoutManager
import app.settings.runInactivityTimeout
import com.quaranix.messenger.android.feature.settings.TimeoutException
import com.squareup.moshi.Moshi
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The security lock's inactivity countdown: ten minutes without interaction end the session scope. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLockTimeoutTest {

    private fun manager(): SessionTimeoutManager {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("lock", Context.MODE_PRIVATE)
        return SessionTimeoutManager(Dispatchers.Main, SharedPrefsStorage(prefs, context.resources, Moshi.Builder().build()))
    }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun tenMinutesWithoutInteractionCancelTheScope() {
        val manager = manager()
        val scope = CoroutineScope(Dispatchers.Main)
        var cause: Throwable? = null
        scope.coroutineContext[Job]!!.invokeOnCompletion { cause = it }
        scope.launch { manager.runInactivityTimeout(scope) }

        advance(599)
        assertTrue(scope.isActive)
        assertEquals(11, manager.inactivityCount)
        advance(1)
        assertFalse(scope.isActive)
        assertEquals("Timeout occurred", cause?.message)
        assertSame(TimeoutException, cause?.cause)
    }

    @Test
    fun aResetOfTheCountStartsTheTenMinutesAgain() {
        val manager = manager()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { manager.runInactivityTimeout(scope) }

        advance(300)
        manager.inactivityCount = 0 // what BaseActivity.onUserInteraction does while a lock password is set
        advance(599)
        assertTrue(scope.isActive)
        advance(1)
        assertFalse(scope.isActive)
    }
}
