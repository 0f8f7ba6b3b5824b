/*
 * Converts EventDetailsResponse values to and from JSON objects with Moshi. Child adapters for
 * each property type are built once from the given Moshi and reused by both directions. fromJson
 * reads one object key by key into nullable locals, then builds the result with the plain
 * constructor or, when some defaultable keys were absent, with a cached reflective constructor and
 * a bitmask. toJson writes all 27 keys in the same order and under the same JSON names that
 * fromJson accepts, so output can be read back. The only mutable state is the constructor cache,
 * which is filled on first use.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.quaranix.messenger.android.io.model.EventStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * Holds no per-call state besides constructorRef, so one instance can serve repeated reads and
 * writes; every child adapter is resolved eagerly when the adapter is constructed.
 */
public class EventDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailsResponse>() {
  /**
   * selectName returns the position of a key in this list, and each branch in fromJson is keyed to
   * that position, so inserting or reordering a name here shifts every later branch; "public" and
   * "_permissions" are JSON names that differ from their Kotlin properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "typeName", "created",
      "modified", "displayNameInitials", "displayName", "color", "imageUrls", "defaultLanguage",
      "usedLanguage", "deleted", "name", "place", "description", "startDate", "endDate", "timezone",
      "fullDay", "showParticipants", "requestDefiniteAnswer", "attendingCount", "host", "public",
      "status", "limitedParticipants", "_permissions")

  /**
   * Shared by every non-null String property; a null it returns is turned into an unexpectedNull
   * error by each caller rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapterOf(moshi, String::class.java,
      "id", "adapter(...)")

  private val longAdapter: JsonAdapter<Long> = AdapterUtils.adapterOf(moshi,
      Long::class.javaPrimitiveType, "created", "adapter(...)")

  private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> = AdapterUtils.adapterOf(moshi,
      ImageUrls::class.java, "imageUrls", "adapter(...)")

  /**
   * Built for the same String type as stringAdapter, but its results are stored as they come, so a
   * JSON null for defaultLanguage, usedLanguage, name or place yields a null property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapterOf(moshi,
      String::class.java, "defaultLanguage", "adapter(...)")

  private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.adapterOf(moshi,
      Boolean::class.javaPrimitiveType, "deleted", "adapter(...)")

  private val intAdapter: JsonAdapter<Int> = AdapterUtils.adapterOf(moshi, Int::class.javaPrimitiveType,
      "attendingCount", "adapter(...)")

  private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> =
      AdapterUtils.adapterOf(moshi, SenderItemResponse::class.java, "host", "adapter(...)")

  private val nullableEventStatusAdapter: JsonAdapter<EventStatus?> =
      AdapterUtils.adapterOf(moshi, EventStatus::class.java, "status", "adapter(...)")

  private val nullableParticipantsLimitAdapter: JsonAdapter<ParticipantsLimit?> =
      AdapterUtils.adapterOf(moshi, ParticipantsLimit::class.java, "limitedParticipants", "adapter(...)")

  /**
   * Requested under the property name participationPermission, while the JSON key it reads and
   * writes is "_permissions".
   */
  private val participationPermissionAdapter: JsonAdapter<ParticipationPermission> =
      AdapterUtils.adapterOf(moshi, ParticipationPermission::class.java, "participationPermission",
      "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<EventDetailsResponse>? = null

  /**
   * Returns a label built by AdapterUtils.buildString from a text naming EventDetailsResponse.
   */
  public override fun toString(): String =
      AdapterUtils.buildString(42, "GeneratedJsonAdapter(EventDetailsResponse)", "toString(...)")

  /**
   * Keeps every property in a nullable local so that required and optional values can be checked
   * only after the whole object is read; a key that appears twice keeps the value read last.
   */
  public override fun fromJson(reader: JsonReader): EventDetailsResponse {
    var id: String? = null
    var slug: String? = null
    var typeName: String? = null
    var created: Long? = null
    var modified: Long? = null
    var displayNameInitials: String? = null
    var displayName: String? = null
    var color: String? = null
    var imageUrls: ImageUrls? = null
    var defaultLanguage: String? = null
    var usedLanguage: String? = null
    var deleted: Boolean? = null
    var name: String? = null
    var place: String? = null
    var description: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var timezone: String? = null
    var fullDay: Boolean? = null
    var showParticipants: Boolean? = null
    var requestDefiniteAnswer: Boolean? = null
    var attendingCount: Int? = null
    var host: SenderItemResponse? = null
    var isPublic: Boolean? = null
    var status: EventStatus? = null
    var limitedParticipants: ParticipantsLimit? = null
    var participationPermission: ParticipationPermission? = null
    // Starts with all 32 bits set; reading a defaultable property clears the bit at its
    // constructor parameter position: defaultLanguage 9 (0x200), usedLanguage 10 (0x400), name 12
    // (0x1000), place 13 (0x2000) and limitedParticipants 25 (0x2000000).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value are consumed, so the reader stays positioned
          // on the next key.
          reader.skipName()
          reader.skipValue()
        }
        // Required String keys throw as soon as their value is JSON null, instead of waiting for
        // the missing-property checks at the end.
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          slug = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("slug",
              "slug", reader)
        }
        2 -> {
          typeName = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "typeName", "typeName", reader)
        }
        3 -> {
          created = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("created",
              "created", reader)
        }
        4 -> {
          modified = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "modified", "modified", reader)
        }
        5 -> {
          displayNameInitials = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "displayNameInitials", "displayNameInitials", reader)
        }
        6 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "displayName", "displayName", reader)
        }
        7 -> {
          color = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("color",
              "color", reader)
        }
        // imageUrls, host and status are nullable but clear no mask bit, so when their key is
        // absent a null is passed to the constructor rather than a default.
        8 -> {
          imageUrls = nullableImageUrlsAdapter.fromJson(reader)
        }
        9 -> {
          defaultLanguage = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null is
          // passed on and the constructor default is not used.
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          usedLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          deleted = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "deleted", "deleted", reader)
        }
        12 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          place = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          description = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "description", "description", reader)
        }
        15 -> {
          startDate = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "startDate", "startDate", reader)
        }
        16 -> {
          endDate = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "endDate", "endDate", reader)
        }
        17 -> {
          timezone = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "timezone", "timezone", reader)
        }
        18 -> {
          fullDay = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "fullDay", "fullDay", reader)
        }
        19 -> {
          showParticipants = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "showParticipants", "showParticipants", reader)
        }
        20 -> {
          requestDefiniteAnswer = booleanAdapter.fromJson(reader) ?:
              throw JsonDataExceptions.unexpectedNull("requestDefiniteAnswer", "requestDefiniteAnswer",
              reader)
        }
        21 -> {
          attendingCount = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "attendingCount", "attendingCount", reader)
        }
        // A missing or null host leaves the local null.
        22 -> {
          host = nullableSenderItemResponseAdapter.fromJson(reader)
        }
        23 -> {
          // The error names the Kotlin property isPublic and the JSON key "public" separately, so
          // messages point at both.
          isPublic = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
              "isPublic", "public", reader)
        }
        24 -> {
          status = nullableEventStatusAdapter.fromJson(reader)
        }
        25 -> {
          limitedParticipants = nullableParticipantsLimitAdapter.fromJson(reader)
          // 0xfdffffff.toInt() equals 0x2000000.inv(), clearing bit 25 for limitedParticipants in
          // the same way as the other defaultable keys.
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // The JSON key is "_permissions" even though the property is participationPermission.
          participationPermission = participationPermissionAdapter.fromJson(reader) ?:
              throw JsonDataExceptions.unexpectedNull("participationPermission", "_permissions", reader)
        }
      }
    }
    // Consumes the closing brace, so the reader is left after this object before any
    // missing-property error can be thrown.
    reader.endObject()
    // -33568257 is -1 with the five defaultable bits cleared: 0x200 + 0x400 + 0x1000 + 0x2000 +
    // 0x2000000 = 33568256, and -1 - 33568256 = -33568257. It matches only when all five keys
    // appeared; a document without "name" keeps bit 12 and gives -33564161, which takes the
    // reflective branch.
    if (mask0 == -33568257) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventDetailsResponse(
          id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          slug = slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader),
          typeName = typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName",
              reader),
          created = created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
          modified = modified ?: throw JsonDataExceptions.missingProperty("modified", "modified",
              reader),
          displayNameInitials = displayNameInitials ?: throw JsonDataExceptions.missingProperty(
              "displayNameInitials", "displayNameInitials", reader),
          displayName = displayName ?: throw JsonDataExceptions.missingProperty("displayName",
              "displayName", reader),
          color = color ?: throw JsonDataExceptions.missingProperty("color", "color", reader),
          imageUrls = imageUrls,
          defaultLanguage = defaultLanguage,
          usedLanguage = usedLanguage,
          deleted = deleted ?: throw JsonDataExceptions.missingProperty("deleted", "deleted", reader),
          name = name,
          place = place,
          description = description ?: throw JsonDataExceptions.missingProperty("description",
              "description", reader),
          startDate = startDate ?: throw JsonDataExceptions.missingProperty("startDate", "startDate",
              reader),
          endDate = endDate ?: throw JsonDataExceptions.missingProperty("endDate", "endDate", reader),
          timezone = timezone ?: throw JsonDataExceptions.missingProperty("timezone", "timezone",
              reader),
          fullDay = fullDay ?: throw JsonDataExceptions.missingProperty("fullDay", "fullDay", reader),
          showParticipants = showParticipants ?: throw JsonDataExceptions.missingProperty(
              "showParticipants", "showParticipants", reader),
          requestDefiniteAnswer = requestDefiniteAnswer ?: throw JsonDataExceptions.missingProperty(
              "requestDefiniteAnswer", "requestDefiniteAnswer", reader),
          attendingCount = attendingCount ?: throw JsonDataExceptions.missingProperty("attendingCount",
              "attendingCount", reader),
          host = host,
          isPublic = isPublic ?: throw JsonDataExceptions.missingProperty("isPublic", "public", reader),
          status = status,
          limitedParticipants = limitedParticipants,
          participationPermission = participationPermission ?: throw JsonDataExceptions.missingProperty(
              "participationPermission", "_permissions", reader)
      )
    } else {
      // Reflection call with all parameters, using the constructor's default values for the ones
      // not specified in the list.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventDetailsResponse> = this.constructorRef ?:
          EventDetailsResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, ImageUrls::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, SenderItemResponse::class.java,
          Boolean::class.javaPrimitiveType, EventStatus::class.java, ParticipantsLimit::class.java,
          ParticipationPermission::class.java, Int::class.javaPrimitiveType,
          JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are evaluated left to right, so the first absent required property in parameter
      // order is the one reported; an empty object leaves mask0 at -1 and fails here on "id".
      // Positions whose mask bit is still set receive the constructor default in place of the null
      // passed, per Kotlin's default-argument constructor convention, and the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader),
          typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader),
          created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
          modified ?: throw JsonDataExceptions.missingProperty("modified", "modified", reader),
          displayNameInitials ?: throw JsonDataExceptions.missingProperty("displayNameInitials",
              "displayNameInitials", reader),
          displayName ?: throw JsonDataExceptions.missingProperty("displayName", "displayName", reader),
          color ?: throw JsonDataExceptions.missingProperty("color", "color", reader),
          imageUrls,
          defaultLanguage,
          usedLanguage,
          deleted ?: throw JsonDataExceptions.missingProperty("deleted", "deleted", reader),
          name,
          place,
          description ?: throw JsonDataExceptions.missingProperty("description", "description", reader),
          startDate ?: throw JsonDataExceptions.missingProperty("startDate", "startDate", reader),
          endDate ?: throw JsonDataExceptions.missingProperty("endDate", "endDate", reader),
          timezone ?: throw JsonDataExceptions.missingProperty("timezone", "timezone", reader),
          fullDay ?: throw JsonDataExceptions.missingProperty("fullDay", "fullDay", reader),
          showParticipants ?: throw JsonDataExceptions.missingProperty("showParticipants",
              "showParticipants", reader),
          requestDefiniteAnswer ?: throw JsonDataExceptions.missingProperty("requestDefiniteAnswer",
              "requestDefiniteAnswer", reader),
          attendingCount ?: throw JsonDataExceptions.missingProperty("attendingCount", "attendingCount",
              reader),
          host,
          isPublic ?: throw JsonDataExceptions.missingProperty("isPublic", "public", reader),
          status,
          limitedParticipants,
          participationPermission ?: throw JsonDataExceptions.missingProperty("participationPermission",
              "_permissions", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every property, including nullable ones, which are handed to their adapters even when
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: EventDetailsResponse?) {
    // A null value is rejected rather than written as JSON null; callers that need null output
    // must use a nullSafe wrapper, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, so output keys line up with the indexes
    // fromJson expects, although order does not affect reading.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("typeName")
    stringAdapter.toJson(writer, value.typeName)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("modified")
    longAdapter.toJson(writer, value.modified)
    writer.name("displayNameInitials")
    stringAdapter.toJson(writer, value.displayNameInitials)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("imageUrls")
    nullableImageUrlsAdapter.toJson(writer, value.imageUrls)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, value.defaultLanguage)
    writer.name("usedLanguage")
    nullableStringAdapter.toJson(writer, value.usedLanguage)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("place")
    nullableStringAdapter.toJson(writer, value.place)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("startDate")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.name("fullDay")
    booleanAdapter.toJson(writer, value.fullDay)
    writer.name("showParticipants")
    booleanAdapter.toJson(writer, value.showParticipants)
    writer.name("requestDefiniteAnswer")
    booleanAdapter.toJson(writer, value.requestDefiniteAnswer)
    writer.name("attendingCount")
    intAdapter.toJson(writer, value.attendingCount)
    writer.name("host")
    nullableSenderItemResponseAdapter.toJson(writer, value.host)
    // The Kotlin property isPublic is written under "public", the key fromJson maps to index 23,
    // so a written object reads back into the same property.
    writer.name("public")
    booleanAdapter.toJson(writer, value.isPublic)
    writer.name("status")
    nullableEventStatusAdapter.toJson(writer, value.status)
    writer.name("limitedParticipants")
    nullableParticipantsLimitAdapter.toJson(writer, value.limitedParticipants)
    // participationPermission goes out under "_permissions", matching the key fromJson requires at
    // index 26, so a round trip keeps this property.
    writer.name("_permissions")
    participationPermissionAdapter.toJson(writer, value.participationPermission)
    writer.endObject()
  }
}
