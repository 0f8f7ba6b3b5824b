/*
 * The constructor used fixes the mode for the instance's lifetime. In mode 0 the PageDao's state
 * moves to HIDING on start and NONE on end, and the view turns VISIBLE (0) on start and INVISIBLE
 * (4) on end unless cancelled. In mode 1 no callback changes isCancelled, so fromMenu true makes
 * the view visible on start and false makes it invisible on end.
 */
package app.channel.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.quaranix.messenger.android.views.ScrollToUnreadMessageView
import com.google.android.material.transformation.FabTransformationScrimBehavior

// Mode 0 hides a ScrollToUnreadMessageView; mode 1 shows or hides the scrim view of a FabTransformationScrimBehavior.
class VisibilityAnimatorListener : AnimatorListenerAdapter {
    val mode: Int
    val target: Any
    /**
     * Mode 0 uses this as a per-run cancel flag; mode 1 stores fromMenu here.
     */
    var isCancelled: Boolean = false
    val view: View

    constructor(dao: PageDao, view: ScrollToUnreadMessageView) {
        this.mode = 0
        this.target = dao
        this.isCancelled = false
        this.view = view
    }

    constructor(scrimBehavior: FabTransformationScrimBehavior, fromMenu: Boolean, view: View) {
        this.mode = 1
        this.target = scrimBehavior
        this.isCancelled = fromMenu
        this.view = view
    }

    override fun onAnimationCancel(animation: Animator) {
        when (this.mode) {
            // Mode 1 ignores cancellation, deferring to the adapter's default.
            0 -> this.isCancelled = true
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.mode) {
            0 -> {
                val dao = this.target as PageDao
                dao.state = VisibilityState.NONE
                if (!this.isCancelled) {
                    // A cancelled hide leaves the view visible, although the state still becomes
                    // NONE.
                    this.view.visibility = 4
                }
            }
            else -> {
                if (!this.isCancelled) {
                    this.view.visibility = 4
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.mode) {
            0 -> {
                val dao = this.target as PageDao
                dao.state = VisibilityState.HIDING
                // Reset so a cancel from an earlier run does not stop this run from hiding the
                // view.
                this.isCancelled = false
                this.view.visibility = 0
            }
            else -> {
                if (this.isCancelled) {
                    this.view.visibility = 0
                }
            }
        }
    }
}
