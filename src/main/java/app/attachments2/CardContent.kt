/*
 * Draws one tappable card with Compose, in one of three layouts picked by the kind that the chosen
 * constructor fixes. Each constructor stores the item, a click callback, the item's index, an
 * image loader, an optional base-URL resolver and a function whose role depends on the kind.
 * render drives the Composer directly. It keeps click lambdas in remembered slots, opens layout
 * nodes in nesting order, fills them with async images, avatars, spacers and text, and closes
 * every node with a matching endNode. invoke lets the object be called as a two-argument function
 * that forwards the composer and change flags to render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.attachments2

import app.core.BaseUrlResolver
import app.diagnostics.AppUtils
import app.events.ItemClickLambda
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import dashboard.FeaturedPostContentUiModel
import dashboard.FeedItemUiModel
import fonts.FontWeights
import scaling.ContentScales
import theme.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.ComposeCalls
import app.ui.common.ComposeCalls as ComposeErrors
import app.ui.common.ComposeCalls as ResourceColors
import coil.ImageLoader as CoilImageLoader

/** Card content for a community (kind 0), a page (kind 1) or a feed item (kind 2). */
class CardContent : Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor used: 0, 1 or 2. render branches on it, so it must agree with the
     * runtime type of item.
     */
    val kind: Int
    /**
     * Passed into the click lambda of every kind. It is one of the remembered-lambda inputs, so a
     * new instance forces a new click lambda.
     */
    val callback: Function2<Any?, Any?, Any?>
    /**
     * Stored as Any and cast in render to Community, Page or FeedItemUiModel according to kind.
     */
    val item: Any
    /**
     * Handed to the click lambda together with the item. A changed index rebuilds that lambda.
     */
    val index: Int
    /**
     * Passed to every asyncImage call and to ProviderAction for the avatar click. Its identity is
     * compared with changedInstance, so a new loader object rebuilds the avatar lambda.
     */
    val navigator: CoilImageLoader
    /**
     * Optional resolver for relative image paths. When it is null, every image URL in render
     * becomes null, even if the item has a path.
     */
    val imageLoader: BaseUrlResolver?
    val formatter: Function<*>

    /**
     * Community card. This overload differs from the page overload by item type, and its navigator
     * and imageLoader parameters come in the opposite order, so named arguments are the safer way
     * to call either one.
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
     * Page card. It takes the same arguments as the community overload, but imageLoader comes
     * before navigator.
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
     * Feed card. The item comes first, and the formatter here is a two-argument function rather
     * than a count formatter.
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
     * Emits the card into the composition. The kind 1 and kind 2 branches each return early, and
     * code after the if block handles kind 0. Every branch starts and ends the same number of
     * replace groups and nodes, because the Composer's slot table must balance on every path.
     */
    fun render(composer: ComposeContext, changed: Int) {
        val rowAlignment = Alignment.Top
        val contentAlignment = Alignment.TopStart
        val columnAlignment = Alignment.Start
        // Sentinel that rememberedValue returns for an unfilled slot. It is compared by identity
        // to detect the first composition of a remembered lambda.
        val emptyValue = Composer.Empty
        // Shape for the tinted background placed behind each banner image.
        val shape = RectangleShape
        val modifier = Modifier
        // Kinds 1 and 2 share this early-exit check. Kind 0 repeats it below. When the check
        // fails, the whole card is emitted again.
        if (kind != 0) {
            // nothing changed and the composer may skip this group
            if ((changed and 3) == 2) {
                val skipComposer = composer as ComposerImpl
                if (skipComposer.skipping) {
                    skipComposer.skipToGroupEnd()
                    return
                }
            }
            // Shared by both non-community branches. All further composer calls in them go through
            // this reference.
            val impl = composer as ComposerImpl
            if (kind == 1) {
                // Replace group around the remembered click lambda, so its slots have a stable
                // position whatever the later content does.
                impl.startReplaceGroup(-1739898010)
                val callbackChanged = impl.changed(callback)
                val page = item as Page
                // Plain or is used instead of || so that all three changed calls run every time.
                // Each one reads and updates its own slot, and skipping one would shift every
                // later slot read.
                val invalid = callbackChanged or impl.changedInstance(page) or impl.changed(index)
                var clickLambda = impl.rememberedValue()
                // The lambda is rebuilt only when callback, page identity or index changed, or on
                // first composition. Otherwise the stored instance is reused, and clickable sees
                // the same lambda across recompositions.
                if (invalid || clickLambda === emptyValue) {
                    clickLambda = ItemClickLambda(callback, page, index, 2)
                    impl.updateRememberedValue(clickLambda)
                }
                val onClick = clickLambda as Function0<*>
                impl.endReplaceGroup()
                // Makes the whole outer column the tap target for the page click.
                val clickableModifier = modifier.clickable(onClick = onClick as () -> Unit)
                val loader = navigator
                // Narrowed to the count-formatter form used by kinds 0 and 1.
                val format = formatter as Function1<Int, Any?>
                val topArrangement = Arrangement.Top
                // outer column node
                val columnPolicy = ComposeCalls.columnMeasurePolicy(topArrangement, columnAlignment, impl, 0)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(impl, clickableModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Computed once and reused before each node in this branch. When the applier is
                // not an Applier, ComposeErrors.invalidApplier is called before the node starts.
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
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set writes the value only when inserting or when it differs from the
                // value last applied, so unchanged policies cost nothing on recomposition.
                Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
                val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(columnLocals, setCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored in a remembered slot, and apply runs only when inserting
                // or when the hash changed.
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    impl.updateRememberedValue(columnKeyHash); impl.apply(columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(impl).set(columnModifier, setModifier)
                val imageUrls = page.imageUrls
                // The cover is null when the page has no image URLs or no cover entry. In that
                // case the banner box is left out entirely.
                val cover = if (imageUrls != null) imageUrls.cover else null
                // Replace group around the optional cover box. The slot table then stays aligned
                // whether or not the box is emitted.
                impl.startReplaceGroup(795738309)
                if (cover != null) {
                    // cover box node
                    val coverBoxModifier = modifier.fillMaxWidth(1.0f)
                    // A box aligned to the top start with no child-size propagation holds the
                    // banner image at full width.
                    val boxPolicy = ComposeCalls.boxMeasurePolicy(contentAlignment, false)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap
                    val boxModifier = ComposeCalls.materializeModifier(impl, coverBoxModifier)
                    if (!hasApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(boxLocals, setCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        impl.updateRememberedValue(boxKeyHash); impl.apply(boxKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)
                    // Banner 96dp tall and full width, tinted with the action colour at 70 percent
                    // alpha. The tint shows behind the image, for example while it loads.
                    val coverModifier = modifier.fillMaxWidth(1.0f).height(96f.dp).background(Color(ResourceColors.colorResource(R.color.action_color, impl).toULong()).copy(alpha = 0.7f), shape)
                    val coverScale = ContentScales.pageCoverScale
                    // Passes the resolved cover URL, or null when no resolver is set, with an
                    // empty content description.
                    ComposeCalls.asyncImage(
                        if (imageLoader != null) imageLoader.resolveBaseUrl(cover) else null, "", loader,
                        coverModifier, null, null, null, coverScale, 0.0f, null, 0, impl, 12582960, 0, 1904
                    )
                    // Closes only the cover box. The outer column stays open for the header row.
                    impl.endNode()
                }
                // Closes the cover replace group on both paths, whether the box was emitted or
                // not.
                impl.endReplaceGroup()
                val padding = 16f
                // 16dp on start, top and end, with no bottom padding, so the header sits directly
                // below the banner.
                val headerModifier = modifier.padding(start = padding.dp, top = padding.dp, end = padding.dp)
                // header row node
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, rowAlignment, impl, 0)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowModifier = ComposeCalls.materializeModifier(impl, headerModifier)
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(rowLocals, setCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(rowModifier, setModifier)
                val name = page.displayNameInitials
                val avatarUrls = page.imageUrls
                val avatar = avatarUrls?.avatar
                // A URL is resolved only when the avatar string is present and not blank. For
                // example, "   " gives null, while "a.png" with a resolver gives
                // resolveBaseUrl("a.png"). AvatarImage also receives the initials in name.
                val avatarUrl: String? = if (avatarUrls != null && avatar != null && !avatar.isBlank()) {
                    val currentAvatar = avatarUrls.avatar
                    if (imageLoader != null) imageLoader.resolveBaseUrl(currentAvatar) else null
                } else {
                    null
                }
                // 40dp page avatar with 4dp corner radius. The community card uses 70dp instead.
                val avatarSize = 40f
                val avatarShape = RoundedCornerShape(4f.dp)
                impl.startReplaceGroup(-1860804920)
                val loaderChanged = impl.changedInstance(loader)
                var avatarLambda = impl.rememberedValue()
                // The avatar click lambda depends only on the loader's identity, so it is rebuilt
                // when a different loader object arrives or on first composition.
                if (loaderChanged || avatarLambda === emptyValue) {
                    avatarLambda = ProviderAction(loader, 1)
                    impl.updateRememberedValue(avatarLambda)
                }
                val onAvatarClick = avatarLambda as Function0<*>
                impl.endReplaceGroup()
                // Emits the avatar inside the header row, followed by a 16dp horizontal gap before
                // the text.
                AppUtils.AvatarImage(null, avatarSize, name, avatarUrl, avatarShape, 0L, 0, 0, onAvatarClick, impl, 48, 225)
                ComposeCalls.spacer(modifier.width(padding.dp), impl)
                // text column node
                val textColumnPolicy = ComposeCalls.columnMeasurePolicy(topArrangement, columnAlignment, impl, 0)
                val textColumnKeyHash = impl.compoundKeyHash
                val textColumnLocals = impl.currentCompositionLocalMap
                val textColumnModifier = ComposeCalls.materializeModifier(impl, modifier)
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(textColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(textColumnLocals, setCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != textColumnKeyHash) {
                    impl.updateRememberedValue(textColumnKeyHash); impl.apply(textColumnKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(textColumnModifier, setModifier)
                val displayName = page.displayName
                // A missing display name is shown as an empty title instead of being passed on as
                // null.
                val title = displayName ?: ""
                val baseStyle = AppTypography.base
                ComposeCalls.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    baseStyle.copy(color = Color(ResourceColors.colorResource(R.color.black, impl).toULong()), fontSize = 16.sp, lineHeight = 20.sp),
                    impl, 0, 3120, 55294
                )
                // A null subscriptions count is shown as 0. Any other value is narrowed with toInt
                // before it goes to the formatter, and the formatter's result must be a String or
                // the cast fails.
                val memberCount = page.userSubscriptionsCount
                ComposeCalls.text(
                    format.invoke(if (memberCount != null) memberCount.toInt() else 0) as String, null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    baseStyle.copy(color = Color(ResourceColors.colorResource(R.color.n200, impl).toULong()), fontSize = 12.sp, fontWeight = FontWeights.secondary, lineHeight = 16.sp),
                    impl, 0, 0, 65534
                )
                // Three endNode calls close the text column, the header row and the outer column,
                // in that order. Adding or removing a node above means changing this count.
                impl.endNode()
                impl.endNode()
                impl.endNode()
                return
            }
            // Feed-item branch. Its click lambda is keyed on the item's value rather than its
            // identity, through changed and not changedInstance.
            impl.startReplaceGroup(226551881)
            val feedItem = item as FeedItemUiModel
            val inputsChanged = impl.changed(feedItem) or impl.changed(callback) or impl.changed(index)
            val onItemClick = formatter as Function2<Any?, Any?, Any?>
            // The formatter in its Function2 form counts as an input too. Replacing it rebuilds
            // the LinkAction.
            val invalid = inputsChanged or impl.changed(onItemClick)
            var clickLambda = impl.rememberedValue()
            // Rebuilds the LinkAction from item, callback, index and formatter when any of them
            // changed, or on first composition.
            if (invalid || clickLambda === emptyValue) {
                clickLambda = LinkAction(feedItem, callback, index, onItemClick)
                impl.updateRememberedValue(clickLambda)
            }
            val onClick = clickLambda as Function0<*>
            impl.endReplaceGroup()
            // The whole feed card, image and text, forms one tap target.
            val clickableModifier = modifier.clickable(onClick = onClick as () -> Unit)
            val loader = navigator
            // outer column node
            val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, columnAlignment, impl, 0)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(impl, clickableModifier)
            val nodeFactory = ComposeUiNode.Constructor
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
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                impl.updateRememberedValue(columnKeyHash); impl.apply(columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(impl).set(columnModifier, setModifier)
            // image box node
            val imageBoxModifier = modifier.fillMaxWidth(1.0f)
            val boxPolicy = ComposeCalls.boxMeasurePolicy(contentAlignment, false)
            val boxKeyHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap
            val boxModifier = ComposeCalls.materializeModifier(impl, imageBoxModifier)
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(boxLocals, setCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                impl.updateRememberedValue(boxKeyHash); impl.apply(boxKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)
            // Banner 85dp tall and full width with a 3:1 aspect-ratio modifier, on the same 70
            // percent action-colour tint.
            val imageModifier = modifier.fillMaxWidth(1.0f).height(85f.dp).aspectRatio(3.0f).background(Color(ResourceColors.colorResource(R.color.action_color, impl).toULong()).copy(alpha = 0.7f), shape)
            val imageScale = ContentScales.feedImageScale
            val imageUrl = feedItem.imageUrl
            // The URL is null when the item has no image or no resolver is set. Otherwise it is
            // the resolved image path.
            ComposeCalls.asyncImage(
                if (imageUrl != null) (if (imageLoader != null) imageLoader.resolveBaseUrl(imageUrl) else null) else null,
                "", loader, imageModifier, null, null, null, imageScale, 0.0f, null, 0, impl, 12582960, 0, 1904
            )
            // Closes the image box. The outer column stays open for the title and author row.
            impl.endNode()
            val title = feedItem.title
            // Replace group around the optional title, so a title that appears or disappears does
            // not misalign later slots.
            impl.startReplaceGroup(-782147003)
            if (title != null) {
                val padding = 16f
                // The title gets 16dp padding on start, top and end. It is larger and heavier than
                // the page title: 18sp in the emphasis weight.
                val titleModifier = modifier.padding(start = padding.dp, top = padding.dp, end = padding.dp)
                val baseStyle = AppTypography.base
                ComposeCalls.text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 2, null,
                    baseStyle.copy(color = Color(ResourceColors.colorResource(R.color.text_color_black, impl).toULong()), fontSize = 18.sp, fontWeight = FontWeights.emphasis, lineHeight = 24.sp),
                    impl, 0, 27696, 38908
                )
            }
            impl.endReplaceGroup()
            val outerSpacing = 16f
            val innerSpacing = 8f
            // The author row is indented 16dp at start and end, but only 8dp from the top, so it
            // sits closer to the title than the title sits to the image.
            val authorRowModifier = modifier.padding(start = outerSpacing.dp, top = innerSpacing.dp, end = outerSpacing.dp)
            // author row node
            val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, rowAlignment, impl, 0)
            val rowKeyHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap
            val rowModifier = ComposeCalls.materializeModifier(impl, authorRowModifier)
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(rowLocals, setCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(rowModifier, setModifier)
            val authorName = feedItem.senderNameInitials
            val authorAvatar = feedItem.profileImageUrl
            // Same blank check as the other avatars: an empty or whitespace profile URL gives
            // null, and a null resolver also gives null.
            val authorAvatarUrl: String? = if (authorAvatar != null && !authorAvatar.isBlank()) {
                if (imageLoader != null) imageLoader.resolveBaseUrl(authorAvatar) else null
            } else {
                null
            }
            // Featured posts show a circular author avatar. Every other feed item shows a square
            // one with 4dp corners.
            val avatarShape = if (feedItem is FeaturedPostContentUiModel) CircleShape else RoundedCornerShape(4f.dp)
            // Passed to AvatarImage in the position where the other branches pass 0L.
            val avatarTextSize = com.bumptech.glide.ValueHelpers.sp(12)
            impl.startReplaceGroup(2031237076)
            val loaderChanged = impl.changedInstance(loader)
            var avatarLambda = impl.rememberedValue()
            if (loaderChanged || avatarLambda === emptyValue) {
                // The author avatar's click lambda uses ProviderAction with the loader and 2. As
                // in the other branches, it is rebuilt only when the loader instance changes.
                avatarLambda = ProviderAction(loader, 2)
                impl.updateRememberedValue(avatarLambda)
            }
            val onAvatarClick = avatarLambda as Function0<*>
            impl.endReplaceGroup()
            // The author avatar takes outerSpacing, 16, as its size argument, and action_color as
            // its colour argument.
            AppUtils.AvatarImage(
                null, outerSpacing, authorName, authorAvatarUrl, avatarShape, avatarTextSize, 0,
                R.color.action_color, onAvatarClick, impl, 12779568, 65
            )
            // An 8dp gap separates the author avatar from the sender name.
            ComposeCalls.spacer(modifier.width(innerSpacing.dp), impl)
            val subtitle = feedItem.senderName
            // A null sender name is shown as an empty string.
            val subtitleText = subtitle ?: ""
            val baseStyle = AppTypography.base
            ComposeCalls.text(
                subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                baseStyle.copy(color = Color(ResourceColors.colorResource(R.color.n200, impl).toULong()), fontSize = 12.sp, fontWeight = FontWeights.secondary, lineHeight = 16.sp),
                impl, 0, 0, 65534
            )
            // Two endNode calls close the author row and then the outer column. The image box was
            // already closed earlier.
            impl.endNode()
            impl.endNode()
            return
        }
        // nothing changed and the composer may skip this group
        if ((changed and 3) == 2) {
            val skipComposer = composer as ComposerImpl
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        // Community branch. It centres its row children vertically, and 8dp is reused as both the
        // outer padding and the avatar corner radius.
        val centerVertically = Alignment.CenterVertically
        val spacing = 8f
        // Padding is applied before clickable, so the 8dp margin sits outside the tap target.
        val paddedModifier = modifier.padding(spacing.dp)
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-1378175673)
        val callbackChanged = impl.changed(callback)
        val community = item as Community
        // Plain or again keeps all three slot checks running, with community compared by identity.
        val invalid = callbackChanged or impl.changedInstance(community) or impl.changed(index)
        var clickLambda = impl.rememberedValue()
        if (invalid || clickLambda === emptyValue) {
            clickLambda = ItemClickLambda(callback, community, index, 1)
            impl.updateRememberedValue(clickLambda)
        }
        val onClick = clickLambda as Function0<*>
        impl.endReplaceGroup()
        // The padded modifier becomes the tappable outer row.
        val clickableModifier = paddedModifier.clickable(onClick = onClick as () -> Unit)
        val format = formatter as Function1<Int, Any?>
        // outer row node
        val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val rowModifier = ComposeCalls.materializeModifier(impl, clickableModifier)
        val nodeFactory = ComposeUiNode.Constructor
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
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(impl).set(rowLocals, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(impl).set(rowModifier, setModifier)
        val name = community.displayNameInitials
        val imageUrls = community.imageUrls
        val avatar = imageUrls?.avatar
        // Same avatar rule as the page card: the URL is present, not blank and resolvable, or else
        // null.
        val avatarUrl: String? = if (imageUrls != null && avatar != null && !avatar.isBlank()) {
            val currentAvatar = imageUrls.avatar
            if (imageLoader != null) imageLoader.resolveBaseUrl(currentAvatar) else null
        } else {
            null
        }
        // The community avatar is 70dp with 8dp rounded corners, larger than the page card's 40dp
        // one.
        val avatarSize = 70f
        val avatarShape = RoundedCornerShape(spacing.dp)
        impl.startReplaceGroup(-1622426943)
        val loader = navigator
        val loaderChanged = impl.changedInstance(loader)
        var avatarLambda = impl.rememberedValue()
        if (loaderChanged || avatarLambda === emptyValue) {
            // The avatar lambda uses ProviderAction with the loader and 0, rebuilt only when the
            // loader instance changes.
            avatarLambda = ProviderAction(loader, 0)
            impl.updateRememberedValue(avatarLambda)
        }
        val onAvatarClick = avatarLambda as Function0<*>
        impl.endReplaceGroup()
        AppUtils.AvatarImage(null, avatarSize, name, avatarUrl, avatarShape, 0L, 0, 0, onAvatarClick, impl, 48, 225)
        // A 16dp gap separates the avatar from the text column.
        ComposeCalls.spacer(modifier.width(16f.dp), impl)
        // text column node
        val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), columnAlignment, impl, 6)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = ComposeCalls.materializeModifier(impl, modifier)
        if (!hasApplier) {
            ComposeErrors.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(columnLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash); impl.apply(columnKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(impl).set(columnModifier, setModifier)
        // The display name goes to text without a fallback, unlike the page branch's empty-string
        // default.
        val displayName = community.displayName
        val baseStyle = AppTypography.base
        ComposeCalls.text(
            displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
            baseStyle.copy(color = Color(ResourceColors.colorResource(R.color.black, impl).toULong()), fontSize = 16.sp, lineHeight = 20.sp),
            impl, 0, 3120, 55294
        )
        // The member count goes to the formatter as it is. The result must be a String, or the
        // cast fails.
        ComposeCalls.text(
            format.invoke(community.memberCount) as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null,
            baseStyle.copy(color = Color(ResourceColors.colorResource(R.color.n200, impl).toULong()), fontSize = 12.sp, fontWeight = FontWeights.secondary, lineHeight = 16.sp),
            impl, 0, 0, 65534
        )
        // Closes the text column and then the outer row. No replace groups are left open at this
        // point.
        impl.endNode()
        impl.endNode()
    }

    /**
     * Adapts the object to Function2. The first argument must be the Composer and the second a
     * Number carrying the change flags; anything else fails the casts.
     */
    override fun invoke(compositeKeyHashCode: Any?, failure: Any?): Any? {
        // The change flags are narrowed to Int before render reads their low bits for the skip
        // check.
        this.render(compositeKeyHashCode as ComposeContext, (failure as Number).toInt())
        return Unit
    }
}
