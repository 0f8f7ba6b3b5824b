package util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Passes on the receiver's latest value once it has not changed for [duration] ms. */
@JvmName("debounceSource")
fun <T> LiveData<T>.debounce(duration: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    result.addSource(this) { value ->
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { result.value = value }.also { handler.postDelayed(it, duration) }
    }
    return result
}

/** The same as [source].debounce([duration]). */
fun <T> debounce(source: LiveData<T>, duration: Long): LiveData<T> = source.debounce(duration)
