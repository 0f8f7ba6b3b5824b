package app.home.homepages

/**
 * Submits a poll vote, puts the refreshed widget at [widgetPosition] and then calls [finishLoading].
 */
internal suspend fun HomepageFragment.loadHomepageOption(
	sourceItemId: String,
	pollDialogEntry: String,
	pollVote: Boolean,
	widgetPosition: Int,
	finishLoading: () -> Unit,
) {
	val model = viewModel
	// The vote is submitted and the homepage reloaded through the repository before the refreshed
	// widget is returned.
	val item = model.widgetRepository.refreshPollWidget(
		sourceItemId,
		{ model.pollVote(sourceItemId, pollDialogEntry, pollVote) },
		{ model.loadHomepage() },
	)
	adapter.replaceItem(item, widgetPosition)
	// Runs only after the replacement, so a spinner stops once the new widget is in place.
	finishLoading()
}
