package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.globalsearch.FunctionObserver

/**
 * MediatorLiveData exposing addSource through a FunctionObserver-typed callback.
 */
class SafeMediatorLiveData<T> : MediatorLiveData<T>() {
    fun addSourceSafely(
        source: LiveData<Any>,
        onChanged: FunctionObserver<Any>
    ) = addSource(
        source,
        onChanged
    )

    /** The same, in the lambda form the global search screen calls. */
    fun <S> addSourceSafely(source: LiveData<S>, onChanged: (S) -> Unit) = addSource(source, onChanged)
}
