package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.channel.ui.AttachmentObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that records whether any value has ever been set, and wraps each observer through
 * AttachmentObserver.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    @JvmField
    val dispatched = AtomicBoolean(false)

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        super.observe(
            owner,
            AttachmentObserver(
                3,
                this,
                observer
            )
        )
    }

    /** Sends [value] to the observers from any thread (FeedsViewModel sets its tab events from its database dispatcher). */
    fun set(value: T) = postValue(value)

    override fun setValue(value: T?) {
        // The flag is set before dispatch so observers called from super.setValue already see it
        // as true.
        dispatched.set(true)
        super.setValue(value)
    }
}
