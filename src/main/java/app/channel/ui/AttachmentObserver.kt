/*
 * Observer whose behaviour is picked by caseIndex, with first and second holding the objects each
 * case casts and uses. Case 0 forwards the attachment action to the view model's message subject
 * once an upload ends; case 2 hands the adapter's click lock to a ClickLockReleaser when a
 * lifecycle owner arrives; case 3 passes a value to a wrapped observer only if the live data's
 * dispatched flag was set. Any other index does nothing.
 */
package app.channel.ui

import androidx.lifecycle.Observer
import app.core.BindableViewHolderAdapter
import app.core.ClickLockReleaser
import app.core.EventLiveData
import app.sync.FileUploadState
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class AttachmentObserver(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val m = first as ChannelViewModel
                val attachmentAction = second as AttachmentAction
                val syncEvent = value as FileUploadState

                // Only these two end states trigger the forward, and every other upload state is
                // ignored.
                if(syncEvent == FileUploadState.FAILED || syncEvent == FileUploadState.UPLOADED) {
                    m.messageSubject.onNext(attachmentAction)
                }
            }
            2 -> {
                val adapter = first as BindableViewHolderAdapter<*, *>
                val objects = second as List<androidx.lifecycle.Lifecycle.Event>
                val owner = value as androidx.lifecycle.LifecycleOwner?
                var handled = false
                if (owner != null) {
                    ClickLockReleaser(adapter.clickLock, owner, objects)
                    handled = true
                }
                // With a null owner no releaser is created, so the lock is set active directly
                // instead.
                if (!handled) {
                    adapter.clickLock.active.set(true)
                }

            }
            3 -> {
                val liveData = first as EventLiveData<*>
                val observer = second as Observer<Any?>
                // Deliver only once per dispatched value
                if (liveData.dispatched.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        }
    }
}
