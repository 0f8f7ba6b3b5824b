package app.ui.common

import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import kotlinx.coroutines.flow.update

/**
 * The state becomes SubmitSuccess only after reportItem returns; if that call throws,
 * formSubmitting stays unchanged.
 */
internal suspend fun ReportUserViewModel.submitReportUser() {

	// The report targets the reported user's id (the screen's targetId) as a USER, with reportPost set to false.
	contactRepository.apiInterface.reportItem(
		ReportItemRequest(
			targetId = targetId,
			targetType = TargetTypeEnum.USER,
			message = state.value.uiModel.reportMessage,
			anonymous = false
		)
	)

	mutableState.update {
		with(it) {
			copy(
				formSubmitting = SubmitSuccess,
			)
		}
	}
}
