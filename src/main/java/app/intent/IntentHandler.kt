package app.intent

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Hands an e-mail address or phone number to another app, through the system chooser.
 */
class IntentHandler(private val activity: Activity) {

    fun sendEmail(address: String, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    fun dialPhone(number: String, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
