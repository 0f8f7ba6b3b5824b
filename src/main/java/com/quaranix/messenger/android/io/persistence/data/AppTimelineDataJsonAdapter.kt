/*
 * Reads and writes AppTimelineData as a JSON object through Moshi's streaming reader and writer.
 * The constructor fetches four delegate adapters from the Moshi instance once, and each call
 * reuses them, so an instance carries no state between calls. fromJson stores values in local
 * variables, chosen by each key's index in options, and checks the four required fields only after
 * the object closes. toJson writes all nine fields in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AppTimelineDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppTimelineData>() {
  /**
   * Each name's position here is the number selectName returns, so the when branches in fromJson
   * depend on this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified", "key", "name",
      "displayName", "senderId", "slug", "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableAppSettingsResponseAdapter: JsonAdapter<AppSettingsResponse?> =
      moshi.adapter(AppSettingsResponse::class.java, emptySet(), "settings")

  override fun fromJson(reader: JsonReader): AppTimelineData {
    // A local stays null until its key is seen, which is how the checks after the loop detect
    // absent keys; if a key appears twice, the later value replaces the earlier one.
    var id: String? = null
    var created: Long? = null
    var modified: Long? = null
    var key: String? = null
    var name: String? = null
    var displayName: String? = null
    var senderId: String? = null
    var slug: String? = null
    var settings: AppSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id fails here at once, while a missing id fails only after
          // the loop; either way no object is built.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }

        1 -> {
          created = longAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created",
              reader)
        }

        2 -> {
          modified = longAdapter.fromJson(reader) ?: throw unexpectedNull("modified", "modified",
              reader)
        }

        3 -> {
          key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        }

        4 -> {
          name = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          displayName = nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          senderId = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          slug = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          settings = nullableAppSettingsResponseAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so an extra key
          // is dropped without error and the loop resumes at the next name.
          reader.skipValue()
        }

      }
    }
    reader.endObject()
    // Example: an object with only id a, created 1, modified 2 and key k yields a result whose
    // five optional fields are all null, while leaving out modified throws missingProperty for it.
    return AppTimelineData(
        id = id ?: throw missingProperty("id", "id", reader),
        created = created ?: throw missingProperty("created", "created", reader),
        modified = modified ?: throw missingProperty("modified", "modified", reader),
        key = key ?: throw missingProperty("key", "key", reader),
        name = name,
        displayName = displayName,
        senderId = senderId,
        slug = slug,
        settings = settings,
    )
  }

  override fun toJson(writer: JsonWriter, value: AppTimelineData?) {
    // A null value is refused rather than written, so nullable output needs the nullSafe wrapper
    // named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("modified")
    longAdapter.toJson(writer, value.modified)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value.senderId)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("settings")
    nullableAppSettingsResponseAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 characters for GeneratedJsonAdapter(, 15 for
   * AppTimelineData and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AppTimelineData").append(')')
  }
}
