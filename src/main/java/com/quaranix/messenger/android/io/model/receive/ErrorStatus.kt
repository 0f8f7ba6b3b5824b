/*
 * Enumerates the server error statuses, each passing its own name to the constructor; Keep shields
 * the enum from code shrinking.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
enum class ErrorStatus(value: String) {
    ERROR("ERROR"),
    INVALID_ARGUMENTS("INVALID_ARGUMENTS"),
    PASSWORD_OLD_WRONG("PASSWORD_OLD_WRONG"),
    MESSENGER_VERSION_OUTDATED("MESSENGER_VERSION_OUTDATED"),
    DUPLICATE_CHAT_MESSAGE("DUPLICATE_CHAT_MESSAGE"),
    SOME_ERROR("SOME_ERROR"),
    FIELD_INVALID_VALUE("FIELD_INVALID_VALUE"),
}
