/*
 * Supplies one of three fragment-dependent values from a zero-argument function object, picked by
 * a fixed case index: opening the saved-bookmark screen, building the timeline adapter, or
 * creating the list's layout manager. The fragment passed in supplies every dependency, so invoke
 * expects it to be attached, since requireContext throws otherwise.
 */
package app.timeline2

import android.content.Intent
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import app.widget.decor.GridSpacingDecoration
import app.core.JsonMapParser

class TimelineFragmentFactory(
    private val caseIndex: Int,
    private val fragment: TimelineFragment,
) : () -> Any {
    /**
     * The result type is Any because each case yields a different type, so callers must cast to
     * whatever their index produces.
     */
    override fun invoke(): Any = when (caseIndex) {
            // Case 0 returns Unit after starting the activity and is only useful for its side
            // effect.
            0 -> {
                    val navigator = fragment.intentNavigator
                    navigator.startActivity(Intent(navigator.activity, SavedBookmarkActivity::class.java))
                    Unit
            }
            // Case 1 builds the adapter; a missing arguments bundle or a missing key counts as no
            // create permission.
            1 -> {
                    val userContact = fragment.navigationHelper.observeContactBySlugOrId(fragment.sessionStore.userId)
                    val spacing = JsonMapParser.gridSpan(fullSpanCount = 4)
                    val decoration = GridSpacingDecoration(spacing, 0, true)

                    // Pass create permission flag from arguments
                    val createPermission = fragment.arguments?.getBoolean("createTimelineItemPermission") ?: false

                    // Pass subscribe and bookmark feature flags to adapter
                    val timelinePermissions = TimelinePermissions(
                            createPermission,
                            fragment.featureManager.isSubscribeEnabled(),
                            fragment.featureManager.isBookmarkEnabled()
                    )

                    // The fragment serves as every adapter listener
                    fragment.timelineAdapterFactory.create(
                            fragment,
                            userContact,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            fragment,
                            decoration,
                            timelinePermissions,
                            fragment,
                            fragment,
                            fragment,
                    )
            }
            else -> {
                    // Every index other than 0 and 1, not only 2, yields a new layout manager
                    // bound to the fragment's context.
                    SmootherScrollingLinearLayoutManager(fragment.requireContext())
            }
        }
}
