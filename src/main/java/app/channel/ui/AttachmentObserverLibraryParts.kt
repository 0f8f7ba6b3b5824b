package app.channel.ui

import android.view.View
import androidx.lifecycle.Observer
import app.attachments.AttachmentActionFunction
import app.sync.FileUploadState
import app.databinding.HomepageFragmentBinding
import app.home.homepages.HomepageFragment
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentDocs
import feed.adapter.FeedAdapter

/**
 * Another version's observer cases (AttachmentObserver's kinds 1 and else, which no app file builds),
 * moved verbatim out of AttachmentObserver.kt.
 */
class AttachmentObserverLibraryParts(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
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
