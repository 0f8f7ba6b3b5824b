/*
 * Converts UpdateChannelRequest to and from a JSON object with a required name string and a
 * required memberIds array of strings. fromJson gathers both fields in any key order, skips
 * unknown keys and then builds the request. toJson writes name and then memberIds.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateChannelRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateChannelRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "memberIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Requested as a parameterized List<String> type, so Moshi supplies a list adapter that reads
   * each element with its string rules.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "memberIds")

  override fun fromJson(reader: JsonReader): UpdateChannelRequest {
    var name: String? = null
    var memberIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        // A null memberIds throws, while an empty array [] is accepted and gives an empty list.
        1 -> memberIds = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberIds", "memberIds", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"a"} throws missingProperty for memberIds, and {"memberIds":[]} throws
    // it for name.
    return UpdateChannelRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        memberIds = memberIds ?: throw Util.missingProperty("memberIds", "memberIds",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateChannelRequest?) {
    // Callers that need null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("memberIds")
    listOfStringAdapter.toJson(writer, value.memberIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateChannelRequest)"
}
