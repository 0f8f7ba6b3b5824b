/*
 * Reads and writes NotificationStatusResponse, an object with two required members, unseen and
 * unclicked, that share one UnseenOrUnClickedResponse adapter. fromJson checks for an explicit
 * JSON null inside the loop, and after endObject it checks for a name that never appeared. toJson
 * writes both members in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationStatusResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<NotificationStatusResponse>() {

  /**
   * Index 0 is unseen and index 1 is unclicked, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(/* names= */"unseen", "unclicked")

  /**
   * Both members use this one adapter; the "unseen" argument does not limit it to that member.
   */
  private val unseenOrUnClickedResponseAdapter: JsonAdapter<UnseenOrUnClickedResponse> = moshi.adapter(
      UnseenOrUnClickedResponse::class.java, emptySet(), "unseen"
  )

  override fun toString() = buildString(48) {
    append("GeneratedJsonAdapter(").append("NotificationStatusResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationStatusResponse {
    var unseen: UnseenOrUnClickedResponse? = null
    var unclicked: UnseenOrUnClickedResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // {"unseen":null} fails here. An object missing "unseen" altogether gets past the loop and
        // fails below instead.
        0 -> {
          unseen = this.unseenOrUnClickedResponseAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("unseen", "unseen", reader)
        }
        1 -> {
          unclicked = this.unseenOrUnClickedResponseAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("unclicked", "unclicked", reader)
        }
      }
    }
    reader.endObject()
    // Both members must be present: an object carrying only "unseen" fails here with unclicked
    // reported missing.
    return NotificationStatusResponse(
        unseen = unseen ?: throw com.squareup.moshi.internal.Util.missingProperty("unseen", "unseen", reader),
        unclicked = unclicked ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "unclicked",
            "unclicked",
            reader
        )
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("unseen")
    unseenOrUnClickedResponseAdapter.toJson(writer, value.unseen)

    writer.name("unclicked")
    unseenOrUnClickedResponseAdapter.toJson(writer, value.unclicked)

    writer.endObject()
  }
}
