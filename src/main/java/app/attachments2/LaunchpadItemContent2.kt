package app.attachments2

import app.core.BaseUrlResolver
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import kotlin.jvm.functions.Function4
import app.data.response.DashboardOrderResponseItem

/**
 * One item-content class serving three lazy lists; kind picks the branch and the meaning of data,
 * callback and viewModel, which the secondary constructors fix per use.
 */
class LaunchpadItemContent2 private constructor(
    val kind: Int,
    val items: List<Any?>,
    val keyProvider: () -> Any?,
    val data: Any?,
    val callback: Function<*>,
    val viewModel: Any?,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, c2.n_2, Int, Unit> {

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

    fun renderItem(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: c2.n_2, changed: Int) {
        val tag = kind
        val list = items
        when (tag) {
            0 -> {
                var flags: Int
                if (changed and 6 == 0) {
                    flags = changed or (if ((composer as c2.r_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (changed and 0x30 == 0) {
                    flags = flags or (if ((composer as c2.r_2).e(index)) 32 else 16)
                }
                if (flags and 0x93 == 146) {
                    if ((composer as c2.r_2).A()) {
                        composer.P()
                        return
                    }
                }
                val feedItem = list[index] as dashboard.FeedItemUiModel
                (composer as c2.r_2).V(-1606608863)
                val imageLoader = keyProvider() as pa.i_2
                val contentProvider = (data as () -> Any?)() as BaseUrlResolver
                val keyFn = callback as (Any?, Any?) -> Any?
                val viewFn = viewModel as (Any?, Any?) -> Any?
                val shiftedFlags = (flags and 0x70 or (flags and 0xe)) shr 3
                androidx.camera.extensions.internal.sessionprocessor.d_2.d(
                    index, feedItem, imageLoader, contentProvider,
                    keyFn, viewFn, composer, shiftedFlags and 0xe or (shiftedFlags and 0x70)
                )
                composer.r(false)
                return
            }
            1 -> {
                var flags: Int
                if (changed and 6 == 0) {
                    flags = changed or (if ((composer as c2.r_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (changed and 0x30 == 0) {
                    // Same rule as the other branches with the condition inverted: 16 for
                    // unchanged index, 32 for changed.
                    flags = flags or (if (!(composer as c2.r_2).e(index)) 16 else 32)
                }
                if (flags and 0x93 == 146) {
                    if ((composer as c2.r_2).A()) {
                        composer.P()
                        return
                    }
                }
                val itemFlags = flags and 0x70 or (flags and 0xe)
                val slide = list[index] as HeroTeaserSlide
                (composer as c2.r_2).V(494074738)
                // All hero modifiers share this base so height stays 230 and the outer box and
                // image match.
                val modifierCompanion = o2.o_2.b
                val heroHeight = 230f
                val sizedModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, heroHeight)
                // data holds the slide list here, so its size decides the width rule for each row.
                val slides = data as List<*>
                // A single slide fills the row; otherwise the first slide is wider than the rest
                val itemModifier = if (slides.size == 1) androidx.compose.foundation.lazy.a_2.a(scope, sizedModifier)
                else androidx.compose.foundation.layout.c_2.j(sizedModifier, if (index == 0) 319f else 184f)
                val padding = 8f
                val clippedModifier = androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.a_2.q(itemModifier, padding),
                    u1.h_2.b(padding)
                )
                val imageModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.ui.draw.a_2.b(modifierCompanion, u1.h_2.b(padding)),
                    heroHeight
                )
                // The image gets the same width rule as its container so the gradient and clip
                // line up.
                val sizedImageModifier = if (slides.size == 1) androidx.compose.foundation.lazy.a_2.a(scope, imageModifier)
                else androidx.compose.foundation.layout.c_2.j(imageModifier, if (index == 0) 319f else 184f)
                composer.V(-1785160846)
                // Reuses the remembered click lambda unless the slide or the callback changed; the
                // 0x380 bits carry the caller's stability info for the slide.
                val slideChanged = (itemFlags and 0x380 xor 0x180) > 256 && composer.g(slide) || (itemFlags and 0x180) == 256
                val callbackFn = callback as (Any?) -> Any?
                val needsClickHandler = slideChanged or composer.g(callbackFn)
                var onClick = composer.K()
                // c2.m_2.e marks an empty slot on first composition, so a lambda is stored even
                // when nothing changed.
                if (needsClickHandler || onClick === c2.m_2.e) {
                    onClick = { callbackFn(slide) }
                    composer.f0(onClick)
                }
                composer.r(false)
                val clickableModifier = androidx.compose.foundation.a_2.i(clippedModifier, false, null, onClick as () -> Any?, 7)

                // Outer box: image with a gradient overlay
                val boxPolicy = p1.r_2.e(o2.b_2.e, false)
                val boxKeyHash = composer.P
                val boxLocalMap = composer.n()
                val boxModifier = o2.a_2.d(composer, clickableModifier)
                val nodeFactory = m3.k_2.b
                val hasApplier = composer.a is c2.f_2
                // Node creation needs the expected applier; any other applier ends in an exception
                // before a node is made.
                if (!hasApplier) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                    throw NullPointerException()
                }
                composer.Z()
                // When O is set the composer is inserting, so a new node is created; otherwise the
                // existing node is reused.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = m3.k_2.g
                zf.l3_2.q(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = m3.k_2.f
                zf.l3_2.q(composer, boxLocalMap, setLocalMap)
                val setKeyHash = m3.k_2.j
                // The key hash is written only on insert or when the stored value differs,
                // avoiding a redundant slot write.
                if (composer.O || composer.K() != boxKeyHash) {
                    unnamed.j_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = m3.k_2.d
                zf.l3_2.q(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val imageUrlBuilder = viewModel as (Any?) -> Any?
                val imageUrl = imageUrlBuilder(
                    "/web/hero-teaser-image/" + slide.imageId + "?contentType=" + slide.imageContentType
                ) as String
                val alt = slide.alt
                val contentScale = k3.m_2.a
                androidx.lifecycle.p1_2.a(
                    imageUrl, alt, keyProvider() as pa.i_2, sizedImageModifier, null, null, null, contentScale,
                    0.0f, null, 0, composer, 12582912, 0, 1904
                )
                val gradientColors = listOf(
                    v2.v_2(androidx.compose.ui.graphics.a_2.c(1056048)),
                    v2.v_2(androidx.compose.ui.graphics.a_2.d(3003121664L))
                )
                val gradientStart = wf.q2_2.b(0.0f, 0.0f)
                // An infinite end y stretches the gradient over the box's full height, whatever
                // the image height is.
                val gradientEnd = wf.q2_2.b(0.0f, Float.POSITIVE_INFINITY)
                val gradient = v2.g0_2(gradientColors, gradientStart, gradientEnd, 0)
                p1.r_2.a(androidx.compose.foundation.a_2.c(boxScope.b(), gradient), composer, 0)

                // Inner column: headline and subline text
                val columnModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 16f
                    ),
                    o2.b_2.Y
                )
                val columnPolicy = p1.y_2.a(p1.m_2.c, o2.b_2.u0, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.n()
                val columnMaterialized = o2.a_2.d(composer, columnModifier)
                if (!hasApplier) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                    throw NullPointerException()
                }
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                zf.l3_2.q(composer, columnPolicy, setMeasurePolicy)
                zf.l3_2.q(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.K() != columnKeyHash) {
                    unnamed.j_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                zf.l3_2.q(composer, columnMaterialized, setModifier)
                composer.V(1078896677)
                val textBuilder = v3.c_2()
                val headline = slide.headline
                composer.V(1078897801)
                val textBuffer = textBuilder.e
                // Headline and subline are optional; a missing one adds no text and no style span.
                if (headline != null) {
                    val headlineStyle = (composer.l(a2.b8_2.b) as a2.a8_2).g
                    val fontWeight = headlineStyle.a.c
                    val fontSize = com.bumptech.glide.d_2.q(17)
                    val spanStyle = headlineStyle.a
                    val fontStyle = spanStyle.d
                    val fontFamily = spanStyle.f
                    val styleIndex = textBuilder.d(
                        v3.b0_2(
                            0L, fontSize, fontWeight, fontStyle, null, fontFamily, null, 0L, null, null, null, 0L,
                            null, null, 65489
                        )
                    )
                    // finally pops the style even if append throws, so the builder's style stack
                    // stays balanced.
                    try {
                        textBuffer.append(headline)
                        // The newline keeps the subline on its own line below the headline.
                        textBuffer.append("\n")
                    } finally {
                        textBuilder.c(styleIndex)
                    }
                }
                composer.r(false)
                val subline = slide.subline
                composer.V(1078910770)
                if (subline != null) {
                    val sublineStyle = (composer.l(a2.b8_2.b) as a2.a8_2).h
                    val fontWeight = sublineStyle.a.c
                    val fontSize = com.bumptech.glide.d_2.q(15)
                    val spanStyle = sublineStyle.a
                    val fontStyle = spanStyle.d
                    val fontFamily = spanStyle.f
                    val styleIndex = textBuilder.d(
                        v3.b0_2(
                            0L, fontSize, fontWeight, fontStyle, null, fontFamily, null, 0L, g4.a_2(-0.5f), null,
                            null, 0L, null, null, 65233
                        )
                    )
                    try {
                        textBuffer.append(subline)
                    } finally {
                        textBuilder.c(styleIndex)
                    }
                }
                composer.r(false)
                val text = textBuilder.e()
                composer.r(false)
                a2.v7_2.c(
                    text, androidx.compose.foundation.layout.c_2.n(), v2.v_2.c, 0L, null, null, null, 0L, null,
                    null, 0L, 2, false, 6, 0, null, null, null, composer, 432, 3120, 251896
                )
                // Two r(true) calls close the column node and the box node; the final r(false)
                // closes the group opened at the start of this branch.
                composer.r(true)
                composer.r(true)
                composer.r(false)
                return
            }
            else -> {
                var flags: Int
                if (changed and 6 == 0) {
                    flags = changed or (if ((composer as c2.r_2).g(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (changed and 0x30 == 0) {
                    flags = flags or (if ((composer as c2.r_2).e(index)) 32 else 16)
                }
                if (flags and 0x93 == 146) {
                    if ((composer as c2.r_2).A()) {
                        composer.P()
                        return
                    }
                }
                val item = list[index] as DashboardOrderResponseItem
                (composer as c2.r_2).V(-464091394)
                kotlin.jvm.internal.u_2.e(
                    item, keyProvider, callback as (Any?, Any?) -> Any?,
                    data as () -> Any?, viewModel as LaunchpadViewModel, composer,
                    (flags and 0xe) shr 3 and 0xe
                )
                composer.r(false)
                return
            }
        }
    }

    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: c2.n_2, changed: Int): Unit {
        renderItem(scope, index, composer, changed)
        return Unit
    }
}
