/*
 * Reads and writes SingleFileWidgetSettingsResponse JSON with Moshi, using delegate adapters
 * created once in the constructor. fromJson fills local variables for the eight known keys as they
 * appear, skips any other key, and builds the object after the closing brace. Only _fileId and
 * _senderId are enforced; the hide flags and title stay null when missing or null. toJson writes
 * all eight names in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleFileWidgetSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleFileWidgetSettingsResponse>() {
    /**
     * Index order matches the when branches: _hideMobile is 0 and title is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_hideDate",
        "_hideSender", "_hidePreview", "_hideDownload", "_fileId", "_senderId", "title")

    /**
     * Boolean::class.javaObjectType asks for the boxed type, whose adapter maps JSON null to null,
     * unlike the primitive boolean adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "_hideMobile")

    /**
     * This non-null String adapter serves both required ids.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_fileId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The capacity 54 is 21 characters of prefix plus 32 for the type name plus 1.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SingleFileWidgetSettingsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SingleFileWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var _hideDate: Boolean? = null
        var _hideSender: Boolean? = null
        var _hidePreview: Boolean? = null
        var _hideDownload: Boolean? = null
        var _fileId: String? = null
        var _senderId: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing key and an explicit null both leave the flag null, so they cannot
                    // be told apart afterwards.
                    _hideMobile = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    _hideDate = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    _hideSender = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    _hidePreview = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    _hideDownload = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    // An explicit null is rejected at once; an absent key is rejected only after
                    // the loop.
                    _fileId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value '_fileId' was null at ${reader.path}")
                }
                6 -> {
                    _senderId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value '_senderId' was null at ${reader.path}")
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For {"_fileId":"a","_senderId":"b"} this yields "a" and "b" with all five flags and
        // title null.
        return SingleFileWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            _hideDate = _hideDate,
            _hideSender = _hideSender,
            _hidePreview = _hidePreview,
            _hideDownload = _hideDownload,
            _fileId = _fileId ?: throw JsonDataException(
                "Required property '_fileId' missing at ${reader.path}"),
            _senderId = _senderId ?: throw JsonDataException(
                "Required property '_senderId' missing at ${reader.path}"),
            title = title,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SingleFileWidgetSettingsResponse?) {
        // Null values are meant to go through a nullSafe wrapper instead of reaching this method.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null flags and title are passed to the writer as nulls; whether the name and value then
        // appear depends on the writer's serializeNulls setting.
        writer.name("_hideMobile")
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)
        writer.name("_hideDate")
        nullableBooleanAdapter.toJson(writer, value_._hideDate)
        writer.name("_hideSender")
        nullableBooleanAdapter.toJson(writer, value_._hideSender)
        writer.name("_hidePreview")
        nullableBooleanAdapter.toJson(writer, value_._hidePreview)
        writer.name("_hideDownload")
        nullableBooleanAdapter.toJson(writer, value_._hideDownload)
        writer.name("_fileId")
        stringAdapter.toJson(writer, value_._fileId)
        writer.name("_senderId")
        stringAdapter.toJson(writer, value_._senderId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
