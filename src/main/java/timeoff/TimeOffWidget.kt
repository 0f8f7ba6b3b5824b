package timeoff

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.data.response.DashboardOrderResponseItem
import dashboard.DashboardSections
import dashboard.HomeTranslationsUiModel
import dashboard.SectionUiState
import kotlinx.coroutines.flow.StateFlow

/** The dashboard's time-off section as DashboardComposable calls it: its title and the loaded time-off summary (paid leave
 * with its balance, the next absence with its days). */
object TimeOffWidget {
    fun render(translations: StateFlow<HomeTranslationsUiModel>, item: DashboardOrderResponseItem, state: StateFlow<SectionUiState>,
               composer: Composer, changed: Int) = DashboardSections.show(composer) {
        Column {
            Text(item.title)
            (state.collectAsState().value.data as? dashboard.TimeoffUIModel)?.run {
                Text(dayoffTitle); Text(dayoffDescription); dayoffBalance?.let { Text("$it $dayoffBalanceDescription") }
                Text(absenceTitle); Text(absenceDescription)
                absenceStartTime?.let { Text("$it $absenceStartMonth - $absenceEndTime $absenceEndMonth") }
            }
        }
    }
}
