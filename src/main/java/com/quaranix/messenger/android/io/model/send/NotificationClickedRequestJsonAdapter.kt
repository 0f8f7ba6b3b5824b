/*
 * Moshi adapter that reads and writes NotificationClickedRequest as a JSON object with one
 * required boolean, "clicked". fromJson walks the object's names, fills a local nullable, skips
 * unknown names, and builds the request only after the object is closed. toJson always writes that
 * one field.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationClickedRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationClickedRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clicked")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "clicked")

    override fun fromJson(reader: JsonReader): NotificationClickedRequest {
        // Stays null until a "clicked" name is read, so a missing field can be told apart from
        // false.
        var clicked: Boolean? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent name fails later at construction. If
          // the name repeats, the last value wins.
          clicked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clicked", "clicked", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationClickedRequest(
      clicked = clicked ?: throw Util.missingProperty("clicked", "clicked", reader)
    )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationClickedRequest?) {
        if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("clicked")
    booleanAdapter.toJson(writer, value_.clicked)
    writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NotificationClickedRequest"})"
}
