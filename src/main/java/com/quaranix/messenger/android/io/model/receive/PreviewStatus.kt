/*
 * Lists four preview states, and each one holds a string equal to its own name.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
enum class PreviewStatus(val value: String) {
    CANNOT_PROCESS("CANNOT_PROCESS"),
    PROCESSING("PROCESSING"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
}
