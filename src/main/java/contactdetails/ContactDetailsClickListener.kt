/*
 * Routes clicks on the contact details screen by the integer action fixed at construction. The
 * actions cover following, going back, picking images, editing sheets, phone and chat, reporting,
 * and email. Actions 4 and 5 open edit sheets whose listeners are new instances of this class with
 * actions 12/13 and 10/11. Those nested actions therefore run from the sheet rather than from the
 * screen.
 */
package contactdetails

import android.content.Intent
import android.view.View
import imagepicker.ImagePicker
import imageprovider.ImageSource2
import app.profile.EditAvatarOrCoverSheet
import app.feed.ImageType
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import kotlinx.coroutines.launch

class ContactDetailsClickListener(
    private val activity: ContactDetailsActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.viewModel.followContact(activity.profileUser.id)
            }

            1 -> {
                activity.onBackPressed()
            }

            2 -> {
                // hasAvatar is true only for a non-null, non-empty avatar, because a null avatar
                // makes the comparison null and so false. The picker opens only for an active
                // profile that already has one.
                val hasAvatar = activity.profileUser.avatar?.isEmpty() == false
                if (activity.profileUser.active && hasAvatar) {
                    activity.launch {
                        activity.imagePickerManager.selectImageOfType(
                            ImageType.AVATAR,
                            ImagePickerManager.EditSourceType.GALLERY
                        )
                    }
                }
            }

            3 -> {
                val hasCover = activity.profileUser.cover?.isEmpty() == false
                if (activity.profileUser.active && hasCover) {
                    activity.launch {
                        activity.imagePickerManager.selectImageOfType(
                            ImageType.COVER,
                            ImagePickerManager.EditSourceType.GALLERY
                        )
                    }
                }
            }

            4 -> {
                if (activity.viewModel.hasManagePermission) {
                    val hasPendingItem =
                        activity.viewModel.selectedValue.value?.isNotBlank() == true
                    // The sheet gets listeners for action 12, the square-crop picker, and action
                    // 13. Action 13 has no case of its own, so it reaches the else branch and
                    // clears selectedValue.
                    EditAvatarOrCoverSheet(
                        ContactDetailsClickListener(activity, 12),
                        ContactDetailsClickListener(activity, 13),
                        hasPendingItem,
                        true
                    ).show(
                        activity.supportFragmentManager,
                        "EditAvatarOrCoverBottomSheetFragment"
                    )
                }
            }

            5 -> {
                if (activity.viewModel.hasManagePermission) {
                    val currentAvatar = activity.viewModel.pendingValue.value?.isNotBlank()
                    // This follows the same pattern with action 10 (6:1 crop picker) and action 11
                    // (clears pendingValue). A null pendingValue gives false for the flag.
                    EditAvatarOrCoverSheet(
                        ContactDetailsClickListener(activity, 10),
                        ContactDetailsClickListener(activity, 11),
                        currentAvatar == true,
                        false
                    ).show(
                        activity.supportFragmentManager,
                        "EditAvatarOrCoverBottomSheetFragment"
                    )
                }
            }

            6 -> {
                // The labelled this makes activity refer to this listener's field rather than to
                // any member of the sheet.
                ContactPhoneSheet(activity).apply {
                    phones = this@ContactDetailsClickListener.activity.viewModel.phoneNumbers
                }.show(
                    activity.supportFragmentManager,
                    "CallContactBottomSheet"
                )
            }

            7 -> {
                activity.launch {
                    activity.openChat()
                }
            }

            8 -> {
                // The report screen is started with only the boolean extra blockUserOrPost set,
                // and no user id is passed from here.
                activity.startActivity(Intent(
                    activity,
                    ReportUserActivity::class.java
                ).putExtra("blockUserOrPost", true)
                )
            }

            9 -> {
                val email = activity.profileUser.email
                // A null or empty email does nothing. Otherwise the second argument is a title
                // string read from resources.
                if (email?.isEmpty() == false) {
                    activity.externalAppLauncher.sendEmail(
                        email, activity.resources.getString(
                            R.string.shared_choose_app
                        )
                    )
                }
            }

            // Crops gallery images to a 6:1 ratio and writes them into a photos folder under the
            // cache directory, then starts with code 102.
            10 -> {
                val imagePicker = ImagePicker(activity)
                imagePicker.aspectRatioX = 6f
                imagePicker.aspectRatioY = 1f
                imagePicker.cropEnabled = true
                imagePicker.apply {
                    source = ImageSource2.GALLERY
                }
                imagePicker.applyOptions()
                imagePicker.apply {
                    outputPath = activity.cacheDir.absolutePath + "/photos"
                }.start(102)
            }

            11 -> {
                // Clearing pendingValue makes the flag computed in action 5 false on the next
                // click.
                activity.viewModel.pendingValue.value =
                    null
            }

            // This is the same picker as action 10, but with a 1:1 crop and code 101.
            12 -> {
                val imagePicker = ImagePicker(activity)
                imagePicker.aspectRatioX = 1f
                imagePicker.aspectRatioY = 1f
                imagePicker.cropEnabled = true
                imagePicker.apply {
                    source = ImageSource2.GALLERY
                }
                imagePicker.applyOptions()
                imagePicker.apply {
                    outputPath = activity.cacheDir.absolutePath + "/photos"
                }.start(101)
            }

            else -> {
                // Any action without its own case, including 13 from the sheet of action 4, clears
                // selectedValue.
                activity.viewModel.selectedValue.value =
                    null
            }
        }
    }
}
