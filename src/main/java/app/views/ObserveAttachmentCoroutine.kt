/*
 * Refreshes the attachment's transfer state on the IO dispatcher, then adds the manager's status
 * source for it to transferStatusLiveData. An ObserverAdapter wrapping a DispatchLambda is
 * registered as the observer. withContext suspends until the refresh returns, so statusFor runs
 * only after the refresh.
 */
package app.views

import app.notifications.DispatchLambda
import app.state.ObserverAdapter
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentDocs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AttachmentDocs.observeAttachment(attachment: Attachment) {
        withContext(Dispatchers.IO) { fileTransferManager.refresh(attachment) }

        val transferStatus = fileTransferManager.statusFor(attachment)
        val observeTransferStatus = transferStatusLiveData
        val result = DispatchLambda(24, this@observeAttachment, transferStatus)
        val liveData = ObserverAdapter(27, result)
        observeTransferStatus.addSource(transferStatus, liveData)
    }
