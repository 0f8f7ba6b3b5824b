/*
 * Converts PageFeedResponse to and from JSON using Moshi. The constructor asks Moshi for one
 * delegate adapter per value type, and both directions reuse them. fromJson reads the object key
 * by key, stores each recognised value in a nullable local, and builds the response only after the
 * object closes. It fails on any absent required key. toJson writes every property back under the
 * same keys, so its output can be read again by fromJson.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PageFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PageFeedResponse>() {
  /**
   * The order of these names fixes the index that selectName returns, so reordering them means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "totalElements", "totalPages", "last",
    "first", "size", "number", "numberOfElements",
    "sort", "content"
  )

  /**
   * A single Int adapter is shared by all five integer properties, just as booleanAdapter serves
   * both last and first.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalElements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "last")

  private val nullableListOfSortEntityAdapter: JsonAdapter<List<SortEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SortEntity::class.java),
      emptySet(), "sort")

  /**
   * The Kotlin property is blogItems but its JSON key is "content", which is why the error calls
   * below pass both names.
   */
  private val listOfPageItemResponseAdapter: JsonAdapter<List<PageItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PageItemResponse::class.java), emptySet(), "blogItems")

  override fun fromJson(reader: JsonReader): PageFeedResponse {
    // Each local stays null until its key is read, which lets the end of the method tell an absent
    // key from a present one.
    var totalElements: Int? = null
    var totalPages: Int? = null
    var last: Boolean? = null
    var first: Boolean? = null
    var size: Int? = null
    var number: Int? = null
    var numberOfElements: Int? = null
    var sort: List<SortEntity>? = null
    var blogItems: List<PageItemResponse>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field throws at once instead of being treated as
          // absent.
          totalElements = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalElements",
              "totalElements", reader)
        }
        1 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPages",
              "totalPages", reader)
        }
        2 -> {
          last = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("last", "last", reader)
        }
        3 -> {
          first = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("first", "first", reader)
        }
        4 -> {
          size = intAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size", reader)
        }
        5 -> {
          number = intAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number", reader)
        }
        6 -> {
          numberOfElements = intAdapter.fromJson(reader) ?: throw unexpectedNull("numberOfElements",
              "numberOfElements", reader)
        }
        // sort is the only optional property: a null value and a missing key both leave it null.
        7 -> sort = nullableListOfSortEntityAdapter.fromJson(reader)
        8 -> {
          blogItems = listOfPageItemResponseAdapter.fromJson(reader) ?:
              throw unexpectedNull("blogItems", "content", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the key, so the value must also be consumed before the next
          // hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload without "content", for example, fails here with a missing-property error naming
    // blogItems and content.
    return PageFeedResponse(
        totalElements = totalElements ?: throw missingProperty("totalElements", "totalElements",
            reader),
        totalPages = totalPages ?: throw missingProperty("totalPages", "totalPages", reader),
        last = last ?: throw missingProperty("last", "last", reader),
        first = first ?: throw missingProperty("first", "first", reader),
        size = size ?: throw missingProperty("size", "size", reader),
        number = number ?: throw missingProperty("number", "number", reader),
        numberOfElements = numberOfElements ?: throw missingProperty("numberOfElements",
            "numberOfElements", reader),
        sort = sort,
        blogItems = blogItems ?: throw missingProperty("blogItems", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("last")
    booleanAdapter.toJson(writer, value_.last)
    writer.name("first")
    booleanAdapter.toJson(writer, value_.first)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("numberOfElements")
    intAdapter.toJson(writer, value_.numberOfElements)
    writer.name("sort")
    // The "sort" key is written even when the list is null.
    nullableListOfSortEntityAdapter.toJson(writer, value_.sort)
    writer.name("content")
    // blogItems goes out under "content", matching index 8 of options.
    listOfPageItemResponseAdapter.toJson(writer, value_.blogItems)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PageFeedResponse)"
}
