/*
 * Three local community kinds, the type of Community's localType property.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class CommunityLocalType {
    JOINED,
    ALL,
    INVITATIONS
}
