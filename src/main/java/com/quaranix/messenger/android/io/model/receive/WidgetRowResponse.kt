package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * One row of a widget layout; its slots hold the widgets (WidgetLayoutResponse.widgets is keyed by
 * "layout-<layout name>-slot-<slot name>").
 */
@Keep
@JsonClass(generateAdapter = true)
data class WidgetRowResponse(
    val slots: List<Slot>? = null
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Slot(
        val name: String
    )
}
