package app.persistence.dao

import app.api.PendingUpload
import kotlinx.coroutines.flow.MutableStateFlow

/** No table holds pending uploads in the first commit's schema: they are kept in memory, one per uuid. */
class PendingUploadDao {
    val uploads = MutableStateFlow<Map<String, PendingUpload>>(emptyMap())

    fun update(upload: PendingUpload) {
        uploads.value = uploads.value + (upload.uuid to upload)
    }
}
