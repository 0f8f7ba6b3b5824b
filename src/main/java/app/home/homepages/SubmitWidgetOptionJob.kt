/*
 * Submits a widget option value through ResponseUtils, using the view model's widget repository.
 */
package app.home.homepages

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import app.worker.ResponseUtils

internal suspend fun HomepageViewModel.submitWidgetOption(
        id: String,
        optionId: String,
        value: String
) {
    // Nothing is posted to the view model's LiveData from here, so any UI change is left to the
    // caller.
    ResponseUtils.submitWidgetValue(widgetRepository, id, optionId, value)
}
