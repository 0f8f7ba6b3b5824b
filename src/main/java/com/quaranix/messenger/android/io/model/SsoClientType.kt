/*
 * Two client kinds, WEB and ENGAGE, kept intact by @Keep.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class SsoClientType {
    WEB,
    ENGAGE;
}
