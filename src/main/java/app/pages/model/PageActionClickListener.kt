/*
 * Handles a tap on a page's follow button by toggling the subscription through the repository in a
 * coroutine on the ViewModel's scope.
 */
package app.pages.model

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.persistence.data.Page
import kotlinx.coroutines.launch

class PageActionClickListener(private val holder: PageViewHolder, private val page: Page, private val state: Int) : View.OnClickListener{

    override fun onClick(p0: View?) {
        when (state) {
            PageViewHolder.SUBSCRIBE_PAGE -> {
                // The holder's callback must be a PageListFragment, or this cast throws
                // ClassCastException.
                val callback = holder.onActionClickPage as PageListFragment
                val model = callback.viewModel
                // Work launched here is cancelled when the ViewModel is cleared.
                model.viewModelScope.launch {
                    val repo = model.pageRepository
                    // Auto-subscribed pages are left as they are; otherwise a subscribed page is
                    // unsubscribed and an unsubscribed page is subscribed.
                    if (page.autoSubscribe) {

                    } else if (page.subscribed) {
                        repo.unsubscribeFromPage(page)
                    } else repo.subscribeToPage(page)
                }
            }
            else -> {
                // The other state runs the same toggle.
                val callback = holder.onActionClickPage as PageListFragment
                val model = callback.viewModel
                model.viewModelScope.launch {
                    val repo = model.pageRepository
                    if (page.autoSubscribe) {

                    } else if (page.subscribed) {
                        repo.unsubscribeFromPage(page)
                    } else repo.subscribeToPage(page)
                }
            }
        }
    }
}
