/*
 * Runs the culture card worker, where the first matching branch wins. If the user is logged out or
 * it is before a fixed cutoff time, it does nothing and returns q_2. On any other domain it
 * returns p_2. If any card image is missing from cacheDir, it downloads the cards before the
 * reminder check; otherwise it only runs the reminder check.
 */
package app.lorlavio

import aa.p_2
import aa.q_2
import aa.s_2
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import java.io.File
import timber.log.Timber

suspend fun LorlaVioWorker.doWork(): s_2 {
    Timber.d("Starting...")

    when {
        !sharedPrefsStorage.isLoggedIn -> {
            Timber.d("Not logged in, doing nothing")
        }
        System.currentTimeMillis() < 1571928600000 -> {
            Timber.d("It's not time yet..")
        }
        sharedPrefsStorage.domain != "prod.workspace.example" -> {
            Timber.d("Not on core, so let's fail...")
            return p_2()
        }
        LorlaVioWorker.cultureCardImages.map { File("$cacheDir${File.separator}$it").exists() }.any { it.not() } -> {
            Timber.d("Downloading culture cards...")
            return try {
                LorlaVioWorker.downloadCultureCards(this)
                LorlaVioWorker.showReminderIfDue(this)
            } catch (error: UnsuccessfulRequestException) {
                q_2()
            }
        }
        else -> {
            return LorlaVioWorker.showReminderIfDue(this)
        }
    }
    return q_2()
}
