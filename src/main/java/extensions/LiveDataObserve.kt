package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the LiveData for as long as [owner] is alive (the chat screen's attachment results). */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
