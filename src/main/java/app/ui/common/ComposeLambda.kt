package app.ui.common

import app.http.errors.l6_2
import app.http.errors.v7_2
import app.content.EventItem
import app.content.TimelineItem
import c2.j1_2
import c2.m_2
import c2.q3_2
import c2.r_2
import c2.z2_2
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import app.notifications.PollCallback
import app.worker.ImageGrids
import app.timeline2.ImageGridFragment
import app.timeline2.ImageListFragment
import kotlin.jvm.internal.u_2
import app.event.EventDetailFragment
import app.event.EventDetailItemsBuilder
import app.timeline.details.TimelineDetailFragment
import app.timeline.details.TimelineItemFragment
import app.events.LinkData
import app.events.TextContent
import o2.o_2
import p1.y_2
import allapps.TagActions
import app.launchpad.LaunchpadActions
import app.launchpad.LaunchpadState
import r6.HeaderViews
import app.wiki.PairActions
import app.bookmark.BoundCallbacks
import tq.a_2
import tq.k_2
import tq.n_2
import u6.Badges
import unnamed.SelectTabAction
import dispatch.o0_2
import app.home.homepages.HeaderActions
import app.db.migration.ScreenHost
import app.comments.PairCallbacks
import app.persistence.dao.l3_2

/**
 * Composable content lambda shared by several screens; [caseIndex] selects the content drawn by [render].
 */
