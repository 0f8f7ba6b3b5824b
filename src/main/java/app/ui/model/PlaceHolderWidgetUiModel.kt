/*
 * Placeholder widget content: nullable sender, article and app ids plus an observable title.
 */
package app.ui.model

import androidx.lifecycle.LiveData

data class PlaceHolderWidgetUiModel(
        val senderId: String?,
        val senderType: String?,
        val title: LiveData<*>,
        val articleId: String?,
        val appId: String?
) : WidgetContent()
