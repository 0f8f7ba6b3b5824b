/*
 * Supplies three composable bodies, each taking an ExpandedState2, a composer and a changed mask.
 * Two identical bodies draw value as text in an emphasized, action-colored style. The third lays
 * out a box node holding an icon button that uses value as its click handler. invoke sends every
 * kind to render, which branches on kind again and skips the body when the mask and composer allow
 * it. ComposeContext and SlotComposer are both aliases of Composer, so the casts between them keep
 * the same type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.attachments2

import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier as NodeApplier
import androidx.compose.runtime.Composer as SlotComposer
import app.ui.compose.AppBarComposables
import com.quaranix.geiger.engage.android.R
import font.TextWeight
import androidx.compose.runtime.Updater
import helpers.ComposeHelpers
import androidx.compose.ui.Modifier
import layout.ExpandedState2
import app.ui.common.ComposeCalls as IconButtons
import app.ui.common.ComposeCalls as Texts
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.Color
import theme.AppTextStyles
import ui.Alignments
import androidx.compose.ui.unit.TextUnit
import app.ui.common.ComposeCalls

/**
 * Composable lambda bodies for button labels and the top app bar's navigation icon; [kind] selects the body.
 */
class ToolbarLambda(val value: Any, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All three branches make the same call, because the choice by kind happens inside render. p3
     * may be any Number and is narrowed to Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> render(p1 as ExpandedState2, p2 as ComposeContext, (p3 as Number).toInt())
            1 -> render(p1 as ExpandedState2, p2 as ComposeContext, (p3 as Number).toInt())
            else -> render(p1 as ExpandedState2, p2 as ComposeContext, (p3 as Number).toInt())
        }
        return Unit
    }

    fun render(state: ExpandedState2, n: ComposeContext, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the mask has 0x10 set, 0x01 clear, and the
                // composer reports skipping. For example, changed 0x10 while skipping goes to
                // skipToGroupEnd, while 0x11 or 0x00 always draws. The state parameter is never
                // read.
                val condition0 = (changed and 0x0011) != 0x0010 || !(n as SlotComposer).skipping

                if (condition0) {
                    // value must be a String for kinds 0 and 1, or this cast throws.
                    val str = value as String
                    val def = AppTextStyles.base

                    val attrContent0 = com.bumptech.glide.UiHelpers.colorValue(R.color.action_color, n)
                    val scaleX = com.bumptech.glide.ValueHelpers.sp(15)
                    val scaleY = com.bumptech.glide.ValueHelpers.sp(20)

                    val def0 = TextWeight.emphasis

                    // Starts from the base text style and overrides four things: the color looked
                    // up with the composer, a 15sp size, the emphasis weight and a 20sp line
                    // height.
                    val def1 = def.copy(color = Color(attrContent0.toULong()), fontSize = TextUnit(scaleX), fontWeight = def0, lineHeight = TextUnit(scaleY))

                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, def1, n, 0, 0, 65534)
                } else {
                    (n as SlotComposer).skipToGroupEnd()
                }
            }
            // Kind 1 repeats kind 0 exactly, so changing one label's style leaves the other
            // unchanged.
            1 -> {
                val condition0 = (changed and 0x0011) != 0x0010 || !(n as SlotComposer).skipping

                if (condition0) {
                    val str = value as String
                    val def = AppTextStyles.base

                    val attrContent0 = com.bumptech.glide.UiHelpers.colorValue(R.color.action_color, n)
                    val scaleX = com.bumptech.glide.ValueHelpers.sp(15)
                    val scaleY = com.bumptech.glide.ValueHelpers.sp(20)

                    val def0 = TextWeight.emphasis

                    val def1 = def.copy(color = Color(attrContent0.toULong()), fontSize = TextUnit(scaleX), fontWeight = def0, lineHeight = TextUnit(scaleY))

                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, def1, n, 0, 0, 65534)
                } else {
                    (n as SlotComposer).skipToGroupEnd()
                }
            }
            else -> {
                val condition0 = (changed and 0x0011) != 0x0010 || !(n as SlotComposer).skipping

                if (condition0) {
                    // For kind 2, value must be a zero-argument function; the cast happens inside
                    // invocation0.
                    invocation0(n)
                } else {
                    (n as SlotComposer).skipToGroupEnd()
                }
            }
        }
    }

    // Emits a layout node that hosts an icon button running the wrapped click callback.
    @Suppress("UNCHECKED_CAST")
    private fun invocation0(n: ComposeContext) {
        val alignment = Alignments.boxAlignment
        val onClick = value as Function0<Unit>
        val typeklass = Modifier

        val delegate0 = ComposeCalls.boxMeasurePolicy(alignment, false)
        val restartGroup = n as SlotComposer
        // The key hash, local map and materialized modifier are captured before the node starts
        // and are applied to it further down.
        val keyHash = restartGroup.compoundKeyHash
        val savedLocalFactory_m0 = restartGroup.currentCompositionLocalMap
        val savedLocalFactory_m1 = ComposeCalls.materializeModifier(n, typeklass)

        val savedLocalFactory_LocalContext = ComposeUiNode.Constructor
        // A node can only be emitted through an Applier. Otherwise invalidApplier is called and a
        // NullPointerException is thrown before any node is started.
        if (restartGroup.applier !is NodeApplier) {
            ComposeCalls.invalidApplier()
            throw NullPointerException()
        }

        // This must be paired with endNode at the end. Between the two calls, the node is created
        // on first composition and reused on later passes.
        restartGroup.startReusableNode()

        if (restartGroup.inserting) {
            restartGroup.createNode(savedLocalFactory_LocalContext)
        } else {
            restartGroup.useNode()
        }

        Updater<ComposeUiNode>(n).set(delegate0, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(n).set(savedLocalFactory_m0, ComposeUiNode.SetResolvedCompositionLocals)

        val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, so an
        // unchanged recomposition skips the setter.
        if (restartGroup.inserting || restartGroup.rememberedValue() != keyHash) {
            restartGroup.updateRememberedValue(keyHash); restartGroup.apply(keyHash, keyHashSetter)
        }

        Updater<ComposeUiNode>(n).set(savedLocalFactory_m1, ComposeUiNode.SetModifier)
        // Group key 168389 brackets the lookup of the remembered callback, and endReplaceGroup
        // closes it before the button is emitted.
        restartGroup.startReplaceGroup(168389)

        // Reuses the remembered callback unless the click lambda changed.
        val delegate1 = restartGroup.changed(onClick)
        val m4 = restartGroup.rememberedValue()
        val callback = (if (delegate1 || m4 == Composer.Empty) ComposeHelpers.rememberCallback(24, onClick, restartGroup) else m4) as Function0<Unit>
        restartGroup.endReplaceGroup()

        // The button draws AppBarComposables.iconContent and composes inside this box node,
        // because endNode only runs afterwards.
        IconButtons.iconButton(callback, null, false, null, AppBarComposables.iconContent, n, 24576, 14)
        restartGroup.endNode()
    }
}
