/*
 * Enumerates recipient kinds, each paired with a string value equal to its name.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class RecipientType(val value : String) {
    DIRECT("DIRECT"), USER("USER"), GROUP("GROUP"), PAGE("PAGE"), WORKSPACE("WORKSPACE"), NOT_SUPPORTED("NOT_SUPPORTED");

    companion object

}
