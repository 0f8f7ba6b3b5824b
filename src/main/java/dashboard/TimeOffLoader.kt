/*
 * Builds the time-off card when the HR integration is on, and otherwise removes the "time-off"
 * dashboard item. The steps must run in order: status, then the request list and balance, then the
 * texts derived from them. It picks the earliest ongoing or future request to fill the absence
 * text and its day and month fields. It publishes the result as launchpadState only when either
 * the list or the balance is present.
 */
package dashboard

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeOffLoader(private val viewModel: DashboardViewModel) {

    suspend fun loadTimeOff() {
        val hrStatus = viewModel.timeoffRepository.fetchHrIntegrationStatus()

        // A null status counts as disabled.
        val isHrEnabled = hrStatus?.hrisIntegration == true
        viewModel.loadingLiveData.postValue(false)
        if (!isHrEnabled) {
            // remove time off from dashboard items
            viewModel.dashboardItems.emit(viewModel.dashboardItems.value.filterNot { it.name == "time-off" })
            return
        }

        val timeOffContent = viewModel.timeoffRepository.fetchTimeoffList()
        val hrTimeOffBalance = viewModel.timeoffRepository.fetchTimeoffBalance()

        // Only a positive balance selects the description text, so a balance of 0 or a null
        // balance shows the no-more text.
        val paidLeaveText = if (hrTimeOffBalance?.balance?.toDouble()?.let { it > 0.0 } == true) {
            viewModel.getString(R.string.time_off_paid_leave_description)
        } else {
            viewModel.getString(R.string.time_off_paid_leave_no_more)
        }

        // The balance is shown as a double, so 3 becomes "3.0".
        val upcomingAbsencesValue = hrTimeOffBalance?.balance?.toDouble()?.toString()
        // This keeps requests that have not yet ended (end time compared with the current epoch
        // milliseconds) and whose status, in any case, is approved, requested or pending. Of these
        // it picks the one with the earliest start.
        val latestTimeOffContent =
            timeOffContent?.filter { it.endTime >= System.currentTimeMillis() && it.status?.lowercase() in setOf("approved", "requested", "pending") }
                ?.minByOrNull { it.startTime }

        val upcomingAbsencesText = if (latestTimeOffContent != null) {
            // toInt truncates: an amount of 1.5 gives quantity 2 with the number shown as 1, and
            // an amount of 1.0 gives quantity 1.
            val amount = latestTimeOffContent.amount.toInt()
            val plural = if (latestTimeOffContent.amount > 1.toDouble()) 2 else 1
            viewModel.getPluralString(R.plurals.time_off_requested, plural, amount)
        } else {
            viewModel.getString(R.string.time_off_no_absences)
        }

        // One Calendar serves both the start and end days. Each block sets its time before reading
        // it, so the start day is read before the calendar is moved to the end time.
        val date = Calendar.getInstance()

        val startDay = latestTimeOffContent?.let {
            date.time = Date(it.startTime)
            date.get(Calendar.DAY_OF_MONTH).toString()
        }
        val startMonth = latestTimeOffContent?.let {
            val startDate = Date(it.startTime)
            // Gives the abbreviated month name in the device's default locale.
            val formatter = SimpleDateFormat("MMM", Locale.getDefault())
            formatter.format(startDate)
        }
        val endDay = latestTimeOffContent?.let {
            date.time = Date(it.endTime)
            date.get(Calendar.DAY_OF_MONTH).toString()
        }
        val endMonth = latestTimeOffContent?.let {
            val endDate = Date(it.endTime)
            val endFormatter = SimpleDateFormat("MMM", Locale.getDefault())
            endFormatter.format(endDate)
        }

        // A balance above 1 picks the "other" text, and 1 or less picks the "one" text. A null
        // balance leaves an empty string.
        val balance = hrTimeOffBalance?.balance?.let {
            if (it.toDouble() > 1.0) {
                viewModel.getString(R.string.time_off_balance_other)
            } else {
                viewModel.getString(R.string.time_off_balance_one)
            }
        } ?: ""

        val uiModel = TimeoffUIModel(
            isTimeoffValid = timeOffContent != null,
            isBalanceValid = hrTimeOffBalance?.balance != null,
            dayoffTitle = viewModel.getString(R.string.time_off_paid_leave),
            dayoffDescription = paidLeaveText,
            absenceTitle = viewModel.getString(R.string.time_off_upcoming_absences),
            absenceDescription = upcomingAbsencesText,
            dayoffBalance = upcomingAbsencesValue,
            dayoffBalanceDescription = balance,
            absenceStartTime = startDay,
            absenceStartMonth = startMonth,
            absenceEndTime = endDay,
            absenceEndMonth = endMonth,
        )

        // if nothing to show, hide from dashboard
        if (timeOffContent == null && hrTimeOffBalance?.balance == null) {
            viewModel.dashboardItems.emit(viewModel.dashboardItems.value.filterNot { it.name == "time-off" })
        } else {
            viewModel.launchpadState.value = SectionUiState(data = uiModel)
        }
    }
}
