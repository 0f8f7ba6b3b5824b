package app.communities.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import java.util.regex.Pattern

// What the community info screen reads of a community, under its names.

/** A member (approved or admin). */
val Community.communityIsJoined get() = membershipStatus == MembershipStatus.APPROVED || membershipStatus == MembershipStatus.ADMIN

val Community.communityId get() = id

val Community.members get() = memberCount

/** The categories' names, shown as tags. */
val Community.tagList get() = categories?.map { it.name }

/** The community's web address: the stored community has none. */
val Community.url: String? get() = null

/** Its shared updates count: the stored community has none. */
val Community.shares: String? get() = null

/** The optional facts the info screen shows when a community has them. */
enum class KnobKey { featured, articles, place, communityPrivacy, communityClosed }

/** A fact as text: the privacy is the community's visibility; the stored community holds no other. */
fun Community.getStringKnob(key: KnobKey): String? = if (key == KnobKey.communityPrivacy) visibility.ifEmpty { null } else null

/** A yes/no fact: the stored community holds none. */
fun Community.getBooleanKnob(key: KnobKey): Boolean? = null

/** The privacy's label ("PRIVATE" private, any other protected, as the community rows show it); null without one. */
fun getPrivacyString(privacy: String?, resources: Resources): String? = when (privacy) {
    null -> null
    "PRIVATE" -> resources.getString(R.string.shared_private)
    else -> resources.getString(R.string.shared_protected)
}

fun Fragment.onOff(on: Boolean, onText: Int, offText: Int): String = getString(if (on) onText else offText)

fun TextView.setTextAndRefreshLayout(text: CharSequence) {
    this.text = text
    requestLayout()
}

fun String?.safe() = this ?: ""

fun View.setGoneVisibility(gone: Boolean) {
    isGone = gone
}

fun View.setHiddenVisibility(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

fun Context.openUrl(url: String?) {
    if (url != null) ViewUtils.openUrl(this, url)
}

/** Hashtags (the description's "#tag" words) as links under [communitiesScheme]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SocialLinkify(context: Context): Pattern = Pattern.compile("#\\w+")

const val communitiesScheme = "communities://tag/"

object ViewGroupHelper {
    fun setAutoLinkMask(view: TextView, mask: Int) {
        view.autoLinkMask = mask
    }
}
