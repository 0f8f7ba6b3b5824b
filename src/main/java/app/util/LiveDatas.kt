package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes while [owner] is active (the message rows' attachment status). */
fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner, Observer(onChanged))
