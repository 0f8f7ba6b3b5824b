/*
 * Dispatches view clicks to one of several actions chosen by the integer kind, casting the untyped
 * data and context fields to the types that action expects. The actions cover starting an
 * onboarding web login, search result and filter clicks, snackbar actions, opening attachments,
 * and options sheets for story and timeline headers. A kind with no branch does nothing. The casts
 * run only when the view is clicked, so callers must pair each kind with arguments of exactly the
 * types its branch casts to.
 */
package app.onboard

import android.content.Context
import android.view.View
import app.reports.ReportTarget
import app.timeline2.TimelineOptionsSheet
import app.util3.ContextActivities.Companion.requireHostActivity
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.views.StoryHeaderView
import com.quaranix.messenger.android.views.TimelineHeaderView
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import com.quaranix.messenger.android.views.AttachmentWithPreview
import app.search.CommunityResultViewHolder
import app.search.PageResultViewHolder
import app.search.SearchFilterAdapter
import app.search.SearchFilterAdapter2
import app.search.SearchFilterGroupViewHolder
import app.search.SearchFilterViewHolder
import app.search.SearchResultsAdapter
import com.google.android.material.snackbar.Snackbar

// Shared click listener: [kind] selects the action, [data] and [context] are its arguments.
public class ActionClickListener(val kind: Int, val data: Any?, val context: Any?) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @[Suppress("checkcast")]
                data as List<AuthProvider?>
                @[Suppress("checkcast")]
                context as OnboardingLoginFragment
                // Only the first provider of the list is used; an empty list or a null first entry
                // starts nothing.
                data.firstOrNull()?.let { context.getViewModel().startWebLogin(it) }
            }
            1 -> {
                @[Suppress("checkcast")]
                data as AuthProviderViewHolder
                @[Suppress("checkcast")]
                context as AuthProvider
                (data.onAuthProviderClick as OnboardingLoginFragment).getViewModel().startWebLogin(context)
            }
            2 -> {
                @[Suppress("checkcast")]
                data as PageResultViewHolder
                @[Suppress("checkcast")]
                context as SearchResultsAdapter
                @[Suppress("checkcast")]
                val item = data.item?.item as Page
                context.pageClickHandler.onPage(item)
            }
            3 -> {
                @[Suppress("checkcast")]
                data as CommunityResultViewHolder
                @[Suppress("checkcast")]
                context as SearchResultsAdapter
                @[Suppress("checkcast")]
                val item = data.item?.item as Community
                context.communityClickHandler.onResult(item)
            }
            4 -> {
                @[Suppress("checkcast")]
                data as SearchFilterAdapter2
                @[Suppress("checkcast")]
                context as SearchFilterGroupViewHolder
                @[Suppress("checkcast")]
                val item = data.filters[context.bindingAdapterPosition] as SearchFilter
                item.selected = !item.selected
                // Toggling the filter with id ALL hands off to deselectAllExcept with that id, so
                // no separate refresh is done here.
                if (item.id == "ALL") {
                    data.deselectAllExcept(item.id)
                } else {
                    data.notifyItemChanged(context.bindingAdapterPosition)
                    // The filter list must contain an entry with id ALL, because first throws when
                    // nothing matches. For example, with ALL selected and filter A not selected, a
                    // click on A selects A and unselects ALL.
                    data.filters.first { it.id == "ALL" }.selected =
                        false
                    // A full refresh is needed because the ALL row changed too, and its position
                    // is not known here.
                    data.notifyDataSetChanged()
                }
            }
            6 -> {
                @[Suppress("checkcast")]
                data as SearchFilterAdapter
                @[Suppress("checkcast")]
                context as SearchFilterViewHolder
                // The filter at the clicked row's current position is passed to the delete
                // callback.
                data.onItemClick.deleteFilter(data.items[context.bindingAdapterPosition] as SearchFilter)
            }
            14 -> {
                @[Suppress("checkcast")]
                data as () -> Unit
                @[Suppress("checkcast")]
                context as Snackbar
                // The action runs before the snackbar is dismissed by hand (dismiss event 3), so
                // the dismissal follows the action.
                data.invoke()
                context.dismiss()
            }
            16 -> {
                @[Suppress("checkcast")]
                data as Attachment
                @[Suppress("checkcast")]
                context as AttachmentWithPreview
                val downloadUrl = data.downloadUrl
                // An attachment without a download URL does nothing; otherwise the URL and the
                // original MIME type go to the header's open handler.
                if (downloadUrl != null) {
                    context.mOpenImageHandler.onTextsChanged(downloadUrl, data.originalMimeType)
                }
            }
            20 -> {
                @[Suppress("checkcast")]
                val hostContext = data as Context
                @[Suppress("checkcast")]
                val storyHeader = context as StoryHeaderView

                val hostActivity = hostContext.requireHostActivity()
                val storyItem = storyHeader.currentItem
                // The sheet opens only when the context resolves to a host activity and the header
                // has a current story item.
                if (hostActivity != null && storyItem != null) {
                    val sheet = TimelineOptionsSheet()
                    val supportFragmentManager = hostActivity.supportFragmentManager
                    val reportTarget = ReportTarget(storyItem.id)
                    // Reporting needs the CREATE_REPORTS feature, a report threshold that is
                    // exactly false and a type other than STORY_POST. A null threshold therefore
                    // also blocks reporting.
                    val canReport = storyHeader.featureManager.hasFeature("CREATE_REPORTS") &&
                            storyItem.reportThresholdExceeded == false && storyItem.itemType != TimelineItemType.STORY_POST
                    val itemCallback = storyHeader.callback
                    // Story headers never offer delete or the tertiary action, and their callback
                    // must be set before a click.
                    sheet.showSheet(supportFragmentManager, reportTarget, false, canReport, showTertiaryAction = false, callback = itemCallback!!)
                }
            }
            21 -> {
                @[Suppress("checkcast")]
                val hostContext = data as Context
                @[Suppress("checkcast")]
                val timelineHeader = context as TimelineHeaderView

                val hostActivity = hostContext.requireHostActivity()
                if (hostActivity != null) {
                    val timelineItem = timelineHeader.item
                    if (timelineItem != null) {
                        val permissions = timelineItem.permissions
                        // Delete needs the item's delete permission to be true and the type to be
                        // neither WIKI, BLOG nor STORY_POST. For example, a BLOG item with delete
                        // permission still gets canDelete false.
                        val canDelete = permissions?.delete == true && timelineItem.itemType.let {
                            it != TimelineItemType.WIKI &&
                                    it != TimelineItemType.BLOG &&
                                    it != TimelineItemType.STORY_POST
                        }
                        val sheet2 = TimelineOptionsSheet()
                        val supportFragmentManager2 = hostActivity.supportFragmentManager
                        val reportTarget2 = ReportTarget(timelineHeader.item.id)
                        val timelineItem3 = timelineHeader.item
                        val canReport = timelineHeader.featureManager.hasFeature("CREATE_REPORTS") &&
                                timelineItem3.reportThresholdExceeded == false && timelineItem3.itemType != TimelineItemType.STORY_POST
                        // The tertiary action is shown only when the app's package name equals
                        // this exact string.
                        val showTertiaryAction = timelineHeader.context.packageName == "mobilereview.example"
                        val itemCallback2 = timelineHeader.callback
                        sheet2.showSheet(supportFragmentManager2, reportTarget2, canDelete, canReport, showTertiaryAction, itemCallback2)
                    }
                }
            }
        }
    }
}
