package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.db.migration.SharedPrefsStorage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SessionTimeoutManager(
    dispatcher: CoroutineContext,
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    /**
     * Starts as false so observers get a value before any timeout runs.
     */
    val mutableTimeoutResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * distinctUntilChanged keeps repeated false values from reaching observers again.
     */
    val timeoutResult: LiveData<Boolean> = mutableTimeoutResult.distinctUntilChanged()
    val scope = CoroutineScope(dispatcher)

    var timeoutJob: Job? = null

    /**
     * Counts elapsed 50 second intervals since the last reset.
     */
    var inactivityCount = 0

    /**
     * True only when a lock password has been stored.
     */
    fun hasStoredPreference() = sharedPrefsStorage.encryptedLockPassword.isNotEmpty()

    /**
     * The lock was passed: the result turns true and the inactivity countdown starts afresh (user
     * interaction resets [inactivityCount]; reaching the limit turns the result false again).
     */
    fun unlock() {
        inactivityCount = 0
        mutableTimeoutResult.value = true
        timeoutJob?.cancel()
        timeoutJob = scope.launch { runInactivityTimeout(this) }
    }

    /** A picker or the camera is open (the comment screens): no inactivity counting meanwhile. */
    fun pause() { timeoutJob?.cancel() }

    /** Back from the picker: while unlocked, the countdown starts afresh. */
    fun resume() { if (mutableTimeoutResult.value == true) unlock() }

    fun onPickStarted() = pause()

    fun onPickFinished() = resume()

    /** A screen got a picker's result (the create screen): as [onPickFinished]. */
    fun onResult() = resume()
}
