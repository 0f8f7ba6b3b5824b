package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.worker.ResponseUtils

/** Observes the next value only (no lifecycle owner: the observer removes itself after it). */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) = ResponseUtils.observeChanges(this, observer)
