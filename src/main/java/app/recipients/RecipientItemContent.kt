/*
 * Renders one entry of a lazy recipient list in one of two layouts, chosen by which constructor
 * built the object. Both layouts read items[index] and parse the sender's type name into a
 * RecipientType. They then pick an avatar, an icon or nothing by that enum's ordinal. Layout 0
 * emits a row of avatar, full slug text, a weighted spacer and a checkbox whose click lambda is
 * remembered per parent and item. The other layout emits a clickable column holding a 32 dp avatar
 * box and a short name label. Both check change bits to decide whether to skip, match every group
 * or node start with an end, and keep remembered lambdas in the composer's slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.recipients

import unnamed.CommonHelpers
import app.ui.common.ComposeCalls
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sharetarget.SenderItem
import app.senders.SenderSelection
import avatar.AvatarImage
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.RecipientType
import common.shorten
import fields.FieldHelpers
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Updater
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

/**
 * Four-argument lambda whose invoke receives the lazy item scope, the item index, the composer and
 * the changed mask; all configuration is captured in fields at construction and never reassigned.
 */
class RecipientItemContent : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the layout in invoke: 0 gives the row with a checkbox, any other value gives the
     * clickable column; the constructors set only 0 or 1.
     */
    val special: Int
    /**
     * Entries addressed by the lazy list's index argument; an index at or beyond items.size makes
     * items[index] throw.
     */
    val items: List<SenderItem>
    /**
     * Base modifier for the row or column, also reused as the starting point for the name width,
     * spacer weight, avatar size and label padding.
     */
    val modifier: Modifier
    /**
     * Passed with each item into SenderItemClickLambda; a different instance here causes the
     * remembered click lambda to be rebuilt.
     */
    val parent: SenderSelection
    /**
     * Given to every AvatarImage call, so avatar taps run this callback rather than the per-item
     * lambda.
     */
    val onClick: () -> Unit
    /**
     * When true, some recipient types show the ic_pages_black icon instead of an avatar; which
     * types depends on the layout, see the when branches.
     */
    val showUnlabeled: Boolean

    /**
     * Builds the column layout (special = 1); RecipientRowsBuilder uses this form, passing an
     * ArrayList of checked items.
     */
    constructor(
        items: ArrayList<SenderItem>, modifier: Modifier, parent: SenderSelection, onClick: () -> Unit,
        showUnlabeled: Boolean,
    ) : super(4) {
        special = 1
        this.items = items
        this.modifier = modifier
        this.parent = parent
        this.onClick = onClick
        this.showUnlabeled = showUnlabeled
    }

    /**
     * Builds the row layout (special = 0); the parameter order differs from the other constructor,
     * with parent last, so arguments must be placed with care.
     */
    constructor(
        items: List<SenderItem>, modifier: Modifier, onClick: () -> Unit, showUnlabeled: Boolean,
        parent: SenderSelection,
    ) : super(4) {
        special = 0
        this.items = items
        this.modifier = modifier
        this.onClick = onClick
        this.showUnlabeled = showUnlabeled
        this.parent = parent
    }

    /**
     * Untyped bridge required by Function4: casts each argument to its real type and forwards it,
     * so a wrong type throws ClassCastException; the result is always Unit.
     */
    override fun invoke(
        p1: Any?, p2: Any?,
        p3: Any?, p4: Any?
    ): Any? {
        invoke(
            p1 as LazyItemScope, (p2 as Number).toInt(), p3
                    as Composer, (p4 as Number).toInt()
        )
        return Unit
    }

    /**
     * Emits the UI for items[index]; changed carries bits from the caller saying whether lazyItem
     * and index are already known to be unchanged, and when those bits are zero the composer is
     * asked directly.
     */
    fun invoke(
        lazyItem: LazyItemScope, index: Int,
        composer: Composer, changed: Int
    ) {
        // Value the composer returns for a slot never written; compared by identity below to
        // detect the first composition of this item.
        val empty = Composer.Empty
        when (special) {
            0 -> {
                val dirty: Int
                // The 6 bits describe lazyItem; when the caller left them zero, composer.changed
                // picks 4 if it differs from last time or 2 if it is the same.
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as Composer).changed(lazyItem)) 4 else 2
                } else dirty = changed

                // Skip when nothing changed and the composer is skipping
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as Composer).changed(index)) 32 else 16) else dirty)
                            and 0x93) == 146
                ) {
                    // Reached only when the masked dirty value equals 146: for example changed =
                    // 0x80 with lazyItem and index both unchanged gives 0x80 | 2 | 16 = 146; bit
                    // 0x80 can come only from the caller's changed, so without it the item is
                    // always recomposed.
                    val skippingComposer = composer as Composer
                    // Skipping keeps the previous output for this group; if the composer is not
                    // skipping, composition continues even though the inputs match.
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // Throws IndexOutOfBoundsException if index is outside items, so the lazy list
                // must report items.size as its count.
                val item = items[index]
                val composerImpl = composer as Composer

                // Outer replace group for the whole row; it is closed only at the end of this
                // branch, after endNode.
                composerImpl.startReplaceGroup(55823781)
                // Full-width row padded 24 dp horizontally and 16 dp vertically, with the same 16
                // dp used as the gap between children.
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val spacing = 16f
                val padding = fullWidth.padding(horizontal = 24f.dp, vertical = spacing.dp)
                val rowPolicy = ComposeCalls.rowMeasurePolicy(
                    Arrangement.spacedBy(spacing.dp),
                    o2.b_2.t0,
                    composerImpl, 54
                )
                // Key hash and composition locals are read before the node starts so they describe
                // this position; both are written onto the node below.
                val composeStateRestorationTracer = composerImpl.compoundKeyHash
                val pendingCompositionLocals = composerImpl.currentCompositionLocalMap
                val viewHolderComposition = ComposeCalls.materializeModifier(composerImpl, padding)
                val nodeFactory = ComposeUiNode.Constructor
                // Layout nodes can only be emitted under an applier of type Applier<*>; anything else
                // throws.
                if (composerImpl.applier !is Applier<*>) {
                    // The helper call precedes the throw, so any non-Applier applier ends
                    // composition of this item with an exception.
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode must be paired with the endNode at the end of this branch; a
                // new layout node is created while inserting, and the existing node is reused on
                // recomposition.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory)
                else composerImpl.useNode()


                // Each property is written onto the current node through Updater: measure policy,
                // then resolved locals, then key hash, then modifier.
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(pendingCompositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is handed to CommonHelpers.registerAndConfigure only on first
                // insertion or when the remembered hash differs from the current one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != composeStateRestorationTracer) {
                    CommonHelpers.registerAndConfigure(
                        composeStateRestorationTracer,
                        composerImpl,
                        composeStateRestorationTracer,
                        setKeyHash
                    )
                }
                Updater<ComposeUiNode>(composerImpl).set(viewHolderComposition, ComposeUiNode.SetModifier)
                // A null type name is parsed as an empty string, and the branch below is chosen by
                // the enum's ordinal, so reordering RecipientType's constants changes which avatar
                // each type gets.
                val rt =
                    RecipientType.parseRecipientType(item.sender.typeName ?: "")
                val photo = item.sender
                // Each branch opens and closes its own replace group with a distinct key, keeping
                // group starts and ends balanced whichever type is shown.
                when (rt.ordinal) {
                    // Ordinal 0: avatar image with empty initials and the default shape.
                    0 -> {
                        composerImpl.startReplaceGroup(1565717875)
                        AvatarImage(
                            null, 0f, "",
                            photo.imageUrls.avatar, null,
                            0L, 0, 0, onClick, composerImpl, 384, 243
                        )

                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 4: initials plus avatar clipped by RoundedCornerShape(4), whose Int
                    // argument is a corner percentage.
                    4 -> {
                        composerImpl.startReplaceGroup(1565884996)

                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials, photo.imageUrls.avatar,
                            RoundedCornerShape(4), 0L, 0, 0, onClick, composerImpl, 0, 227
                        )
                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 1: initials plus avatar with the default shape.
                    1 -> {
                        composerImpl.startReplaceGroup(1566122022)
                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials, photo.imageUrls.avatar, null,
                            0L, 0, 0, onClick, composerImpl, 0, 243
                        )
                        composerImpl.endReplaceGroup()
                    }

                    // Ordinals 2 and 3 share one outcome in this layout: the ic_pages_black icon
                    // tinted n75 when showUnlabeled is true, otherwise a rounded initials avatar.
                    2, 3 -> {
                        composerImpl.startReplaceGroup(1566365062)
                        if (showUnlabeled) {
                            composerImpl.startReplaceGroup(-1196396295)

                            androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                                null, R.drawable.ic_pages_black, R.color.n75,
                                composerImpl, 432, 1
                            )

                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1566529920)
                            AvatarImage(
                                null, 0f,
                                photo.displayNameInitials, photo.imageUrls.avatar, RoundedCornerShape(4),
                                0L, 0, 0, onClick, composerImpl, 0, 0xE3
                            )
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 5 emits an empty group, so the row starts directly with the name.
                    5 -> {
                        composerImpl.startReplaceGroup(1566757646)
                        composerImpl.endReplaceGroup()
                    }

                    else -> {
                        // Any other ordinal closes its group and then throws
                        // NoWhenBranchMatchedException, ending composition of this item.
                        composerImpl.startReplaceGroup(-1196421151)

                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                // A null slug shows as empty text; this layout shows the full slug, unlike the
                // shortened label of the column layout.
                val slug = photo.slug
                val text = slug ?: ""
                // Name is capped at 250 dp wide, 14 sp, start-aligned, with the black text color
                // resolved through the composer.
                val nameWidth = modifier.width(250f.dp)
                val fontSize = com.bumptech.glide.ValueHelpers.sp(14)
                val textColor = com.bumptech.glide.UiHelpers.colorValue(R.color.text_color_black, composerImpl)
                ComposeCalls.text(
                    text, nameWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    TextStyle(color = Color(textColor.toULong()), fontSize = TextUnit(fontSize), textAlign = TextAlign.Start),
                    composerImpl, 0, 3120, 55292
                )
                // Spacer weight must be greater than zero; the constant 1.0 satisfies it.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weighted spacer that pushes the checkbox to the end of the row
                ComposeCalls.spacer(modifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), composerImpl)
                // Checkbox state is read straight from the item; a click goes through the
                // remembered lambda and does not change item here.
                val b = item.checked

                // Remember block: the click lambda is rebuilt only when parent or item is a
                // different instance or on first composition; otherwise recompositions reuse the
                // same lambda object.
                composerImpl.startReplaceGroup(-1196371270)
                val inputsChanged =
                    composerImpl.changedInstance(parent) or composerImpl.changedInstance(item)
                var remembered = composerImpl.rememberedValue()
                if (inputsChanged || remembered === empty) {
                    remembered = SenderItemClickLambda(parent, item, 0)
                    composerImpl.updateRememberedValue(remembered)
                }
                val event = remembered as () -> Unit
                composerImpl.endReplaceGroup()
                FieldHelpers.Checkbox(b, event, null, composerImpl, 0, 4)
                // Closes the row node; it must come after all children (avatar, text, spacer,
                // checkbox) are emitted.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }

            else -> {
                // Same change-bit check as the row layout: with changed = 0x80 and lazyItem and
                // index unchanged, dirty masks to 146 and a skipping composer skips the item.
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as Composer).changed(lazyItem)) 4 else 2
                } else dirty = changed

                // Skip when nothing changed and the composer is skipping
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as Composer).changed(index)) 32 else 16) else dirty)
                            and 0x93) == 146
                ) {
                    val skippingComposer = composer as Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val item =
                    items
                        .get(index)
                val composerImpl = composer as Composer
                // Outer group for this item, closed at the very end; the inner group 485519905
                // wraps only the remembered click lambda.
                composerImpl.startReplaceGroup(-2128744872)
                composerImpl.startReplaceGroup(485519905)
                // Variant 1 of SenderItemClickLambda is remembered per parent and item, and is
                // rebuilt when either instance changes or on first composition.
                val inputsChanged = composerImpl.changedInstance(parent) or composerImpl.changedInstance(item)
                var remembered = composerImpl.rememberedValue()
                if (inputsChanged || remembered === empty) {
                    remembered = SenderItemClickLambda(parent, item, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val itemClick = remembered as () -> Unit
                composerImpl.endReplaceGroup()
                // The per-item lambda handles taps on the column; AvatarImage separately receives
                // the shared onClick.
                val clickable = modifier.clickable(onClick = itemClick)
                val columnPolicy = ComposeCalls.columnMeasurePolicy(
                    p1.m_2.e,
                    o2.b_2.v0, composerImpl, 54
                )
                val composeStateRestorationTracer = composerImpl.compoundKeyHash
                val pendingCompositionLocals = composerImpl.currentCompositionLocalMap
                val viewHolderComposition = ComposeCalls.materializeModifier(composerImpl, clickable)
                val nodeFactory = ComposeUiNode.Constructor
                // The applier type is checked once, and the result is reused before the nested box
                // node.
                val applier = composerImpl.applier is Applier<*>
                if (!applier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // Opens the column node; it stays open until the final endNode, so the avatar box
                // and the label become its children.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(
                    nodeFactory
                ) else composerImpl.useNode()
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(pendingCompositionLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != composeStateRestorationTracer) {
                    CommonHelpers.registerAndConfigure(
                        composeStateRestorationTracer,
                        composerImpl,
                        composeStateRestorationTracer,
                        setKeyHash
                    )
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(viewHolderComposition, setModifier)
                // 32 dp box aligned top-start, holding the avatar or icon.
                val avatarSize = modifier.size(32f.dp)
                val boxPolicy = ComposeCalls.boxMeasurePolicy(
                    Alignment.TopStart,
                    false
                )
                // The box reads its own key hash and locals after the column node has opened, so
                // they belong to the nested position.
                val composeStateRestorationTracer1 = composerImpl.compoundKeyHash
                val pendingCompositionLocals1 = composerImpl.currentCompositionLocalMap
                val viewHolderComposition1 = ComposeCalls.materializeModifier(composerImpl, avatarSize)
                if (!applier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // Opens the nested box node, which is closed by the endNode right after the avatar
                // when block.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(
                    nodeFactory
                ) else composerImpl.useNode()
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(pendingCompositionLocals1, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != composeStateRestorationTracer1) {
                    CommonHelpers.registerAndConfigure(
                        composeStateRestorationTracer1,
                        composerImpl,
                        composeStateRestorationTracer1, setKeyHash
                    )
                }
                Updater<ComposeUiNode>(composerImpl).set(viewHolderComposition1, setModifier)
                // Same parsing as the row layout: a null type name becomes an empty string, and
                // the branch is chosen by ordinal.
                val rt =
                    RecipientType.parseRecipientType(
                        item.sender.typeName ?: ""
                    )
                val photo = item.sender
                // Unlike the row layout, ordinal 2 always shows the ic_groups_black icon here, and
                // only ordinal 3 depends on showUnlabeled.
                when (rt.ordinal) {
                    // Ordinal 0: avatar with empty initials and the default shape.
                    0 -> {
                        composerImpl.startReplaceGroup(-1694532178)
                        AvatarImage(
                            null, 0f,
                            "", photo.imageUrls.avatar, null,
                            0L, 0, 0, onClick, composerImpl, 384, 243
                        )
                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 4: initials plus avatar clipped by a 4 percent rounded shape.
                    4 -> {
                        composerImpl.startReplaceGroup(-1694365057)
                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials,
                            photo.imageUrls.avatar,
                            RoundedCornerShape(4),
                            0L, 0, 0, onClick, composerImpl, 0, 0xE3
                        )
                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 1: initials plus avatar with the default shape.
                    1 -> {
                        composerImpl.startReplaceGroup(-1694128031)
                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials,
                            photo.imageUrls.avatar, null, 0L, 0, 0, onClick, composerImpl,
                            0,
                            243
                        )
                        composerImpl.endReplaceGroup()
                    }

                    2 -> {
                        composerImpl.startReplaceGroup(-1693924795)

                        androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                            null, R.drawable.ic_groups_black, R.color.n75,
                            composerImpl, 432, 1
                        )

                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 3: the ic_pages_black icon when showUnlabeled is true, otherwise a
                    // rounded initials avatar.
                    3 -> {
                        composerImpl.startReplaceGroup(-1693779839)
                        if (showUnlabeled) {
                            composerImpl.startReplaceGroup(361005726)
                            androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                                null, R.drawable.ic_pages_black, R.color.n75,
                                composerImpl, 432, 1
                            )
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1693614981)
                            AvatarImage(
                                null, 0f,
                                photo.displayNameInitials, photo.imageUrls.avatar, RoundedCornerShape(4),
                                0L, 0, 0, onClick, composerImpl, 0, 0xE3
                            )
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    }

                    // Ordinal 5 leaves the 32 dp box empty.
                    5 -> {
                        composerImpl.startReplaceGroup(-1693387255)
                        composerImpl.endReplaceGroup()
                    }

                    else -> {
                        // Any other ordinal closes its group and then throws
                        // NoWhenBranchMatchedException.
                        composerImpl.startReplaceGroup(360977584)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Closes the avatar box, so the label that follows is emitted as the column's
                // second child.
                composerImpl.endNode()
                // A null slug leaves the label empty.
                val slug = photo.slug
                // First word of the name, shortened to six characters
                val shortName = slug?.substringBefore(" ")?.let { shorten(it, 6, true, true) } ?: ""
                // 12 sp label placed 5 dp below the avatar box.
                ComposeCalls.text(
                    shortName,
                    modifier.padding(top = 5f.dp),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle(fontSize = TextUnit(com.bumptech.glide.ValueHelpers.sp(12))),
                    composerImpl, 0, 1572864, 65532
                )

                // Closes the column node and then the outer group, keeping every start matched by
                // an end.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
        }
    }
}
