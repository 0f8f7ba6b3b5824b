/*
 * Submits or removes a poll vote through the widget repository for the given widget and option.
 */
package app.home.homepages

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import app.widget.WidgetRepository

/**
 * widgetRepository is cast to WidgetRepository, so a repository of another type throws
 * ClassCastException. isDelete is passed through unchanged.
 */
internal suspend fun HomepageViewModel.pollVote(
        id: String,
        optionId: String,
        isDelete: Boolean
) {
    (widgetRepository as WidgetRepository).submitPollVote(id, optionId, isDelete)
}
