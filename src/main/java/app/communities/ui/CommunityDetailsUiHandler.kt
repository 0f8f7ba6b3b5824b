/*
 * Acts as a single observer callback for the community details screen, with the constructor's type
 * code choosing how the untyped value is cast and applied. Code 0 finishes the activity on FINISH,
 * 1 redraws the member avatar row, 2 switches the members views, 3 attaches a code-4 handler that
 * shows toasts, and any other code sets the action text. Each branch casts p0 without checking, so
 * a value of the wrong type for the code throws ClassCastException.
 */
package app.communities.ui

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.api.CommunityLeaveResult
import app.timeline.details.CommunityDetailsEvent
import app.util.dp
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.CommunityMember
import com.bumptech.glide.request.RequestOptions
import image.loader.ContactImageLoader

public class CommunityDetailsUiHandler(public val activity: CommunityDetailsActivity, public val type: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {

        when (this.type) {
            0 -> {
                when (p0 as CommunityDetailsEvent) {
                    CommunityDetailsEvent.FINISH -> this.activity.finish()
                    else -> return
                }
            }
            1 -> {
                val imageGroupView = this.activity.binding.memberImageGroup
                // Members without an avatar are skipped, and the ?: "" after the filter only
                // narrows the type.
                val avatarUrls = (p0 as List<CommunityMember>)
                    .filter { it.user.avatar != null }
                    .map { it.user.avatar ?: "" }
                // The badge shows the community's memberCount rather than the number of avatars
                // drawn, and shows 0 while no community is loaded.
                val community = this.activity.viewModel.communityLiveData.value
                val memberCount = community?.memberCount ?: 0
                val viewGroup = imageGroupView.binding.rowLayout
                viewGroup.removeAllViews()
                var index = 0
                // At most maxImages avatars are drawn, and removeAllViews above keeps repeated
                // calls from stacking rows.
                for (avatarUrl in avatarUrls.take(imageGroupView.maxImages)) {
                    val imageView = ImageView(imageGroupView.context)
                    val layoutParams = RelativeLayout.LayoutParams(dp(28), dp(28))
                    imageView.setPadding(dp(1), dp(1), dp(1), dp(1))
                    // Each 28dp avatar starts 20dp after the previous one, so neighbours overlap
                    // by 8dp; for example, index 2 starts at 40dp.
                    layoutParams.setMarginStart(dp(index * 20))
                    imageView.setLayoutParams(layoutParams)
                    imageView.setBackground(ContextCompat.getDrawable(imageView.context, R.drawable.drawable_circle_white_background))
                    val imageLoader = imageGroupView.imageLoader
                    imageLoader.loadUrl(imageGroupView.imageLoader.withLargeSize(Uri.parse(avatarUrl)).toString())
                        .apply(RequestOptions().fitCenter().circleCrop())
                        .into(imageView)
                    viewGroup.addView(imageView)
                    index++
                }
                // The count circle takes the next slot after the last avatar; with three avatars
                // index is 3, so it starts at 60dp.
                val textView = TextView(imageGroupView.context)
                val layoutParams2 = RelativeLayout.LayoutParams(dp(33), dp(28))
                textView.setPadding(dp(1), dp(1), dp(1), dp(1))
                layoutParams2.setMarginStart(dp(index * 20))
                textView.setLayoutParams(layoutParams2)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                textView.setTextSize(12f)
                textView.setGravity(Gravity.CENTER)
                // Counts above 999 are shown capped
                textView.setText(if (memberCount > 999) "999+" else memberCount.toString())
                textView.setBackground(ContextCompat.getDrawable(textView.context, R.drawable.drawable_circle_n200_background))
                viewGroup.addView(textView)
            }
            2 -> {
                val (flag, otherFlag) = p0 as ShouldShowLabel
                // Comparing with == true makes null count as false. If only the first flag is
                // true, the empty view is shown; if neither is true, the hidden view is shown; if
                // the second is true, the avatar row is shown.
                if (flag == true && otherFlag != true) {
                    this.activity.binding.emptyMembersView.setVisibility(View.VISIBLE)
                    this.activity.binding.memberImageGroup.setVisibility(View.GONE)
                } else if (flag != true && otherFlag != true) {
                    this.activity.binding.hiddenMembersView.setVisibility(View.VISIBLE)
                    this.activity.binding.memberImageGroup.setVisibility(View.GONE)
                } else {
                    this.activity.binding.memberImageGroup.setVisibility(View.VISIBLE)
                }
            }
            3 -> {
                // The result is only cast, not read; its arrival is what hooks up the toast
                // handler for leaveRequiredAdminError.
                p0 as CommunityLeaveResult
                this.activity.viewModel.leaveRequiredAdminError.observe(this.activity, Observer<Any?>(CommunityDetailsUiHandler(this.activity, 4)))
            }
            4 -> {
                com.bumptech.glide.UiHelpers.showToast(this.activity, p0 as String)
            }
            else -> {
                // Any type code other than 0 to 4 ends here, and a null value clears the action
                // text.
                val actionView = this.activity.binding.actionView
                actionView.setText(p0 as String?)
                actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.text_color_white))
            }
        }
    }
}
