/*
 * Composes one row, padded 8 dp on every side, holding a single text of eventDescription. The text
 * is centred along the row and aligned to its bottom, styled from AppTypography.body in the given
 * colour. invoke either skips when the composer allows it or emits the row node by hand. It opens
 * the node, creates or reuses it, sets policy, locals, key hash and modifier, adds the text and
 * then closes the row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.common.ComposeCalls
import theme.AppTypography

/** Row showing the event description in the given text colour. */
class EventDescriptionContent(
    @JvmField val color: Long,
    @JvmField val eventDescription: String,
) : (Any?, Any?) -> Any? {

    /**
     * The arguments are cast unchecked, so anything other than a Composer and a Number throws
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignment.Bottom
            val arrangement = Arrangement.Center
            val modifier = Modifier.padding(8.dp)
            val description = this.eventDescription
            // color holds packed colour bits that Color(textColor.toULong()) reads back unchanged.
            // A value taken from Color.value.toLong() therefore round-trips to the same colour.
            val textColor = color
            // Arrangement.Center places the text in the middle of the row, and Alignment.Bottom
            // sets its vertical position.
            val rowPolicy = ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer, 54)
            val composerImpl = composer
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The applier is checked before any node is opened. On failure, invalidApplier is
            // called and a NullPointerException is thrown.
            if (composerImpl.applier !is Applier<*>) {
                ComposeCalls.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On first composition (inserting) a new node is created; otherwise the existing one is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is applied only on insert or when it changed since the last
            // composition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The text gets no modifier of its own, and its colour is carried by the copied body
            // style.
            ComposeCalls.text(
                description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.body.copy(color = Color(textColor.toULong())),
                composer, 0, 0, 65534,
            )
            // Closes the node opened by startReusableNode; each must be paired with this end call.
            composerImpl.endNode()
        }
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
