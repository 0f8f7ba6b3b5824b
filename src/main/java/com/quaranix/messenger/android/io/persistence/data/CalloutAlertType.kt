package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class CalloutAlertType(val alertClass: String) {
    /** Success alert */
    ALERT_SUCCESS("success"),

    /** Info alert */
    ALERT_INFO("info"),

    /** Warning alert */
    ALERT_WARNING("warning"),

    /** Error alert */
    ALERT_ERROR("error"),

    /** Any currently not supported alert type */
    UNSUPPORTED("unsupported");

    companion object
}
