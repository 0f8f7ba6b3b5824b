/*
 * Converts BookmarkingWidgetSettings to and from a JSON object with the keys hideMobile, title and
 * bookmarks, passing each value to a Moshi adapter resolved once in the constructor. toJson writes
 * all three keys in a fixed order. fromJson accepts the keys in any order, skips unknown ones and
 * records in a bitmask whether hideMobile appeared. If it did, the public constructor is called;
 * if not, a reflectively found constructor applies the class's own default for hideMobile, and
 * that constructor is cached in constructorRef for later calls.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.Types as TypeFactory
import java.lang.reflect.Constructor

class WidgetSettings_BookmarkingWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookmarkingWidgetSettings>() {
  /**
   * selectName returns an index in this order: 0 is hideMobile, 1 is title and 2 is bookmarks; a
   * name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "title", "bookmarks")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(), "hideMobile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "title")

  private val listOfBookmarkAdapter: JsonAdapter<List<Bookmark>> =
      moshi.adapter<List<Bookmark>>(TypeFactory.newParameterizedType(List::class.java, Bookmark::class.java), setOf(),
      "bookmarks")

  /**
   * Looked up on the first call that takes the default-argument path and reused afterwards; if two
   * threads race, the lookup only runs twice.
   */
  @Volatile private var constructorRef: Constructor<BookmarkingWidgetSettings>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"WidgetSettings.BookmarkingWidgetSettings"})"

  override fun toJson(writer: JsonWriter, value: BookmarkingWidgetSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hideMobile")
    booleanAdapter.toJson(writer, value.hideMobile)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("bookmarks")
    listOfBookmarkAdapter.toJson(writer, value.bookmarks)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BookmarkingWidgetSettings {
    var hideMobile: Boolean? = false
    var title: String? = null
    var bookmarks: List<Bookmark>? = null
    reader.beginObject()
    // Bit 0 is cleared once hideMobile has been read; otherwise its default is applied.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hideMobile = booleanAdapter.fromJson(reader) ?:
              throw JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> bookmarks = listOfBookmarkAdapter.fromJson(reader) ?:
            throw JsonDataExceptions.unexpectedNull("bookmarks", "bookmarks", reader)
      }
    }
    reader.endObject()
    // -2 is -1 with only bit 0 cleared, meaning hideMobile was read, so the cast below cannot
    // fail. bookmarks has no default, so a missing key throws missingProperty in both branches.
    return if (mask0 == -2) {
      BookmarkingWidgetSettings(
        hideMobile = hideMobile as Boolean,
        title = title,
        bookmarks = bookmarks ?: throw JsonDataExceptions.missingProperty("bookmarks", "bookmarks", reader)
      )
    } else {
      val localConstructor: Constructor<BookmarkingWidgetSettings> =
          this.constructorRef ?:
          BookmarkingWidgetSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The Int argument tells the constructor which parameters take their declared default (bit 0
      // set means hideMobile), and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          hideMobile,
          title,
          bookmarks ?: throw JsonDataExceptions.missingProperty("bookmarks", "bookmarks", reader),
          mask0,
          null
      )
    }
  }
}
