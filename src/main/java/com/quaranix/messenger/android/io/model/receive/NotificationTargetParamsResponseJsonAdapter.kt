/*
 * Converts NotificationTargetParamsResponse to and from a flat JSON object of thirteen optional
 * string fields. fromJson reads the object in one pass. It matches each key against options by
 * index and sends every value through one shared nullable string adapter, so an absent key and an
 * explicit null give the same result. toJson writes all thirteen names in the same order as
 * options. No field is required, so decoding never fails because a key is absent.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NotificationTargetParamsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationTargetParamsResponse>() {
  /**
   * Position in this list is the index that selectName returns, and the when branches in fromJson
   * depend on that order. Inserting or reordering a name without renumbering those branches would
   * store values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "appId", "appKey", "appSlug", "senderId", "senderSlug",
      "senderType", "parentId", "libraryId", "subCommentId", "parentTargetId", "parentTargetType",
      "parentTargetAppId")

  /**
   * A single String adapter serves all thirteen properties. The "id" argument is only the property
   * name passed to Moshi for this lookup, even though the adapter is also reused for the other
   * twelve fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The capacity 54 is the exact length of the result: 21 characters for the prefix, 32 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NotificationTargetParamsResponse").append(')') }

  /**
   * If a key appears twice, the later value overwrites the earlier one. For example,
   * {"id":"a","id":"b"} yields id "b".
   */
  public override fun fromJson(reader: JsonReader): NotificationTargetParamsResponse {
    var id: String? = null
    var appId: String? = null
    var appKey: String? = null
    var appSlug: String? = null
    var senderId: String? = null
    var senderSlug: String? = null
    var senderType: String? = null
    var parentId: String? = null
    var libraryId: String? = null
    var subCommentId: String? = null
    var parentTargetId: String? = null
    var parentTargetType: String? = null
    var parentTargetAppId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> appId = nullableStringAdapter.fromJson(reader)
        2 -> appKey = nullableStringAdapter.fromJson(reader)
        3 -> appSlug = nullableStringAdapter.fromJson(reader)
        4 -> senderId = nullableStringAdapter.fromJson(reader)
        5 -> senderSlug = nullableStringAdapter.fromJson(reader)
        6 -> senderType = nullableStringAdapter.fromJson(reader)
        7 -> parentId = nullableStringAdapter.fromJson(reader)
        8 -> libraryId = nullableStringAdapter.fromJson(reader)
        9 -> subCommentId = nullableStringAdapter.fromJson(reader)
        10 -> parentTargetId = nullableStringAdapter.fromJson(reader)
        11 -> parentTargetType = nullableStringAdapter.fromJson(reader)
        12 -> parentTargetAppId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the next pass of the loop starts at a name; it
          // also skips a nested object or array whole.
          reader.skipValue()
        }
      }
    }
    // After hasNext returns false the reader sits on the closing brace, and endObject consumes it
    // so that an enclosing adapter can continue.
    reader.endObject()
    return NotificationTargetParamsResponse(
        id = id,
        appId = appId,
        appKey = appKey,
        appSlug = appSlug,
        senderId = senderId,
        senderSlug = senderSlug,
        senderType = senderType,
        parentId = parentId,
        libraryId = libraryId,
        subCommentId = subCommentId,
        parentTargetId = parentTargetId,
        parentTargetType = parentTargetType,
        parentTargetAppId = parentTargetAppId,
    )
  }

  /**
   * A null value is rejected here instead of being written as JSON null. Callers that need null
   * output must use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: NotificationTargetParamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("appKey")
    nullableStringAdapter.toJson(writer, value_.appKey)
    writer.name("appSlug")
    nullableStringAdapter.toJson(writer, value_.appSlug)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value_.senderId)
    writer.name("senderSlug")
    nullableStringAdapter.toJson(writer, value_.senderSlug)
    writer.name("senderType")
    nullableStringAdapter.toJson(writer, value_.senderType)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value_.parentId)
    writer.name("libraryId")
    nullableStringAdapter.toJson(writer, value_.libraryId)
    writer.name("subCommentId")
    nullableStringAdapter.toJson(writer, value_.subCommentId)
    writer.name("parentTargetId")
    nullableStringAdapter.toJson(writer, value_.parentTargetId)
    writer.name("parentTargetType")
    nullableStringAdapter.toJson(writer, value_.parentTargetType)
    writer.name("parentTargetAppId")
    nullableStringAdapter.toJson(writer, value_.parentTargetAppId)
    writer.endObject()
  }
}
