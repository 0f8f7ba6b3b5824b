/*
 * A bottom sheet callback that closes the soft keyboard when the user starts dragging a sheet
 * while the keyboard is open. The kind picks the screen and decides what host and payload must be.
 * Kind 0 expects a FileDetailsActivity and a comments binding, kind 1 a
 * CompanyDetailsPortraitFragment and a blog article binding, and other kinds a
 * TimelineDetailsActivity and a CommentsFragment. In each case the keyboard is hidden from the
 * comments input box, and a runnable specific to the screen is posted on that box 200 ms later.
 */
package app.filedetails

import android.view.View
import app.news.CompanyDetailsPortraitFragment
import app.news.CompanyDetailsRunnable
import cj.SheetCallback
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.views.InputBox
import util.KeyboardUtils
import app.databinding.CommentsFragmentBinding
import app.databinding.BlogArticleDetailsBinding
import app.timeline.details.TimelineDetailsRunnable
import app.views.ViewUtils

class SheetStateListener(private val kind: Int, private val host: Any, private val payload: Any?) : SheetCallback() {
   /**
    * Slide offsets are ignored; only state changes trigger work.
    */
   override fun onSlide(view: View) {
   }

   override fun onStateChanged(view: View, newState: Int) {
      when (kind) {
         0 -> {
            // 1 is the dragging state
            if (newState == 1) {
               val activity = host as FileDetailsActivity
               if (KeyboardUtils.isKeyboardOpen(activity)) {
                  // A null payload or input box skips both the hiding and the posting without
                  // throwing.
                  val commentsBinding = payload as CommentsFragmentBinding?
                  val inputBox: InputBox? = commentsBinding?.inputBox
                  if (inputBox != null) {
                     ViewUtils.hideKeyboard(inputBox)
                  }

                  val inputView: View? = commentsBinding?.inputBox
                  if (inputView != null) {
                     inputView.postDelayed(FileDetailsRunnable(activity, 1), 200L)
                  }
               }
            }
         }
         1 -> {
            if (newState == 1) {
               val fragment = host as CompanyDetailsPortraitFragment
               if (KeyboardUtils.isKeyboardOpen(fragment.X())) {
                  // Unlike kind 0, these casts are non-null, so a missing comments fragment or a
                  // payload of another type throws.
                  val commentsFragment = fragment.Y().findFragmentById(R.id.commentsFragment) as CommentsFragment
                  val inputBox: InputBox = commentsFragment.binding.inputBox
                  ViewUtils.hideKeyboard(inputBox)
                  val inputView: View = (fragment.Y().findFragmentById(R.id.commentsFragment) as CommentsFragment)
                     .binding.inputBox
                  val detailsBinding = payload as BlogArticleDetailsBinding
                  inputView.postDelayed(CompanyDetailsRunnable(detailsBinding, 1), 200L)
               }
            }
         }
         else -> {
            if (newState == 1) {
               val activity = host as TimelineDetailsActivity
               if (KeyboardUtils.isKeyboardOpen(activity)) {
                  // The payload must be a CommentsFragment here, and any other value throws on the
                  // cast.
                  val commentsFragment = payload as CommentsFragment
                  val inputBox: InputBox = commentsFragment.binding.inputBox
                  ViewUtils.hideKeyboard(inputBox)
                  commentsFragment.binding.inputBox.postDelayed(TimelineDetailsRunnable(activity, 1), 200L)
               }
            }
         }
      }
   }
}
