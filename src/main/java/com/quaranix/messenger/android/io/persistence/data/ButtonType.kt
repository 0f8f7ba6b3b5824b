package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class ButtonType(val btnClass: String) {
    /** Success button */
    BTN_SUCCESS("btn-success"),

    /** Info button */
    BTN_INFO("btn-info"),

    /** Warning button */
    BTN_WARNING("btn-warning"),

    /** Danger button */
    BTN_DANGER("btn-danger"),

    /** Primary button */
    BTN_PRIMARY("btn-primary"),

    /** Default button */
    BTN_DEFAULT("btn-default"),

    /** Any currently not supported button type */
    UNSUPPORTED("unsupported");

    /**
     * The empty companion is a target for extension functions declared elsewhere.
     */
    companion object
}
