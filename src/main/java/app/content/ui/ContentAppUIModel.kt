/*
 * Holds the message the content screen binds to its layout.
 */
package app.content.ui

import app.model.UiModel

data class ContentAppUIModel(
    val emptyWidgetsMessage: String
) : UiModel
