/*
 * Reads and writes EventsParticipantsResponse as a JSON object of nine keys. One string adapter is
 * shared by the five string fields, and role, status, imageUrls and target each have their own
 * adapter. fromJson collects values in a single pass and tracks in a bit mask which of the four
 * defaulted parameters were seen. It calls the plain constructor if all four were present, or else
 * a cached reflective constructor that applies the data class defaults for the rest. Non-null keys
 * that are absent or explicitly null raise errors instead of producing an object.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.UserRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EventsParticipantsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventsParticipantsResponse>() {

  /**
   * The index of each name here is what selectName returns, and it matches the when branches
   * below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("userId", "slug", "color", "displayName", "displayNameInitials", "role",
          "status", "imageUrls", "target")

  /**
   * Serves all five non-null string fields although it was requested under the userId name.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val userRoleAdapter: JsonAdapter<UserRole> =
      moshi.adapter(UserRole::class.java, emptySet(), "role")

  private val eventStatusAdapter: JsonAdapter<EventStatus> =
      moshi.adapter(EventStatus::class.java, emptySet(), "status")

  private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> =
      moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")

  private val nullableEventTargetResponseAdapter: JsonAdapter<EventTargetResponse?> =
      moshi.adapter(EventTargetResponse::class.java, emptySet(), "target")

  /**
   * Found once by reflection and then reused; Volatile makes the stored reference visible to other
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventsParticipantsResponse>? = null

  override fun fromJson(reader: JsonReader): EventsParticipantsResponse? {
    reader.beginObject()
    var userId: String? = null
    var slug: String? = null
    var color: String? = null
    var displayName: String? = null
    var displayNameInitials: String? = null
    var role: UserRole? = null
    var status: EventStatus? = null
    var imageUrls: ImageUrls? = null
    var target: EventTargetResponse? = null
    // Each bit still set marks a defaulted parameter that was not read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field fails here with unexpectedNull, while an
        // absent key fails later with missingProperty.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slug", "slug", reader)
        2 -> color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color", reader)
        3 -> displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName", "displayName", reader)
        4 -> displayNameInitials = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("displayNameInitials", "displayNameInitials", reader)

        5 -> {
          role = userRoleAdapter.fromJson(reader) ?: throw unexpectedNull("role", "role", reader)
          // Bits follow parameter positions: role is parameter 5, so 0x20, and status, imageUrls
          // and target clear 0x40, 0x80 and 0x100.
          mask = mask and 0x20.inv()
        }
        6 -> {
          status = eventStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          // A JSON null is accepted here and still clears the bit, so the result gets null rather
          // than ImageUrls.EMPTY.
          imageUrls = nullableImageUrlsAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          target = nullableEventTargetResponseAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x1e0 is the four defaulted bits together; if role alone is absent, the mask keeps 0x20 set
    // and differs from this value, and the defaults constructor fills in UserRole.USER.
    if (mask == 0x1e0.inv()) {
      return EventsParticipantsResponse(
          userId = userId ?: throw missingProperty("userId", "userId", reader),
          slug = slug ?: throw missingProperty("slug", "slug", reader),
          color = color ?: throw missingProperty("color", "color", reader),
          displayName = displayName ?: throw missingProperty("displayName", "displayName", reader),
          displayNameInitials = displayNameInitials
              ?: throw missingProperty("displayNameInitials", "displayNameInitials", reader),

          role = role as UserRole,
          status = status as EventStatus,
          imageUrls = imageUrls,
          target = target
      )
    }
    // Let the synthetic defaults constructor fill in the missing values.
    val constructor = constructorRef ?: EventsParticipantsResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, UserRole::class.java, EventStatus::class.java, ImageUrls::class.java,
        EventTargetResponse::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing mask tells that constructor which parameters to default, and the final null
    // fills its marker parameter; a role or status passed as null is ignored because its bit is
    // still set.
    return constructor.newInstance(
        userId ?: throw missingProperty("userId", "userId", reader),
        slug ?: throw missingProperty("slug", "slug", reader),
        color ?: throw missingProperty("color", "color", reader),
        displayName ?: throw missingProperty("displayName", "displayName", reader),
        displayNameInitials ?: throw missingProperty("displayNameInitials", "displayNameInitials", reader),
        role,
        status,
        imageUrls,
        target,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EventsParticipantsResponse?) {
    // Null values must go through nullSafe, since this adapter writes objects only.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("displayNameInitials")
    stringAdapter.toJson(writer, value.displayNameInitials)
    writer.name("role")
    userRoleAdapter.toJson(writer, value.role)
    writer.name("status")
    eventStatusAdapter.toJson(writer, value.status)
    writer.name("imageUrls")
    // When imageUrls or target is null, whether the key appears in the output depends on the
    // writer's serializeNulls setting.
    nullableImageUrlsAdapter.toJson(writer, value.imageUrls)
    writer.name("target")
    nullableEventTargetResponseAdapter.toJson(writer, value.target)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length of the returned text: 21 for the prefix, 26 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("EventsParticipantsResponse").append(')')
  }
}
