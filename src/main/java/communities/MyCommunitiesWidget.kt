package communities

import androidx.compose.runtime.Composer
import app.data.response.DashboardOrderResponseItem
import com.quaranix.messenger.android.io.persistence.data.Community
import dashboard.DashboardSections
import dashboard.HomeTranslationsUiModel
import dashboard.SectionUiState
import kotlinx.coroutines.flow.StateFlow

/** The dashboard's my-communities section as DashboardComposable calls it (communities by id; "view all": the communities list). */
object MyCommunitiesWidget {
    fun render(item: DashboardOrderResponseItem, communities: StateFlow<SectionUiState>, invites: StateFlow<SectionUiState>, imageLoader: () -> Unit,
               urlFormatter: () -> Unit, onCommunity: (Any?, Any?) -> Unit, viewAll: () -> Unit, explore: () -> Unit, onCount: (Any?) -> Unit,
               showInvites: () -> Unit, translations: StateFlow<HomeTranslationsUiModel>, composer: Composer, changed: Int, default: Int) =
        DashboardSections.show(composer) {
            DashboardSections.Section(item, communities, translations, viewAll, onCommunity) { (it as? Community)?.id }
        }
}
