/*
 * Converts AppResponse to and from JSON with Moshi. fromJson matches each name by index against
 * options, hands the value to a shared sub-adapter, and records in a bit mask which defaulted
 * parameters appeared. After the object ends, the mask picks either the plain constructor or the
 * Kotlin defaults constructor, which is found by reflection and cached. toJson writes all fifteen
 * properties in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [AppResponse]
 */
public class AppResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppResponse>() {
  /**
   * The indexes 0 to 14 that selectName returns follow this order, so the when branches in
   * fromJson must be kept aligned with it whenever a name is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "displayName", "slug",
      "typeName", "active", "senderId", "senderSlug", "senderType", "senderName", "rootFolderId",
      "_permissions", "group", "settings", "defaultLanguage")

  /**
   * Shared by id and key; the call sites throw on a JSON null, since neither property accepts
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Reused for every nullable String property; a JSON null simply yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  /**
   * Uses the primitive type, so its call site throws on JSON null rather than storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val nullableAppPermissionResponseAdapter: JsonAdapter<AppPermissionResponse?> =
      moshi.adapter(AppPermissionResponse::class.java, emptySet(), "_permissions")

  private val nullableAppSettingsResponseAdapter: JsonAdapter<AppSettingsResponse?> =
      moshi.adapter(AppSettingsResponse::class.java, emptySet(), "settings")

  /**
   * Filled on the first defaults-path parse and reused after that; Volatile makes a stored value
   * visible to other threads, and a racing lookup only repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<AppResponse>? = null

  /**
   * The capacity 33 equals the length of the built text "GeneratedJsonAdapter(AppResponse)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AppResponse").append(')') }

  /**
   * Throws when key is absent or when id, key or active holds JSON null; any other property may be
   * absent or null.
   */
  override fun fromJson(reader: JsonReader): AppResponse {
    var id: String? = null
    var key: String? = null
    var displayName: String? = null
    var slug: String? = null
    var typeName: String? = null
    // Starts as false rather than null because the defaults constructor takes a primitive boolean
    // and could not unbox a null; the value is ignored while bit 0x20 stays set.
    var active: Boolean? = false
    var senderId: String? = null
    var senderSlug: String? = null
    var senderType: String? = null
    var senderName: String? = null
    var rootFolderId: String? = null
    var _permissions: AppPermissionResponse? = null
    var group: String? = null
    var settings: AppSettingsResponse? = null
    var defaultLanguage: String? = null
    // Bit i stands for constructor parameter i, and -1 marks every parameter as missing until its
    // read clears the bit; key's bit 0x2 is never cleared because key has no default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than falling back to the default id.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and 0x1.inv()
        }
        // Clears no bit because key has no default; its absence is caught only after endObject.
        1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        2 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          typeName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          active = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("active", "active",
              reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          senderId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          senderSlug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          senderType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          senderName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          rootFolderId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          _permissions = nullableAppPermissionResponseAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          group = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          settings = nullableAppSettingsResponseAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          defaultLanguage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName would land on
          // the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is the mask once all fourteen defaulted properties appeared, with bits 0 and 2 to 14
    // cleared and only bit 1 and bits 15 and up set. For {"key":"k","active":true} only 0x20 is
    // cleared, which gives 0xffffffdf, so the defaults path runs.
    if (mask == 0xffff8002.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppResponse(
          id = id as String,
          key = key ?: throw missingProperty("key", "key", reader),
          displayName = displayName,
          slug = slug,
          typeName = typeName,
          active = active!!,
          senderId = senderId,
          senderSlug = senderSlug,
          senderType = senderType,
          senderName = senderName,
          rootFolderId = rootFolderId,
          _permissions = _permissions,
          group = group,
          settings = settings,
          defaultLanguage = defaultLanguage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: AppResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          AppPermissionResponse::class.java, String::class.java, AppSettingsResponse::class.java,
          String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // After the fifteen values the constructor takes the mask, and each set bit makes it use
      // that parameter's declared default. The placeholders passed for absent ones, such as a null
      // id or a false active, are ignored.
      return localConstructor.newInstance(
          id,
          key ?: throw missingProperty("key", "key", reader),
          displayName,
          slug,
          typeName,
          active,
          senderId,
          senderSlug,
          senderType,
          senderName,
          rootFolderId,
          _permissions,
          group,
          settings,
          defaultLanguage,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Fails on a null value instead of writing JSON null. Every property is written in the same
   * order as options, including nullable ones that hold null.
   */
  override fun toJson(writer: JsonWriter, value: AppResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value.typeName)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value.senderId)
    writer.name("senderSlug")
    nullableStringAdapter.toJson(writer, value.senderSlug)
    writer.name("senderType")
    nullableStringAdapter.toJson(writer, value.senderType)
    writer.name("senderName")
    nullableStringAdapter.toJson(writer, value.senderName)
    writer.name("rootFolderId")
    nullableStringAdapter.toJson(writer, value.rootFolderId)
    writer.name("_permissions")
    // Nested objects are handed to their own adapters, which decide the shape written inside them.
    nullableAppPermissionResponseAdapter.toJson(writer, value._permissions)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.group)
    writer.name("settings")
    nullableAppSettingsResponseAdapter.toJson(writer, value.settings)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, value.defaultLanguage)
    writer.endObject()
  }
}
