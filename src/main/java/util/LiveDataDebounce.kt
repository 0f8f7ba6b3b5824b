package util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Passes on [source]'s latest value once it has not changed for [duration] ms. */
fun <T> debounce(source: LiveData<T>, duration: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    result.addSource(source) { value ->
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { result.value = value }.also { handler.postDelayed(it, duration) }
    }
    return result
}
