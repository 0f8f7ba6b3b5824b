/*
 * Draws a date header as a full-width column holding two boxes. The first is a 20 dp bar, coloured
 * by isHighlighted, showing dateText upper-cased, bold, 12 sp and centred in the theme's secondary
 * colour. The second is a white box shaped by the caller's modifier, showing subtitle centred at
 * dayCount sp. The instance is itself the composable body: invoke takes the composer and change
 * flags and either skips the group or emits three layout nodes by hand. Each node follows the same
 * steps: start, create or reuse, set measure policy, locals, key hash and modifier. The endNode
 * calls then close the nodes innermost first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.ComposeCalls
import com.quaranix.geiger.engage.android.R

/**
 * The fields are vals read on every invoke, so showing different values needs a new instance.
 */
class EventDateHeader(
    @JvmField val isHighlighted: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val dateText: String,
    @JvmField val dayCount: Int,
    @JvmField val subtitle: String,
) : (Any?, Any?) -> Any? {

    /**
     * The arguments are cast unchecked, so anything other than a Composer and a Number throws
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // When the low two bits of changedArg equal 2 and the composer reports skipping, nothing
        // below runs and the earlier output stays.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            val columnModifier = modifierCompanion.fillMaxWidth(1.0f)
            val arrangement = Arrangement.Top
            val subtitleText = subtitle
            // The column stacks its children from the top, aligned to the start edge.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(arrangement, Alignment.Start, composer, 6)
            val composerImpl = composer
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = ComposeCalls.materializeModifier(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // hasApplier is read once and rechecked before each of the three nodes. When it is
            // false, invalidApplier is called and a NullPointerException is thrown before any node
            // opens.
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                ComposeCalls.invalidApplier()
                throw NullPointerException()
            }
            // This opens the outer column. It stays open until the final endNode, which makes both
            // boxes its children.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insert or when it differs from the
            // remembered value, so unchanged recompositions skip the write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash)
                composerImpl.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            // The bar always spans the full width and stays 20 dp tall, whatever the text size.
            val headerModifier = modifierCompanion.fillMaxWidth(1.0f).height(20.dp)
            // Highlighted headers use R.color.color_light_grey, and all others use
            // R.color.background_colour_red.
            val headerColor = ComposeCalls.colorResource(
                if (isHighlighted) R.color.color_light_grey else R.color.background_colour_red, composer,
            )
            val shape = RectangleShape
            // Color(ULong) takes the value as packed colour bits, so headerColor must already hold
            // a packed Compose colour.
            val headerBackground = headerModifier.background(Color(headerColor.toULong()), shape)
            val boxAlignment = Alignment.Center
            // Content of this box, and of the subtitle box that reuses the same alignment, is
            // centred.
            val headerPolicy = ComposeCalls.boxMeasurePolicy(boxAlignment, false)
            val headerKeyHash = composerImpl.compoundKeyHash
            val headerLocals = composerImpl.currentCompositionLocalMap
            val headerMaterialized = ComposeCalls.materializeModifier(composer, headerBackground)
            if (!hasApplier) {
                ComposeCalls.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(headerPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                composerImpl.updateRememberedValue(headerKeyHash)
                composerImpl.apply(headerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
            // Upper-casing follows the first locale of the current list. Under Turkish, for
            // example, "i" becomes "İ".
            val locale = LocaleList.current.localeList[0].platformLocale
            val upperDateText = dateText.uppercase(locale)
            val dateModifier = modifierCompanion.fillMaxWidth(1.0f)
            // The secondary theme colour is passed on as its raw packed Long.
            val dateColor = composerImpl.consume(LocalColors).secondary.value.toLong()
            val typography = LocalTypography
            val dateBaseStyle = composerImpl.consume(typography).subtitle1
            // Both texts start from the theme's subtitle1 style. The date overrides it with 12 sp
            // and bold.
            val dateStyle = dateBaseStyle.copy(
                fontSize = 12.sp, fontWeight = FontWeight.Bold,
            )
            ComposeCalls.text(
                upperDateText, dateModifier, dateColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                null, dateStyle, composer, 48, 0, 65016,
            )
            // This closes the header box while the column stays open.
            composerImpl.endNode()

            val subtitleBackgroundColor = ComposeCalls.colorResource(R.color.white, composer)
            // Unlike the header, the subtitle box starts from the caller's modifier with a white
            // background appended, so the caller decides its size.
            val subtitleBackground = modifier.background(Color(subtitleBackgroundColor.toULong()), shape)
            val subtitlePolicy = ComposeCalls.boxMeasurePolicy(boxAlignment, false)
            val subtitleKeyHash = composerImpl.compoundKeyHash
            val subtitleLocals = composerImpl.currentCompositionLocalMap
            val subtitleMaterialized = ComposeCalls.materializeModifier(composer, subtitleBackground)
            if (!hasApplier) {
                ComposeCalls.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(subtitlePolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(subtitleLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != subtitleKeyHash) {
                composerImpl.updateRememberedValue(subtitleKeyHash)
                composerImpl.apply(subtitleKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(subtitleMaterialized, setModifier)
            val subtitleModifier = modifierCompanion.fillMaxWidth(1.0f)
            val subtitleBaseStyle = composerImpl.consume(typography).subtitle1
            // The font size comes from dayCount: a dayCount of 14 gives 14 sp text.
            val subtitleStyle = subtitleBaseStyle.copy(
                fontSize = dayCount.sp,
                fontWeight = FontWeight.Normal,
            )
            ComposeCalls.text(
                subtitleText, subtitleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                null, subtitleStyle, composer, 48, 0, 65020,
            )
            // The first endNode closes the subtitle box and the second closes the column opened at
            // the top. Dropping either leaves the node tree unbalanced.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
