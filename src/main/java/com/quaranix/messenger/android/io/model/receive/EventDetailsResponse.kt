/*
 * Holds an event's details as decoded from JSON by Moshi, using a generated adapter, with the JSON
 * keys "public" and "_permissions" mapped onto isPublic and participationPermission. toEvent
 * copies every field into the app's Event and adds a visibility name that the response does not
 * carry. EMPTY supplies a blank instance built without any JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.Event
import app.content.Sender
import com.quaranix.messenger.android.io.model.EventStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With the generated adapter, a key missing from the JSON takes the Kotlin default, so a missing
 * limitedParticipants becomes ParticipantsLimit.EMPTY, while an explicit JSON null stays null. A
 * missing non-null field with no default makes decoding fail.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EventDetailsResponse(
    val id: String,
    val slug: String,
    val typeName: String,
    val created: Long,
    val modified: Long,
    val displayNameInitials: String,
    val displayName: String,
    val color: String,
    val imageUrls: ImageUrls?,
    val defaultLanguage: String? = null,
    val usedLanguage: String? = null,
    val deleted: Boolean,
    val name: String? = null,
    val place: String? = null,
    val description: String,
    val startDate: String,
    val endDate: String,
    val timezone: String,
    val fullDay: Boolean,
    val showParticipants: Boolean,
    val requestDefiniteAnswer: Boolean,
    val attendingCount: Int,
    val host: SenderItemResponse?,
    @Json(name = "public")
    val isPublic: Boolean,
    val status: EventStatus?,
    val limitedParticipants: ParticipantsLimit? = ParticipantsLimit.EMPTY,
    @Json(name = "_permissions")
    val participationPermission: ParticipationPermission,
) : Serializable {

    /**
     * visibilityName comes from the caller and may be null; every other field passes through
     * unchanged, host included, as a SenderItemResponse.
     */
    fun toEvent(visibilityName: String?): Event = Event(
        id = id,
        slug = slug,
        typeName = typeName,
        created = created,
        modified = modified,
        displayNameInitials = displayNameInitials,
        displayName = displayName,
        color = color,
        visibilityName = visibilityName,
        imageUrls = imageUrls,
        defaultLanguage = defaultLanguage,
        usedLanguage = usedLanguage,
        deleted = deleted,
        name = name,
        place = place,
        description = description,
        startDate = startDate,
        endDate = endDate,
        timezone = timezone,
        fullDay = fullDay,
        showParticipants = showParticipants,
        requestDefiniteAnswer = requestDefiniteAnswer,
        status = status,
        attendingCount = attendingCount,
        isPublic = isPublic,
        limitedParticipants = limitedParticipants,
        participationPermission = participationPermission,
        host = host
    )

    companion object {
        // Blank strings, zero counts and false flags, but isPublic is true and limitedParticipants
        // is null, unlike the ParticipantsLimit.EMPTY that decoding uses. host is built by
        // converting Sender.EMPTY.
        val EMPTY = EventDetailsResponse(
            id = "",
            slug = "",
            typeName = "",
            created = 0,
            modified = 0,
            displayNameInitials = "",
            displayName = "",
            color = "",
            imageUrls = ImageUrls.EMPTY,
            name = null,
            place = null,
            startDate = "",
            description = "",
            endDate = "",
            timezone = "",
            status = null,
            fullDay = false,
            requestDefiniteAnswer = false,
            attendingCount = 0,
            deleted = false,
            showParticipants = false,
            host = Sender.EMPTY.toSenderItemResponse(),
            isPublic = true,
            limitedParticipants = null,
            participationPermission = ParticipationPermission.EMPTY
        )
    }
}
