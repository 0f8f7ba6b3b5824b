package app.recipients

import unnamed.CommonHelpers
import app.http.errors.v7_2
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
import app.lambda.k_2
import p1.p1_2
import p1.y_2
import u1.h_2
import v3.k0_2
import app.persistence.dao.l3_2

/**
 * Row content for one recipient; special 0 draws a horizontal row with a checkbox and special 1 a
 * clickable avatar column with a short name. The two constructors differ only in argument order
 * and the special they set.
 */
class RecipientItemContent : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    val special: Int
    val items: List<SenderItem>
    val modifier: Modifier
    val parent: SenderSelection
    val onClick: () -> Unit
    val showUnlabeled: Boolean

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
     * Bridges the generic four-argument call to the typed overload; p2 and p4 may be any Number
     * and are cut to Int.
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
     * index must be within items, since items[index] is read without a bounds check.
     */
    fun invoke(
        lazyItem: LazyItemScope, index: Int,
        composer: Composer, changed: Int
    ) {
        val empty = c2.m_2.e
        when (special) {
            0 -> {
                val dirty: Int
                // Bits 1 and 2 of changed hold the lazyItem state; when both are clear, the
                // composer is asked whether lazyItem changed (4) or not (2).
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as c2.r_2).g(lazyItem)) 4 else 2
                } else dirty = changed

                // Skip when nothing changed and the composer is skipping
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as c2.r_2).e(index)) 32 else 16) else dirty)
                            and 0x93) == 146
                ) {
                    val skippingComposer = composer as c2.r_2
                    if (skippingComposer.A()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Reading the item before any group opens means an out-of-range index fails before
                // composition state is touched.
                val item = items[index]
                val composerImpl = composer as c2.r_2

                composerImpl.V(55823781)
                val fullWidth = androidx.compose.foundation.layout.c_2.b(
                    modifier,
                    1.0f
                )
                val spacing = 16f
                val padding = androidx.compose.foundation.layout.a_2.r(fullWidth, 24f, spacing)
                val rowPolicy = p1_2.a(
                    p1.m_2.g(spacing),
                    o2.b_2.t0,
                    composerImpl, 54
                )
                val composeStateRestorationTracer = composerImpl.P
                val pendingCompositionLocals = composerImpl.n()
                val viewHolderComposition = o2.a_2.d(composerImpl, padding)
                val nodeFactory = k_2.b
                // Layout nodes can only be emitted under an applier of type c2.f_2; anything else
                // throws.
                if (composerImpl.a !is c2.f_2) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                    throw NullPointerException()
                }
                composerImpl.Z()
                // While inserting, a new node is created; otherwise the existing one is reused.
                if (composerImpl.O) composerImpl.m(nodeFactory)
                else composerImpl.i0()


                l3_2.q(
                    composerImpl,
                    rowPolicy, k_2.g
                )
                l3_2.q(
                    composerImpl,
                    pendingCompositionLocals, k_2.f
                )
                val setKeyHash = k_2.j
                // The key hash is stored again only on insert or when the remembered value
                // differs.
                if (composerImpl.O || composerImpl.K() != composeStateRestorationTracer) {
                    CommonHelpers.registerAndConfigure(
                        composeStateRestorationTracer,
                        composerImpl,
                        composeStateRestorationTracer,
                        setKeyHash
                    )
                }
                l3_2.q(
                    composerImpl,
                    viewHolderComposition, k_2.d
                )
                // A null typeName is parsed from the empty string; the branches below rely on the
                // enum's declaration order.
                val rt =
                    RecipientType.parseRecipientType(item.sender.typeName ?: "")
                val photo = item.sender
                when (rt.ordinal) {
                    0 -> {
                        composerImpl.V(1565717875)
                        AvatarImage(
                            null, 0f, "",
                            photo.imageUrls.avatar, null,
                            0L, 0, 0, onClick, composerImpl, 384, 243
                        )

                        composerImpl.r(false)
                    }

                    4 -> {
                        composerImpl.V(1565884996)

                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials, photo.imageUrls.avatar,
                            h_2.b(4), 0L, 0, 0, onClick, composerImpl, 0, 227
                        )
                        composerImpl.r(false)
                    }

                    1 -> {
                        composerImpl.V(1566122022)
                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials, photo.imageUrls.avatar, null,
                            0L, 0, 0, onClick, composerImpl, 0, 243
                        )
                        composerImpl.r(false)
                    }

                    // Ordinals 2 and 3 share one look here: the pages icon when showUnlabeled is
                    // set, otherwise a rounded avatar with initials.
                    2, 3 -> {
                        composerImpl.V(1566365062)
                        if (showUnlabeled) {
                            composerImpl.V(-1196396295)

                            androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                                null, R.drawable.ic_pages_black, R.color.n75,
                                composerImpl, 432, 1
                            )

                            composerImpl.r(false)
                        } else {
                            composerImpl.V(1566529920)
                            AvatarImage(
                                null, 0f,
                                photo.displayNameInitials, photo.imageUrls.avatar, h_2.b(4),
                                0L, 0, 0, onClick, composerImpl, 0, 0xE3
                            )
                            composerImpl.r(false)
                        }
                        composerImpl.r(false)
                    }

                    // Ordinal 5 opens and closes an empty group, so it draws no avatar but keeps
                    // the groups balanced.
                    5 -> {
                        composerImpl.V(1566757646)
                        composerImpl.r(false)
                    }

                    else -> {
                        // The group is closed before throwing so the group start and end calls
                        // stay paired.
                        composerImpl.V(-1196421151)

                        composerImpl.r(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                val slug = photo.slug
                // A null slug shows as empty text.
                val text = slug ?: ""
                val nameWidth = androidx.compose.foundation.layout.c_2.j(modifier, 250f)
                val fontSize = com.bumptech.glide.d_2.q(14)
                val textColor = com.bumptech.glide.e_2.j(R.color.text_color_black, composerImpl)
                v7_2.b(
                    text, nameWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    k0_2(textColor, fontSize, null, null, null, 0L, 5, 0L, 16744444),
                    composerImpl, 0, 3120, 55292
                )
                // This check is always true for the constant 1.0; it mirrors the rule that weights
                // must be positive.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weighted spacer that pushes the checkbox to the end of the row
                androidx.compose.foundation.layout.a_2.c(
                    modifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)),
                    composerImpl
                )
                val b = item.checked

                composerImpl.V(-1196371270)
                // The click handler is cached and rebuilt only when parent or item changes, so an
                // unchanged row keeps the same lambda instance.
                val inputsChanged =
                    composerImpl.i(parent) or composerImpl.i(item)
                var remembered = composerImpl.K()
                // The sentinel empty means the cache slot has never been filled.
                if (inputsChanged || remembered === empty) {
                    remembered = SenderItemClickLambda(parent, item, 0)
                    composerImpl.f0(remembered)
                }
                val event = remembered as () -> Unit
                composerImpl.r(false)
                FieldHelpers.Checkbox(b, event, null, composerImpl, 0, 4)
                // These close the row node and the outer group opened with V(55823781).
                composerImpl.r(true)
                composerImpl.r(false)
            }

            else -> {
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as c2.r_2).g(lazyItem)) 4 else 2
                } else dirty = changed

                // Skip when nothing changed and the composer is skipping
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as c2.r_2).e(index)) 32 else 16) else dirty)
                            and 0x93) == 146
                ) {
                    val skippingComposer = composer as c2.r_2
                    if (skippingComposer.A()) {
                        skippingComposer.P()
                        return
                    }
                }
                val item =
                    items
                        .get(index)
                val composerImpl = composer as c2.r_2
                composerImpl.V(-2128744872)
                composerImpl.V(485519905)
                // The cached handler uses mode 1 here, unlike mode 0 in the checkbox row, so a
                // click on the whole column acts on the item.
                val inputsChanged = composerImpl.i(parent) or composerImpl.i(item)
                var remembered = composerImpl.K()
                if (inputsChanged || remembered === empty) {
                    remembered = SenderItemClickLambda(parent, item, 1)
                    composerImpl.f0(remembered)
                }
                val itemClick = remembered as () -> Unit
                composerImpl.r(false)
                val clickable = androidx.compose.foundation.a_2.i(
                    modifier,
                    false,
                    null,
                    itemClick, 7
                )
                val columnPolicy = y_2.a(
                    p1.m_2.e,
                    o2.b_2.v0, composerImpl, 54
                )
                val composeStateRestorationTracer = composerImpl.P
                val pendingCompositionLocals = composerImpl.n()
                val viewHolderComposition = o2.a_2.d(composerImpl, clickable)
                val nodeFactory = k_2.b
                // The applier check is done once and reused for both the column node and the
                // nested box node.
                val applier = composerImpl.a is c2.f_2
                if (!applier) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) composerImpl.m(
                    nodeFactory
                ) else composerImpl.i0()
                val setMeasurePolicy = k_2.g
                l3_2.q(
                    composerImpl,
                    columnPolicy, setMeasurePolicy
                )
                val setLocals = k_2.f
                l3_2.q(
                    composerImpl,
                    pendingCompositionLocals, setLocals
                )
                val setKeyHash = k_2.j
                if (composerImpl.O || composerImpl.K() != composeStateRestorationTracer) {
                    CommonHelpers.registerAndConfigure(
                        composeStateRestorationTracer,
                        composerImpl,
                        composeStateRestorationTracer,
                        setKeyHash
                    )
                }
                val setModifier = k_2.d
                l3_2.q(
                    composerImpl,
                    viewHolderComposition,
                    setModifier
                )
                // The avatar box is fixed at 32 by 32 and holds one icon or image.
                val avatarSize = androidx.compose.foundation.layout.c_2.g(modifier, 32f)
                val boxPolicy = p1.r_2.e(
                    o2.b_2.e,
                    false
                )
                val composeStateRestorationTracer1 = composerImpl.P
                val pendingCompositionLocals1 = composerImpl.n()
                val viewHolderComposition1 = o2.a_2.d(composerImpl, avatarSize)
                if (!applier) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) composerImpl.m(
                    nodeFactory
                ) else composerImpl.i0()
                l3_2.q(
                    composerImpl,
                    boxPolicy, setMeasurePolicy
                )
                l3_2.q(
                    composerImpl,
                    pendingCompositionLocals1, setLocals
                )
                if (composerImpl.O || composerImpl.K() != composeStateRestorationTracer1) {
                    CommonHelpers.registerAndConfigure(
                        composeStateRestorationTracer1,
                        composerImpl,
                        composeStateRestorationTracer1, setKeyHash
                    )
                }
                l3_2.q(
                    composerImpl,
                    viewHolderComposition1,
                    setModifier
                )
                val rt =
                    RecipientType.parseRecipientType(
                        item.sender.typeName ?: ""
                    )
                val photo = item.sender
                when (rt.ordinal) {
                    0 -> {
                        composerImpl.V(-1694532178)
                        AvatarImage(
                            null, 0f,
                            "", photo.imageUrls.avatar, null,
                            0L, 0, 0, onClick, composerImpl, 384, 243
                        )
                        composerImpl.r(false)
                    }

                    4 -> {
                        composerImpl.V(-1694365057)
                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials,
                            photo.imageUrls.avatar,
                            h_2.b(4),
                            0L, 0, 0, onClick, composerImpl, 0, 0xE3
                        )
                        composerImpl.r(false)
                    }

                    1 -> {
                        composerImpl.V(-1694128031)
                        AvatarImage(
                            null, 0f,
                            photo.displayNameInitials,
                            photo.imageUrls.avatar, null, 0L, 0, 0, onClick, composerImpl,
                            0,
                            243
                        )
                        composerImpl.r(false)
                    }

                    // Unlike the row layout, ordinal 2 here always shows the groups icon and
                    // ordinal 3 alone depends on showUnlabeled.
                    2 -> {
                        composerImpl.V(-1693924795)

                        androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                            null, R.drawable.ic_groups_black, R.color.n75,
                            composerImpl, 432, 1
                        )

                        composerImpl.r(false)
                    }

                    3 -> {
                        composerImpl.V(-1693779839)
                        if (showUnlabeled) {
                            composerImpl.V(361005726)
                            androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                                null, R.drawable.ic_pages_black, R.color.n75,
                                composerImpl, 432, 1
                            )
                            composerImpl.r(false)
                        } else {
                            composerImpl.V(-1693614981)
                            AvatarImage(
                                null, 0f,
                                photo.displayNameInitials, photo.imageUrls.avatar, h_2.b(4),
                                0L, 0, 0, onClick, composerImpl, 0, 0xE3
                            )
                            composerImpl.r(false)
                        }
                        composerImpl.r(false)
                    }

                    5 -> {
                        composerImpl.V(-1693387255)
                        composerImpl.r(false)
                    }

                    else -> {
                        composerImpl.V(360977584)
                        composerImpl.r(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Closes the avatar box node before the name text is added to the column.
                composerImpl.r(true)
                val slug = photo.slug
                // First word of the name, shortened to six characters
                val shortName = slug?.substringBefore(" ")?.let { shorten(it, 6, true, true) } ?: ""
                v7_2.b(
                    shortName,
                    androidx.compose.foundation.layout.a_2.u(
                        modifier,
                        0.0f,
                        5f,
                        0.0f,
                        0.0f,
                        13
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    k0_2(0L, com.bumptech.glide.d_2.q(12), null, null, null, 0L, 0, 0L, 16777213),
                    composerImpl, 0, 1572864, 65532
                )

                // Closes the column node and then the group opened with V(-2128744872).
                composerImpl.r(true)
                composerImpl.r(false)
            }
        }
    }
}
