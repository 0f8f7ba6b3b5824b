/*
 * Sends the non-null result of loading the sender with the given id to the view model's error
 * state.
 */
package app.home.homepages

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel

internal suspend fun HomepageViewModel.loadSenderItem(id: String) {
    // A null result from loadSender leaves errorState untouched.
    homepageRepository.loadSender(id)?.let { errorState.j(it) }
}
