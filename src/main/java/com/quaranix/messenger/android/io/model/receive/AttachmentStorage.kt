/*
 * Storage kinds read into AttachmentResponse.storage; @Keep preserves constant names for matching.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
enum class AttachmentStorage {
  LOCAL_BLOB_STORAGE,
  LOCAL_FILE_LIBRARY,
  G_SUITE,
  OFFICE_365,
  UNKNOWN
}
