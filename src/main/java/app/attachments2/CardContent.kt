package app.attachments2

import androidx.camera.extensions.internal.sessionprocessor.ComposeErrors
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.LayoutFunctions
import androidx.compose.foundation.layout.LayoutSizes
import androidx.lifecycle.AsyncImages
import app.core.BaseUrlResolver
import app.diagnostics.AppUtils
import app.events.ItemClickLambda
import com.bumptech.glide.ResourceColors
import com.bumptech.glide.TextUnits
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import dashboard.FeaturedPostContentUiModel
import dashboard.FeedItemUiModel
import fonts.FontWeights
import graphics.BasicShapes
import graphics.ColorUtils
import helpers.KeyHashHelper
import imageloading.CoilImageLoader
import layout.Arrangements
import layout.BoxPolicy
import layout.ColumnPolicy
import layout.RowPolicy
import material.TextComposable
import runtime.Applier
import runtime.ComposeContext
import runtime.ComposerEmpty
import runtime.ComposerImpl
import scaling.ContentScales
import shapes.CornerShapes
import text.TextStyles
import theme.AppTypography
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import uinode.UiNodeSetters
import updater.NodeUpdater

/** Card content for a community (kind 0), a page (kind 1) or a feed item (kind 2). */
class CardContent : Function2<Any?, Any?, Any?> {
    val kind: Int
    val callback: Function2<Any?, Any?, Any?>
    val item: Any
    val index: Int
    val navigator: CoilImageLoader
    val imageLoader: BaseUrlResolver?
    val formatter: Function<*>

    /**
     * Community card: kind 0. Unlike the Page constructor, navigator comes before imageLoader
     * here.
     */
    constructor(
        callback: Function2<Any?, Any?, Any?>,
        item: Community,
        index: Int,
        navigator: CoilImageLoader,
        imageLoader: BaseUrlResolver?,
        formatter: Function1<Int, Any?>
    ) {
        this.kind = 0
        this.callback = callback
        this.item = item
        this.index = index
        this.navigator = navigator
        this.imageLoader = imageLoader
        this.formatter = formatter
    }
    /**
     * Page card: kind 1. Here imageLoader comes before navigator, so callers must not swap the two
     * positionally.
     */
    constructor(
        callback: Function2<Any?, Any?, Any?>,
        item: Page,
        index: Int,
        imageLoader: BaseUrlResolver?,
        navigator: CoilImageLoader,
        formatter: Function1<Int, Any?>
    ) {
        this.kind = 1
        this.callback = callback
        this.item = item
        this.index = index
        this.imageLoader = imageLoader
        this.navigator = navigator
        this.formatter = formatter
    }
    /**
     * Feed item card: kind 2. The item comes first and formatter is the two-argument click
     * handler, not a text formatter.
     */
    constructor(
        item: FeedItemUiModel,
        callback: Function2<Any?, Any?, Any?>,
        index: Int,
        formatter: Function2<Any?, Any?, Any?>,
        navigator: CoilImageLoader,
        imageLoader: BaseUrlResolver?
    ) {
        this.kind = 2
        this.item = item
        this.callback = callback
        this.index = index
        this.formatter = formatter
        this.navigator = navigator
        this.imageLoader = imageLoader
    }

