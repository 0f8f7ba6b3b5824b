package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.globalsearch.FunctionObserver

/**
 * MediatorLiveData exposing addSource through a FunctionObserver-typed callback.
 */
class SafeMediatorLiveData : MediatorLiveData<Any>() {
    fun addSourceSafely(
        source: LiveData<Any>,
        onChanged: FunctionObserver<Any>
    ) = addSource(
        source,
        onChanged
    )
}
