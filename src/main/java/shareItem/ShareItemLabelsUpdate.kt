/*
 * Fills the share sheet labels in the UI state with translated strings in a single update. Any
 * state fields not named in the copy keep their current values.
 */
package shareItem

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import kotlinx.coroutines.flow.update

internal fun ShareItemViewModel.shareItemLabelsUpdate(){
    // The update function re-runs the lambda if the state changes concurrently, so the copy is
    // always built from the latest value.
    shareItemUiState.update {
        it.copy(
            share = translationsRepository.getString(R.string.timeline_share_label),
            shareSomething = translationsRepository.getString(R.string.timeline_share_something),
            target = translationsRepository.getString(R.string.timeline_share_target),
            selectTarget = translationsRepository.getString(R.string.timeline_share_select_target),
            message = translationsRepository.getString(R.string.timeline_share_message_label),
            messagePlaceHolder = translationsRepository.getString(R.string.timeline_share_message_placeholder),
            shareDone = translationsRepository.getString(R.string.timeline_share_done),
            shareCancel = translationsRepository.getString(R.string.timeline_share_cancel),
            successMessage = translationsRepository.getString(R.string.timeline_share_success_message),
            failedMessage = translationsRepository.getString(R.string.timeline_share_fail_message)
        )
    }
}
