/*
 * Holds one event as decoded from JSON by Moshi and turns it into the app's Event model. The
 * generated adapter fills the constructor, then toEvent copies each field across by name, so a
 * field added here reaches Event only if that call passes it too.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.Event
import com.quaranix.messenger.android.io.model.EventStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates an adapter for this constructor. A key absent from the JSON takes the default
 * shown, but an explicit null still yields null. A missing or null value for a non-nullable field
 * without a default fails decoding. The JSON key "public" is read into isPublic.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EventResponse(
    val id: String,
    val slug: String,
    val typeName: String,
    val created: Long,
    val modified: Long,
    val displayNameInitials: String,
    val displayName: String,
    val color: String,
    val visibilityName: String? = "",
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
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
    @Json(name = "public") val isPublic: Boolean,
    val status: EventStatus? = null,
    val limitedParticipants: ParticipantsLimit? = ParticipantsLimit.EMPTY,
) : Serializable {

    /**
     * Arguments are passed by name, so their order need not match the constructor; nullable values
     * such as status and imageUrls go through unchanged.
     */
    fun toEvent() = Event(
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
        limitedParticipants = limitedParticipants
    )

}
