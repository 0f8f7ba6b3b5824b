/*
 * Checks whether a Joda DateTime has the given day of month and 1-based month, ignoring year.
 */
package app.lorlavio

import app.db.migration.SharedPrefsStorage
import org.joda.time.DateTime

class FeedbackDateChecker(val sharedPrefsStorage: SharedPrefsStorage) {

        fun matchesDayAndMonth(time: DateTime, day: Int, month: Int) =
                time.dayOfMonth().get() == day && time.monthOfYear().get() == month
}
