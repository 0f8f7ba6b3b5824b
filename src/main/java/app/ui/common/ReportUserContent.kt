/*
 * Renders a report form driven by a ReportUserViewModel. It collects the model's state and redraws
 * the title, prompts, message field and submit button from uiModel whenever that state changes.
 * Typed text goes back through onMessageChanged, and the button calls reportUser. Once
 * formSubmitting becomes SubmitSuccess, a toast is shown and onDone is called.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel

@Composable
fun ReportUserContent(
	model: ReportUserViewModel,
	onDone: () -> Unit,
) {
	// The context is read during composition because the toast is shown later inside
	// LaunchedEffect's coroutine, where composition locals cannot be read.
	val context = LocalContext.current

	// Reading formState.value below makes each part recompose whenever the model's state emits.
	val formState = model.state.collectAsState()

	Scaffold(
		topBar = {
			Text(
				modifier = Modifier.padding(10.dp),
				text = formState.value.uiModel.stringTitle,
				color = CoyoTheme.dimensions.colorActionContent(false),
				style = CoyoTheme.typography.headerSemiBold,
				textAlign = TextAlign.Center,
			)
		},
		content = {
			Column(
				Modifier
					.fillMaxSize()
					.padding(it),
				verticalArrangement = Arrangement.SpaceBetween,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Column {
					Text(
						formState.value.uiModel.stringReportQuestion,
						style = CoyoTheme.typography.body2,
					)
					Text(
						formState.value.uiModel.stringReportReason,
						modifier = Modifier.padding(top = dimensionResource(id = R.dimen.d24)),
						style = CoyoTheme.typography.h6,
					)
					// The field is controlled, so typed text appears only after onMessageChanged
					// updates reportMessage; at most 6 lines are visible.
					TextField(
						value = formState.value.uiModel.reportMessage,
						onValueChange = model::onMessageChanged,
						modifier = Modifier
							.padding(top = dimensionResource(id = R.dimen.d8))
							.fillMaxWidth()
							.clip(MaterialTheme.shapes.small),
						placeholder = { Text(formState.value.uiModel.stringReportHint) },
						singleLine = false,
						maxLines = 6,
					)
				}
				// While submitting, the spinner replaces the button, so it cannot be pressed again
				// until the state leaves SubmitInProgress.
				if (formState.value.formSubmitting is SubmitInProgress) {
					CircularProgressIndicator(color = colorResource(id = R.color.action_color))
				} else {
					// The button is enabled only for messages longer than five characters: "short"
					// (5) stays disabled, while "short!" (6) enables it.
					Button(
						text = formState.value.uiModel.stringReportButton,
						enabled = formState.value.uiModel.reportMessage.length > 5,
						onClick = { model.reportUser() },
						modifier = Modifier.fillMaxWidth()
					)
				}

				// This check runs in an effect keyed on the submit state, so the toast and onDone
				// happen once each time the state changes to SubmitSuccess.
				LaunchedEffect(formState.value.formSubmitting) {
				// Any state other than SubmitSuccess does nothing.
				when (formState.value.formSubmitting) {
					is SubmitSuccess -> {
						// When reportUserOrPost is true, the report-submitted text is shown; when
						// false, the block-submitted text.
						val resultMessage = when (model.reportUserOrPost) {
							true -> R.string.report_submitted_message
							false -> R.string.block_submitted_message
						}
						context.showToast(resultMessage)
						onDone()
					}
					else -> Unit
				}
				}
			}
		},
	)
}
