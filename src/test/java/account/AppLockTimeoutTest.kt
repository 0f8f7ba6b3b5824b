package account

import android.app.Application
import android.content.Context
import android.os.Looper
import app.db.migration.SharedPrefsStorage
import app.settings.SessionTimeoutManager
import com.quaranix.messenger.android.feature.settings.TimeoutException
import com.squareup.moshi.Moshi
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The security lock's inactivity countdown: unlocking starts it; ten minutes without interaction lock again. */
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
    fun unlockStartsTheCountdownThatLocksAfterTenMinutesWithoutInteraction() {
        val manager = manager()
        manager.unlock()
        assertEquals(true, manager.mutableTimeoutResult.value)

        advance(599)
        assertEquals(true, manager.mutableTimeoutResult.value)
        assertEquals(11, manager.inactivityCount)
        advance(1)
        assertEquals(false, manager.mutableTimeoutResult.value)
        val job = manager.timeoutJob!!
        assertTrue(job.isCancelled)
        var cause: Throwable? = null
        job.invokeOnCompletion { cause = it }
        assertEquals("Timeout occurred", cause?.message)
        assertSame(TimeoutException, cause?.cause)

        // the next unlock counts afresh on the manager's own scope
        manager.unlock()
        advance(50)
        assertEquals(1, manager.inactivityCount)
        assertTrue(manager.scope.isActive)
    }

    @Test
    fun interactionStartsTheTenMinutesAgain() {
        val manager = manager()
        manager.unlock()

        advance(300)
        manager.inactivityCount = 0 // what BaseActivity.onUserInteraction does while a lock password is set
        advance(599)
        assertEquals(true, manager.mutableTimeoutResult.value)
        advance(1)
        assertEquals(false, manager.mutableTimeoutResult.value)
    }
}
