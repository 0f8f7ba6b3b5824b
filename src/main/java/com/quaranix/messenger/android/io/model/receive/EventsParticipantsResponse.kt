/*
 * Holds one event participant as read from JSON, with role, status, imageUrls and target
 * defaulting to USER, NOT_ATTENDING, ImageUrls.EMPTY and null when their keys are absent. It is
 * Serializable, and EMPTY gives a placeholder with blank strings.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.UserRole
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * @param status RSVP status of event participant.
 *
 * */
@JsonClass(generateAdapter = true)
data class EventsParticipantsResponse(
  val userId: String,
  val slug: String,
  val color: String,
  val displayName: String,
  val displayNameInitials: String,
  val role: UserRole = UserRole.USER,
  val status: EventStatus = EventStatus.NOT_ATTENDING,
  val imageUrls: ImageUrls? = ImageUrls.EMPTY,
  val target: EventTargetResponse? = null
) : Serializable {

  companion object {
    /**
     * Unlike the constructor default, imageUrls here is null rather than ImageUrls.EMPTY.
     */
    val EMPTY = EventsParticipantsResponse(
        userId = "",
        slug = "",
        color = "",
        displayName = "",
        displayNameInitials = "",
        role = UserRole.USER,
        status = EventStatus.NOT_ATTENDING,
        imageUrls = null,
        target = null
    )
  }
}
