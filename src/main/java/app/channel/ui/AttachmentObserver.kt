package app.channel.ui

import android.view.View
import androidx.lifecycle.Observer
import app.attachments.AttachmentActionFunction
import app.core.BindableViewHolderAdapter
import app.core.ClickLockReleaser
import app.core.EventLiveData
import app.sync.FileUploadState
import app.databinding.HomepageFragmentBinding
import app.home.homepages.HomepageFragment
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentDocs
import feed.adapter.FeedAdapter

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

                // Case 0: once a sync ends, whether it failed or finished, the pending attachment
                // action is replayed.
                if(syncEvent == FileUploadState.FAILED || syncEvent == FileUploadState.UPLOADED) {
                    m.messageSubject.onNext(attachmentAction)
                }
            }
            1 -> {
                val binding = first as HomepageFragmentBinding
                val fragment = second as HomepageFragment
                val list = value as List<Any?>
                // Case 1: the title shows only while the feed list is empty; the adapter gets the
                // list in both cases.
                if(list.isEmpty()) {
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    binding.titleView.visibility = View.GONE
                }

                (fragment.adapter as FeedAdapter).setItems(list as List<app.ui.model.WidgetEntry>)

            }
            2 -> {
                val adapter = first as BindableViewHolderAdapter<*, *>
                val objects = second as List<androidx.lifecycle.Lifecycle.Event>
                val owner = value as androidx.lifecycle.LifecycleOwner?
                var handled = false
                // Case 2: with a lifecycle owner the lock release is handed to ClickLockReleaser;
                // without one the flag is set straight away.
                if (owner != null) {
                    ClickLockReleaser(adapter.clickLock, owner, objects)
                    handled = true
                }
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
            else -> {
                val docs = first as AttachmentDocs
                val attachment = second as Attachment
                val syncEvent = value as FileUploadState
                // Default case: after a sync ends, re-observe the attachment file so the docs view
                // reflects the synced file.
                if(syncEvent == FileUploadState.FAILED || syncEvent == FileUploadState.UPLOADED) {
                    var sfmanager = docs.fileSharingManager
                    var fromView =sfmanager.observeAttachmentFile(
                        attachment,
                        AttachmentActionFunction(sfmanager,attachment,0)
                    )
                    fromView.observeForever(MultiCaseObserver(6)
                    )
                }
            }
        }
    }
}
