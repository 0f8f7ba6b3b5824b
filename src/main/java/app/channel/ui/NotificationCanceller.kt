/*
 * Removes every notification the app has posted, through NotificationManagerCompat.
 */
package app.channel.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationCanceller(val context: Context) {
    fun clearNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
