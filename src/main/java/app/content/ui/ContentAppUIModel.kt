package app.content.ui

import app.content.actions.GlobalSearchTranslationsUiModel

/**
 * Carries the message shown when the content app has no widgets.
 */
data class ContentAppUIModel(
    val emptyWidgetsMessage: String
) : GlobalSearchTranslationsUiModel
