/*
 * Handles long presses on comment and timeline views, casting the untyped constructor arguments
 * according to kind. Kind 0 shows a reaction popup over a comment's text. Kind 1 shows reactions
 * for the current timeline entry, or its likes dialog when reactions are off. Any other kind
 * reloads data once per unlocked press. Every branch consumes the press except when the click lock
 * has already been taken.
 */
package app.news

import android.os.Build
import android.view.View
import android.widget.TextView
import app.channel.ui.AttachmentObserver
import app.channel.ui.PopupActionCallback
import app.core.BindableViewHolderAdapter
import app.social.Flow2
import app.worker.ResponseUtils
import androidx.lifecycle.LiveData
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.views.SocialComponents2

// One listener type for several long-click targets; `kind` selects the behaviour.
class CommentLongClickListener(val kind: Int, val owner: Any, val anchor: Any, val payload: Any) : View.OnLongClickListener {
	override fun onLongClick(v: View): Boolean = when (kind) {
		0 -> {
			val holder = owner as CommentViewHolder
			val tv = anchor as TextView
			val item = payload as CommentListItem
			holder.reactions?.let { reactions ->
				if (holder.featureManager.isReactionsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					Flow2.showPopup(holder.rootView.context, tv, reactions, PopupActionCallback(holder, item, tv, reactions, 8))
				}
			}
			true
		}

		1 -> {
			val fragment = owner as CommentsFragment
			val activity = anchor as TimelineDetailsActivity
			val bar = payload as SocialComponents2
			if (fragment.featureManager.isReactionsEnabled()) {
				fragment.reactionProvider.reactions?.let { reactions ->
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						Flow2.showPopup(activity, v, reactions, PopupActionCallback(activity, bar, reactions, fragment, 10))
					}
				}
			} else {
				activity.currentEntry?.timelineItem?.let { item ->
					fragment.intentNavigator.showLikesDialogForActivity(activity, item.targetType, item.realTargetId)
				}
			}
			true
		}

		else -> {
			val holder = owner as BindableViewHolderAdapter<*, *>
			val reload = anchor as Function0<*>
			val target = payload as List<*>
			// getAndSet(false) lets only one press through until the lock is set active again;
			// when reload yields null, lockClicks is called instead of observing.
			if (holder.clickLock.active.getAndSet(false)) {
				(reload.invoke() as LiveData<*>?)?.let {
					val observer = AttachmentObserver(2, holder, target)
					ResponseUtils.observe(it, holder.adapterLifecycleOwner, observer)
				} ?: holder.lockClicks()
				true
			} else false
		}
	}
}
