/*
 * Renders one of three Compose UIs chosen by kind: a one-image grid for an attachments adapter, a
 * full-size dashboard column of sections, or an image grid for a media widget holder. The instance
 * is itself a (Composer, Int) -> Unit, so invoke hands the composer and change flags straight to
 * renderContent, which casts source, second and third to the types its branch needs. Each branch
 * first tries to skip when nothing changed, then builds click callbacks and caches them in the
 * composer's slot table, so a later pass reuses them until their key object changes. The calls to
 * changed, rememberedValue and the start and end group pairs must run in the same order on every
 * pass, because the composer matches stored slots by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package channel.attachments

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import app.ui.common.ComposeCalls
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import common.IndexedCallback
import communities.MyCommunitiesWidget
import content.TimelineHandlers
import dashboard.DashboardFragment
import dashboard.DashboardItemClickAction as DashboardItemCallback
import dashboard.PageCountFunction as DashboardValueCallback
import dashboard.HomeTranslationsUiModel
import dashboard.DashboardSections
import app.data.response.DashboardOrderResponseItem
import mypages.MyPagesWidget
import rememberhelpers.DashboardRemember
import timeoff.TimeOffWidget
import callbacks.AdapterCallback
import clicks.ImageClickCallback
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import app.widget.holder.MediaWidgetViewHolder
import app.worker.ResponseUtils

// Compose content for several dashboard, timeline and image views; kind selects which one is rendered
class DashboardComposable(
    val kind: Int,
    val source: Any,
    val second: Any,
    val third: Any
) : (Composer, Int) -> Unit {

    /**
     * Lets the instance be passed wherever a composable lambda of this shape is expected; p1 is
     * the active composer and p2 is the change bitmask that renderContent tests before doing any
     * work.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * The meaning of source, second and third depends on kind: 0 takes one ImageSource, a
     * DashboardViewHolder and an AttachmentsAdapter; 1 takes a DashboardFragment and two State
     * holders; 2 takes a TimelineItem, a TimelineDetailsFragment and a List; 3 takes a
     * TimelineDetailsFragment, a TimelineItem and a TimelineItemWithMentions; any other kind takes
     * a List of ImageSource, a MediaWidgetViewHolder and a List. A mismatched argument fails with a
     * ClassCastException at the first cast. Kinds 2 and 3 stand in DashboardComposableLibraryParts.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // Only 0 and 1 have branches of their own; every other value, for example kind = 2, 3 or
        // -1, reaches the else branch and is handled as the image-list case.
        when (kind) {
            0 -> {
                // The body is skipped when the low two bits of changed equal 2 and the composer
                // allows skipping: changed = 2 gives 2 and 3 = 2, so the group is skipped, while
                // changed = 3 or 0 fails the test and the body runs. The same check opens every
                // branch.
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The single source is wrapped in a one-element list so that the same grid
                // renderer used by the else branch can show it.
                val imageSources = listOf(source as ImageSource)
                val coilImageLoader = (second as DashboardViewHolder).coilImageLoader
                val adapter = third as AttachmentsAdapter
                val urlProvider = adapter.imageUrlFormatter
                // The replace group gives the remembered click callback its own slot range; its
                // key only has to stay the same from one pass to the next.
                composer.startReplaceGroup(895310426)
                // changed stores the adapter in the slot table and returns true when it differs
                // from the one stored on the previous pass, so a new adapter instance forces a new
                // callback.
                val hasChanged = composer.changed(adapter)
                var onImageClick = composer.rememberedValue()
                // rememberedValue returns Composer.Empty on the first pass, so the callback is
                // created then and reused afterwards until the adapter changes;
                // updateRememberedValue writes it back into the same slot.
                if (hasChanged || onImageClick === Composer.Empty) {
                    onImageClick = AdapterCallback(adapter, 1)
                    composer.updateRememberedValue(onImageClick)
                }
                composer.endReplaceGroup()
                // The remembered AdapterCallback is cast to a two-argument function and becomes
                // the grid's image click handler.
                ResponseUtils.grid(imageSources, coilImageLoader, urlProvider, onImageClick as (Any?, Any?) -> Unit, composer, 0)
                return
            }
            1 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // fillMaxSize makes the column take all the space its parent allows; the modifier
                // is materialized against the current composition locals a few steps further down.
                val fillModifier = Modifier.fillMaxSize()
                val fragment = source as DashboardFragment
                // Reading .value during composition ties this content to each State;
                // responseItemsState is read on every pass, while launchpadState is read only when
                // an active launchpad item is present.
                val responseItemsState = second as State<*>
                val launchpadState = third as State<*>
                // Column filling the whole size, with the default arrangement and alignment
                val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The compound key hash and the composition-local map describe this position in
                // the composition; both are written into the layout node below.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = ComposeCalls.materializeModifier(composer, fillModifier)
                val factory = ComposeUiNode.Constructor
                // The applier check runs before any node is created or reused;
                // ComposeCalls.invalidApplier is called when the check fails.
                if (composer.applier !is Applier<*>) {
                    ComposeCalls.invalidApplier()
                }
                // startReusableNode opens the node group that endNode closes at the end of this
                // branch; every widget emitted in between becomes a child of this column.
                composer.startReusableNode()
                // On the first pass, when the composer is inserting, a new layout node is built
                // from ComposeUiNode.Constructor; on later passes the node already in the tree is
                // reused and only updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a property only when the node is new or the value differs
                // from the one set last time, so an unchanged measure policy, local map or
                // modifier is not reapplied on recomposition.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered in the slot table and pushed to the node only when
                // inserting or when it differs from the stored value, the same rule Updater.set
                // follows for the other properties.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // This group brackets the optional welcome title so the slots of the sections that
                // follow keep their positions whether or not the title is emitted.
                composer.startReplaceGroup(-1176001617)
                // The section title depends on the application id of the build
                if ("com.example.client.engage.android".startsWith("com.example.messenger.android")) {
                    fragment.renderSectionTitle(
                        0,
                        composer,
                        (ComposeCalls.collectAsState(fragment.viewModel.userSummaryFlow, composer, 0).value as HomeTranslationsUiModel).welcomeMessage
                    )
                }
                composer.endReplaceGroup()
                // The sections group is opened even when the list is empty; in that case it stays
                // empty and the column holds nothing further.
                composer.startReplaceGroup(-1175987822)
                // responseItemsState.value must be a Collection of DashboardOrderResponseItem,
                // otherwise the cast fails; items are rendered in list order, one section per
                // item.
                if (!(responseItemsState.value as Collection<*>).isEmpty()) {
                    for (item in (responseItemsState.value as Iterable<DashboardOrderResponseItem>)) {
                        // Every item gets its own replace group under the same key, so the number
                        // of groups tracks the list size and an inactive item leaves an empty
                        // group rather than none.
                        composer.startReplaceGroup(-1175984531)
                        // Inactive items render nothing; for active ones item.name selects the
                        // widget, and two items with the same name each render that widget once.
                        if (item.active) {
                            when (item.name) {
                                "launchpad" -> {
                                    // Every named case wraps its content in a group with a
                                    // distinct key, so when an item's name changes the old
                                    // widget's slots are replaced instead of being reused for a
                                    // different widget.
                                    composer.startReplaceGroup(-911771033)
                                    // The view model is read from the fragment on every pass; only
                                    // the callbacks below are cached.
                                    val viewModel = fragment.viewModel
                                    val launchpadValue = launchpadState.value as Boolean
                                    composer.startReplaceGroup(-167952064)
                                    // Each callback below is cached with the fragment as its key:
                                    // a different fragment instance rebuilds it, otherwise the
                                    // value stored in the slot is reused.
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        // Only the result of rememberAction is assigned here; no
                                        // updateRememberedValue call follows in this method,
                                        // unlike the DashboardItemCallback cases.
                                        firstAction = DashboardRemember.rememberAction(fragment, 0, composer)
                                    }
                                    // startNextGroup receives a new group key and the fragment,
                                    // and its Boolean result plays the part that composer.changed
                                    // plays for the first action: true, or an empty slot, rebuilds
                                    // the callback.
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167948940, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 2)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167955926, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 14, composer)
                                    }
                                    val thirdChanged = DashboardRemember.startNextGroup(composer, false, -167954128, fragment)
                                    var thirdAction = composer.rememberedValue()
                                    if (thirdChanged || thirdAction === Composer.Empty) {
                                        thirdAction = DashboardRemember.rememberAction(fragment, 17, composer)
                                    }
                                    composer.endReplaceGroup()
                                    // The four cached callbacks, the view model and the launchpad
                                    // flag go to renderLaunchpad; each cast assumes the cached
                                    // value has that function shape and throws otherwise.
                                    TimelineHandlers.renderLaunchpad(
                                        firstAction as () -> Unit,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        secondAction as () -> Unit,
                                        thirdAction as () -> Unit,
                                        viewModel,
                                        launchpadValue,
                                        composer,
                                        0
                                    )
                                    composer.endReplaceGroup()
                                }
                                "time-off" -> {
                                    composer.startReplaceGroup(-905491983)
                                    // The time-off widget caches nothing here; it receives the
                                    // user summary flow, the item and the time-off flow straight
                                    // from the view model.
                                    TimeOffWidget.render(fragment.viewModel.userSummaryFlow, item, fragment.viewModel.timeOffFlow, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "my-communities" -> {
                                    composer.startReplaceGroup(-910848690)
                                    // Three flows from the view model feed the communities widget;
                                    // the user summary flow is passed as its last flow argument.
                                    val communitiesFlow = fragment.viewModel.myCommunitiesFlow
                                    val communitiesStatusFlow = fragment.viewModel.myCommunitiesStatusFlow
                                    val translationsFlow = fragment.viewModel.userSummaryFlow
                                    composer.startReplaceGroup(-167921910)
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        firstAction = DashboardRemember.rememberAction(fragment, 18, composer)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167920016, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 19, composer)
                                    }
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167917654, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 6)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    val thirdChanged = DashboardRemember.startNextGroup(composer, false, -167907838, fragment)
                                    var thirdAction = composer.rememberedValue()
                                    if (thirdChanged || thirdAction === Composer.Empty) {
                                        thirdAction = DashboardRemember.rememberAction(fragment, 20, composer)
                                    }
                                    val fourthChanged = DashboardRemember.startNextGroup(composer, false, -167901260, fragment)
                                    var fourthAction = composer.rememberedValue()
                                    if (fourthChanged || fourthAction === Composer.Empty) {
                                        fourthAction = DashboardRemember.rememberAction(fragment, 21, composer)
                                    }
                                    val valueChanged = DashboardRemember.startNextGroup(composer, false, -167898095, fragment)
                                    var valueCallback = composer.rememberedValue()
                                    if (valueChanged || valueCallback === Composer.Empty) {
                                        // The value callback takes one argument, unlike the
                                        // two-argument item callback, and is cast to (Any?) ->
                                        // Unit when it is passed on.
                                        valueCallback = DashboardValueCallback(fragment, 2)
                                        composer.updateRememberedValue(valueCallback)
                                    }
                                    val fifthChanged = DashboardRemember.startNextGroup(composer, false, -167904937, fragment)
                                    val rememberedFifth = composer.rememberedValue()
                                    // The same remember rule is written as one expression here:
                                    // the stored value is kept only when the fragment is unchanged
                                    // and the slot is not empty, otherwise rememberAction supplies
                                    // a new one.
                                    val fifthAction = (if (!fifthChanged && rememberedFifth !== Composer.Empty) rememberedFifth else DashboardRemember.rememberAction(fragment, 1, composer)) as () -> Unit
                                    composer.endReplaceGroup()
                                    // The callbacks are positional: several share the () -> Unit
                                    // shape, so swapping two of them would still compile but wire
                                    // the widget to the wrong actions.
                                    MyCommunitiesWidget.render(
                                        item,
                                        communitiesFlow,
                                        communitiesStatusFlow,
                                        firstAction as () -> Unit,
                                        secondAction as () -> Unit,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        thirdAction as () -> Unit,
                                        fourthAction as () -> Unit,
                                        valueCallback as (Any?) -> Unit,
                                        fifthAction,
                                        translationsFlow,
                                        composer,
                                        0,
                                        0
                                    )
                                    composer.endReplaceGroup()
                                }
                                "my-pages" -> {
                                    composer.startReplaceGroup(-909640062)
                                    val pagesFlow = fragment.viewModel.myPagesFlow
                                    // The caching scheme matches the communities case, with its
                                    // own group keys so the two sections never share slots.
                                    composer.startReplaceGroup(-167885974)
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        firstAction = DashboardRemember.rememberAction(fragment, 2, composer)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167884080, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 3, composer)
                                    }
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167881914, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 0)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    val thirdChanged = DashboardRemember.startNextGroup(composer, false, -167873220, fragment)
                                    var thirdAction = composer.rememberedValue()
                                    if (thirdChanged || thirdAction === Composer.Empty) {
                                        thirdAction = DashboardRemember.rememberAction(fragment, 4, composer)
                                    }
                                    val fourthChanged = DashboardRemember.startNextGroup(composer, false, -167870592, fragment)
                                    var fourthAction = composer.rememberedValue()
                                    if (fourthChanged || fourthAction === Composer.Empty) {
                                        fourthAction = DashboardRemember.rememberAction(fragment, 5, composer)
                                    }
                                    val valueChanged = DashboardRemember.startNextGroup(composer, false, -167867911, fragment)
                                    var valueCallback = composer.rememberedValue()
                                    if (valueChanged || valueCallback === Composer.Empty) {
                                        valueCallback = DashboardValueCallback(fragment, 1)
                                        composer.updateRememberedValue(valueCallback)
                                    }
                                    composer.endReplaceGroup()
                                    // MyPagesWidget receives the pages flow, six cached callbacks
                                    // and the user summary flow, in that order.
                                    MyPagesWidget.render(
                                        item,
                                        pagesFlow,
                                        firstAction as () -> Unit,
                                        secondAction as () -> Unit,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        thirdAction as () -> Unit,
                                        fourthAction as () -> Unit,
                                        valueCallback as (Any?) -> Unit,
                                        fragment.viewModel.userSummaryFlow,
                                        composer,
                                        0
                                    )
                                    composer.endReplaceGroup()
                                }
                                "news" -> {
                                    composer.startReplaceGroup(-907274824)
                                    val translationsFlow = fragment.viewModel.userSummaryFlow
                                    val newsFlow = fragment.viewModel.newsFlow
                                    composer.startReplaceGroup(-167805622)
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        firstAction = DashboardRemember.rememberAction(fragment, 10, composer)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167803728, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 11, composer)
                                    }
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167801515, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 4)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    composer.endReplaceGroup()
                                    // The extra callback has no key, so it is built once on the
                                    // first pass and then reused for as long as this slot exists;
                                    // nothing here ever marks it stale.
                                    composer.startReplaceGroup(-167791994)
                                    var extraCallback = composer.rememberedValue()
                                    if (extraCallback === Composer.Empty) {
                                        extraCallback = IndexedCallback(3)
                                        composer.updateRememberedValue(extraCallback)
                                    }
                                    composer.endReplaceGroup()
                                    // In the news section the item callback goes in the sixth
                                    // position and the extra callback in the seventh; the two
                                    // trailing integers are passed to articles as they stand.
                                    DashboardSections.articles(
                                        translationsFlow,
                                        item,
                                        newsFlow,
                                        firstAction as () -> Unit,
                                        secondAction as () -> Unit,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        extraCallback as (Any?, Any?) -> Unit,
                                        composer,
                                        1572864,
                                        0
                                    )
                                    composer.endReplaceGroup()
                                }
                                "recent-content" -> {
                                    composer.startReplaceGroup(-908698964)
                                    val translationsFlow = fragment.viewModel.userSummaryFlow
                                    val recentContentFlow = fragment.viewModel.recentContentFlow
                                    composer.startReplaceGroup(-167851446)
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        firstAction = DashboardRemember.rememberAction(fragment, 6, composer)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167849552, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 7, composer)
                                    }
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167847946, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 1)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    composer.endReplaceGroup()
                                    // Recent content passes null where news passes its item
                                    // callback and moves the item callback to the seventh
                                    // position; the final argument is 32, where news passes 0.
                                    DashboardSections.articles(
                                        translationsFlow,
                                        item,
                                        recentContentFlow,
                                        firstAction as () -> Unit,
                                        secondAction as () -> Unit,
                                        null,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        composer,
                                        0,
                                        32
                                    )
                                    composer.endReplaceGroup()
                                }
                                "trending-articles" -> {
                                    composer.startReplaceGroup(-908008749)
                                    val trendingArticlesFlow = fragment.viewModel.trendingArticlesFlow
                                    val translationsFlow = fragment.viewModel.userSummaryFlow
                                    composer.startReplaceGroup(-167832566)
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        firstAction = DashboardRemember.rememberAction(fragment, 8, composer)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167830672, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 9, composer)
                                    }
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167828391, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 3)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    composer.endReplaceGroup()
                                    // Trending articles use the same argument layout as recent
                                    // content, only with the trending flow and their own cached
                                    // callbacks.
                                    DashboardSections.articles(
                                        translationsFlow,
                                        item,
                                        trendingArticlesFlow,
                                        firstAction as () -> Unit,
                                        secondAction as () -> Unit,
                                        null,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        composer,
                                        0,
                                        32
                                    )
                                    composer.endReplaceGroup()
                                }
                                "upcoming-events" -> {
                                    composer.startReplaceGroup(-906466995)
                                    val translationsFlow = fragment.viewModel.userSummaryFlow
                                    val eventsFlow = fragment.viewModel.upcomingEventsFlow
                                    val eventsStatusFlow = fragment.viewModel.upcomingEventsStatusFlow
                                    composer.startReplaceGroup(-167775088)
                                    val firstChanged = composer.changed(fragment)
                                    var firstAction = composer.rememberedValue()
                                    if (firstChanged || firstAction === Composer.Empty) {
                                        firstAction = DashboardRemember.rememberAction(fragment, 12, composer)
                                    }
                                    val callbackChanged = DashboardRemember.startNextGroup(composer, false, -167767454, fragment)
                                    var itemCallback = composer.rememberedValue()
                                    if (callbackChanged || itemCallback === Composer.Empty) {
                                        itemCallback = DashboardItemCallback(fragment, 5)
                                        composer.updateRememberedValue(itemCallback)
                                    }
                                    val secondChanged = DashboardRemember.startNextGroup(composer, false, -167776982, fragment)
                                    var secondAction = composer.rememberedValue()
                                    if (secondChanged || secondAction === Composer.Empty) {
                                        secondAction = DashboardRemember.rememberAction(fragment, 13, composer)
                                    }
                                    val thirdChanged = DashboardRemember.startNextGroup(composer, false, -167773024, fragment)
                                    var thirdAction = composer.rememberedValue()
                                    if (thirdChanged || thirdAction === Composer.Empty) {
                                        thirdAction = DashboardRemember.rememberAction(fragment, 15, composer)
                                    }
                                    val fourthChanged = DashboardRemember.startNextGroup(composer, false, -167770268, fragment)
                                    var fourthAction = composer.rememberedValue()
                                    if (fourthChanged || fourthAction === Composer.Empty) {
                                        fourthAction = DashboardRemember.rememberAction(fragment, 16, composer)
                                    }
                                    composer.endReplaceGroup()
                                    // events receives both the events flow and its status flow,
                                    // followed by the cached actions and the item callback in the
                                    // order shown.
                                    DashboardSections.events(
                                        translationsFlow,
                                        item,
                                        eventsFlow,
                                        eventsStatusFlow,
                                        firstAction as () -> Unit,
                                        itemCallback as (Any?, Any?) -> Unit,
                                        secondAction as () -> Unit,
                                        thirdAction as () -> Unit,
                                        fourthAction as () -> Unit,
                                        composer,
                                        0,
                                        0
                                    )
                                    composer.endReplaceGroup()
                                }
                                else -> {
                                    // A name that matches no case still opens and closes an empty
                                    // group with a fixed key, so every active item emits exactly
                                    // one group.
                                    composer.startReplaceGroup(-905206969)
                                    composer.endReplaceGroup()
                                }
                            }
                        }
                        // Closes the per-item group opened before the active check, for active and
                        // inactive items alike.
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
                // endNode closes the column node opened by startReusableNode; the sections emitted
                // above are its children.
                composer.endNode()
                return
            }
            else -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Every kind other than 0 and 1 expects a List of ImageSource, a
                // MediaWidgetViewHolder and a List here; an empty image list is passed to the grid
                // as it is.
                val imageSources = source as List<ImageSource>
                val host = second as MediaWidgetViewHolder
                // In this branch the image loader and URL formatter come from the holder, not from
                // the adapter used in kind 0.
                val coilImageLoader = host.coilImageLoader
                val urlProvider = host.imageUrlFormatter
                composer.startReplaceGroup(1417514499)
                val hostChanged = composer.changed(host)
                val selectedItems = third as List<*>
                // or does not short-circuit, so composer.changed(selectedItems) runs on every pass
                // even when the host changed; skipping that call would shift the slot positions of
                // everything after it. A new host or a new selection list rebuilds the click
                // callback.
                val hasChanged = hostChanged or composer.changed(selectedItems)
                var onImageClick = composer.rememberedValue()
                if (hasChanged || onImageClick === Composer.Empty) {
                    // The callback captures both the host and the selection list, which is why
                    // both serve as its keys.
                    onImageClick = ImageClickCallback(8, host, selectedItems)
                    composer.updateRememberedValue(onImageClick)
                }
                composer.endReplaceGroup()
                // This is the same grid call as kind 0, but with an image list of any length and
                // the holder's loader.
                ResponseUtils.grid(imageSources, coilImageLoader, urlProvider, onImageClick as (Any?, Any?) -> Unit, composer, 0)
                return
            }
        }
    }
}
