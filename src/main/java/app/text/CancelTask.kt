/*
 * Cancellation listener whose kind picks the action: 0 hands target to CommonHelpers.assertNull, 1
 * cancels a ContinuationState's continuation, and any other kind cancels target as a Job.
 */
package app.text

import android.os.CancellationSignal
import kotlinx.coroutines.Job
import app.cancellation.CancelCause
import app.feed2.ContinuationState
import unnamed.CommonHelpers

class CancelTask(val target: Any?, val kind: Int) : CancellationSignal.OnCancelListener {
    override fun onCancel() {
        when (this.kind) {
            0 -> {
                CommonHelpers.assertNull(this.target)
            }
            1 -> {
                val owner = this.target as ContinuationState?
                if (owner != null) {
                    val contA = owner.continuation
                    contA?.cancel(CancelCause.Cancelled)
                    // Read again after cancel, so cancelDetached acts on whatever the field holds
                    // at that point; a null owner or continuation skips the call.
                    val contB = owner.continuation
                    contB?.cancelDetached(CancelCause.Cancelled)
                }
            }
            else -> {
                (this.target as Job).cancel()
            }
        }
    }
}
