/*
 * Converts a field description between JSON and FieldResponse with Moshi, using per-type adapters
 * looked up once at construction. fromJson collects values in any order and clears one bit of
 * mask0 for each optional key it sees. It then uses the primary constructor if every optional key
 * was present; otherwise it uses the cached synthetic defaults constructor, so absent keys take
 * the data class defaults. toJson writes all ten keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class FieldResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldResponse>() {
  /**
   * Index order must match the when branches in fromJson and the bit positions in mask0: key index
   * i owns bit i, so "immutable" at index 3 clears 0x8 and "options" at index 9 clears 0x200.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "order", "immutable", "userChooser", "searchAggregation", "searchAggregationOrder", "overView", "important", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "order")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "immutable")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "searchAggregationOrder")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<FieldResponse>? = null

  /**
   * A JSON null for name or type throws unexpectedNull as soon as it is read, while a missing
   * name, type or order throws missingProperty only after the object has closed.
   */
  override fun fromJson(reader: JsonReader): FieldResponse? {
    reader.beginObject()
    var name: String? = null
    var type: String? = null
    var order: Int? = null
    var immutable: Boolean? = null
    var userChooser: Boolean? = null
    var searchAggregation: Boolean? = null
    var searchAggregationOrder: Int? = null
    var overView: Boolean? = null
    var important: Boolean? = null
    var options: Map<String, String>? = null
    // mask0 starts with all 32 bits set, and each optional key found clears its bit; a bit still
    // set tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("name", "name", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
        }
        2 -> {
          order = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("order", "order", reader)
        }
        3 -> {
          immutable = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is kept as
          // null instead of being replaced by the default false.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          userChooser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          searchAggregation = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          searchAggregationOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          overView = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          important = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          options = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was present, so the primary constructor can be used
    return if (mask0 == -1017) {
      FieldResponse(
          name =name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
          type = type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
          order = order ?: throw JsonDataExceptions.missingProperty("order", "order", reader),
          immutable =immutable,
          userChooser = userChooser,
          searchAggregation = searchAggregation,
          searchAggregationOrder = searchAggregationOrder,
          overView = overView,
          important = important,
          options = options,
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values
      val localConstructorRef: Constructor<FieldResponse> = this.constructorRef
          ?: FieldResponse::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Map::class.java,
              Int::class.javaPrimitiveType,
              JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // If the object holds only name, type and order, mask0 stays -1, so the result gets
      // immutable false, searchAggregationOrder 0 and an empty options map; adding "important":
      // true clears bit 8, so only important takes the read value. These arguments, like the
      // parameter types above, follow FieldResponse's constructor order, with the mask and marker
      // last.
      localConstructorRef.newInstance(
          /*name*/name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
          /*type*/type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
          /*order*/order ?: throw JsonDataExceptions.missingProperty("order", "order", reader),
          /*immutable*/immutable,
          /*userChooser*/userChooser,
          /*searchAggregation*/searchAggregation,
          /*searchAggregationOrder*/searchAggregationOrder,
          /*overView*/overView,
          /*important*/important,
          /*options*/options,
          /*mask0*/mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Every key is written, even when its value is null, in the same order as the options table;
   * keys with null values are kept or dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FieldResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("immutable")
    nullableBooleanAdapter.toJson(writer, value_.immutable)
    writer.name("userChooser")
    nullableBooleanAdapter.toJson(writer, value_.userChooser)
    writer.name("searchAggregation")
    nullableBooleanAdapter.toJson(writer, value_.searchAggregation)
    writer.name("searchAggregationOrder")
    nullableIntAdapter.toJson(writer, value_.searchAggregationOrder)
    writer.name("overView")
    nullableBooleanAdapter.toJson(writer, value_.overView)
    writer.name("important")
    nullableBooleanAdapter.toJson(writer, value_.important)
    writer.name("options")
    nullableMapOfStringStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 13 for "FieldResponse" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FieldResponse").append(')')
    }
}
