package app.core

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.content.Contact
import app.db.migration.SharedPrefsStorage
import com.quaranix.geiger.engage.android.R

class UserColorHelper(
    @JvmField val context: Context,
    @JvmField val storage: SharedPrefsStorage
) {

    /**
     * Parse color from string and return default color on error.
     *
     * @param colorDescription string containing valid color name which can be parsed by Android.
     * For example "#bf7d33".
     * @return parsed color, or light grey if the string is empty or cannot be parsed.
     */
    fun parseColor(
        colorDescription: String?
    ) = try {
        // Null and empty strings both fall back to light grey without reaching Color.parseColor.
        if (TextUtils.isEmpty(colorDescription)) {
            ContextCompat.getColor(context, R.color.light_grey)
        } else {
            Color.parseColor(colorDescription)
        }
    } catch (iae: IllegalArgumentException) {
        ContextCompat.getColor(context, R.color.light_grey)
    }

    fun isCurrentUser(
        userId: String?
    ): Boolean {
        // A blank stored id never matches, so no user counts as current before an id is stored.
        return userId != null && !storage.userId.isBlank() && userId == storage.userId
    }

    fun containsCurrentUser(
        contacts: List<Contact>
    ) = !storage.userId.isBlank() && contacts
        .map { it.id }
        .contains(storage.userId)
}
