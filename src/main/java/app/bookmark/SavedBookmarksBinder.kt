/*
 * A function object that binds an already inflated view to ActivitySavedBookmarksBinding.
 */
package app.bookmark

import android.view.View
import app.databinding.ActivitySavedBookmarksBinding

object SavedBookmarksBinder : (View) -> ActivitySavedBookmarksBinding {
    override fun invoke(view: View) = ActivitySavedBookmarksBinding.bind(view)
}
