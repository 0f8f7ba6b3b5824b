/*
 * Converts PollWidgetResponse to and from a JSON object with Moshi. fromJson reads the object's
 * keys once, matches each against options by index and hands the value to a per-type adapter held
 * in a field. Unknown keys are skipped. Values collect in nullable locals and are checked only
 * after endObject, so a missing key fails there with missingProperty, while an explicit JSON null
 * fails at once with unexpectedNull. toJson writes the five fields in the same order as options.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PollWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PollWidgetResponse>() {

  /**
   * The index of each name here is the branch number matched in fromJson, so reordering these
   * names means renumbering the when branches.
   */
  private val options = JsonReader.Options.of(
    "id",
    "key",
    "slot",
    "priority",
    "settings"
  )

  /**
   * One String adapter serves id, key and slot.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "priority")
  private val settingsAdapter =
    moshi.adapter<PollWidgetSettingsResponse>(PollWidgetSettingsResponse::class.java, emptySet(), "settings")

  override fun fromJson(reader: JsonReader): PollWidgetResponse {
    reader.beginObject()
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    var priority: Int? = null
    var settings: PollWidgetSettingsResponse? = null

    while (reader.hasNext()) {
      // Each branch overwrites its local, so a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        2 -> slot = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slot", "slot", reader)
        3 -> priority = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "priority",
          "priority",
          reader
        )

        4 -> settings =
          settingsAdapter.fromJson(reader) ?: throw unexpectedNull("settings", "settings", reader)

        else -> {
          // selectName does not consume a name it fails to match, so the name is skipped first and
          // then its whole value, e.g. a nested object under an unknown key is passed over
          // entirely.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PollWidgetResponse(
      id = id ?: throw missingProperty("id", "id", reader),
      key = key ?: throw missingProperty("key", "key", reader),
      slot = slot ?: throw missingProperty("slot", "slot", reader),
      priority = priority ?: throw missingProperty("priority", "priority", reader),
      settings = settings ?: throw missingProperty("settings", "settings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PollWidgetResponse?) {
    // Only non-null values are accepted here; callers with nullable values must wrap this adapter
    // with nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("slot")
    stringAdapter.toJson(writer, value.slot)
    writer.name("priority")
    intAdapter.toJson(writer, value.priority)
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PollWidgetResponse)"
}
