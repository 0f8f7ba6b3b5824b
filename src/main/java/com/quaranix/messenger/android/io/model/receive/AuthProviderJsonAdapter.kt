/*
 * Reads and writes AuthProvider as a JSON object with Moshi and treats all seven properties as
 * required. fromJson stores each matched value in a local and rejects a JSON null at once. It
 * builds the object only after endObject, throwing for the first absent property in constructor
 * order. toJson writes each property back under the names listed in options.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class AuthProviderJsonAdapter(
  moshi: Moshi
): JsonAdapter<AuthProvider>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "active",
      "slug", "autoLogin", "extendedInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Adapter for primitive boolean; serves both active and autoLogin.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  /**
   * Reads extendedInfo as a map with String keys and String values; the type is built from
   * MutableMap, which Kotlin maps to java.util.Map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "extendedInfo")

  override fun fromJson(reader: JsonReader): AuthProvider {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var active: Boolean? = null
    var slug: String? = null
    var autoLogin: Boolean? = null
    var extendedInfo: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        4 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        5 -> autoLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoLogin",
            "autoLogin", reader)
        6 -> extendedInfo = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "extendedInfo", "extendedInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so when both name and slug are absent,
    // the error reports name.
    return AuthProvider(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        autoLogin = autoLogin ?: throw Util.missingProperty("autoLogin", "autoLogin", reader),
        extendedInfo = extendedInfo ?: throw Util.missingProperty("extendedInfo", "extendedInfo",
            reader)
    )
  }

  /**
   * Requires a non-null value and writes all seven keys, with extendedInfo as a nested object.
   */
  override fun toJson(writer: JsonWriter, `value_`: AuthProvider?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value_`.id)
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.name("type")
    stringAdapter.toJson(writer, `value_`.type)
    writer.name("active")
    booleanAdapter.toJson(writer, `value_`.active)
    writer.name("slug")
    stringAdapter.toJson(writer, `value_`.slug)
    writer.name("autoLogin")
    booleanAdapter.toJson(writer, `value_`.autoLogin)
    writer.name("extendedInfo")
    mapOfStringStringAdapter.toJson(writer, `value_`.extendedInfo)
    writer.endObject()
  }

  /**
   * Capacity 34 is 21 prefix characters, 12 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AuthProvider").append(')')
  }
}
