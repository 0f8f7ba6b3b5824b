/*
 * Copies each item's title from the view model's sectionTitles map, looked up by the item's name,
 * then emits the updated list.
 */
package dashboard

import app.data.response.DashboardOrderResponseItem
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

class ItemStatusUpdater(
    private val viewModel: DashboardViewModel, private val items: List<DashboardOrderResponseItem>
) {
    suspend fun updateItemStatus() {
        items.forEach {
            val name = it.name
            it.title = viewModel.sectionTitles[name].toString()
        }
        // The titles were set on the items in place, so the emitted list carries them.
        viewModel.dashboardItems.emit(items)
    }
}