class ComposeLambda(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : n_2<Any?, Any?, Any?> {

    /**
     * Entry point called with the composer and the changed-flags value; both arrive untyped, so
     * the casts here fail fast if a caller passes anything other than a composer and a number.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        render(composer as c2.n_2, (changed as Number).toInt())
        return Unit
    }

    /**
     * Every branch begins with the same skip check: when the low two bits of changed equal 2 and
     * the composer reports it can skip, the group is skipped and nothing is drawn or remembered
     * for this pass.
     */
    fun render(composer: c2.n_2, changed: Int) {
        // Sentinel returned by K() when no value has been remembered yet in the current slot;
        // every cached callback is compared against it by identity.
        val empty = m_2.e
        val baseModifier = o_2.b
        val second = secondCaptured
        val first = firstCaptured
        // caseIndex fixes what firstCaptured and secondCaptured hold, so each branch casts them to
        // its own types; constructing this class with a mismatched index and captures throws
        // ClassCastException on first render.
        when (caseIndex) {

            0 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val modifier = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val currentTag = ((second as q3_2).getValue() as TagEditState).tag.name
                val selectedTag = first as a_2<*>
                val composerImpl = composer as r_2
                // Each V(key) call opens a group that must be closed by r(false) before the next
                // call; the keys keep remembered slots stable across recompositions, so changing
                // one discards the cached callback.
                composerImpl.V(1993925054)
                var onLongClick = composerImpl.K()
                // This callback captures nothing, so it is created once and reused for the
                // lifetime of the slot; there is no input to invalidate it.
                if (onLongClick === empty) {
                    onLongClick = TagActions(22)
                    composerImpl.f0(onLongClick)
                }
                val onLongClickAction = onLongClick as a_2<*>
                composerImpl.r(false)

                HeaderViews.header(
                    modifier,
                    currentTag,
                    "",
                    null,
                    selectedTag,
                    onLongClickAction,
                    composerImpl,
                    196998,
                    8
                )
            }

            1 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val fragment = first as EventDetailFragment
                val viewModel = fragment.viewModelLazy.getValue() as EventDetailViewModel
                val event = second as EventItem
                val showDetails = event.showDetails
                val detailItems = (viewModel.itemsBuilder as EventDetailItemsBuilder).build(showDetails)
                val composerImpl = composer as r_2
                composerImpl.V(-1821884337)
                // The callback is rebuilt when either captured input changes; checking only the
                // emptiness sentinel would keep a callback bound to a stale fragment or event.
                val changedInputs = composerImpl.i(fragment) or composerImpl.g(event)
                var nextLink = composerImpl.K()
                if (changedInputs || nextLink === empty) {
                    nextLink = PairCallbacks(1, fragment, event)
                    composerImpl.f0(nextLink)
                }
                val onNextLinkSelected = nextLink as n_2<*, *, *>
                composerImpl.r(false)
                HeaderViews.eventDetailList(detailItems, onNextLinkSelected, composerImpl, 0)
            }

            2 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val onLinkSelected = first as tq.o_2<Any?, Any?, Any?, Any?>
                val linkData = second as LinkData
                // The captured function draws the link itself; this branch only forwards the link
                // data and the composer with zero changed flags, so the function never skips on
                // its own.
                onLinkSelected.invoke(linkData, composer, 0)
            }

            3 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val tabs = first as List<*>
                val selectedIndex = second as j1_2
                // Each tab gets its own keyed group and cached callback; the group key is the same
                // for every iteration, so the order of the list decides which slot a tab reuses.
                tabs.forEachIndexed { index, item ->
                    val tabName = item as String

                    val selectedColor = com.bumptech.glide.e_2.j(R.color.action_color, composer)
                    val unselectedColor = com.bumptech.glide.e_2.j(R.color.n200, composer)
                    // Only the tab whose position matches the stored index is drawn as selected;
                    // an index outside the list leaves every tab unselected.
                    val isSelected = (selectedIndex as z2_2).i() == index
                    val composerImpl = composer as r_2
                    composerImpl.V(1860901188)
                    // The select action captures the tab position, so it is rebuilt whenever the
                    // position at this iteration differs from the remembered one.
                    val indexChanged = composerImpl.e(index)
                    var updateTab = composerImpl.K()
                    if (indexChanged || updateTab === empty) {
                        updateTab = SelectTabAction(index, selectedIndex)
                        composerImpl.f0(updateTab)
                    }
                    val updateTabLambda = updateTab as a_2<*>
                    composerImpl.r(false)

                    l6_2.a(
                        isSelected,
                        updateTabLambda,
                        null,
                        false,
                        k2.h_2.b(-1691761323, TextContent(tabName, 0), composerImpl),
                        null,
                        null,
                        selectedColor,
                        unselectedColor,
                        composerImpl,
                        24576,
                        108
                    )
                }
            }

            4 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val composerImpl = composer as r_2
                composerImpl.V(66504531)
                val host = first as ScreenHost
                val hostChanged = composerImpl.i(host)
                val tabFragment = second as ImageListFragment
                val changedInputs = hostChanged or composerImpl.i(tabFragment)
                var nextTab = composerImpl.K()
                if (changedInputs || nextTab === empty) {
                    // Cases 4 and 6 differ only in the action code (21 and 22) and the fragment
                    // type; the host and the fragment both invalidate the cached action.
                    nextTab = PairActions(21, host, tabFragment)
                    composerImpl.f0(nextTab)
                }
                val onNextTabSelected = nextTab as a_2<*>
                composerImpl.r(false)

                Badges.badge(onNextTabSelected, tabFragment.badge, composerImpl, 0)
            }

            5 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val tabContent = first as List<*>
                val tabFragment = second as ImageListFragment
                val imageLoader = tabFragment.coilImageLoader
                val urlFormatter = tabFragment.imageUrlFormatter
                val composerImpl = composer as r_2
                composerImpl.V(836522716)
                val fragmentChanged = composerImpl.i(tabFragment)
                var tabClick = composerImpl.K()
                if (fragmentChanged || tabClick === empty) {
                    // Cases 5 and 7 build the same grid and differ only in the bound callback code
                    // (4 and 5), which decides how a click on that fragment is handled.
                    tabClick = BoundCallbacks(tabFragment, 4)
                    composerImpl.f0(tabClick)
                }
                val onClickAction = tabClick as n_2<*, *, *>
                composerImpl.r(false)

                ImageGrids.grid(tabContent, imageLoader, urlFormatter, onClickAction, composerImpl, 0)
            }

            6 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val composerImpl = composer as r_2
                composerImpl.V(945454268)
                val host = first as ScreenHost
                val hostChanged = composerImpl.i(host)
                val tabFragment = second as ImageGridFragment
                val changedInputs = hostChanged or composerImpl.i(tabFragment)
                var nextTab = composerImpl.K()
                if (changedInputs || nextTab === empty) {
                    nextTab = PairActions(22, host, tabFragment)
                    composerImpl.f0(nextTab)
                }
                val onNextTabSelected = nextTab as a_2<*>
                composerImpl.r(false)

                Badges.badge(onNextTabSelected, tabFragment.badge, composerImpl, 0)
            }

            7 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val tabContent = first as List<*>
                val tabFragment = second as ImageGridFragment
                val imageLoader = tabFragment.coilImageLoader
                val urlFormatter = tabFragment.imageUrlFormatter
                val composerImpl = composer as r_2
                composerImpl.V(376879653)
                val fragmentChanged = composerImpl.i(tabFragment)
                var tabClick = composerImpl.K()
                if (fragmentChanged || tabClick === empty) {
                    tabClick = BoundCallbacks(tabFragment, 5)
                    composerImpl.f0(tabClick)
                }
                val onClickAction = tabClick as n_2<*, *, *>
                composerImpl.r(false)

                ImageGrids.grid(tabContent, imageLoader, urlFormatter, onClickAction, composerImpl, 0)
            }

            8 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val timelineItem = first as TimelineItem
                val timelineData = timelineItem.data
                // A missing data object or missing options list yields an empty list instead of
                // null, so the poll view always receives a list; pollData itself is passed on and
                // may be null.
                val pollOptions: List<String> = timelineData?.pollOptions?.map { it } ?: emptyList()

                val pollData = timelineItem.data?.pollData
                val composerImpl = composer as r_2
                composerImpl.V(-1612623470)
                val fragment = second as TimelineItemFragment
                // The poll callback captures both the fragment and the timeline item, so a new
                // item rebuilds it; otherwise a response would go to the previous item.
                val changedInputs = composerImpl.i(fragment) or composerImpl.i(timelineItem)
                var pollCallback = composerImpl.K()
                if (changedInputs || pollCallback === empty) {
                    // Cases 8 and 10 share the same poll view and differ only in the host fragment
                    // type and callback code (3 and 4).
                    pollCallback = PollCallback(3, fragment, timelineItem)
                    composerImpl.f0(pollCallback)
                }
                val onPollResponse = pollCallback as k_2<*, *>
                composerImpl.r(false)

                androidx.camera.extensions.internal.sessionprocessor.d_2.h(
                    pollOptions,
                    pollData,
                    onPollResponse,
                    composerImpl,
                    0
                )
            }

            9 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val gridItems = first as List<*>
                val fragment = second as TimelineItemFragment
                val imageLoader = fragment.coilImageLoader
                val urlFormatter = fragment.imageUrlFormatter
                val composerImpl = composer as r_2
                composerImpl.V(-977562735)
                // The grid list is part of the cache check because the callback captures it; a new
                // list with a reused callback would resolve a click against the old items.
                val changedInputs = composerImpl.i(fragment) or composerImpl.i(gridItems)
                var gridItemCallback = composerImpl.K()
                if (changedInputs || gridItemCallback === empty) {
                    gridItemCallback = PairCallbacks(4, fragment, gridItems)
                    composerImpl.f0(gridItemCallback)
                }
                val onGridItemSelected = gridItemCallback as n_2<*, *, *>
                composerImpl.r(false)

                ImageGrids.grid(gridItems, imageLoader, urlFormatter, onGridItemSelected, composerImpl, 0)
            }

            10 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val timelineItem = first as TimelineItem
                val timelineData = timelineItem.data
                val pollOptions: List<String> = timelineData?.pollOptions?.map { it } ?: emptyList()

                val pollData = timelineItem.data?.pollData
                val composerImpl = composer as r_2
                composerImpl.V(1080461453)
                val fragment = second as TimelineDetailFragment
                val changedInputs = composerImpl.i(fragment) or composerImpl.i(timelineItem)
                var pollCallback = composerImpl.K()
                if (changedInputs || pollCallback === empty) {
                    pollCallback = PollCallback(4, fragment, timelineItem)
                    composerImpl.f0(pollCallback)
                }
                val onPollResponse = pollCallback as k_2<*, *>
                composerImpl.r(false)

                androidx.camera.extensions.internal.sessionprocessor.d_2.h(
                    pollOptions,
                    pollData,
                    onPollResponse,
                    composerImpl,
                    0
                )
            }

            11 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                val gridItems = first as List<*>
                val fragment = second as TimelineDetailFragment
                val imageLoader = fragment.coilImageLoader
                val urlFormatter = fragment.imageUrlFormatter
                val composerImpl = composer as r_2
                composerImpl.V(305799983)
                val changedInputs = composerImpl.i(fragment) or composerImpl.i(gridItems)
                var gridItemCallback = composerImpl.K()
                if (changedInputs || gridItemCallback === empty) {
                    gridItemCallback = PairCallbacks(5, fragment, gridItems)
                    composerImpl.f0(gridItemCallback)
                }
                val onGridItemSelected = gridItemCallback as n_2<*, *, *>
                composerImpl.r(false)

                ImageGrids.grid(gridItems, imageLoader, urlFormatter, onGridItemSelected, composerImpl, 0)
            }

            12 -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                // Full-width column with a white background; the colour is resolved from resources
                // on every pass.
                val modifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                    com.bumptech.glide.e_2.j(R.color.white, composer),
                    o0_2.a
                )
                val activity = first as LaunchpadActivity
                val launchpadState = second as q3_2
                // Measure policy for the column that holds the header and the favourites section
                // below it.
                val columnMeasurePolicy = y_2.a(p1.m_2.c, o2.b_2.u0, composer, 0)
                val composerImpl = composer as r_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materializedModifier = o2.a_2.d(composer, modifier)
                val nodeConstructor = m3.k_2.b
                // Emits the column layout node and applies its measure policy, locals, key hash and modifier
                if (composerImpl.a is c2.f_2) {
                    composerImpl.Z()
                    // While inserting, a new node is created with the constructor; on
                    // recomposition the existing node is reused instead.
                    if (composerImpl.O) composerImpl.m(nodeConstructor) else composerImpl.i0()
                    l3_2.q(composer, columnMeasurePolicy, m3.k_2.g)
                    l3_2.q(composer, localMap, m3.k_2.f)
                    val setCompositeKeyHash = m3.k_2.j
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids redundant writes on every recomposition.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        unnamed.j_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    l3_2.q(composer, materializedModifier, m3.k_2.d)
                    val title = (launchpadState.getValue() as LaunchpadState).title
                    val showStandardTags = true

                    composerImpl.V(-191964168)
                    val eventClickChanged = composerImpl.i(activity)
                    var onEventClick = composerImpl.K()
                    if (eventClickChanged || onEventClick === empty) {
                        onEventClick = LaunchpadActions(activity, 0)
                        composerImpl.f0(onEventClick)
                    }
                    val onEventClickAction = onEventClick as a_2<*>
                    composerImpl.r(false)

                    composerImpl.V(-191961034)
                    var onHistoryClick = composerImpl.K()
                    // The history action captures nothing, so it is created once per slot, unlike
                    // the other launchpad actions, which all depend on the activity.
                    if (onHistoryClick === empty) {
                        onHistoryClick = HeaderActions(9)
                        composerImpl.f0(onHistoryClick)
                    }
                    val onHistoryClickAction = onHistoryClick as a_2<*>
                    composerImpl.r(false)

                    HeaderViews.header(
                        baseModifier,
                        title,
                        null,
                        showStandardTags,
                        onEventClickAction,
                        onHistoryClickAction,
                        composer,
                        199686,
                        4
                    )

                    val viewModel = activity.viewModelLazy.getValue() as LaunchpadViewModel
                    // The view model is read twice through the same lazy holder; both reads yield
                    // the same instance once it has been initialised.
                    val favouriteEventTags = (activity.viewModelLazy.getValue() as LaunchpadViewModel).favouriteEventTags

                    composerImpl.V(-191945927)
                    val favEventChanged = composerImpl.i(activity)
                    var onFavEventClick = composerImpl.K()
                    if (favEventChanged || onFavEventClick === empty) {
                        onFavEventClick = LaunchpadActions(activity, 1)
                        composerImpl.f0(onFavEventClick)
                    }
                    val onFavEventClickAction = onFavEventClick as a_2<*>
                    composerImpl.r(false)

                    // Group keys need not follow the order in which groups are opened; only their
                    // stability across passes matters for slot reuse.
                    composerImpl.V(-191954725)
                    val tagSelectedChanged = composerImpl.i(activity)
                    var onTagSelected = composerImpl.K()
                    if (tagSelectedChanged || onTagSelected === empty) {
                        onTagSelected = BoundCallbacks(activity, 6)
                        composerImpl.f0(onTagSelected)
                    }
                    val tagSelected = onTagSelected as n_2<*, *, *>
                    composerImpl.r(false)

                    composerImpl.V(-191947512)
                    val favHistoryChanged = composerImpl.i(activity)
                    var onFavHistoryClick = composerImpl.K()
                    if (favHistoryChanged || onFavHistoryClick === empty) {
                        onFavHistoryClick = LaunchpadActions(activity, 2)
                        composerImpl.f0(onFavHistoryClick)
                    }
                    val onFavHistoryClickAction = onFavHistoryClick as a_2<*>
                    composerImpl.r(false)

                    u_2.g(
                        baseModifier,
                        viewModel,
                        onFavEventClickAction,
                        favouriteEventTags,
                        tagSelected,
                        onFavHistoryClickAction,
                        composer,
                        6,
                        0
                    )

                    // Closes the node group opened by Z() above; returning here skips the error
                    // call used when the applier check fails.
                    composerImpl.r(true)
                    return
                }
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
            }

            else -> {
                if ((changed and 3) == 2 && (composer as r_2).A()) { composer.P(); return }

                // A null tag is drawn as an empty string, and a null or false flag in the second
                // capture picks the unselected colour, so only an explicit true highlights the
                // text.
                val tag = first as String?
                v7_2.b(
                    tag ?: "",
                    null,
                    com.bumptech.glide.e_2.j(if (second as Boolean? == true) R.color.action_color else R.color.n200, composer),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    g4.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    130554
                )
            }
        }
    }
}
