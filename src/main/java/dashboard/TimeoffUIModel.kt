/*
 * Display values for a time-off card: two validity flags, day-off and absence texts, and nullable
 * balance and absence start and end parts.
 */
package dashboard

data class TimeoffUIModel(
    val isTimeoffValid: Boolean,
    val isBalanceValid: Boolean,
    val dayoffTitle: String,
    val dayoffDescription: String,
    val absenceTitle: String,
    val absenceDescription: String,
    val dayoffBalance: String?,
    val dayoffBalanceDescription: String,
    val absenceStartTime: String?,
    val absenceStartMonth: String?,
    val absenceEndTime: String?,
    val absenceEndMonth: String?
)
