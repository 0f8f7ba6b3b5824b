/*
 * Maps an AttachmentStorage enum to and from its constant name as a JSON string, using UNKNOWN for
 * null or unrecognised values in both directions.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.logging.Logger

@Keep
class AttachmentStorageAdapter {
    @FromJson
    fun fromJson(json: String?): AttachmentStorage {
        return try {
            // valueOf matches names exactly and case-sensitively; any name that matches no
            // constant throws, and the catch below turns that into UNKNOWN.
            json?.let { AttachmentStorage.valueOf(json) } ?: AttachmentStorage.UNKNOWN
        } catch (e: Exception) {
            Logger.log("Unknown attachment storage: $json")
            AttachmentStorage.UNKNOWN
        }
    }

    @ToJson
    fun toJson(attachmentStorage: AttachmentStorage?): String =
        attachmentStorage?.name ?: AttachmentStorage.UNKNOWN.name
}
