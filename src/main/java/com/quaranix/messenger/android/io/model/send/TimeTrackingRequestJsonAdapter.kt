/*
 * Converts TimeTrackingRequest to and from JSON as a required time string plus a nested payload
 * object. Reading and writing the payload go to the adapter Moshi supplies for
 * TimeTrackingPayloadRequest, so its own required-field checks apply inside. Both fields must be
 * present and non-null, or reading throws.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeTrackingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeTrackingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  /**
   * Obtained once from the same Moshi instance when this adapter is built, then reused for every
   * nested read and write.
   */
  private val timeTrackingPayloadRequestAdapter: JsonAdapter<TimeTrackingPayloadRequest> =
      moshi.adapter(TimeTrackingPayloadRequest::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): TimeTrackingRequest {
    var time: String? = null
    var payload: TimeTrackingPayloadRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
            "time", reader)
        // A payload of null throws here. An object missing one of its own fields throws inside the
        // nested adapter instead.
        1 -> payload = timeTrackingPayloadRequestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"time":"x"} with no payload reaches this point with payload still null and
    // throws missingProperty for payload.
    return TimeTrackingRequest(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeTrackingRequest?) {
    // Rejects a null request, so any object written has both time and payload.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("payload")
    timeTrackingPayloadRequestAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeTrackingRequest)"
}
