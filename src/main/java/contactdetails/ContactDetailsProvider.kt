package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

class ContactDetailsProvider constructor(fragment: ContactDetailsFragment, id: Int) : () -> Any {

    private val fragment = fragment
    private val id = id

    /**
     * Resolves from the hosting activity on each call, so the fragment must be attached; every id
     * other than 0 and 1 gives the activity's lazily built dependencies (sharedAvatar).
     */
    override fun invoke(): Any = when (id) {
        0 -> (fragment.requireActivity() as ContactDetailsActivity).viewModel
        1 -> (fragment.requireActivity() as ContactDetailsActivity).permissionHandler
        else -> (fragment.requireActivity() as ContactDetailsActivity).sharedAvatar!!
    }
}
