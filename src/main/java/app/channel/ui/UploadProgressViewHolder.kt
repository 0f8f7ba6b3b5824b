/*
 * Base holder for upload previews that drives a progress bar from the upload manager's LiveData.
 * Subclasses call updateProgress from bindUpload. It first detaches the observer left by the
 * previous bind, then observes only while the upload state is UPLOADING.
 */
package app.channel.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.model.UploadState
import app.content.FileUpload
import app.sync.UploadManager
import app.views.exhaustive

abstract class UploadProgressViewHolder(
    view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val fileUploader: UploadManager
) : RecyclerView.ViewHolder(view) {

    abstract fun bindUpload(upload: FileUpload)

    /** The upload progress this holder observes; dropped when the holder is bound again. */
    private var progressObserver: Pair<LiveData<Float>, Observer<Float>>? = null

    fun updateProgress(upload: FileUpload, progressBarContainer: FrameLayout, progressBar: ProgressBar) {
        // Without this step, a reused holder would keep moving its bar for an earlier upload.
        progressObserver?.run { first.removeObserver(second) }
        when (upload.uploadState) {
            UploadState.WAITING, UploadState.QUEUED, UploadState.COPIED, UploadState.UPLOADED, UploadState.ERROR -> {
                progressBarContainer.visibility = View.GONE
            }
            UploadState.UPLOADING -> {
                progressBarContainer.visibility = View.VISIBLE
                // Progress floats are truncated, so 42.9 shows as 42. A null from observeUpload
                // leaves the bar visible with no observer attached.
                progressObserver = fileUploader.observeUpload(upload.uploadId)?.to(Observer<Float> { progressBar.setProgress(it.toInt()) })
                progressObserver?.run { first.observe(lifecycleOwner, second) }
            }
        }.exhaustive
    }
}
