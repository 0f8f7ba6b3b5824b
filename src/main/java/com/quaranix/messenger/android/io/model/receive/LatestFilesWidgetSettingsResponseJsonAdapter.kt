/*
 * Maps LatestFilesWidgetSettingsResponse to and from JSON, where _fileCount is the only mandatory
 * key. fromJson keeps a local per key, skips unknown keys, and after endObject builds the object,
 * throwing only when _fileCount is missing or null; the three other keys simply stay null. toJson
 * writes all four keys in declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class LatestFilesWidgetSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestFilesWidgetSettingsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("_hideMobile", "_app", "_fileCount", "_title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "_hideMobile")

    private val nullableWidgetAppResponseAdapter: JsonAdapter<WidgetAppResponse?> =
        moshi.adapter(WidgetAppResponse::class.java, emptySet(), "_app")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "_fileCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "_title")

    override fun fromJson(reader: JsonReader): LatestFilesWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var _app: WidgetAppResponse? = null
        var _fileCount: Int? = null
        var _title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A key sent as JSON null and a key left out both end up as null, so the model cannot
            // tell them apart.
            0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
            1 -> _app = nullableWidgetAppResponseAdapter.fromJson(reader)
            // _fileCount is a plain Int, so a JSON null here throws unexpectedNull instead of
            // being stored.
            2 -> _fileCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("_fileCount",
                "_fileCount", reader)
            3 -> _title = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Example: {"_fileCount":5} gives _hideMobile, _app and _title all null and _fileCount 5;
        // {} throws missingProperty for _fileCount.
        return LatestFilesWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            _app = _app,
            _fileCount = _fileCount ?: throw missingProperty("_fileCount", "_fileCount", reader),
            _title = _title
        )
    }

    override fun toJson(writer: JsonWriter, `value`: LatestFilesWidgetSettingsResponse?) {
        if (`value` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
        // Null optional fields are written as a name plus null; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, `value`._hideMobile)
        writer.name("_app")
        nullableWidgetAppResponseAdapter.toJson(writer, `value`._app)
        writer.name("_fileCount")
        intAdapter.toJson(writer, `value`._fileCount)
        writer.name("_title")
        nullableStringAdapter.toJson(writer, `value`._title)
        writer.endObject()
    }

    /**
     * 55 = 21 + 33 + 1, the exact length of the resulting string.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("LatestFilesWidgetSettingsResponse").append(')')
    }
}
