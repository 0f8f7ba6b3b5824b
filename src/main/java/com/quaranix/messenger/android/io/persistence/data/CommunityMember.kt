/*
 * Holds one Contact as a community member, kept intact by @Keep.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.content.Contact

@Keep
data class CommunityMember(
    val user: Contact
)
