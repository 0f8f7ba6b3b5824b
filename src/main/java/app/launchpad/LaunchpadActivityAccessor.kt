package app.launchpad

import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity

// The index selects which action runs or which dependency of the activity is provided.
class LaunchpadActivityAccessor(
    private val activity: LaunchpadActivity,
    private val caseIndex: Int
) : Function0<Any> {
    /**
     * Indexes 0 and 1 are fixed; any other value, including a negative one, returns the image URL
     * formatter.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            activity.b().c()
            // Case 0 is an action, so it returns Unit instead of a value.
            Unit
        }
        1 -> activity.imageLoader
        else -> activity.imageUrlFormatter
    }
}
