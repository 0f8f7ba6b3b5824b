/*
 * Moshi adapter for AppPermissionResponse, five nullable Boolean flags under the keys createPost,
 * createArticle, publishArticle, comment and manage. fromJson clears one mask bit per key seen and
 * accepts a JSON null for each. With all five keys present it uses the primary constructor;
 * otherwise it uses the synthetic defaults constructor, looked up once by reflection and cached,
 * so absent flags take their declared defaults. toJson writes all five keys, nulls included.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER

import java.lang.reflect.Constructor

class AppPermissionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppPermissionResponse>() {
  /**
   * Cached defaults constructor; volatile so other threads see it once set.
   */
  @Volatile
  private var constructorRef: Constructor<AppPermissionResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("createPost", "createArticle",
      "publishArticle", "comment", "manage")

  /**
   * One nullable Boolean adapter is shared by all five flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, setOf(), "createPost")

  override fun fromJson(reader: JsonReader): AppPermissionResponse {
    var createPost: Boolean? = null
    var createArticle: Boolean? = null
    var publishArticle: Boolean? = null
    var comment: Boolean? = null
    var manage: Boolean? = null
    // Bits 0 to 4 mark the five keys in options order; all present clears the low five bits,
    // giving -32.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createPost = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          createArticle = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          publishArticle = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          comment = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          manage = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -32) {
      return AppPermissionResponse(
          createPost = createPost,
          createArticle = createArticle,
          publishArticle = publishArticle,
          comment = comment,
          manage = manage
      )
    } else {
      // Missing fields: the synthetic defaults constructor fills them in.
      val localConstructor: Constructor<AppPermissionResponse> = this.constructorRef
          ?: AppPermissionResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: if only createPost and manage appear, mask is -1 & ~1 & ~16 = -18, so bits 1 to 3
      // stay set and createArticle, publishArticle and comment take their defaults.
      return localConstructor.newInstance(createPost, createArticle, publishArticle, comment, manage,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppPermissionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createPost")
    nullableBooleanAdapter.toJson(writer, value_.createPost)
    writer.name("createArticle")
    nullableBooleanAdapter.toJson(writer, value_.createArticle)
    writer.name("publishArticle")
    nullableBooleanAdapter.toJson(writer, value_.publishArticle)
    writer.name("comment")
    nullableBooleanAdapter.toJson(writer, value_.comment)
    writer.name("manage")
    nullableBooleanAdapter.toJson(writer, value_.manage)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the built name: 21 for the prefix, 21 for AppPermissionResponse and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("AppPermissionResponse").append(')')
  }
}
