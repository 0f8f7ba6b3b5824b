/*
 * Passes its timestamp to the tracking DAO's stopTrackingBefore when invoked.
 */
package app.api

class TimeTrackingStopTask(
    private val timeTrackingRepo: TimeTrackingRepository,
    private val timeStamp: Long
) {
    suspend operator fun invoke() {
        timeTrackingRepo.timeTrackingDao.stopTrackingBefore(timeStamp)
    }
}
