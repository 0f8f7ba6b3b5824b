/*
 * Routes an incoming comment count by kind. Kind 0 hands the count to the view model inside its
 * coroutine scope, and any other kind writes it straight into the social components of the
 * comments fragment.
 */
package app.filedetails

import androidx.lifecycle.viewModelScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.views.SocialComponents2
import kotlinx.coroutines.launch

class FileDetailsCallback(private val activity: FileDetailsActivity, private val kind: Int) : Function1<Any?, Unit> {
   override fun invoke(p: Any?) {
      when (kind) {
         0 -> {
            val commentCount = p as Int
            val model: FileDetailsViewModel = activity.viewModel
            // Running inside viewModelScope ties the update to the view model's lifetime rather
            // than to this callback.
            model.viewModelScope.launch { model.updateCommentCount(commentCount) }
         }
         else -> {
            val commentCount = p as Int?
            val fragment = activity.supportFragmentManager
               .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment
            val components: SocialComponents2 = fragment.binding.socialComponents
            // A null count fails here at the !!, and a missing comments fragment would already
            // have thrown at the non-null cast above.
            components.setCommentCount(commentCount!!)
         }
      }
   }
}
