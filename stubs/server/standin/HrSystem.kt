package standin

import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse
import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import com.quaranix.messenger.android.io.model.receive.TimeoffContent
import com.quaranix.messenger.android.io.model.receive.TimeoffResponse

/**
 * A plain stand-in for the tenant's HR system (HRIS), a host this machine lacks: the company server passes it the
 * app's `/web/hris/...` requests, and it answers only from what a test gives it (users' time off and balance).
 */
class HrSystem {
    /** Each linked user's time off, as the HR system records it (a user with none given is not linked). */
    val timeOff = HashMap<String, MutableList<TimeoffContent>>()

    /** Each linked user's paid-leave balance. */
    val balances = HashMap<String, TimeOffBalanceResponse>()

    /** The answer to [path] (under /hris/) for [userId]; null: not found. */
    fun answer(path: String, userId: String): Any? = when (path) {
        "check-user-integration-status" -> HRIntegrationStatusResponse(userId, userId in timeOff || userId in balances)
        "time-off" -> timeOff[userId]?.let { TimeoffResponse(content = it) }
        "time-off/balance" -> balances[userId]
        else -> null
    }
}
