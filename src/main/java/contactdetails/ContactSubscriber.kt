package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import io.reactivex.Single

/**
 * Clears isSaving on both success and failure; on success the pending picture and cover are
 * cleared and editing ends, on failure highlightLayout is also set and the error handled.
 */
internal fun ContactSubscriber(activity: ContactDetailsActivity) {
    with(activity.viewModel) {
        isSaving.value = true
        // The picked picture (101) and cover (102) follow the changed fields; a step without a pick sends nothing.
        val avatar = pendingValue.value
        val cover = selectedValue.value
        // Results are observed on mainScheduler so the state updates happen on the main thread.
        this.channelsRepository.updateContact(activity.profileUser, activity.changedFields()).subscribeOn(apiScheduler)
            .flatMap { AvatarUploadAction(this, avatar != null, avatar)(it) as Single<Any> }
            .flatMap { CoverImageUpdater(this, cover != null, cover).apply(it) as Single<Any> }
            .observeOn(mainScheduler)
            .subscribe({
                isSaving.value = false
                // Saved: the picks are sent, and editing ends (Back leaves the screen again). The header shows the
                // profile's own picture and cover again (the picks' observers show none for a cleared pick).
                pendingValue.value = null
                selectedValue.value = null
                isEditing.value = false
                activity.imageLoader.bindContact(activity.profileUser, activity.binding.avatarInclude.avatarImage, activity.binding.avatarInclude.avatarInitials)
                activity.imageLoader.loadContactImage(activity.profileUser, activity.binding.headerImage, activity.binding.divider)
            }, {
                isSaving.value = false
                highlightLayout.value = true
                errorHandler.handleError(it)
            })
    }
}
