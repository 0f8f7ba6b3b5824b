/*
 * One click listener serves three actions of the subscription detail activity, chosen by mode: 0
 * runs the primary action, 1 launches PageUpdateCoroutine on the activity's view model, and any
 * other value runs the secondary action.
 */
package app.feature.subscription

import android.view.View
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import kotlinx.coroutines.launch

class ActivityClickListener(val activity: PageSubscriptionDetailActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                PageSubscriptionDetailActivity.onPrimaryClick(activity)
            }
            1 -> {
                val viewModel = activity.viewModel
                viewModel.launch(block = PageUpdateCoroutine(viewModel))
            }
            else -> {
                PageSubscriptionDetailActivity.onSecondaryClick(activity)
            }
        }
    }
}
