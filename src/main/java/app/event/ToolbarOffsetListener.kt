/*
 * Watches the app bar's vertical offset and switches the toolbar between its collapsed and
 * expanded look. Index 0 selects EventDetailsActivity and any other index selects
 * PageSubscriptionDetailActivity, and the context is cast to that type. Each branch keeps a flag
 * on the activity, so tinting and callbacks run only when the state flips.
 */
package app.event

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import base.BaseActivity
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(private val context : BaseActivity,private val index:Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if(index == 0){
            var activity = context as EventDetailsActivity
            val ab_height =  activity.binding.collapsingToolbar.height
            // verticalOffset is zero or negative. For example, with a height of 600 and a minimum
            // height of 150, the toolbar counts as collapsed once 600 plus the offset drops under
            // 180, that is, at an offset below -420.
            val isCollapsed = (ab_height + verticalOffset) < 1.20 * ViewCompat.getMinimumHeight(activity.binding.collapsingToolbar)
            // hasLoaded holds the last applied collapsed state for the event screen.
            if (activity.hasLoaded != isCollapsed) {
                activity.hasLoaded = isCollapsed
                // On collapse the navigation icon is tinted with the action color, and on expand
                // it is tinted white, before the matching activity callback runs.
                if (isCollapsed) {
                    activity.binding.toolbar.navigationIcon?.let {
                        it.setTint(ContextCompat.getColor(activity, R.color.action_color))
                    }

                    activity.onToolbarCollapsed()
                }else {
                    activity.binding.toolbar.navigationIcon?.let {
                        it.setTint(ContextCompat.getColor(activity, R.color.white))
                    }
                    activity.onToolbarExpanded()
                }
            }
        }else{
            // This branch applies the same threshold and flip logic to the subscription detail
            // screen, using isToolbarCollapsed as its flag.
            var activity = context as PageSubscriptionDetailActivity
            val ab_height =  activity.binding.collapsingToolbar.height
            val isCollapsed = (ab_height + verticalOffset) < 1.20 * ViewCompat.getMinimumHeight(activity.binding.collapsingToolbar)
            if (activity.isToolbarCollapsed != isCollapsed) {
                activity.isToolbarCollapsed = isCollapsed
                if (isCollapsed) {
                    activity.binding.toolbar.navigationIcon?.let {
                        it.setTint(ContextCompat.getColor(activity, R.color.action_color))
                    }

                    activity.onToolbarCollapsed()
                }else {
                    activity.binding.toolbar.navigationIcon?.let {
                        it.setTint(ContextCompat.getColor(activity, R.color.white))
                    }
                    activity.onToolbarExpanded()
                }
            }
        }
    }
}
