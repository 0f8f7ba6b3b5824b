package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

/**
 * Clears isSaving on both success and failure; on failure highlightLayout is also set and the
 * error handled.
 */
internal fun ContactSubscriber(activity: ContactDetailsActivity) {
    with(activity.viewModel) {
        isSaving.value = true
        // Results are observed on mainScheduler so the state updates happen on the main thread.
        this.channelsRepository.updateContact(activity.profileUser)
            .observeOn(mainScheduler)
            .subscribe({
                isSaving.value = false
            }, {
                isSaving.value = false
                highlightLayout.value = true
                errorHandler.handle(it)
            })
    }
}
