/*
 * Turns values delivered to the menu fragment into UI work, with the index given at construction
 * choosing the behavior. Index 0 takes a Contact and fills the footer's avatar, name and job rows,
 * then wires the footer click. Index 1 takes a Boolean and, when it is true, clears the session
 * and restarts at onboarding. Any other index takes a DialogUiModel and shows a confirmation
 * dialog. Every branch reaches the binding, view model and loaders through `with(fragment)`, so it
 * must run while the fragment's view exists.
 */
package menu.nav

import app.attachments.ChannelActionClickListener
import android.content.Intent
import android.view.View
import buttons.DialogButtonListener
import app.contacts3.ClickDispatcher
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.DialogUiModel
import app.content.Contact

class MenuNavigationCallback(
    val fragment: MenuNavigationsFragment,
    val index: Int,
) : (Any?) -> Unit {


    override fun invoke(p: Any?) {
        with(fragment) {


            when (index) {
                0 -> {
                    // A null Contact returns early and leaves the footer as it was.
                    val contact = p as Contact? ?: return
                    imageLoader.bindContact(
                        contact = contact,
                        avatarImage = binding.footerBinding.avatarLayout.avatarImage,
                        avatarLabel = binding.footerBinding.avatarLayout.avatarInitials
                    )

                    // With an avatar URL, the image container and progress indicator show and the
                    // placeholder hides; a null or blank URL shows only the placeholder. INVISIBLE
                    // keeps a hidden view's layout space, while GONE on the progress bar does not.
                    when {
                        !contact.avatar.isNullOrBlank() -> {
                            binding.footerBinding.avatarContainer.visibility = View.VISIBLE
                            binding.footerBinding.avatarPlaceholder.visibility = View.INVISIBLE

                            binding.footerBinding.avatarProgress.visibility = View.VISIBLE

                            // The `!!` is covered by the isNullOrBlank check of this branch.
                            imageLoader.loadThumbnail(contact.avatar!!, "XL")
                                .into(binding.footerBinding.avatarContainer)

                        }

                        else -> {
                            binding.footerBinding.avatarContainer.visibility = View.INVISIBLE
                            binding.footerBinding.avatarPlaceholder.visibility = View.VISIBLE
                            binding.footerBinding.avatarProgress.visibility = View.GONE
                        }
                    }
                    // Caching runs only for active contacts and is keyed by the contact id.
                    if (contact.active) {
                        imageLoader.cacheImage(contact.avatar, contact.id, "AVATAR")
                    }
                    binding.footerBinding.nameText.text = contact.displayName

                    binding.footerBinding.jobText.text = contact.jobTitle

                    binding.footerBinding.footerContainer.setOnClickListener(ClickDispatcher(4, fragment, contact))
                }

                1 -> {
                    // A non-Boolean value throws ClassCastException, and false does nothing.
                    if (p as Boolean) {
                        viewModel.sessionRepository.clearUserData()
                        intentNavigator.open(OnBoardingActivity::class) {
                            // CLEAR_TASK combined with NEW_TASK empties the existing task, so Back
                            // cannot return to the signed-in screens.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }
                }

                else -> {
                    (p as DialogUiModel).let { alertStyle ->
                        MaterialAlertDialogBuilder(
                            requireActivity(),
                            R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying
                        )
                            .setTitle(alertStyle.title)
                            .setMessage(alertStyle.message)
                            .setNegativeButton(alertStyle.negativeButtonText, DialogButtonListener(6))
                            .setPositiveButton(
                                alertStyle.positiveButtonText,
                                ChannelActionClickListener(fragment, 2)
                            )
                            .show()

                    }
                }
            }


        }
    }


}
