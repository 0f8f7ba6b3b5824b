package mypages

import androidx.compose.runtime.Composer
import app.data.response.DashboardOrderResponseItem
import com.quaranix.messenger.android.io.persistence.data.Page
import dashboard.DashboardSections
import dashboard.HomeTranslationsUiModel
import dashboard.SectionUiState
import kotlinx.coroutines.flow.StateFlow

/** The dashboard's my-pages section as DashboardComposable calls it (pages by id; "view all": the pages list). */
object MyPagesWidget {
    fun render(item: DashboardOrderResponseItem, pages: StateFlow<SectionUiState>, imageLoader: () -> Unit, urlFormatter: () -> Unit,
               onPage: (Any?, Any?) -> Unit, viewAll: () -> Unit, viewAllFirst: () -> Unit, onCount: (Any?) -> Unit,
               translations: StateFlow<HomeTranslationsUiModel>, composer: Composer, changed: Int) = DashboardSections.show(composer) {
        DashboardSections.Section(item, pages, translations, viewAll, onPage) { (it as? Page)?.id }
    }
}
