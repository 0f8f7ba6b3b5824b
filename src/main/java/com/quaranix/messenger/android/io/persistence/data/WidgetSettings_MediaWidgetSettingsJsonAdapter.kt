/*
 * Reads and writes a MediaWidgetSettings as a JSON object with the keys hideMobile, album and
 * media, and all three keys are required. The three delegate adapters are obtained from the Moshi
 * instance once, at construction, and reused on every call. fromJson collects each key's value
 * into a local and builds the object only after the closing brace. toJson writes the three keys
 * back in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeHelpers
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WidgetSettings_MediaWidgetSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaWidgetSettings>() {
    /**
     * selectName returns a position in this list, so the order here must match branches 0, 1 and 2
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "album", "media")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hideMobile")

    private val widgetMediaAlbumResponseAdapter: JsonAdapter<WidgetMediaAlbumResponse> =
        moshi.adapter(WidgetMediaAlbumResponse::class.java, emptySet(), "album")

    /**
     * Built from a parameterized List<WidgetMediaFileResponse> type, so each element goes through
     * Moshi's adapter for that element class.
     */
    private val listOfWidgetMediaFileResponseAdapter: JsonAdapter<List<WidgetMediaFileResponse>> =
        moshi.adapter(TypeHelpers.newParameterizedType(List::class.java, WidgetMediaFileResponse::class.java),
        emptySet(), "media")

    @kotlin.Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader):
            MediaWidgetSettings? {
        reader.beginObject()
        var _hideMobile: Boolean? = null
        var _album: WidgetMediaAlbumResponse? = null
        var _media: List<WidgetMediaFileResponse>? = null
        // Keys may arrive in any order. If a key appears twice, its last value is kept, because
        // each branch just overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any of the three keys ends parsing with an exception right away,
                // rather than being treated as an absent key.
                0 -> _hideMobile = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
                1 -> _album = this.widgetMediaAlbumResponseAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("album", "album", reader)
                2 -> _media = this.listOfWidgetMediaFileResponseAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("media", "media", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. For example, an object
        // with only hideMobile and album fails here on media.
        val _result = MediaWidgetSettings(
            hideMobile = _hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile",
                    reader),
            album = _album ?: throw JsonDataExceptions.missingProperty("album", "album", reader),
            media = _media ?: throw JsonDataExceptions.missingProperty("media", "media", reader))
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: MediaWidgetSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the options order, whatever order they were read in.
        writer.beginObject()
        writer.name("hideMobile")
        this.booleanAdapter.toJson(writer, value_.hideMobile)
        writer.name("album")
        this.widgetMediaAlbumResponseAdapter.toJson(writer, value_.album)
        writer.name("media")
        this.listOfWidgetMediaFileResponseAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(WidgetSettings.MediaWidgetSettings)") }
}
