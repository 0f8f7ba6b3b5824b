/*
 * Uploads a list of time trackings with the current JWT and clears the tracking table once the
 * server accepts them.
 */
package app.api

import com.quaranix.messenger.android.io.model.send.TimeTracking
import java.io.IOException

class SaveTimeTrackingAction(
    private val timeTrackingRepo: TimeTrackingRepository,
    private val trackings: List<TimeTracking>,
) {
    suspend operator fun invoke() {
        val token = timeTrackingRepo.tokenRepository.getJwtToken()
        // An empty token or a failed response each throw IOException, and the table is then left
        // untouched.
        if (token.isNotEmpty()) {
            val result = timeTrackingRepo.coyoApi.saveTimeTracking(
                token,
                trackings
            )
            if (result.raw().isSuccessful) {
                timeTrackingRepo.timeTrackingDao.clear()
            } else {
                throw IOException()
            }
        } else {
            throw IOException()
        }
    }
}
