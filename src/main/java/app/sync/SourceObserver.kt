package app.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Forwards a value to the source observer, then removes the internal observer from the live data.
 */
internal class SourceObserver<T>(
    private val source: Observer<T>,
    private val liveData: LiveData<T>,
    private val internalObserverRef: kotlin.jvm.internal.Ref.ObjectRef<Observer<T>?>,
) : Observer<T> {
    /**
     * The internal observer is removed even when the source throws, so the value is delivered at
     * most once.
     */
    override fun onChanged(value: T) {
        try {
            source.onChanged(value)
        } finally {
            // The ref must be filled before the first change arrives, or this throws.
            liveData.removeObserver(internalObserverRef.element!!)
        }
    }
}
