/*
 * Converts SettingsResponse to and from JSON, matching keys by position in a fixed name list.
 * fromJson collects each field into a local variable and records which defaulted fields appeared
 * in a bitmask. If every defaulted field appeared, it calls the constructor directly. Otherwise it
 * calls, by reflection, the synthetic constructor that fills in defaults, and caches that
 * constructor for later calls. toJson writes all twelve keys in declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsResponse>() {
  /**
   * The order here fixes the indexes that selectName returns and the bit each field clears in
   * mask0, so reordering names breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushNotificationsActive",
      "termsRequired", "phonePattern", "linkPattern", "emailPattern", "passwordPattern",
      "launchpadActive", "mobileAnalyticsActive", "mobileCrashReportActive",
      "mobileTimelineTabButtonAtEnd", "defaultLanguage", "mobileNewsTabButtonAtEnd")

  /**
   * Used for the six non-nullable constructor parameters; a JSON null read through it is turned
   * into an error below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pushNotificationsActive")

  /**
   * Used for the six nullable parameters, so an explicit JSON null is accepted and stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "launchpadActive")

  @Volatile
  private var constructorRef: Constructor<SettingsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SettingsResponse)"

  public override fun fromJson(reader: JsonReader): SettingsResponse {
      var pushNotificationsActive: String? = null
      var termsRequired: String? = null
      var phonePattern: String? = null
      var linkPattern: String? = null
      var emailPattern: String? = null
      var passwordPattern: String? = null
      var launchpadActive: String? = null
      var mobileAnalyticsActive: String? = null
      var mobileCrashReportActive: String? = null
      var mobileTimelineTabButtonAtEnd: String? = null
      var defaultLanguage: String? = null
      var mobileNewsTabButtonAtEnd: String? = null
      // Starts as all ones; each defaulted parameter that is read clears its bit (parameter index
      // i clears bit i), so a set bit later means "use the default".
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            pushNotificationsActive = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("pushNotificationsActive", "pushNotificationsActive", reader)
            // Clears bit 0, leaving 0xfffffffe if only this field has been seen so far.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            termsRequired = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("termsRequired", "termsRequired", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          // Required fields clear no bit; their absence is caught only when the object is built.
          2 -> phonePattern = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phonePattern", "phonePattern", reader)
          3 -> linkPattern = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("linkPattern", "linkPattern", reader)
          4 -> emailPattern = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("emailPattern", "emailPattern", reader)
          5 -> passwordPattern = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("passwordPattern", "passwordPattern", reader)
          6 -> {
            // An explicit null here still clears bit 6, so the property becomes null rather than
            // its default "false".
            launchpadActive = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            mobileAnalyticsActive = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
            mobileCrashReportActive = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
            mobileTimelineTabButtonAtEnd = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }
          10 -> {
            defaultLanguage = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
          11 -> {
            mobileNewsTabButtonAtEnd = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Unknown keys and their values, including nested objects, are skipped so extra server
            // fields do not fail parsing.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffff03c has bits 0, 1 and 6–11 cleared, meaning all eight defaulted fields were read;
      // only bits 2–5, for the required fields, stay set.
      return when (mask0) {
        0xfffff03c.toInt() -> {
          // All parameters with defaults are set, invoke the constructor directly
              SettingsResponse(pushNotificationsActive = pushNotificationsActive as String, termsRequired =
              termsRequired as String, phonePattern = phonePattern ?: throw
              Util.missingProperty("phonePattern", "phonePattern", reader), linkPattern =
              linkPattern ?: throw Util.missingProperty("linkPattern", "linkPattern", reader),
              emailPattern = emailPattern ?: throw Util.missingProperty("emailPattern",
              "emailPattern", reader), passwordPattern = passwordPattern ?: throw
              Util.missingProperty("passwordPattern", "passwordPattern", reader), launchpadActive =
              launchpadActive, mobileAnalyticsActive = mobileAnalyticsActive,
              mobileCrashReportActive = mobileCrashReportActive, mobileTimelineTabButtonAtEnd =
              mobileTimelineTabButtonAtEnd, defaultLanguage = defaultLanguage,
              mobileNewsTabButtonAtEnd = mobileNewsTabButtonAtEnd)
        }
        else -> {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SettingsResponse> =
              this.constructorRef ?:
              SettingsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Example: JSON with only the four patterns and termsRequired leaves mask0 at
          // 0xfffffffd, so the mask tells this constructor to use "true" for
          // pushNotificationsActive and the declared defaults for fields 6–11. A missing pattern
          // throws before the constructor runs.
          val localResult = localConstructor.newInstance(pushNotificationsActive, termsRequired,
              phonePattern ?: throw Util.missingProperty("phonePattern", "phonePattern", reader),
              linkPattern ?: throw Util.missingProperty("linkPattern", "linkPattern", reader),
              emailPattern ?: throw Util.missingProperty("emailPattern", "emailPattern", reader),
              passwordPattern ?: throw Util.missingProperty("passwordPattern", "passwordPattern",
              reader), launchpadActive,
              mobileAnalyticsActive, mobileCrashReportActive, mobileTimelineTabButtonAtEnd,
              defaultLanguage, mobileNewsTabButtonAtEnd, mask0, null)
          localResult
        }
      }
  }

  public override fun toJson(writer: JsonWriter, value: SettingsResponse?) {
    // A null value is rejected with an exception; the message tells callers to wrap the adapter in
    // nullSafe() to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when the value equals its default; nullable fields go through
    // nullableStringAdapter.
    writer.beginObject()
    writer.name("pushNotificationsActive")
    this.stringAdapter.toJson(writer, value.pushNotificationsActive)
    writer.name("termsRequired")
    this.stringAdapter.toJson(writer, value.termsRequired)
    writer.name("phonePattern")
    this.stringAdapter.toJson(writer, value.phonePattern)
    writer.name("linkPattern")
    this.stringAdapter.toJson(writer, value.linkPattern)
    writer.name("emailPattern")
    this.stringAdapter.toJson(writer, value.emailPattern)
    writer.name("passwordPattern")
    this.stringAdapter.toJson(writer, value.passwordPattern)
    writer.name("launchpadActive")
    this.nullableStringAdapter.toJson(writer, value.launchpadActive)
    writer.name("mobileAnalyticsActive")
    this.nullableStringAdapter.toJson(writer, value.mobileAnalyticsActive)
    writer.name("mobileCrashReportActive")
    this.nullableStringAdapter.toJson(writer, value.mobileCrashReportActive)
    writer.name("mobileTimelineTabButtonAtEnd")
    this.nullableStringAdapter.toJson(writer, value.mobileTimelineTabButtonAtEnd)
    writer.name("defaultLanguage")
    this.nullableStringAdapter.toJson(writer, value.defaultLanguage)
    writer.name("mobileNewsTabButtonAtEnd")
    this.nullableStringAdapter.toJson(writer, value.mobileNewsTabButtonAtEnd)
    writer.endObject()
  }
}
