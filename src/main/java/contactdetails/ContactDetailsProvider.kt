package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

class ContactDetailsProvider constructor(fragment: ContactDetailsFragment, id: Int) : () -> Any {

    private val fragment = fragment
    private val id = id

    /**
     * Resolves from the hosting activity on each call, so the fragment must be attached; every id
     * other than 0 and 1 gives deferredInstance.value.
     */
    override fun invoke(): Any = when (id) {
        0 -> (fragment.requireActivity() as ContactDetailsActivity).viewModel
        1 -> (fragment.requireActivity() as ContactDetailsActivity).translationProvider
        else -> (fragment.requireActivity() as ContactDetailsActivity).deferredInstance.value
    }
}
