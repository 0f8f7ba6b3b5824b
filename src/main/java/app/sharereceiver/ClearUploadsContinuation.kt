package app.sharereceiver

import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel

/**
 * Each entry is removed from the upload manager and its file deleted before the map is emptied.
 */
fun clearUploads(model: ShareReceiverViewModel) {
    model.uploads.forEach { entry ->
        // Drop every pending upload, in memory and in the repository
        model.uploadManager.remove(entry.value)
        model.uploadRepository.deleteFile(entry.value)
    }
    // Clearing after the loop avoids changing the map while it is being iterated.
    model.uploads.clear()
}
