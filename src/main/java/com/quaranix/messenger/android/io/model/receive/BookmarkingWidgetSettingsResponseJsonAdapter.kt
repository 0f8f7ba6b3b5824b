/*
 * Converts the bookmarking widget's settings between JSON and BookmarkingWidgetSettingsResponse
 * using Moshi's streaming reader and writer. Three sub-adapters are looked up once from the Moshi
 * instance at construction and reused on every call. fromJson reads the keys in any order into
 * local nullables, then builds the result after the closing brace. Only _bookmarks is required.
 * toJson writes the three keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.Bookmark
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookmarkingWidgetSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookmarkingWidgetSettingsResponse>() {
  /**
   * Index order here must match the branches in fromJson: selectName returns 0 for _hideMobile, 1
   * for _title, 2 for _bookmarks and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_title",
      "_bookmarks")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "_title")

  private val listOfBookmarkAdapter: JsonAdapter<List<Bookmark>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bookmark::class.java), emptySet(),
      "_bookmarks")

  override fun fromJson(reader: JsonReader): BookmarkingWidgetSettingsResponse {
    var _hideMobile: Boolean? = null
    var _title: String? = null
    var _bookmarks: List<Bookmark>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _hideMobile = nullableBooleanAdapter.fromJson(reader)
        1 -> _title = nullableStringAdapter.fromJson(reader)
        // An explicit null for _bookmarks fails at once, while a missing key only fails after the
        // whole object has been read.
        2 -> _bookmarks = listOfBookmarkAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("_bookmarks", "_bookmarks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookmarkingWidgetSettingsResponse(
        _hideMobile = _hideMobile,
        _title = _title,
        _bookmarks = _bookmarks ?: throw Util.missingProperty("_bookmarks", "_bookmarks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookmarkingWidgetSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_hideMobile")
    nullableBooleanAdapter.toJson(writer, value_._hideMobile)
    writer.name("_title")
    nullableStringAdapter.toJson(writer, value_._title)
    writer.name("_bookmarks")
    listOfBookmarkAdapter.toJson(writer, value_._bookmarks)
    writer.endObject()
  }

  /**
   * Capacity 55 fits the appended text exactly: 21 + 33 + 1 characters.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BookmarkingWidgetSettingsResponse").append(')') }
}
