package unnamed

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import sharetarget.SelectTargetViewModel
import state.ItemSource

/**
 * MiscLambda's kinds 0-2 (share-target query refresh, file-details likes dialog, launchpad link click), moved
 * verbatim out of MiscLambda.kt: no app file builds these kinds (ContactsSyncTask builds kind 3 only).
 */
class MiscLambdaLibraryParts(
    val caseId: Int,
    val captured: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val items = captured as List<*>
            val viewModel = capturedSecond as SelectTargetViewModel
            @Suppress("UNCHECKED_CAST")
            val query = capturedThird as ItemSource<String>
            // An empty list skips the query refresh.
            if (items.isNotEmpty()) {
                viewModel.onQueryChanged(query.value)
            }
            Unit
        }
        1 -> {
            val fragment = captured as CommentsFragment
            val activity = capturedSecond as FileDetailsActivity
            val item = capturedThird as FileDetails

            fragment.intentNavigator.showLikesDialogForActivity(
                activity,
                item.targetType,
                item.id,
            )
            Unit
        }
        2 -> {
            val item = captured as LaunchpadLink
            @Suppress("UNCHECKED_CAST")
            val onClickHandler = capturedSecond as (LaunchpadLink, String) -> Any?
            val categoryName = capturedThird as String
            // Links without a url are ignored and no click is reported.
            if (item.url != null) {
                val analyticsEvent = when {
                    // The favorites label is used only for favorite items shown in the "My
                    // favorites" category; otherwise personal or company comes from the item's own
                    // category.
                    item.favorite == true && categoryName == "My favorites" -> {
                        "favorites"
                    }
                    item.categoryName == "personal" -> "personal"
                    else -> "company"
                }
                onClickHandler.invoke(item, analyticsEvent)
            }
            Unit
        }
        else -> Unit
    }
}
