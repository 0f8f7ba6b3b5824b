package app.home.homepages

/**
 * Updates a widget option, puts the refreshed widget at [widgetPosition] and then calls [finishLoading].
 */
internal suspend fun HomepageFragment.refreshHomepageOption(
	sourceItemId: String,
	cellId: String,
	forceRefresh: String,
	widgetPosition: Int,
	finishLoading: () -> Unit,
) {
	val model = viewModel
	// Applies the option change and reloads the homepage before returning the refreshed widget.
	val item = model.widgetRepository.refreshPollWidget(
		sourceItemId,
		{ model.submitWidgetOption(sourceItemId, cellId, forceRefresh) },
		{ model.loadHomepage() },
	)
	adapter.replaceItem(item, widgetPosition)
	// Called after replaceItem so loading ends with the new widget shown.
	finishLoading()
}
