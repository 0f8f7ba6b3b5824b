package app.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.content.Contact
import app.databinding.ChannelContactBottomSheetBinding
import app.db.migration.SharedPrefsStorage
import app.di.SettingsFactory
import app.wiki.HiltInjectableFragment
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel

/**
 * The bottom sheet a channel's member row opens (ActionDispatcher kind 3: arguments "channel", "contact",
 * "recreateHomeActivity"); HiltInjectableFragment kind 1 injects it. Its options are the layout's: view the member's
 * profile, and make admin, remove and remove admin, which show only while the user may manage the channel's members.
 */
class ManageChannelContactsSheet : HiltInjectableFragment(1) {
    lateinit var navigatorFactory: SettingsFactory

    lateinit var sharedPrefsStorage: SharedPrefsStorage

    /** The details screen's model for the sheet (the screen's factory makes it): the options' labels. */
    private val viewModel: ManageChannelContactsViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contact = requireArguments().getParcelable<Contact>("contact")!!
        val binding = ChannelContactBottomSheetBinding.inflate(inflater, container, false)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        binding.invalidateAll()
        // roleText shows the view label: the member's profile opens
        binding.roleText.setOnClickListener {
            navigatorFactory.createSettingsStore(requireActivity()).openContactDetailsOrWarn(contact.id)
            dismiss()
        }
        viewModel.canManage.observe(this) { canManage ->
            listOf(binding.phoneText, binding.emailText, binding.nameText).forEach { it.isVisible = canManage }
        }
        return binding.root
    }
}