    /**
     * Emits one card. Every startReplaceGroup is closed with end(false) and every
     * startReusableNode with end(true), in nesting order. Any early return other than
     * skipToGroupEnd would leave the composer unbalanced.
     */
    fun render(composer: ComposeContext, changed: Int) {
        val rowAlignment = Alignments.top
        val contentAlignment = Alignments.topStart
        val columnAlignment = Alignments.start
        val emptyValue = ComposerEmpty.value
        val shape = BasicShapes.rectangle
        val modifier = ModifierCompanion.instance
        if (kind != 0) {
            // nothing changed and the composer may skip this group
            if ((changed and 3) == 2) {
                val skipComposer = composer as ComposerImpl
                if (skipComposer.isSkipping()) {
                    skipComposer.skipToGroupEnd()
                    return
                }
            }
            val impl = composer as ComposerImpl
            // Page layout: a clickable column holding an optional cover, then a header row with
            // the avatar and a text column.
            if (kind == 1) {
                impl.startReplaceGroup(-1739898010)
                val callbackChanged = impl.changed(callback)
                val page = item as Page
                // The click lambda captures callback, page and index. If any of them changes, the
                // remembered instance must be rebuilt, or clicks would report stale values.
                val invalid = callbackChanged or impl.changedInstance(page) or impl.changedInt(index)
                var clickLambda = impl.rememberedValue()
                // The empty marker means nothing has been remembered yet, which is the case on
                // first composition.
                if (invalid || clickLambda === emptyValue) {
                    clickLambda = ItemClickLambda(callback, page, index, 2)
                    impl.updateRememberedValue(clickLambda)
                }
                val onClick = clickLambda as Function0<*>
                impl.end(false)
                val clickableModifier = FoundationModifiers.clickable(modifier, false, null, onClick, 7)
                val loader = navigator
                val format = formatter as Function1<Int, Any?>
                val topArrangement = Arrangements.top
                // outer column node
                val columnPolicy = ColumnPolicy.measurePolicy(topArrangement, columnAlignment, impl, 0)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnModifier = ModifierMaterializer.materialize(impl, clickableModifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                // Checked once per branch and reused for every node below. Each node needs the
                // applier type this check asserts.
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                }
                // A node is created only while inserting. On recomposition the existing node is
                // reused and the setters below only push values that changed.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setCompositionLocals = UiNodeSetters.setCompositionLocals
                NodeUpdater.set(impl, columnLocals, setCompositionLocals)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                // The key hash is written on insert or when the slot holds a different value. This
                // keeps the node's hash in step with its position in the tree.
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    KeyHashHelper.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.set(impl, columnModifier, setModifier)
                val imageUrls = page.imageUrls
                val cover = if (imageUrls != null) imageUrls.cover else null
                // Wrapping the optional cover in its own group keeps the slots that follow stable
                // whether or not a cover exists.
                impl.startReplaceGroup(795738309)
                // A cover is drawn only when imageUrls and its cover are both present. With no
                // imageLoader the image gets a null model.
                if (cover != null) {
                    // cover box node
                    val coverBoxModifier = LayoutSizes.fillMaxWidth(modifier, 1.0f)
                    val boxPolicy = BoxPolicy.measurePolicy(contentAlignment, false)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(impl, coverBoxModifier)
                    if (!hasApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, boxLocals, setCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        KeyHashHelper.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(impl, boxModifier, setModifier)
                    // The 96-high, full-width area is filled with the action color at 0.7 alpha
                    // behind the image.
                    val coverModifier = FoundationModifiers.background(
                        LayoutSizes.height(LayoutSizes.fillMaxWidth(modifier, 1.0f), 96f),
                        ColorUtils.withAlpha(ResourceColors.colorResource(R.color.action_color, impl), 0.7f),
                        shape
                    )
                    val coverScale = ContentScales.pageCoverScale
                    AsyncImages.AsyncImage(
                        if (imageLoader != null) imageLoader.resolveBaseUrl(cover) else null, "", loader,
                        coverModifier, null, null, null, coverScale, 0.0f, null, 0, impl, 12582960, 0, 1904
                    )
                    // Closes the cover box node. It sits inside the if because the node was only
                    // started there.
                    impl.end(true)
                }
                impl.end(false)
                val padding = 16f
                val headerModifier = LayoutFunctions.paddingWithDefaults(modifier, padding, padding, padding, 0.0f, 8)
                // header row node
                val rowPolicy = RowPolicy.measurePolicy(Arrangements.start, rowAlignment, impl, 0)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap()
                val rowModifier = ModifierMaterializer.materialize(impl, headerModifier)
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, rowLocals, setCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    KeyHashHelper.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, rowModifier, setModifier)
                val name = page.displayNameInitials
                val avatarUrls = page.imageUrls
                val avatar = avatarUrls?.avatar
                // The URL is null when imageUrls is null, the avatar is null or blank, or
                // imageLoader is null. In every such case AvatarImage gets null and the initials
                // from name.
                val avatarUrl: String? = if (avatarUrls != null && avatar != null && !avatar.isBlank()) {
                    val currentAvatar = avatarUrls.avatar
                    if (imageLoader != null) imageLoader.resolveBaseUrl(currentAvatar) else null
                } else {
                    null
                }
                val avatarSize = 40f
                val avatarShape = CornerShapes.rounded(4f)
                impl.startReplaceGroup(-1860804920)
                val loaderChanged = impl.changedInstance(loader)
                var avatarLambda = impl.rememberedValue()
                // The avatar lambda captures only loader, so loader is its only invalidation
                // input.
                if (loaderChanged || avatarLambda === emptyValue) {
                    avatarLambda = ProviderAction(loader, 1)
                    impl.updateRememberedValue(avatarLambda)
                }
                val onAvatarClick = avatarLambda as Function0<*>
                impl.end(false)
                AppUtils.AvatarImage(null, avatarSize, name, avatarUrl, avatarShape, 0L, 0, 0, onAvatarClick, impl, 48, 225)
                LayoutFunctions.Spacer(LayoutSizes.width(modifier, padding), impl)
                // text column node
                val textColumnPolicy = ColumnPolicy.measurePolicy(topArrangement, columnAlignment, impl, 0)
                val textColumnKeyHash = impl.compoundKeyHash
                val textColumnLocals = impl.currentCompositionLocalMap()
                val textColumnModifier = ModifierMaterializer.materialize(impl, modifier)
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, textColumnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, textColumnLocals, setCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != textColumnKeyHash) {
                    KeyHashHelper.updateCompositeKeyHash(textColumnKeyHash, impl, textColumnKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(impl, textColumnModifier, setModifier)
                val displayName = page.displayName
                // A null display name is shown as an empty string.
                val title = displayName ?: ""
                val baseStyle = AppTypography.base
                TextComposable.Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    TextStyles.create(
                        0, 16646140, ResourceColors.colorResource(R.color.black, impl),
                        TextUnits.sp(16), 0L, TextUnits.sp(20), null, baseStyle, null, null, null
                    ),
                    impl, 0, 3120, 55294
                )
                val memberCount = page.memberCount
                TextComposable.Text(
                    format.invoke(if (memberCount != null) memberCount.toInt() else 0) as String, null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.create(
                        0, 16646136, ResourceColors.colorResource(R.color.n200, impl),
                        TextUnits.sp(12), 0L, TextUnits.sp(16), null, baseStyle, null, FontWeights.secondary, null
                    ),
                    impl, 0, 0, 65534
                )
                // Closes, in order, the text column, the header row and the outer column.
                impl.end(true)
                impl.end(true)
                impl.end(true)
                return
            }
            // Feed item layout: a clickable column with an image box, an optional title, and an
            // author row.
            impl.startReplaceGroup(226551881)
            val feedItem = item as FeedItemUiModel
            val inputsChanged = impl.changed(feedItem) or impl.changed(callback) or impl.changedInt(index)
            val onItemClick = formatter as Function2<Any?, Any?, Any?>
            // The lambda captures feedItem, callback, index and the click handler, so a change in
            // any of the four rebuilds it.
            val invalid = inputsChanged or impl.changed(onItemClick)
            var clickLambda = impl.rememberedValue()
            if (invalid || clickLambda === emptyValue) {
                clickLambda = LinkAction(feedItem, callback, index, onItemClick)
                impl.updateRememberedValue(clickLambda)
            }
            val onClick = clickLambda as Function0<*>
            impl.end(false)
            val clickableModifier = FoundationModifiers.clickable(modifier, false, null, onClick, 7)
            val loader = navigator
            // outer column node
            val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.top, columnAlignment, impl, 0)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(impl, clickableModifier)
            val nodeFactory = UiNodeSetters.nodeFactory
            val hasApplier = impl.applier is Applier<*>
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = UiNodeSetters.setCompositionLocals
            NodeUpdater.set(impl, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                KeyHashHelper.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(impl, columnModifier, setModifier)
            // image box node
            val imageBoxModifier = LayoutSizes.fillMaxWidth(modifier, 1.0f)
            val boxPolicy = BoxPolicy.measurePolicy(contentAlignment, false)
            val boxKeyHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap()
            val boxModifier = ModifierMaterializer.materialize(impl, imageBoxModifier)
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, boxLocals, setCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                KeyHashHelper.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(impl, boxModifier, setModifier)
            val imageModifier = FoundationModifiers.background(
                LayoutFunctions.aspectRatio(LayoutSizes.height(LayoutSizes.fillMaxWidth(modifier, 1.0f), 85f), 3.0f),
                ColorUtils.withAlpha(ResourceColors.colorResource(R.color.action_color, impl), 0.7f),
                shape
            )
            val imageScale = ContentScales.feedImageScale
            val imageUrl = feedItem.imageUrl()
            AsyncImages.AsyncImage(
                if (imageUrl != null) (if (imageLoader != null) imageLoader.resolveBaseUrl(imageUrl) else null) else null,
                "", loader, imageModifier, null, null, null, imageScale, 0.0f, null, 0, impl, 12582960, 0, 1904
            )
            // Closes the image box node.
            impl.end(true)
            val title = feedItem.title()
            // Grouped so that a title appearing or disappearing does not shift the slots of the
            // author row.
            impl.startReplaceGroup(-782147003)
            if (title != null) {
                val padding = 16f
                // 16 on start, top and end, with no bottom padding. The author row below adds 8 on
                // top.
                val titleModifier = LayoutFunctions.paddingWithDefaults(modifier, padding, padding, padding, 0.0f, 8)
                val baseStyle = AppTypography.base
                TextComposable.Text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 2, null,
                    TextStyles.create(
                        0, 16646136, ResourceColors.colorResource(R.color.text_color_black, impl),
                        TextUnits.sp(18), 0L, TextUnits.sp(24), null, baseStyle, null, FontWeights.emphasis, null
                    ),
                    impl, 0, 27696, 38908
                )
            }
            impl.end(false)
            val outerSpacing = 16f
            val innerSpacing = 8f
            val authorRowModifier = LayoutFunctions.paddingWithDefaults(modifier, outerSpacing, innerSpacing, outerSpacing, 0.0f, 8)
            // author row node
            val rowPolicy = RowPolicy.measurePolicy(Arrangements.start, rowAlignment, impl, 0)
            val rowKeyHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap()
            val rowModifier = ModifierMaterializer.materialize(impl, authorRowModifier)
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, rowLocals, setCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                KeyHashHelper.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(impl, rowModifier, setModifier)
            val authorName = feedItem.authorName()
            val authorAvatar = feedItem.authorAvatarUrl()
            // A null or blank author avatar, or a missing imageLoader, yields a null URL.
            val authorAvatarUrl: String? = if (authorAvatar != null && !authorAvatar.isBlank()) {
                if (imageLoader != null) imageLoader.resolveBaseUrl(authorAvatar) else null
            } else {
                null
            }
            // Featured posts get a circular avatar; every other feed item gets corners rounded by
            // 4.
            val avatarShape = if (feedItem is FeaturedPostContentUiModel) CornerShapes.circle else CornerShapes.rounded(4f)
            val avatarTextSize = TextUnits.sp(12)
            impl.startReplaceGroup(2031237076)
            val loaderChanged = impl.changedInstance(loader)
            var avatarLambda = impl.rememberedValue()
            if (loaderChanged || avatarLambda === emptyValue) {
                avatarLambda = ProviderAction(loader, 2)
                impl.updateRememberedValue(avatarLambda)
            }
            val onAvatarClick = avatarLambda as Function0<*>
            impl.end(false)
            AppUtils.AvatarImage(
                null, outerSpacing, authorName, authorAvatarUrl, avatarShape, avatarTextSize, 0,
                R.color.action_color, onAvatarClick, impl, 12779568, 65
            )
            LayoutFunctions.Spacer(LayoutSizes.width(modifier, innerSpacing), impl)
            val subtitle = feedItem.subtitle()
            // A null subtitle is shown as an empty string.
            val subtitleText = subtitle ?: ""
            val baseStyle = AppTypography.base
            TextComposable.Text(
                subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.create(
                    0, 16646136, ResourceColors.colorResource(R.color.n200, impl),
                    TextUnits.sp(12), 0L, TextUnits.sp(16), null, baseStyle, null, FontWeights.secondary, null
                ),
                impl, 0, 0, 65534
            )
            // Closes the author row, then the outer column.
            impl.end(true)
            impl.end(true)
            return
        }
        // nothing changed and the composer may skip this group
        if ((changed and 3) == 2) {
            val skipComposer = composer as ComposerImpl
            if (skipComposer.isSkipping()) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        // Community layout: a padded, clickable row with a 70-size avatar and a column of name and
        // member count, spaced 8 apart.
        val centerVertically = Alignments.centerVertically
        val spacing = 8f
        val paddedModifier = LayoutFunctions.padding(modifier, spacing)
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-1378175673)
        val callbackChanged = impl.changed(callback)
        val community = item as Community
        // Same invalidation rule as the page card: callback, community and index are the captured
        // inputs.
        val invalid = callbackChanged or impl.changedInstance(community) or impl.changedInt(index)
        var clickLambda = impl.rememberedValue()
        if (invalid || clickLambda === emptyValue) {
            clickLambda = ItemClickLambda(callback, community, index, 1)
            impl.updateRememberedValue(clickLambda)
        }
        val onClick = clickLambda as Function0<*>
        impl.end(false)
        // Padding is applied before clickable, so the 8 inset lies outside the clickable area.
        val clickableModifier = FoundationModifiers.clickable(paddedModifier, false, null, onClick, 7)
        val format = formatter as Function1<Int, Any?>
        // outer row node
        val rowPolicy = RowPolicy.measurePolicy(Arrangements.start, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap()
        val rowModifier = ModifierMaterializer.materialize(impl, clickableModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) {
            ComposeErrors.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
        val setCompositionLocals = UiNodeSetters.setCompositionLocals
        NodeUpdater.set(impl, rowLocals, setCompositionLocals)
        val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            KeyHashHelper.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(impl, rowModifier, setModifier)
        val name = community.displayNameInitials
        val imageUrls = community.imageUrls
        val avatar = imageUrls?.avatar
        val avatarUrl: String? = if (imageUrls != null && avatar != null && !avatar.isBlank()) {
            val currentAvatar = imageUrls.avatar
            if (imageLoader != null) imageLoader.resolveBaseUrl(currentAvatar) else null
        } else {
            null
        }
        val avatarSize = 70f
        // The corner radius reuses spacing, so it tracks the 8 padding.
        val avatarShape = CornerShapes.rounded(spacing)
        impl.startReplaceGroup(-1622426943)
        val loader = navigator
        val loaderChanged = impl.changedInstance(loader)
        var avatarLambda = impl.rememberedValue()
        if (loaderChanged || avatarLambda === emptyValue) {
            avatarLambda = ProviderAction(loader, 0)
            impl.updateRememberedValue(avatarLambda)
        }
        val onAvatarClick = avatarLambda as Function0<*>
        impl.end(false)
        AppUtils.AvatarImage(null, avatarSize, name, avatarUrl, avatarShape, 0L, 0, 0, onAvatarClick, impl, 48, 225)
        LayoutFunctions.Spacer(LayoutSizes.width(modifier, 16f), impl)
        // text column node
        val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.spacedBy(spacing), columnAlignment, impl, 6)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap()
        val columnModifier = ModifierMaterializer.materialize(impl, modifier)
        if (!hasApplier) {
            ComposeErrors.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            KeyHashHelper.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(impl, columnModifier, setModifier)
        val displayName = community.displayName
        val baseStyle = AppTypography.base
        TextComposable.Text(
            displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
            TextStyles.create(
                0, 16646140, ResourceColors.colorResource(R.color.black, impl),
                TextUnits.sp(16), 0L, TextUnits.sp(20), null, baseStyle, null, null, null
            ),
            impl, 0, 3120, 55294
        )
        TextComposable.Text(
            format.invoke(community.memberCount) as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null,
            TextStyles.create(
                0, 16646136, ResourceColors.colorResource(R.color.n200, impl),
                TextUnits.sp(12), 0L, TextUnits.sp(16), null, baseStyle, null, FontWeights.secondary, null
            ),
            impl, 0, 0, 65534
        )
        // Closes the text column, then the outer row.
        impl.end(true)
        impl.end(true)
    }

    /**
     * Function2 entry point. The first argument is the composer and the second is the
     * changed-flags word, passed on as an Int.
     */
    override fun invoke(compositeKeyHashCode: Any?, failure: Any?): Any? {
        this.render(compositeKeyHashCode as ComposeContext, (failure as Number).toInt())
        return Unit
    }
}
