/*
 * Converts ContentResponse JSON for one element type T fixed at construction; the options table,
 * the per-type adapters taken from the given Moshi, fromJson and toJson all use the same nine
 * keys. Reading fills local variables seeded with the class defaults, then builds the object once
 * the closing brace has been consumed.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContentResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ContentResponse<T>>() {
  /**
   * Exactly one Type, the argument for T, must be passed; any other count fails here with
   * IllegalArgumentException before types[0] is read below.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * A name's position in this list is the branch number it matches in fromJson, so reordering or
   * inserting names here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "first",
      "last",
      "totalPages",
      "totalElements",
      "numberOfElements",
      "offset",
      "number",
      "size",
      "content",
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "first")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalPages")

  /**
   * Uses the boxed Integer class so a JSON null can be read and written for offset, number and
   * size.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offset")

  /**
   * Built as List of types[0], so each content element is decoded by whatever adapter Moshi
   * resolves for T.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
      emptySet(), "content")

  override fun toString(): String = "GeneratedJsonAdapter(ContentResponse)"

  override fun fromJson(reader: JsonReader): ContentResponse<T> {
    var first: Boolean = false
    var last: Boolean = false
    var totalPages: Int = 0
    var totalElements: Int = 0
    var numberOfElements: Int = 0
    // Absent keys keep these seeds; for offset, a missing key leaves 0 while an explicit null
    // yields null.
    var offset: Int? = 0
    var number: Int? = 0
    var size: Int? = 0
    // Has no seed, so that a missing content key can be detected after the loop.
    var content: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the later value wins; any name outside options selects
      // -1.
      when (reader.selectName(options)) {
        0 -> first = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("first", "first",
            reader)
        1 -> last = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("last", "last", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPages",
            "totalPages", reader)
        3 -> totalElements = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalElements",
            "totalElements", reader)
        4 -> numberOfElements = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("numberOfElements", "numberOfElements", reader)
        5 -> offset = nullableIntAdapter.fromJson(reader)
        6 -> number = nullableIntAdapter.fromJson(reader)
        7 -> size = nullableIntAdapter.fromJson(reader)
        // An explicit null throws here, while an absent key is caught by missingProperty when the
        // result is built.
        8 -> content = listOfTNullableAnyAdapter.fromJson(reader) ?: throw
            unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentResponse(
        first = first,
        last = last,
        totalPages = totalPages,
        totalElements = totalElements,
        numberOfElements = numberOfElements,
        offset = offset,
        number = number,
        size = size,
        content = content ?: throw missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentResponse<T>?) {
    // A null value is refused rather than written; the message points callers to the nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    booleanAdapter.toJson(writer, value.first)
    writer.name("last")
    booleanAdapter.toJson(writer, value.last)
    writer.name("totalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value.totalElements)
    writer.name("numberOfElements")
    intAdapter.toJson(writer, value.numberOfElements)
    writer.name("offset")
    nullableIntAdapter.toJson(writer, value.offset)
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.size)
    writer.name("content")
    listOfTNullableAnyAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
