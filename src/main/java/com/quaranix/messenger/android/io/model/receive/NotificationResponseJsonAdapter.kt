/*
 * Converts NotificationResponse to and from a JSON object with Moshi. fromJson walks the object
 * once, using the options table to send each known name to its branch and storing values in
 * nullable locals. Only after endObject does it check that the six required fields were all
 * present, and only then does it build the object. A required field given as JSON null fails at
 * once inside the loop, while one that is absent fails at construction. toJson writes all eleven
 * names in one fixed order. Whether null optional values appear in the output depends on the
 * writer's null setting.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResponse>() {

  /**
   * selectName returns a name's position in this list, so these eleven entries must keep the same
   * order as branches 0 to 10 in fromJson; for example, "created" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      /* names= */
      "id", "author", "messageKey",
      "messageArguments", "created", "seen",
      "clicked", "category", "excerpt",
      "typeName", "target"
  )

  /**
   * Shared by id, messageKey and typeName. A null result from it is turned into an error by the
   * elvis checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableNotificationAuthorResponseAdapter: JsonAdapter<NotificationAuthorResponse?> = moshi.adapter(
      NotificationAuthorResponse::class.java, emptySet(), "author"
  )
  private val nullableNotificationMessageArgumentsResponseAdapter: JsonAdapter<NotificationMessageArgumentsResponse?> =
    moshi.adapter(
        NotificationMessageArgumentsResponse::class.java, emptySet(), "messageArguments"
    )
  /**
   * Primitive adapters for created here and for seen and clicked below. A null result from either
   * is still guarded in fromJson.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "created")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "seen")
  /**
   * Shared by the optional category and excerpt strings, which keep a JSON null as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

  private val nullableNotificationTargetResponseAdapter: JsonAdapter<NotificationTargetResponse?> = moshi.adapter(
      NotificationTargetResponse::class.java, emptySet(), "target"
  )

  override fun toString() = buildString(42) {
    append("GeneratedJsonAdapter(").append("NotificationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationResponse {
    // Every local starts null, so after the loop null means the name never appeared. A name that
    // appears twice keeps its last value.
    var id: String? = null
    var author: NotificationAuthorResponse? = null
    var messageKey: String? = null
    var messageArguments: NotificationMessageArgumentsResponse? = null
    var created: Long? = null
    var seen: Boolean? = null
    var clicked: Boolean? = null
    var category: String? = null
    var excerpt: String? = null
    var typeName: String? = null
    var target: NotificationTargetResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A required field present as JSON null fails here at once with the field name and reader
        // path; for example, {"id":null}.
        0 -> {
          id = stringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
        }
        1 -> author = nullableNotificationAuthorResponseAdapter.fromJson(reader)
        2 -> {
          messageKey = stringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "messageKey", "messageKey",
                reader
            )
        }
        3 -> messageArguments = nullableNotificationMessageArgumentsResponseAdapter.fromJson(reader)
        4 -> {
          created =
            longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("created", "created", reader)
        }
        5 -> {
          seen =
            booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("seen", "seen", reader)
        }
        6 -> {
          clicked = booleanAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("clicked", "clicked", reader)
        }
        7 -> category = nullableStringAdapter.fromJson(reader)
        8 -> excerpt = nullableStringAdapter.fromJson(reader)
        9 ->
          typeName = stringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                "typeName",
                "typeName", reader
            )
        10 -> target = nullableNotificationTargetResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the JSON. For example, {"id":"n1"} fails
    // on messageKey, the first missing required argument evaluated.
    return NotificationResponse(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        author = author,
        messageKey = messageKey ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "messageKey",
            "messageKey",
            reader
        ),
        messageArguments = messageArguments,
        created = created ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "created",
            "created",
            reader
        ),
        seen = seen ?: throw com.squareup.moshi.internal.Util.missingProperty("seen", "seen", reader),
        clicked = clicked ?: throw com.squareup.moshi.internal.Util.missingProperty("clicked", "clicked", reader),
        category = category,
        excerpt = excerpt,
        typeName = typeName ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "typeName", "typeName",
            reader
        ),
        target = target
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationResponse?) {
    // Accepts non-null values only. A caller writing a possibly null NotificationResponse must
    // wrap this adapter with nullSafe(), as the message says.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("author")
    this.nullableNotificationAuthorResponseAdapter.toJson(writer, value.author)
    writer.name("messageKey")
    this.stringAdapter.toJson(writer, value.messageKey)
    writer.name("messageArguments")
    this.nullableNotificationMessageArgumentsResponseAdapter.toJson(writer, value.messageArguments)
    writer.name("created")
    this.longAdapter.toJson(writer, value.created)
    writer.name("seen")
    this.booleanAdapter.toJson(writer, value.seen)
    writer.name("clicked")
    this.booleanAdapter.toJson(writer, value.clicked)
    writer.name("category")
    this.nullableStringAdapter.toJson(writer, value.category)
    writer.name("excerpt")
    this.nullableStringAdapter.toJson(writer, value.excerpt)
    writer.name("typeName")
    this.stringAdapter.toJson(writer, value.typeName)
    writer.name("target")
    this.nullableNotificationTargetResponseAdapter.toJson(writer, value.target)

    writer.endObject()
  }
}
