@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.common

import app.content.EventItem
import app.content.TimelineItem
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.node.ComposeUiNode
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import app.notifications.PollCallback
import app.worker.ResponseUtils as ImageGrids
import app.timeline2.ImageGridFragment
import app.timeline2.ImageListFragment
import kotlin.jvm.internal.u_2
import app.event.EventDetailFragment
import app.event.EventDetailItemsBuilder
import app.timeline.details.TimelineDetailFragment
import app.timeline.details.TimelineItemFragment
import app.events.LinkData
import app.events.TextContent
import allapps.TagActions
import app.launchpad.LaunchpadActions
import app.launchpad.LaunchpadState
import r6.HeaderViews
import app.bookmark.BoundCallbacks
import unnamed.SelectTabAction
import app.home.homepages.HeaderActions
import app.comments.PairCallbacks

/**
 * Another version's composables (ComposeLambda's cases that no app file builds), moved verbatim
 * out of ComposeLambda.kt.
 */
class ComposeLambdaLibraryParts(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Entry point called with the composer and the changed-flags value; both arrive untyped, so
     * the casts here fail fast if a caller passes anything other than a composer and a number.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        render(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Every branch begins with the same skip check: when the low two bits of changed equal 2 and
     * the composer reports it can skip, the group is skipped and nothing is drawn or remembered
     * for this pass.
     */
    fun render(composer: Composer, changed: Int) {
        // Sentinel returned by rememberedValue() when no value has been remembered yet in the current slot;
        // every cached callback is compared against it by identity.
        val empty = Composer.Empty
        val baseModifier = Modifier
        val second = secondCaptured
        val first = firstCaptured
        // caseIndex fixes what firstCaptured and secondCaptured hold, so each branch casts them to
        // its own types; constructing this class with a mismatched index and captures throws
        // ClassCastException on first render.
        when (caseIndex) {

            0 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val modifier = baseModifier.fillMaxWidth(1.0f)
                val currentTag = ((second as State<*>).value as TagEditState).tag.name
                val selectedTag = first as Function0<*>
                val composerImpl = composer
                // Each startReplaceGroup(key) call opens a group that must be closed by endReplaceGroup() before the next
                // call; the keys keep remembered slots stable across recompositions, so changing
                // one discards the cached callback.
                composerImpl.startReplaceGroup(1993925054)
                var onLongClick = composerImpl.rememberedValue()
                // This callback captures nothing, so it is created once and reused for the
                // lifetime of the slot; there is no input to invalidate it.
                if (onLongClick === empty) {
                    onLongClick = TagActions(22)
                    composerImpl.updateRememberedValue(onLongClick)
                }
                val onLongClickAction = onLongClick as Function0<*>
                composerImpl.endReplaceGroup()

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
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val fragment = first as EventDetailFragment
                val viewModel = fragment.viewModelLazy.getValue() as EventDetailViewModel
                val event = second as EventItem
                val showDetails = event.showDetails
                val detailItems = (viewModel.itemsBuilder as EventDetailItemsBuilder).build(showDetails)
                val composerImpl = composer
                composerImpl.startReplaceGroup(-1821884337)
                // The callback is rebuilt when either captured input changes; checking only the
                // emptiness sentinel would keep a callback bound to a stale fragment or event.
                val changedInputs = composerImpl.changedInstance(fragment) or composerImpl.changed(event)
                var nextLink = composerImpl.rememberedValue()
                if (changedInputs || nextLink === empty) {
                    nextLink = PairCallbacks(1, fragment, event)
                    composerImpl.updateRememberedValue(nextLink)
                }
                val onNextLinkSelected = nextLink as Function2<*, *, *>
                composerImpl.endReplaceGroup()
                HeaderViews.eventDetailList(detailItems, onNextLinkSelected, composerImpl, 0)
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val onLinkSelected = first as Function3<Any?, Any?, Any?, Any?>
                val linkData = second as LinkData
                // The captured function draws the link itself; this branch only forwards the link
                // data and the composer with zero changed flags, so the function never skips on
                // its own.
                onLinkSelected.invoke(linkData, composer, 0)
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val tabs = first as List<*>
                val selectedIndex = second as MutableIntState
                // Each tab gets its own keyed group and cached callback; the group key is the same
                // for every iteration, so the order of the list decides which slot a tab reuses.
                tabs.forEachIndexed { index, item ->
                    val tabName = item as String

                    val selectedColor = com.bumptech.glide.UiHelpers.colorValue(R.color.action_color, composer)
                    val unselectedColor = com.bumptech.glide.UiHelpers.colorValue(R.color.n200, composer)
                    // Only the tab whose position matches the stored index is drawn as selected;
                    // an index outside the list leaves every tab unselected.
                    val isSelected = selectedIndex.intValue == index
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1860901188)
                    // The select action captures the tab position, so it is rebuilt whenever the
                    // position at this iteration differs from the remembered one.
                    val indexChanged = composerImpl.changed(index)
                    var updateTab = composerImpl.rememberedValue()
                    if (indexChanged || updateTab === empty) {
                        updateTab = SelectTabAction(index, selectedIndex)
                        composerImpl.updateRememberedValue(updateTab)
                    }
                    val updateTabLambda = updateTab as Function0<*>
                    composerImpl.endReplaceGroup()

                    ComposeCalls.tab(
                        isSelected,
                        updateTabLambda,
                        null,
                        false,
                        ComposeCalls.rememberComposableLambda(-1691761323, TextContent(tabName, 0), composerImpl),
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

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val tabContent = first as List<*>
                val tabFragment = second as ImageListFragment
                val imageLoader = tabFragment.coilImageLoader
                val urlFormatter = tabFragment.imageUrlFormatter
                val composerImpl = composer
                composerImpl.startReplaceGroup(836522716)
                val fragmentChanged = composerImpl.changedInstance(tabFragment)
                var tabClick = composerImpl.rememberedValue()
                if (fragmentChanged || tabClick === empty) {
                    // Cases 5 and 7 build the same grid and differ only in the bound callback code
                    // (4 and 5), which decides how a click on that fragment is handled.
                    tabClick = BoundCallbacks(tabFragment, 4)
                    composerImpl.updateRememberedValue(tabClick)
                }
                val onClickAction = tabClick as Function2<*, *, *>
                composerImpl.endReplaceGroup()

                ImageGrids.grid(tabContent, imageLoader, urlFormatter, onClickAction, composerImpl, 0)
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val tabContent = first as List<*>
                val tabFragment = second as ImageGridFragment
                val imageLoader = tabFragment.coilImageLoader
                val urlFormatter = tabFragment.imageUrlFormatter
                val composerImpl = composer
                composerImpl.startReplaceGroup(376879653)
                val fragmentChanged = composerImpl.changedInstance(tabFragment)
                var tabClick = composerImpl.rememberedValue()
                if (fragmentChanged || tabClick === empty) {
                    tabClick = BoundCallbacks(tabFragment, 5)
                    composerImpl.updateRememberedValue(tabClick)
                }
                val onClickAction = tabClick as Function2<*, *, *>
                composerImpl.endReplaceGroup()

                ImageGrids.grid(tabContent, imageLoader, urlFormatter, onClickAction, composerImpl, 0)
            }

            8 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val timelineItem = first as TimelineItem
                val timelineData = timelineItem.data
                // A missing data object or missing options list yields an empty list instead of
                // null, so the poll view always receives a list; pollData itself is passed on and
                // may be null.
                val pollOptions: List<String> = timelineData?.pollOptions?.map { it } ?: emptyList()

                val pollData = timelineItem.data?.pollData
                val composerImpl = composer
                composerImpl.startReplaceGroup(-1612623470)
                val fragment = second as TimelineItemFragment
                // The poll callback captures both the fragment and the timeline item, so a new
                // item rebuilds it; otherwise a response would go to the previous item.
                val changedInputs = composerImpl.changedInstance(fragment) or composerImpl.changedInstance(timelineItem)
                var pollCallback = composerImpl.rememberedValue()
                if (changedInputs || pollCallback === empty) {
                    // Cases 8 and 10 share the same poll view and differ only in the host fragment
                    // type and callback code (3 and 4).
                    pollCallback = PollCallback(3, fragment, timelineItem)
                    composerImpl.updateRememberedValue(pollCallback)
                }
                val onPollResponse = pollCallback as Function1<*, *>
                composerImpl.endReplaceGroup()

                androidx.camera.extensions.internal.sessionprocessor.d_2.h(
                    pollOptions,
                    pollData,
                    onPollResponse,
                    composerImpl,
                    0
                )
            }

            9 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val gridItems = first as List<*>
                val fragment = second as TimelineItemFragment
                val imageLoader = fragment.coilImageLoader
                val urlFormatter = fragment.imageUrlFormatter
                val composerImpl = composer
                composerImpl.startReplaceGroup(-977562735)
                // The grid list is part of the cache check because the callback captures it; a new
                // list with a reused callback would resolve a click against the old items.
                val changedInputs = composerImpl.changedInstance(fragment) or composerImpl.changedInstance(gridItems)
                var gridItemCallback = composerImpl.rememberedValue()
                if (changedInputs || gridItemCallback === empty) {
                    gridItemCallback = PairCallbacks(4, fragment, gridItems)
                    composerImpl.updateRememberedValue(gridItemCallback)
                }
                val onGridItemSelected = gridItemCallback as Function2<*, *, *>
                composerImpl.endReplaceGroup()

                ImageGrids.grid(gridItems, imageLoader, urlFormatter, onGridItemSelected, composerImpl, 0)
            }

            10 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val timelineItem = first as TimelineItem
                val timelineData = timelineItem.data
                val pollOptions: List<String> = timelineData?.pollOptions?.map { it } ?: emptyList()

                val pollData = timelineItem.data?.pollData
                val composerImpl = composer
                composerImpl.startReplaceGroup(1080461453)
                val fragment = second as TimelineDetailFragment
                val changedInputs = composerImpl.changedInstance(fragment) or composerImpl.changedInstance(timelineItem)
                var pollCallback = composerImpl.rememberedValue()
                if (changedInputs || pollCallback === empty) {
                    pollCallback = PollCallback(4, fragment, timelineItem)
                    composerImpl.updateRememberedValue(pollCallback)
                }
                val onPollResponse = pollCallback as Function1<*, *>
                composerImpl.endReplaceGroup()

                androidx.camera.extensions.internal.sessionprocessor.d_2.h(
                    pollOptions,
                    pollData,
                    onPollResponse,
                    composerImpl,
                    0
                )
            }

            11 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val gridItems = first as List<*>
                val fragment = second as TimelineDetailFragment
                val imageLoader = fragment.coilImageLoader
                val urlFormatter = fragment.imageUrlFormatter
                val composerImpl = composer
                composerImpl.startReplaceGroup(305799983)
                val changedInputs = composerImpl.changedInstance(fragment) or composerImpl.changedInstance(gridItems)
                var gridItemCallback = composerImpl.rememberedValue()
                if (changedInputs || gridItemCallback === empty) {
                    gridItemCallback = PairCallbacks(5, fragment, gridItems)
                    composerImpl.updateRememberedValue(gridItemCallback)
                }
                val onGridItemSelected = gridItemCallback as Function2<*, *, *>
                composerImpl.endReplaceGroup()

                ImageGrids.grid(gridItems, imageLoader, urlFormatter, onGridItemSelected, composerImpl, 0)
            }

            12 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                // Full-width column with a white background; the colour is resolved from resources
                // on every pass.
                val modifier = baseModifier.fillMaxWidth(1.0f).background(
                    Color(com.bumptech.glide.UiHelpers.colorValue(R.color.white, composer).toULong()),
                    RectangleShape
                )
                val activity = first as LaunchpadActivity
                val launchpadState = second as State<*>
                // Measure policy for the column that holds the header and the favourites section
                // below it.
                val columnMeasurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = ComposeCalls.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // Emits the column layout node and applies its measure policy, locals, key hash and modifier
                if (composerImpl.applier is Applier<*>) {
                    composerImpl.startReusableNode()
                    // While inserting, a new node is created with the constructor; on
                    // recomposition the existing node is reused instead.
                    if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()
                    setNodeValue(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids redundant writes on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash)
                        composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    setNodeValue(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val title = (launchpadState.value as LaunchpadState).title
                    val showStandardTags = true

                    composerImpl.startReplaceGroup(-191964168)
                    val eventClickChanged = composerImpl.changedInstance(activity)
                    var onEventClick = composerImpl.rememberedValue()
                    if (eventClickChanged || onEventClick === empty) {
                        onEventClick = LaunchpadActions(activity, 0)
                        composerImpl.updateRememberedValue(onEventClick)
                    }
                    val onEventClickAction = onEventClick as Function0<*>
                    composerImpl.endReplaceGroup()

                    composerImpl.startReplaceGroup(-191961034)
                    var onHistoryClick = composerImpl.rememberedValue()
                    // The history action captures nothing, so it is created once per slot, unlike
                    // the other launchpad actions, which all depend on the activity.
                    if (onHistoryClick === empty) {
                        onHistoryClick = HeaderActions(9)
                        composerImpl.updateRememberedValue(onHistoryClick)
                    }
                    val onHistoryClickAction = onHistoryClick as Function0<*>
                    composerImpl.endReplaceGroup()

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

                    composerImpl.startReplaceGroup(-191945927)
                    val favEventChanged = composerImpl.changedInstance(activity)
                    var onFavEventClick = composerImpl.rememberedValue()
                    if (favEventChanged || onFavEventClick === empty) {
                        onFavEventClick = LaunchpadActions(activity, 1)
                        composerImpl.updateRememberedValue(onFavEventClick)
                    }
                    val onFavEventClickAction = onFavEventClick as Function0<*>
                    composerImpl.endReplaceGroup()

                    // Group keys need not follow the order in which groups are opened; only their
                    // stability across passes matters for slot reuse.
                    composerImpl.startReplaceGroup(-191954725)
                    val tagSelectedChanged = composerImpl.changedInstance(activity)
                    var onTagSelected = composerImpl.rememberedValue()
                    if (tagSelectedChanged || onTagSelected === empty) {
                        onTagSelected = BoundCallbacks(activity, 6)
                        composerImpl.updateRememberedValue(onTagSelected)
                    }
                    val tagSelected = onTagSelected as Function2<*, *, *>
                    composerImpl.endReplaceGroup()

                    composerImpl.startReplaceGroup(-191947512)
                    val favHistoryChanged = composerImpl.changedInstance(activity)
                    var onFavHistoryClick = composerImpl.rememberedValue()
                    if (favHistoryChanged || onFavHistoryClick === empty) {
                        onFavHistoryClick = LaunchpadActions(activity, 2)
                        composerImpl.updateRememberedValue(onFavHistoryClick)
                    }
                    val onFavHistoryClickAction = onFavHistoryClick as Function0<*>
                    composerImpl.endReplaceGroup()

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

                    // Closes the node group opened by startReusableNode() above; returning here skips the error
                    // call used when the applier check fails.
                    composerImpl.endNode()
                    return
                }
                ComposeCalls.invalidApplier()
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                // A null tag is drawn as an empty string, and a null or false flag in the second
                // capture picks the unselected colour, so only an explicit true highlights the
                // text.
                val tag = first as String?
                ComposeCalls.text(
                    tag ?: "",
                    null,
                    com.bumptech.glide.UiHelpers.colorValue(if (second as Boolean? == true) R.color.action_color else R.color.n200, composer),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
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

    // Updater.set's generic form as the library compiles it (its call resolves only to the Int form
    // here): the value goes to the node on insertion or when it differs from the remembered one.
    private fun <V> setNodeValue(composer: Composer, value: V, setter: ComposeUiNode.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
}
