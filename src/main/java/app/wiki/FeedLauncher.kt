package app.wiki

import androidx.fragment.app.FragmentActivity
import app.content.actions.IntentNavigator
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/** Opens the likes of a target from a screen's like count (the wiki article's): the likes dialog. */
object FeedLauncher {
    fun openLikeList(targetId: String, targetType: TargetTypeEnum, activity: FragmentActivity): Boolean {
        IntentNavigator.showLikesDialog(activity.supportFragmentManager, targetType, targetId)
        return true
    }
}
