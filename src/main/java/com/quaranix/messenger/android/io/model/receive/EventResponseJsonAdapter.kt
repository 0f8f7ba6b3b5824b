/*
 * Converts EventResponse to and from a JSON object through Moshi, passing each value to an adapter
 * for its type and matching the 26 key names against a fixed option table. fromJson reads the
 * object once and stores each value in a local nullable. It rejects a JSON null given for a
 * non-nullable field, and it clears one mask bit for each of the eight optional fields it meets.
 * When the object closes, it calls the ordinary constructor if every optional field was present.
 * Otherwise it calls the default-argument constructor by reflection, looked up once and cached.
 * toJson writes every field back under the same names.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.EventStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is resolved from the given Moshi when this adapter is built. If Moshi
 * cannot make an adapter for ImageUrls, EventStatus or ParticipantsLimit, construction fails here
 * rather than at the first parse.
 */
@Suppress("UNCHECKED_CAST")
class EventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventResponse>() {
  /**
   * selectName returns indices 0 to 25 in this name order, and the branches in fromJson switch on
   * those indices. Inserting or reordering a name here shifts every later branch. The JSON key
   * "public" feeds the isPublic property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug",
      "typeName", "created", "modified", "displayNameInitials", "displayName", "color",
      "visibilityName", "imageUrls", "defaultLanguage", "usedLanguage", "deleted", "name", "place",
      "description", "startDate", "endDate", "timezone", "fullDay", "showParticipants",
      "requestDefiniteAnswer", "attendingCount", "public", "status", "limitedParticipants")

  /**
   * Serves the ten String fields that reject null: id, slug, typeName, displayNameInitials,
   * displayName, color, description, startDate, endDate and timezone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "created")

  /**
   * Reads the same String type as stringAdapter but serves visibilityName, defaultLanguage,
   * usedLanguage, name and place. For these fields fromJson keeps a JSON null instead of rejecting
   * it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "visibilityName")

  private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> =
      moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")

  /**
   * Shared by deleted, fullDay, showParticipants, requestDefiniteAnswer and isPublic.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deleted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "attendingCount")

  private val nullableEventStatusAdapter: JsonAdapter<EventStatus?> =
      moshi.adapter(EventStatus::class.java, emptySet(), "status")

  private val nullableParticipantsLimitAdapter: JsonAdapter<ParticipantsLimit?> =
      moshi.adapter(ParticipantsLimit::class.java, emptySet(), "limitedParticipants")

  @Volatile
  private var constructorRef: Constructor<EventResponse>? = null

  /**
   * A key present with a JSON null for a non-nullable field throws at once via unexpectedNull. A
   * non-nullable field still absent when the object ends throws via missingProperty. If a key
   * repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): EventResponse {
    // All bits start set. Each optional field clears the bit at its constructor position when its
    // key is read: visibilityName 8, imageUrls 9, defaultLanguage 10, usedLanguage 11, name 13,
    // place 14, status 24, limitedParticipants 25. A bit still set later therefore means the key
    // was absent.
    var mask0 = -1
    var id: String? = null
    var slug: String? = null
    var typeName: String? = null
    var created: Long? = null
    var modified: Long? = null
    var displayNameInitials: String? = null
    var displayName: String? = null
    var color: String? = null
    var visibilityName: String? = null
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
    var isPublic: Boolean? = null
    var status: EventStatus? = null
    var limitedParticipants: ParticipantsLimit? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // This check fires only when the key is present with a null value. The same pattern
          // guards every non-nullable field. The first argument is the property name and the
          // second is the JSON key; they differ only for isPublic, whose key is "public".
          id ?: throw JsonDataExceptions.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          slug = stringAdapter.fromJson(reader)
          slug ?: throw JsonDataExceptions.unexpectedNull("slug", "slug", reader)
        }
        2 -> {
          typeName = stringAdapter.fromJson(reader)
          typeName ?: throw JsonDataExceptions.unexpectedNull("typeName", "typeName",
              reader)
        }
        3 -> {
          created = longAdapter.fromJson(reader)
          created ?: throw JsonDataExceptions.unexpectedNull("created", "created",
              reader)
        }
        4 -> {
          modified = longAdapter.fromJson(reader)
          modified ?: throw JsonDataExceptions.unexpectedNull("modified", "modified",
              reader)
        }
        5 -> {
          displayNameInitials = stringAdapter.fromJson(reader)
          displayNameInitials ?: throw JsonDataExceptions.unexpectedNull("displayNameInitials",
              "displayNameInitials", reader)
        }
        6 -> {
          displayName = stringAdapter.fromJson(reader)
          displayName ?: throw JsonDataExceptions.unexpectedNull("displayName", "displayName",
              reader)
        }
        7 -> {
          color = stringAdapter.fromJson(reader)
          color ?: throw JsonDataExceptions.unexpectedNull("color", "color", reader)
        }
        8 -> {
          visibilityName = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is a JSON null. A present null is therefore
          // passed to the constructor rather than replaced by the parameter's default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          imageUrls = nullableImageUrlsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          defaultLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          usedLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          deleted = booleanAdapter.fromJson(reader)
          deleted ?: throw JsonDataExceptions.unexpectedNull("deleted", "deleted",
              reader)
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          place = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          description = stringAdapter.fromJson(reader)
          description ?: throw JsonDataExceptions.unexpectedNull("description", "description",
              reader)
        }
        16 -> {
          startDate = stringAdapter.fromJson(reader)
          startDate ?: throw JsonDataExceptions.unexpectedNull("startDate", "startDate",
              reader)
        }
        17 -> {
          endDate = stringAdapter.fromJson(reader)
          endDate ?: throw JsonDataExceptions.unexpectedNull("endDate", "endDate",
              reader)
        }
        18 -> {
          timezone = stringAdapter.fromJson(reader)
          timezone ?: throw JsonDataExceptions.unexpectedNull("timezone", "timezone",
              reader)
        }
        19 -> {
          fullDay = booleanAdapter.fromJson(reader)
          fullDay ?: throw JsonDataExceptions.unexpectedNull("fullDay", "fullDay",
              reader)
        }
        20 -> {
          showParticipants = booleanAdapter.fromJson(reader)
          showParticipants ?: throw JsonDataExceptions.unexpectedNull("showParticipants",
              "showParticipants", reader)
        }
        21 -> {
          requestDefiniteAnswer = booleanAdapter.fromJson(reader)
          requestDefiniteAnswer ?: throw JsonDataExceptions.unexpectedNull(
              "requestDefiniteAnswer", "requestDefiniteAnswer", reader)
        }
        22 -> {
          attendingCount = intAdapter.fromJson(reader)
          attendingCount ?: throw JsonDataExceptions.unexpectedNull("attendingCount",
              "attendingCount", reader)
        }
        23 -> {
          isPublic = booleanAdapter.fromJson(reader)
          isPublic ?: throw JsonDataExceptions.unexpectedNull("isPublic", "public",
              reader)
        }
        24 -> {
          status = nullableEventStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          limitedParticipants = nullableParticipantsLimitAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // An unclosed or malformed object fails here, before any constructor runs.
    reader.endObject()
    // 0xfcff90ff is -1 with exactly bits 8–11, 13, 14, 24 and 25 cleared. Clearing bits 13 and 14
    // leaves 1001 in that nibble, giving 0x90ff, and clearing bits 24 and 25 turns the top byte
    // into 0xfc. Equality means all eight optional keys appeared. Required fields are still
    // checked in both branches.
    if (mask0 == 0xfcff90ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventResponse(
          id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          slug = slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader),
          typeName = typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName",
              reader),
          created = created ?: throw JsonDataExceptions.missingProperty("created", "created",
              reader),
          modified = modified ?: throw JsonDataExceptions.missingProperty("modified", "modified",
              reader),
          displayNameInitials = displayNameInitials ?:
              throw JsonDataExceptions.missingProperty("displayNameInitials", "displayNameInitials",
              reader),
          displayName = displayName ?: throw JsonDataExceptions.missingProperty("displayName",
              "displayName", reader),
          color = color ?: throw JsonDataExceptions.missingProperty("color", "color", reader),
          visibilityName = visibilityName,
          imageUrls = imageUrls,
          defaultLanguage = defaultLanguage,
          usedLanguage = usedLanguage,
          deleted = deleted ?: throw JsonDataExceptions.missingProperty("deleted", "deleted",
              reader),
          name = name,
          place = place,
          description = description ?: throw JsonDataExceptions.missingProperty("description",
              "description", reader),
          startDate = startDate ?: throw JsonDataExceptions.missingProperty("startDate", "startDate",
              reader),
          endDate = endDate ?: throw JsonDataExceptions.missingProperty("endDate", "endDate",
              reader),
          timezone = timezone ?: throw JsonDataExceptions.missingProperty("timezone", "timezone",
              reader),
          fullDay = fullDay ?: throw JsonDataExceptions.missingProperty("fullDay", "fullDay",
              reader),
          showParticipants = showParticipants ?:
              throw JsonDataExceptions.missingProperty("showParticipants", "showParticipants",
              reader),
          requestDefiniteAnswer = requestDefiniteAnswer ?:
              throw JsonDataExceptions.missingProperty("requestDefiniteAnswer",
              "requestDefiniteAnswer", reader),
          attendingCount = attendingCount ?:
              throw JsonDataExceptions.missingProperty("attendingCount", "attendingCount", reader),
          isPublic = isPublic ?: throw JsonDataExceptions.missingProperty("isPublic", "public",
              reader),
          status = status,
          limitedParticipants = limitedParticipants
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Only the first call that misses an optional key pays for the reflective lookup; later
      // calls reuse constructorRef.
      if (localConstructor == null) {
        // The parameter list follows the 26 properties in constructor order, then an Int for the
        // default mask, then the marker type Kotlin appends to default-argument constructors. If
        // EventResponse's constructor changes order or types, this lookup throws
        // NoSuchMethodException on first use.
        localConstructor = EventResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, ImageUrls::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, EventStatus::class.java, ParticipantsLimit::class.java,
            Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
        // Stored after the lookup succeeds, so a failed lookup is retried on the next call.
        this.constructorRef = localConstructor
      }
      // Arguments must follow the lookup's order. mask0 tells the constructor which optional
      // parameters take their defaults, and null fills the marker slot. Example: JSON without
      // "place" and "status" leaves bits 14 and 24 set, so mask0 is 0xfdffd0ff. Place and status
      // then get their defaults while every other value is passed as read.
      return localConstructor.newInstance(
          id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader),
          typeName ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader),
          created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
          modified ?: throw JsonDataExceptions.missingProperty("modified", "modified", reader),
          displayNameInitials ?:
              throw JsonDataExceptions.missingProperty("displayNameInitials", "displayNameInitials",
              reader),
          displayName ?: throw JsonDataExceptions.missingProperty("displayName", "displayName",
              reader),
          color ?: throw JsonDataExceptions.missingProperty("color", "color", reader),
          visibilityName,
          imageUrls,
          defaultLanguage,
          usedLanguage,
          deleted ?: throw JsonDataExceptions.missingProperty("deleted", "deleted", reader),
          name,
          place,
          description ?: throw JsonDataExceptions.missingProperty("description", "description",
              reader),
          startDate ?: throw JsonDataExceptions.missingProperty("startDate", "startDate", reader),
          endDate ?: throw JsonDataExceptions.missingProperty("endDate", "endDate", reader),
          timezone ?: throw JsonDataExceptions.missingProperty("timezone", "timezone", reader),
          fullDay ?: throw JsonDataExceptions.missingProperty("fullDay", "fullDay", reader),
          showParticipants ?:
              throw JsonDataExceptions.missingProperty("showParticipants", "showParticipants",
              reader),
          requestDefiniteAnswer ?:
              throw JsonDataExceptions.missingProperty("requestDefiniteAnswer",
              "requestDefiniteAnswer", reader),
          attendingCount ?:
              throw JsonDataExceptions.missingProperty("attendingCount", "attendingCount", reader),
          isPublic ?: throw JsonDataExceptions.missingProperty("isPublic", "public",
              reader),
          status,
          limitedParticipants,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 26 keys in the option-table order, using "public" for isPublic. Nullable fields are
   * handed to their adapters unchanged. Only a null value_ itself is refused.
   */
  override fun toJson(writer: JsonWriter, value_: EventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("typeName")
    stringAdapter.toJson(writer, value_.typeName)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("modified")
    longAdapter.toJson(writer, value_.modified)
    writer.name("displayNameInitials")
    stringAdapter.toJson(writer, value_.displayNameInitials)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("visibilityName")
    nullableStringAdapter.toJson(writer, value_.visibilityName)
    writer.name("imageUrls")
    nullableImageUrlsAdapter.toJson(writer, value_.imageUrls)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, value_.defaultLanguage)
    writer.name("usedLanguage")
    nullableStringAdapter.toJson(writer, value_.usedLanguage)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("place")
    nullableStringAdapter.toJson(writer, value_.place)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("fullDay")
    booleanAdapter.toJson(writer, value_.fullDay)
    writer.name("showParticipants")
    booleanAdapter.toJson(writer, value_.showParticipants)
    writer.name("requestDefiniteAnswer")
    booleanAdapter.toJson(writer, value_.requestDefiniteAnswer)
    writer.name("attendingCount")
    intAdapter.toJson(writer, value_.attendingCount)
    writer.name("public")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("status")
    nullableEventStatusAdapter.toJson(writer, value_.status)
    writer.name("limitedParticipants")
    nullableParticipantsLimitAdapter.toJson(writer, value_.limitedParticipants)
    writer.endObject()
  }

  /**
   * Returns the label GeneratedJsonAdapter(EventResponse). The capacity 35 is exactly its length:
   * 21 + 13 + 1.
   */
  override fun toString(): String {
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("EventResponse").append(')')
    }
  }
}
