/*
 * Renders one row of a lazy list in one of three ways, chosen by the kind that each constructor
 * fixes. Feed items and dashboard order items are passed on to other composables, while hero
 * teaser slides are laid out here as a clickable box holding an image, a gradient overlay and a
 * text column. Every call first works out Compose change bits for the scope and index and may skip
 * the row. It then reads items[index] and casts it to the type its kind expects. The six fields
 * take different roles per constructor, so each branch casts them back to what its constructor
 * stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.attachments2

import app.core.BaseUrlResolver
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import kotlin.jvm.functions.Function4
import app.data.response.DashboardOrderResponseItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.common.ComposeCalls

/**
 * Field roles differ by kind. For kind 1, data is the slide list, callback the slide click handler
 * and viewModel the image URL builder. For kind 0, data is the content provider, and callback and
 * viewModel are the action and select handlers. For kind 2, data is the content provider, callback
 * the action handler and viewModel a LaunchpadViewModel. Any kind other than 0 or 1 takes the
 * dashboard branch.
 */
class LaunchpadItemContent2 private constructor(
    val kind: Int,
    val items: List<Any?>,
    val keyProvider: () -> Any?,
    val data: Any?,
    val callback: Function<*>,
    val viewModel: Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    // Hero teaser slides
    constructor(
        items: List<Any?>,
        slides: List<Any?>,
        onSlideClick: (Any?) -> Any?,
        imageUrlBuilder: (Any?) -> Any?,
        keyProvider: () -> Any?,
    ) : this(1, items, keyProvider, slides, onSlideClick, imageUrlBuilder)

    // Feed items
    constructor(
        items: List<Any?>,
        keyProvider: () -> Any?,
        contentProvider: () -> Any?,
        onAction: (Any?, Any?) -> Any?,
        onSelect: (Any?, Any?) -> Any?,
    ) : this(0, items, keyProvider, contentProvider, onAction, onSelect)

    // Dashboard items
    constructor(
        items: List<Any?>,
        keyProvider: () -> Any?,
        onAction: (Any?, Any?) -> Any?,
        contentProvider: () -> Any?,
        viewModel: LaunchpadViewModel,
    ) : this(2, items, keyProvider, contentProvider, onAction, viewModel)

    /**
     * Every branch opens and closes its own replace group, so the slot table stays balanced
     * whichever kind runs; a cast that does not match the item's real type throws
     * ClassCastException.
     */
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val tag = kind
        val list = items
        when (tag) {
            0 -> {
                var flags: Int
                // When bits 0x6 are clear, the caller gave no change state for scope, so
                // composer.changed(scope) picks 4 (different) or 2 (same).
                if (changed and 6 == 0) {
                    flags = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                // The same is done for index in bits 0x30: 32 if it changed, 16 if it did not.
                if (changed and 0x30 == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                // Skipping is considered only when bits 0x80, 0x10 and 0x02 are set and bit 0x01
                // is clear. For example, changed = 0x80 with scope and index unchanged gives
                // 0x80|2|16 = 146, so the row is skipped if the composer is skipping; changed = 0
                // gives 18 and never skips.
                if (flags and 0x93 == 146) {
                    if ((composer as Composer).skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val feedItem = list[index] as dashboard.FeedItemUiModel
                (composer as Composer).startReplaceGroup(-1606608863)
                val imageLoader = keyProvider() as coil.ImageLoader
                val contentProvider = (data as () -> Any?)() as BaseUrlResolver
                val keyFn = callback as (Any?, Any?) -> Any?
                val viewFn = viewModel as (Any?, Any?) -> Any?
                val shiftedFlags = (flags and 0x70 or (flags and 0xe)) shr 3
                androidx.camera.extensions.internal.sessionprocessor.d_2.d(
                    index, feedItem, imageLoader, contentProvider,
                    keyFn, viewFn, composer, shiftedFlags and 0xe or (shiftedFlags and 0x70)
                )
                composer.endReplaceGroup()
                return
            }
            1 -> {
                var flags: Int
                if (changed and 6 == 0) {
                    flags = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (changed and 0x30 == 0) {
                    // The operands are written the other way round, but the result matches the
                    // other branches: 16 when unchanged, 32 when changed.
                    flags = flags or (if (!(composer as Composer).changed(index)) 16 else 32)
                }
                if (flags and 0x93 == 146) {
                    if ((composer as Composer).skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Only the scope bits (0xe) and the index bits (0x70) are kept.
                val itemFlags = flags and 0x70 or (flags and 0xe)
                val slide = list[index] as HeroTeaserSlide
                (composer as Composer).startReplaceGroup(494074738)
                val modifierCompanion = Modifier
                // The same 230dp height is used for both the row and the image, so the image fills
                // the row vertically.
                val heroHeight = 230f
                val sizedModifier = modifierCompanion.height(heroHeight.dp)
                // The slide list is used only for its size, which decides between full width and
                // fixed widths.
                val slides = data as List<*>
                // A single slide fills the row; otherwise the first slide is wider than the rest
                val itemModifier = if (slides.size == 1) with(scope) { sizedModifier.fillParentMaxWidth() }
                else sizedModifier.width((if (index == 0) 319f else 184f).dp)
                val padding = 8f
                // Padding comes before clip, so the rounded corners and the click area that
                // follows lie inside the 8dp gap.
                val clippedModifier = itemModifier.padding(padding.dp).clip(RoundedCornerShape(padding.dp))
                val imageModifier = modifierCompanion.clip(RoundedCornerShape(padding.dp)).height(heroHeight.dp)
                val sizedImageModifier = if (slides.size == 1) with(scope) { imageModifier.fillParentMaxWidth() }
                else imageModifier.width((if (index == 0) 319f else 184f).dp)
                composer.startReplaceGroup(-1785160846)
                // itemFlags never has bits in 0x380, so the left side is (0 xor 0x180) = 384 > 256
                // and the right side is 0 == 256. slideChanged is therefore exactly
                // composer.changed(slide).
                val slideChanged = (itemFlags and 0x380 xor 0x180) > 256 && composer.changed(slide) || (itemFlags and 0x180) == 256
                val callbackFn = callback as (Any?) -> Any?
                val needsClickHandler = slideChanged or composer.changed(callbackFn)
                // The click lambda is remembered and is rebuilt only when the slide or the
                // callback changes, so recomposition reuses the same instance.
                var onClick = composer.rememberedValue()
                // Composer.Empty marks an empty slot on first composition, so a lambda is stored even
                // when nothing changed.
                if (needsClickHandler || onClick === Composer.Empty) {
                    onClick = { callbackFn(slide) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val clickableModifier = clippedModifier.clickable(onClick = onClick as () -> Any? as () -> Unit)

                // Outer box: image with a gradient overlay
                val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
                // The key hash and the composition locals are read before the node starts, so they
                // belong to this position in the tree.
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxModifier = ComposeCalls.materializeModifier(composer, clickableModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // This check guards node creation; if it fails, invalidApplier is called and a
                // NullPointerException stops composition.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // On first insertion a new layout node is created; on later compositions the
                // existing node is reused and only its properties are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only when inserting or when it differs from
                // the stored value, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val boxScope = BoxScopeInstance
                // The path is built from the slide's image id and content type; the builder stored
                // in viewModel turns it into the final URL string.
                val imageUrlBuilder = viewModel as (Any?) -> Any?
                val imageUrl = imageUrlBuilder(
                    "/web/hero-teaser-image/" + slide.imageId + "?contentType=" + slide.imageContentType
                ) as String
                val alt = slide.alt
                val contentScale = k3.m_2.a
                // The image is loaded with the ImageLoader from keyProvider and given the same
                // size as the row.
                ComposeCalls.asyncImage(
                    imageUrl, alt, keyProvider() as coil.ImageLoader, sizedImageModifier, null, null, null, contentScale,
                    0.0f, null, 0, composer, 12582912, 0, 1904
                )
                val gradientColors = listOf(
                    Color(1056048),
                    Color(3003121664L)
                )
                val gradientStart = Offset(0.0f, 0.0f)
                // An end y of positive infinity makes the gradient run vertically across the whole
                // height of the area it fills, and Clamp holds the edge colors beyond the ends.
                val gradientEnd = Offset(0.0f, Float.POSITIVE_INFINITY)
                val gradient = Brush.linearGradient(gradientColors, gradientStart, gradientEnd, TileMode.Clamp)
                // matchParentSize makes the overlay take the box's size without changing how the
                // box is measured, so the overlay covers the image exactly.
                ComposeCalls.box(with(boxScope) { Modifier.matchParentSize() }.background(gradient), composer, 0)

                // Inner column: headline and subline text
                val columnModifier = with(boxScope) { modifierCompanion.fillMaxWidth(1.0f).padding(16f.dp).align(o2.b_2.Y) }
                // The column is emitted as a second node inside the box, using the same
                // create-or-reuse and property update steps as the box.
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ComposeCalls.materializeModifier(composer, columnModifier)
                if (!hasApplier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                // Building the text runs inside its own group, and each optional part has a nested
                // group, so slot positions stay stable when the headline or subline switches
                // between null and non-null.
                composer.startReplaceGroup(1078896677)
                val textBuilder = AnnotatedString.Builder()
                val headline = slide.headline
                composer.startReplaceGroup(1078897801)
                val textBuffer = textBuilder
                // With no headline, no newline is added and the subline starts the text.
                if (headline != null) {
                    val headlineStyle = (composer.consume(a2.b8_2.b) as a2.a8_2).g
                    val fontWeight = headlineStyle.a.c
                    val fontSize = com.bumptech.glide.ValueHelpers.sp(17)
                    val spanStyle = headlineStyle.a
                    val fontStyle = spanStyle.d
                    val fontFamily = spanStyle.f
                    // Headline style: the theme's font weight, style and family with a fixed size
                    // of 17sp.
                    val styleIndex = textBuilder.pushStyle(
                        SpanStyle(fontSize = TextUnit(fontSize), fontWeight = fontWeight, fontStyle = fontStyle, fontFamily = fontFamily)
                    )
                    // The finally block pops the pushed style even if append throws, so the
                    // builder's style stack stays balanced.
                    try {
                        textBuffer.append(headline)
                        textBuffer.append("\n")
                    } finally {
                        textBuilder.pop(styleIndex)
                    }
                }
                composer.endReplaceGroup()
                val subline = slide.subline
                composer.startReplaceGroup(1078910770)
                if (subline != null) {
                    val sublineStyle = (composer.consume(a2.b8_2.b) as a2.a8_2).h
                    val fontWeight = sublineStyle.a.c
                    val fontSize = com.bumptech.glide.ValueHelpers.sp(15)
                    val spanStyle = sublineStyle.a
                    val fontStyle = spanStyle.d
                    val fontFamily = spanStyle.f
                    // Subline style: 15sp with a baseline shift of -0.5, the same value as
                    // BaselineShift.Subscript, which lowers the subline.
                    val styleIndex = textBuilder.pushStyle(
                        SpanStyle(fontSize = TextUnit(fontSize), fontWeight = fontWeight, fontStyle = fontStyle, fontFamily = fontFamily, baselineShift = BaselineShift(-0.5f))
                    )
                    try {
                        textBuffer.append(subline)
                    } finally {
                        textBuilder.pop(styleIndex)
                    }
                }
                composer.endReplaceGroup()
                // If both headline and subline are null, the result is an empty annotated string.
                val text = textBuilder.toAnnotatedString()
                composer.endReplaceGroup()
                ComposeCalls.text(
                    text, androidx.compose.foundation.layout.c_2.n(), v2.v_2.c, 0L, null, null, null, 0L, null,
                    null, 0L, 2, false, 6, 0, null, null, null, composer, 432, 3120, 251896
                )
                // The two endNode calls close the column first and then the box, in the reverse
                // order from how they were started.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
                return
            }
            else -> {
                var flags: Int
                if (changed and 6 == 0) {
                    flags = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (changed and 0x30 == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                if (flags and 0x93 == 146) {
                    if ((composer as Composer).skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val item = list[index] as DashboardOrderResponseItem
                (composer as Composer).startReplaceGroup(-464091394)
                // The changed argument is always 0: flags and 0xe is at most 14, shifting right by
                // 3 leaves at most 1, and masking with 0xe clears that bit.
                kotlin.jvm.internal.u_2.e(
                    item, keyProvider, callback as (Any?, Any?) -> Any?,
                    data as () -> Any?, viewModel as LaunchpadViewModel, composer,
                    (flags and 0xe) shr 3 and 0xe
                )
                composer.endReplaceGroup()
                return
            }
        }
    }

    /**
     * Delegates to renderItem so the lazy list can call this object as its item content.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit {
        renderItem(scope, index, composer, changed)
        return Unit
    }
}
