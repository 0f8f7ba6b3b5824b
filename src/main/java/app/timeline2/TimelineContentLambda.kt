/*
 * Renders a timeline entry in Jetpack Compose through one callable object whose type field picks
 * one of two bodies. The constructor that takes the TimelineItem first builds type 1. Type 1 opens
 * a movable group keyed by the item id and hands TimelineSurface a type-0 instance built from the
 * same fields. Type 0 emits a column layout node and remembers four click actions across
 * recompositions. It passes those actions, with the item's texts and media, to LinkPreviewContent
 * inside that node. Both bodies return early when the composer allows skipping.
 */
package app.timeline2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import callbacks.ClickActions
import app.content.TimelineItem
import previews.LinkPreviewContent
import app.db.migration.TimelineListItem
import theme.TimelineSurface

/**
 * The primary constructor is private, so type is set only by the two secondary constructors below
 * and is always 0 or 1.
 */
class TimelineContentLambda private constructor(
    val type: Int,
    val timelineItem: TimelineItem,
    val mainText: String?,
    val subText: String?,
    val model: TimelineViewModelHolder,
    val anInt: TimelineListItem?,
) : Function2<Composer, Int, Unit> {

    /**
     * Putting the item first in the argument list selects type 1, the wrapper body.
     */
    constructor(timelineItem: TimelineItem,
                mainText: String?,
                subText: String?,
                model: TimelineViewModelHolder,
                anInt: TimelineListItem?) : this(1, timelineItem, mainText, subText, model, anInt)

    /**
     * Putting the item third selects type 0, the preview body. The two overloads differ only in
     * parameter order, so argument order alone picks the branch.
     */
    constructor(mainText: String?,
                subText: String?,
                timeTextContent: TimelineItem,
                model: TimelineViewModelHolder,
                anInt: TimelineListItem?) : this(0, timeTextContent, mainText, subText, model, anInt)

    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 6 gives 6 and 3 = 2, so it may skip, while
                // changed = 0 or 1 always runs the body.
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val mainText = mainText
                val subText = subText

                // Column layout node that holds the link preview
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The hash, locals and modifier are read first. The node is then started so that
                // the Updater calls below target it.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = materializeModifier(composer, Modifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A fresh node is created on first insertion; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only on insertion or when it differs from
                // the remembered value, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)

                val translationAvailable = timelineItem.translationAvailable
                val data = timelineItem.data
                val title = data?.title
                val excerpt = data?.excerpt
                val teaserMedia = data?.teaserMedia

                // Each of the four groups below remembers one action. An action is rebuilt only
                // when a captured instance changed or its slot is still Composer.Empty, so the
                // callbacks keep their identity between recompositions.
                composer.startReplaceableGroup(-1152878607)
                val model = model
                val openChanged = composer.changedInstance(model)
                var openAction = composer.rememberedValue()
                if (openChanged || openAction == Composer.Empty) {
                    openAction = LinkPreviewActions(model, 0)
                    composer.updateRememberedValue(openAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onOpenTimelineItem = openAction as () -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1152876537)
                val closeChanged = composer.changedInstance(model)
                var closeAction = composer.rememberedValue()
                if (closeChanged || closeAction == Composer.Empty) {
                    closeAction = LinkPreviewActions(model, 1)
                    composer.updateRememberedValue(closeAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onCloseTimelineItem = closeAction as () -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1152874752)
                // This action also captures anInt, so a different list item rebuilds it even when
                // the model is unchanged.
                val praiseChanged = composer.changedInstance(model) or composer.changedInstance(anInt)
                var praiseAction = composer.rememberedValue()
                if (praiseChanged || praiseAction == Composer.Empty) {
                    praiseAction = ClickActions(15, model, anInt)
                    composer.updateRememberedValue(praiseAction)
                }
                @Suppress("UNCHECKED_CAST")
                val listenerForPraiseItem = praiseAction as () -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1152872094)
                // The share action captures timelineItem as well, so it is rebuilt when either
                // instance changes.
                val shareChanged = composer.changedInstance(model) or composer.changedInstance(timelineItem)
                var shareAction = composer.rememberedValue()
                if (shareChanged || shareAction == Composer.Empty) {
                    shareAction = ClickActions(16, model, timelineItem)
                    composer.updateRememberedValue(shareAction)
                }
                @Suppress("UNCHECKED_CAST")
                val listenerForShareItem = shareAction as () -> Unit
                composer.endReplaceableGroup()

                // The Android context passed to LinkPreviewContent comes from the model's view
                // binding root.
                val context = model.binding.root.context
                LinkPreviewContent(
                    mainText, subText, translationAvailable, title, excerpt,
                    teaserMedia, onOpenTimelineItem, onCloseTimelineItem, listenerForPraiseItem,
                    listenerForShareItem, context, model.imageUrlFormatter, model.coilImageLoader,
                    composer, 0, 0
                )
                // Closes the column node opened by startReusableNode, so everything
                // LinkPreviewContent emitted becomes its child.
                composer.endNode()
            }
            else -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val id = timelineItem.id

                // Keying the movable group by the item id lets Compose carry this entry's state
                // with it when items are reordered.
                composer.startMovableGroup(-1672629674, id)
                // The inner content is a type-0 instance over the same fields, passed with a fixed
                // key through k2.h_2.b.
                TimelineSurface(false, k2.h_2.b(1758622440, TimelineContentLambda(mainText, subText, timelineItem, model, anInt), composer), composer, 48, 1)
                composer.endMovableGroup()
            }
        }
    }
}
