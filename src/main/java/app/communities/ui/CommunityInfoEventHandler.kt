/*
 * Handles one kind of list-screen event, chosen by kind: leave results, changes to the communities
 * list, and error texts shown as toasts through the fragment or its activity.
 */
package app.communities.ui

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType

class CommunityInfoEventHandler(private val fragment: CommunitiesListFragment,
                                private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(`object`: Any?) {
        when (kind) {
            // Each leaveResult emission registers another observer of leaveRequiredAdminError,
            // which shows its text as a toast through kind 2.
            0 -> fragment.viewModel.leaveResult.observe(fragment.viewLifecycleOwner) { fragment.viewModel.leaveRequiredAdminError.observe(fragment.viewLifecycleOwner, CommunityInfoEventHandler(fragment, 2)) }
            // The value must be a Boolean. Only true on the joined list triggers a refresh, and
            // the flag is then reset to false.
            1 -> (`object` as Boolean).takeIf {it && fragment.viewModel.localType == CommunityLocalType.JOINED}?.apply {
                fragment.viewModel.refresh()
                fragment.invalidationTracker.communitiesChanged.value = false
            }
            2 -> com.bumptech.glide.UiHelpers.showToast(fragment, `object` as String)
            else -> {
                val activity = fragment.activity
                // Skipped when the fragment has no activity.
                if (activity != null) {
                    com.bumptech.glide.UiHelpers.showToast(activity, `object` as String)
                }
            }
        }
    }
}
