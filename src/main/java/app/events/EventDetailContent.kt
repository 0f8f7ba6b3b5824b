/*
 * Draws one event's detail card as a composable function object. It builds an outer column holding
 * an optional cover image box, then a row with a date badge and a text column, then an RSVP button
 * unless the event is inactive. Each layout node is opened with startReusableNode, created or
 * reused, given its measure policy, composition locals, key hash and materialized modifier, filled
 * with children, and closed with endNode in reverse order of opening. The button's colors, border
 * and click handler come from the event's past and status flags, the readOnly field, and a label
 * from the view model's repository compared with a translation.
 */
package app.events

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import app.event.EventListTranslationsUiModel
import app.event.EventRepository as EventStatusRepository
import eventmodel.EventContent
import overlay.LabelOverlay
import typography.TextStyles
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Holds the values captured for one card; invoke reads them on every composition, and onRsvp is
 * handed unchanged to EventStatusClickAction.
 */
class EventDetailContent(
    @JvmField val event: EventContent,
    @JvmField val model: EventListViewModel,
    @JvmField val content: EventListTranslationsUiModel,
    @JvmField val readOnly: Boolean,
    @JvmField val onRsvp: Function1<*, *>,
    @JvmField val imageLoader: (String) -> String,
    @JvmField val placeholderProvider: () -> pa.i_2
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change bits equal 2 and the composer reports it may skip, nothing this card
        // reads has changed, so the whole group is skipped and the existing nodes are kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val columnArrangement = p1.m_2.c
            val columnAlignment = o2.b_2.u0
            // The same column alignment is reused at the text column further down, so changing it
            // affects both columns.
            val columnPolicy = p1.y_2.a(columnArrangement, columnAlignment, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            val hasApplier = composer.applier is Applier<*>
            // Stays null unless the button branch assigns it, so an editable selected button and
            // an inactive event get no border.
            var border: l1.z_2? = null
            if (!hasApplier) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
            }
            // Opens the outer column node; it stays open until the final endNode, and every node
            // emitted below becomes its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash is not reapplied on each recomposition; this read
            // consumes a slot, so it must keep its place in the sequence.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            // A null imageUrls and a null cover both leave cover null, and then no image box is
            // emitted.
            val event = event
            val imageUrls = event.imageUrls
            val cover: String?
            if (imageUrls != null) {
                cover = imageUrls.cover
            } else {
                cover = null
            }
            // This replace group wraps the optional cover box, so slot positions after it line up
            // whether or not the box was emitted.
            composer.startReplaceGroup(-952932003)
            val translations = content
            // Cover image, with a label on top for past events
            if (cover != null) {
                val boxModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val boxPolicy = p1.r_2.e(o2.b_2.e, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materializeModifier(boxModifier)
                if (!hasApplier) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash)
                    composer.apply(boxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                val imageModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.a_2.d(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                            v2.v_2.b(com.bumptech.glide.UiHelpers.colorValue(R.color.n200, composer), 1.0f),
                            v2.o0_2.a
                        ),
                        114f
                    ),
                    3.0f
                )
                val contentScale = k3.m_2.c
                // imageLoader turns the cover string into the image source, and
                // placeholderProvider is called again each time this box composes.
                androidx.lifecycle.p1_2.a(
                    imageLoader(cover), translations.imageDescription, placeholderProvider(), imageModifier,
                    null, null, null, contentScale, 0.0f, null, 0,
                    composer, 12582912, 0, 1904
                )
                composer.startReplaceGroup(-1857748823)
                // The past-event label is composed over the image only when isPast is true; its
                // own group keeps the slot layout stable either way.
                if (event.isPast) {
                    LabelOverlay(translations.pastEventLabel, 0L, 0L, 0.0f, 0.0f, composer, 0, 30)
                }
                composer.endReplaceGroup()
                // Closes only the cover box; the outer column remains open.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The same 16 value is passed as several of the spacing arguments of the row, the text
            // column and the title and subtitle.
            val padding = 16f
            val rowModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.a_2.u(modifier, padding, padding, 0.0f, padding, 4),
                1.0f
            )
            val arrangement = p1.m_2.f
            val rowPolicy = p1.p1_2.a(arrangement, o2.b_2.s0, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            if (!hasApplier) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
                composer.apply(rowHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val dateOuterModifier = androidx.compose.foundation.layout.c_2.g(modifier, 56f)
            val dateInnerModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                40f
            )
            // startDate must be a full ISO local date-time with a time part; a date-only string
            // makes LocalDateTime.parse throw DateTimeParseException and composition fails.
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            // The "MMM" pattern gives the short month name in the default locale, and that text is
            // what the date badge displays.
            val month = LocalDateTime.parse(event.startDate, formatter).format(DateTimeFormatter.ofPattern("MMM"))
            // The date badge gets the month text, event.day and isInactive, so inactive events can
            // render the badge differently.
            androidx.camera.extensions.internal.sessionprocessor.d_2.f(
                dateOuterModifier, dateInnerModifier, 0, month, event.day, event.isInactive, composer, 54, 4
            )
            val textColumnModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.a_2.u(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                1.0f
            )
            // The text column node is nested inside the row node that is still open.
            val textColumnPolicy = p1.y_2.a(arrangement, columnAlignment, composer, 6)
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnMaterialized = composer.materializeModifier(textColumnModifier)
            if (!hasApplier) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.L()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                composer.updateRememberedValue(textColumnHash)
                composer.apply(textColumnHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(textColumnMaterialized, setModifier)
            val title = event.displayName
            val titleStyle = TextStyles.title
            val titleTextStyle = v3.k0_2.a(
                0, 16777214, com.bumptech.glide.UiHelpers.colorValue(R.color.black, composer), 0L, 0L, 0L, null, titleStyle,
                null, null, null
            )
            a2.v7_2.b(
                title, androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, 0.0f, padding, 0.0f, 11), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, titleTextStyle, composer, 48, 3120, 55292
            )
            // The subtitle shows the shared translated subtitleLabel, not an event field, and is
            // skipped entirely when hidesSubtitle is true.
            composer.startReplaceGroup(-1857714705)
            if (!event.hidesSubtitle) {
                val subtitle = translations.subtitleLabel
                val captionStyle = TextStyles.caption
                val subtitleTextStyle = v3.k0_2.a(
                    0, 16777214, com.bumptech.glide.UiHelpers.colorValue(R.color.color_light_grey, composer), 0L, 0L, 0L,
                    null, captionStyle, null, null, null
                )
                a2.v7_2.b(
                    subtitle, androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, 0.0f, padding, 0.0f, 11),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleTextStyle,
                    composer, 48, 0, 65532
                )
            }
            composer.endReplaceGroup()
            val details = event.details
            val captionStyle = TextStyles.caption
            val detailsTextStyle = v3.k0_2.a(
                0, 16777214, com.bumptech.glide.UiHelpers.colorValue(R.color.color_light_grey, composer), 0L, 0L, 0L, null,
                captionStyle, null, null, null
            )
            // Details use the caption style and light grey color like the subtitle, but with 25
            // instead of 16 in the spacing argument.
            a2.v7_2.b(
                details, androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, 0.0f, 25f, 0.0f, 11), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, detailsTextStyle, composer, 48, 3120, 55292
            )
            // The first endNode closes the text column and the second closes the row, matching the
            // order in which they were opened.
            composer.endNode()
            composer.endNode()
            val viewModel = model
            // The cast throws ClassCastException if the view model's repository is of another
            // type.
            val repository = viewModel.eventRepository as EventStatusRepository
            val status = event.status
            val statusLabel = repository.statusLabel(status)
            val isAttending = status == EventStatus.ATTENDING
            // The reply state is detected by comparing the repository's label string for the
            // status with the translated reply label, so a change in either text changes the
            // result.
            val matchesReplyLabel = statusLabel == translations.stringReplyLabel
            val isReadOnly = readOnly
            // Editable-selected means the label matches the reply label, the event is not past,
            // and the card is not read-only; isLocked holds for any read-only or past event.
            val isEditableBecauseSelected = matchesReplyLabel && !event.isPast && !isReadOnly
            val isLocked = isReadOnly || event.isPast
            val isReadOnlyAttending = isReadOnly && isAttending
            // Background and content colors of the RSVP button
            val buttonColors: Pair<v2.v_2, v2.v_2>
            // The first true flag picks the colors. For example, readOnly true with status
            // ATTENDING gives white on black, readOnly true with another status falls to isLocked
            // and gives disabled text on white, and an editable future event with a matching label
            // gets the n15 background.
            if (isEditableBecauseSelected) {
                composer.startReplaceGroup(526532364)
                val background = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.n15, composer))
                val foreground = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.black, composer))
                buttonColors = Pair(background, foreground)
                composer.endReplaceGroup()
            } else if (isReadOnlyAttending) {
                composer.startReplaceGroup(526657418)
                val background = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.white, composer))
                val foreground = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.black, composer))
                buttonColors = Pair(background, foreground)
                composer.endReplaceGroup()
            } else if (isLocked) {
                composer.startReplaceGroup(526785851)
                val background = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.white, composer))
                val foreground = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.disabled_button_text, composer))
                buttonColors = Pair(background, foreground)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(526913354)
                val background = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.white, composer))
                val foreground = v2.v_2(com.bumptech.glide.UiHelpers.colorValue(R.color.black, composer))
                buttonColors = Pair(background, foreground)
                composer.endReplaceGroup()
            }
            composer.startReplaceGroup(-952829537)
            // Inactive events get no button at all, but the surrounding replace group is still
            // opened and closed so slots stay aligned.
            if (!event.isInactive) {
                composer.startReplaceGroup(-952828276)
                // Only buttons that are not in the editable-selected state get the 1-width border.
                if (!isEditableBecauseSelected) {
                    val borderColor = com.bumptech.glide.UiHelpers.colorValue(R.color.border_button_color, composer)
                    border = l1.z_2(1f, v2.x0_2(borderColor))
                }
                composer.endReplaceGroup()
                val buttonModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    10f
                )
                val colors = a2.e0_2.a(buttonColors.first.a, buttonColors.second.a, 0L, composer, 0, 12)
                composer.startReplaceGroup(-952820675)
                // The remembered click handler is rebuilt when isLocked, isReadOnlyAttending,
                // onRsvp or the event changes; otherwise the same instance is reused across
                // recompositions.
                val flagsChanged = composer.changed(isLocked) or composer.changed(isReadOnlyAttending)
                val rsvp = onRsvp
                val invalid = flagsChanged or composer.changed(rsvp) or composer.changed(event)
                var onClick = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing stored yet, so the first composition
                // always creates the handler.
                if (invalid || onClick === Composer.Empty) {
                    onClick = EventStatusClickAction(isLocked, isReadOnlyAttending, rsvp, event)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = onClick as () -> Unit
                composer.endReplaceGroup()
                // The button content is a keyed composable lambda that receives readOnly, the
                // event, the view model and the translations, so it decides the label text on its
                // own.
                a2.j1_2.a(
                    clickAction, buttonModifier, false, null, null, null, border, colors, null,
                    k2.h_2.b(
                        -964816036,
                        EventStatusButtonContent(isReadOnly, event, viewModel, translations),
                        composer
                    ),
                    composer, 805306416, 316
                )
            }
            composer.endReplaceGroup()
            // Closes the outer column opened at the top of the card.
            composer.endNode()
        }
    }
}
