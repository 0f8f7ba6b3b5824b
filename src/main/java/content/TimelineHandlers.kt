package content

import androidx.compose.runtime.Composer
import app.data.response.DashboardOrderResponseItem
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import dashboard.DashboardSections

/** The dashboard's launchpad section as DashboardComposable calls it: its links (a tap opens one) and "view all" (the launchpad screen). */
object TimelineHandlers {
    fun renderLaunchpad(viewAll: () -> Unit, onLink: (Any?, Any?) -> Unit, imageLoader: () -> Unit, urlFormatter: () -> Unit,
                        viewModel: DashboardViewModel, hrIntegrated: Boolean, composer: Composer, changed: Int) = DashboardSections.show(composer) {
        DashboardSections.Section(DashboardOrderResponseItem("", "launchpad", true, viewModel.sectionTitles["launchpad"].orEmpty()),
            viewModel.launchpadFlow, viewModel.userSummaryFlow, viewAll, onLink) { it as? com.quaranix.messenger.android.io.model.receive.LaunchpadLink }
    }
}
