/*
 * Moshi adapter for AppNavigation, whose two properties both have defaults. fromJson records which
 * keys appeared by clearing bits in mask. When both keys appear it calls the primary constructor;
 * otherwise it calls the synthetic defaults constructor, found by reflection once and cached in
 * constructorRef, passing mask so absent properties take their defaults. toJson writes both keys,
 * name possibly as null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class AppNavigationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppNavigation>() {
  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppNavigation>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("name", "apps")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(), "apps")

  override fun fromJson(reader: JsonReader): AppNavigation {
    var name: String? = null
    var apps: List<String>? = null
    // All bits start set; bit 0 is cleared for name and bit 1 for apps, so both present gives -1 &
    // ~1 & ~2 = -4.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name is nullable, so a JSON null is accepted here.
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // apps may be left out, but an explicit JSON null is rejected.
          apps = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("apps", "apps", reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      return AppNavigation(
          name = name,
          apps = apps as List<String>
      )
    } else {
      // Missing fields: the synthetic defaults constructor fills them in.
      val localConstructor: Constructor<AppNavigation> = this.constructorRef
          ?: AppNavigation::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: with only name present, mask is -2, bit 1 stays set, so apps gets its default
      // empty list and the null passed for it is ignored.
      return localConstructor.newInstance(name, apps, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppNavigation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("apps")
    listOfStringAdapter.toJson(writer, value_.apps)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the built name.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("AppNavigation").append(')')
  }
}
