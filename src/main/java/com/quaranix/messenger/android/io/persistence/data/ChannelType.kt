/*
 * Kind of chat channel, single or group; @Keep shields it from shrinking.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class ChannelType {
    SINGLE,
    GROUP
}
