/*
 * Converts BackendVersion to and from JSON through Moshi, handing each number to an Int adapter
 * and the qualifier to a String adapter. Reading records in a bitmask which optional fields
 * appeared. If all of them did, it calls the primary constructor. Otherwise it uses a reflected
 * constructor that fills in defaults, cached after the first lookup. Writing always emits all four
 * fields, defaults included.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BackendVersionJsonAdapter(moshi: Moshi) : JsonAdapter<BackendVersion>() {
  /**
   * Option indexes 0 to 3 match the when branches in fromJson and the bit positions cleared in the
   * mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "patch",
      "qualifier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "major")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "qualifier")

  /**
   * Filled lazily with the default-argument constructor, and volatile so a lookup made on one
   * thread is seen by others. If two threads race, the lookup is only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<BackendVersion>? = null

  public override fun fromJson(reader: JsonReader): BackendVersion {
    var major: Int? = null
    // The starting values for minor, patch and qualifier are placeholders only. When a field is
    // absent, its mask bit stays set and the synthetic constructor replaces the placeholder with
    // the declared default.
    var minor: Int? = 0
    var patch: Int? = 0
    var qualifier: String? = null
    // A cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            major = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major", "major",
                reader)
        }
        1 -> {
            minor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minor", "minor",
                reader)
            mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
            patch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patch", "patch",
                reader)
            mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
            qualifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualifier",
                "qualifier", reader)
            mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2 and 3 from -1 removes 2 + 4 + 8 = 14, giving -15. Bit 0 stays set because
    // major has no default.
    if (mask0 == -15) {
      // All optional properties were present, so the primary constructor can be used.
      return BackendVersion(
          major = major ?: throw Util.missingProperty("major", "major", reader),
          minor = minor as Int,
          patch = patch as Int,
          qualifier = qualifier as String)
    } else {
      // The synthetic constructor fills in defaults for the properties flagged in the mask.
      val localConstructor: Constructor<BackendVersion> = this.constructorRef
          ?: BackendVersion::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments follow the Kotlin default-argument constructor: the four properties, then the
      // mask saying which to replace with defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          major ?: throw Util.missingProperty("major", "major", reader),
          minor,
          patch,
          qualifier,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: BackendVersion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("major")
    intAdapter.toJson(writer, value.major)
    writer.name("minor")
    intAdapter.toJson(writer, value.minor)
    writer.name("patch")
    intAdapter.toJson(writer, value.patch)
    writer.name("qualifier")
    stringAdapter.toJson(writer, value.qualifier)
    writer.endObject()
  }

  /**
   * Capacity 36 is exactly the 21 characters of the prefix, 14 of the class name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BackendVersion").append(')')
    }
}
