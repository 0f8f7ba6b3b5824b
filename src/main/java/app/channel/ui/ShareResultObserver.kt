/*
 * Reacts to a file download status by showing a "not downloaded yet" error when the status is
 * NOT_DOWNLOADED; every other status returns without any effect.
 */
package app.channel.ui

import androidx.lifecycle.Observer
import files.FileDownloadStatus
import com.quaranix.geiger.engage.android.R

class ShareResultObserver(
    val fragment: ChannelActivity,
    val action: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Both branches run the same check, so the value of action does not change the outcome.
        when (action) {
            0 -> {
                // A value that is not a FileDownloadStatus throws ClassCastException here, and null fails
                // as well.
                val shareResult = value as FileDownloadStatus
                // For example, NOT_DOWNLOADED shows file_not_downloaded_yet, and any other status
                // returns at once.
                when (shareResult) {
                    FileDownloadStatus.NOT_DOWNLOADED -> fragment.showErrorMessage(R.string.file_not_downloaded_yet)
                    else -> return
                }
            }
            else -> {
                val result = value as FileDownloadStatus
                when (result) {
                    FileDownloadStatus.NOT_DOWNLOADED -> fragment.showErrorMessage(R.string.file_not_downloaded_yet)
                    else -> return
                }
            }
        }
    }
}
