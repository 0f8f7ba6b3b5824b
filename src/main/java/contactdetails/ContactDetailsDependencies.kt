package contactdetails

import android.content.Context
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel

/** What the details fragment's field watchers take from the screen: its context and view model. */
class ContactDetailsDependencies(val context: Context, val viewModel: ContactDetailsViewModel)
