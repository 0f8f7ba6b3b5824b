/*
 * Handles values passed in for the contacts home fragment, with variant picking the job: 0
 * refreshes the new-colleagues section, 1 updates the contacts list and switches between loading,
 * error and list views by the view model's state, 2 shows an error, and any other value opens a
 * clicked contact. All work goes through caller's views, adapters and presenters.
 */
package app.contacts3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.Binder2
import androidx.paging.PagedList as ContactList
import app.errors.ErrorType
import app.content.ContactItemWrapper as ContactItem
import app.views.ViewUtils

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity

import kotlinx.coroutines.launch

class ContactsHomeObserver(
    val caller: HomeContactsFragment,
    val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (variant) {
            0 -> {
                val colleagues = p1 as ContactList?
                caller.newColleaguesAdapter.update(colleagues)
                // The adapter is updated in every case; the animated section only exists inside
                // HomeActivity with newColleaguesView present.
                if (caller.activity is HomeActivity && caller.newColleaguesView != null) {
                    if (!colleagues!!.isEmpty()) {
                        val mainLayout: ConstraintLayout = (caller.activity as HomeActivity).binding.mainLayout
                        val title: TextView = caller.newColleaguesView.binding.contactsHomeNewColleaguesTitle
                        // The title carries the item count, e.g. 3 new colleagues give the
                        // argument "3".
                        title.setText(
                            caller.resources.getString(
                                R.string.contact_list_new_colleagues_title,
                                colleagues.items.size.toString()
                            )
                        )
                        if (caller.animationsEnabled.get()) {
                            val container: LinearLayout = caller.newColleaguesView.binding.contactsHomeNewColleaguesContainer
                            // Expand over 250 ms when animations are enabled; otherwise the
                            // container is shown at once, and the title is still updated.
                            ViewUtils.expand(container, 250L)
                        } else {
                            caller.newColleaguesView.binding.contactsHomeNewColleaguesContainer.setVisibility(View.VISIBLE)
                        }
                    } else {
                        val container: LinearLayout = caller.newColleaguesView.binding.contactsHomeNewColleaguesContainer
                        // An empty list collapses the section with the same 250 ms duration.
                        ViewUtils.collapse(container, 250L, 8)
                    }
                }
            }
            1 -> {
                val contacts = p1 as ContactList?
                when (Binder2.state(caller.viewModel.state).ordinal) {
                    0 -> {
                        caller.binding.layoutError.setVisibility(View.GONE)
                        caller.binding.layoutListLoading.setVisibility(View.VISIBLE)
                        caller.binding.contactsList.setVisibility(View.INVISIBLE)
                    }
                    1 -> {
                        caller.binding.layoutError.setVisibility(View.VISIBLE)
                        caller.binding.layoutListLoading.setVisibility(View.GONE)
                        caller.binding.contactsList.setVisibility(View.INVISIBLE)
                    }
                    2 -> {
                        caller.binding.layoutError.setVisibility(View.GONE)
                        caller.binding.layoutListLoading.setVisibility(View.GONE)
                        caller.binding.contactsList.setVisibility(View.VISIBLE)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null or empty list leaves the adapter's previous contents in place.
                if (contacts != null && contacts.items.size > 0) {
                    caller.contactsAdapter.update(contacts)
                }
            }
            2 -> {
                caller.errorPresenter.show(p1 as ErrorType)
            }
            else -> {
                // Reached for variant 3 from ContactsHomeFactory, and for any other value outside
                // 0 to 2; p1 must then be a contact item.
                val contact = p1 as ContactItem
                // launch returns at once, so this callback doesn't wait for handleContactClick;
                // the fragment serves as the coroutine scope.
                caller.launch { caller.handleContactClick(contact) }
            }
        }
    }
}
