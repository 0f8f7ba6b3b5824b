/*
 * Reads and writes the JSON object behind MediaWidgetSettingsResponse with Moshi, mapping the keys
 * _hideMobile, album and _media to the matching constructor parameters. fromJson gathers values in
 * locals while walking the object, then builds the result once the object is closed. toJson writes
 * the same three keys in a fixed order. The three delegate adapters are fetched from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonDataExceptions

public class MediaWidgetSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaWidgetSettingsResponse>() {
  /**
   * Key order here fixes the indices selectName returns below: 0 is _hideMobile, 1 is album and 2
   * is _media.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "album", "_media")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_hideMobile")

  private val widgetMediaAlbumResponseAdapter: JsonAdapter<WidgetMediaAlbumResponse> =
      moshi.adapter(WidgetMediaAlbumResponse::class.java, emptySet(), "album")

  private val listOfWidgetMediaFileResponseAdapter:
      JsonAdapter<List<WidgetMediaFileResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetMediaFileResponse::class.java), emptySet(), "_media")

  public override fun fromJson(reader: JsonReader): MediaWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var album: WidgetMediaAlbumResponse? = null
    var _media: List<WidgetMediaFileResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their value, so extra server fields do
      // not fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        // A JSON null for album or _media throws at once, whereas an absent key is only reported
        // after the loop; _hideMobile accepts null and stays null when absent.
        1 -> album = widgetMediaAlbumResponseAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("album", "album", reader)
        2 -> _media = listOfWidgetMediaFileResponseAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("_media", "_media", reader)
      }
    }
    reader.endObject()
    return MediaWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        album = album ?: throw JsonDataExceptions.missingProperty("album", "album", reader),
        _media = _media ?: throw JsonDataExceptions.missingProperty("_media", "_media", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MediaWidgetSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value._hideMobile)
    writer.name("album")
    widgetMediaAlbumResponseAdapter.toJson(writer, value.album)
    writer.name("_media")
    listOfWidgetMediaFileResponseAdapter.toJson(writer, value._media)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MediaWidgetSettingsResponse)"
}
