package app.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.content.Channel
import app.content.Contact
import app.databinding.ChannelContactBottomSheetBinding
import app.db.migration.SharedPrefsStorage
import app.di.SettingsFactory
import app.wiki.HiltInjectableFragment
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel
import com.quaranix.messenger.android.io.model.UserRole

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
        // the channel's admins manage its members: make admin (phoneText), remove (emailText), remove admin (nameText)
        val channel = requireArguments().getParcelable<Channel>("channel")!!
        viewModel.canManage.value = channel.isUserModerator(sharedPrefsStorage.userId)
        val repository = viewModel.channelsRepository
        binding.phoneText.setOnClickListener {
            repository.updateUserRole(channel.id, contact, UserRole.ADMIN)
                .subscribe({ ChannelContactsResultHandler(viewModel, 0)(it) }, { ChannelContactsResultHandler(viewModel, 1)(it) })
            dismiss()
        }
        binding.emailText.setOnClickListener {
            repository.removeMemberFromChannel(channel.id, contact.id)
                .subscribe({ ChannelContactsResultHandler(viewModel, 2)(it) }, { ChannelContactsResultHandler(viewModel, 3)(it) })
            dismiss()
        }
        binding.nameText.setOnClickListener {
            repository.updateUserRole(channel.id, contact, UserRole.USER)
                .subscribe({ ChannelContactsResultHandler(viewModel, 4)(it) }, { ChannelContactsResultHandler(viewModel, 5)(it) })
            dismiss()
        }
        return binding.root
    }
}
