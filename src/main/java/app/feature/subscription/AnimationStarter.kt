/*
 * Waits one second, then starts the given animation on the activity's highlight view; because
 * delay is cancellable, cancelling the scope within that second means the animation never starts.
 */
package app.feature.subscription

import android.view.animation.Animation
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimationStarter(val activity: PageSubscriptionDetailActivity, val animation: Animation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        activity.binding.highlightView.startAnimation(animation)
    }
}
