/*
 * Lists event reply states, each with the eventKey string passed to its constructor.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class EventStatus(val eventKey: String) {
    ALL(""),
    ATTENDING("Accept"),
    PENDING(""),
    NOT_ATTENDING("Decline"),
    MAYBE_ATTENDING("Maybe");
}
