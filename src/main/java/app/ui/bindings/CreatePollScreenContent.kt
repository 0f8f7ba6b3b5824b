/*
 * Lays out the body of the poll-or-kudos screen as a box holding one vertically scrolling column,
 * emitting both layout nodes directly through the Composer. Inside the column it shows an optional
 * header and the message section, then either the kudos section (when allowAttachments is true) or
 * the poll section, and finally the submit-result effect. All inputs come in through the
 * constructor. The State and MutableState fields are read during composition, so changes to them
 * recompose this content. Each startReusableNode needs a matching endNode, and each replace group
 * an endReplaceGroup, in nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.bindings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import app.state.InputState
import app.ui.common.ComposeCalls.boxMeasurePolicy as maybeCachedBoxMeasurePolicy
import app.ui.common.ComposeCalls.columnMeasurePolicy
import app.ui.common.ComposeCalls.invalidApplier
import app.ui.common.ComposeCalls.materializeModifier
import app.ui.common.ComposeCalls.rememberScrollState
import app.ui.common.ComposeCalls.spacer
import app.core.BaseUrlResolver
import image.CoilImageLoader
import app.timeline2.TimelinePostActionListener
import app.attachments.LinkClickHandler
import io.noties.markwon.Markwon
import app.api.TranslationsRepository
import model2.Result
import app.ui.kudos.KudosHeader
import app.ui.kudos.KudosSection
import app.ui.kudos.MessageSection
import app.ui.kudos.PollSection
import app.ui.kudos.SubmitStateEffect

class CreatePollScreenContent(
    private val allowAttachments: Boolean,
    private val context: Context,
    private val showEditor: Boolean,
    private val viewModel: CreatePollOrKudosViewModel,
    private val contentState: InputState,
    private val imageLoader: CoilImageLoader,
    private val urlFormatter: BaseUrlResolver,
    private val picker: TimelinePostActionListener,
    private val linkHandler: LinkClickHandler,
    private val onAction: () -> Unit,
    private val markdown: Markwon,
    private val translationsRepository: TranslationsRepository,
    private val submitState: Result,
    private val optionsState: MutableState<CreatePollOrKudosUiModel>,
    private val flagState: State<Boolean>,
    private val inputState: State<String>,
    private val textState: State<String>,
    private val pollState: MutableState<MutableList<String>>,
    private val enabledState: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changedFlags: Int
    ) {
        var flags = changedFlags
        // When the caller leaves the paddingValues bits (mask 6) at zero, the padding is compared
        // here: 4 marks it changed, 2 unchanged. For example, changedFlags 0 with equal padding
        // gives flags 2.
        if ((changedFlags and 6) == 0) {
            flags = changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skips only when the masked bits equal exactly 18 and the composer allows skipping. Flags
        // 18 give 18 and 0x13 = 18, so the body is skipped; flags 2 give 2, so the body runs.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer box node
            val modifier = Modifier
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // The key hash and local map are captured before the node starts, so they describe
            // this box's place in the composition.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The applier check runs once here and its result is reused for the column node below.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is reused
            // and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in a slot and pushed to the node only when inserting or when it
            // differs from the stored value, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)

            // Scrollable column node inside the box
            val contentModifier = Modifier.fillMaxSize().padding(paddingValues)
            val spacing = 16.dp
            val columnModifier = contentModifier
                .padding(horizontal = spacing)
                .padding(top = 5.dp, bottom = spacing)
                .verticalScroll(rememberScrollState(composer))
            // Top arrangement with start alignment stacks the children from the top with no added
            // gaps; the only gap is the explicit spacer before KudosSection.
            val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnNodeModifier = materializeModifier(composer, columnModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)

            // The header has its own replace group, so the group exists whether or not the header
            // is shown, and the slots of the calls that follow stay in place.
            composer.startReplaceGroup(659505490)
            if (allowAttachments) {
                KudosHeader(optionsState.value, flagState.value, composer, 0)
            }
            composer.endReplaceGroup()
            val uiModel = optionsState.value
            MessageSection(uiModel, context, inputState.value, allowAttachments, showEditor, viewModel, contentState, composer, 0)
            // The two branches use different group keys, so switching between them replaces the
            // kudos content with the poll section instead of reusing its slots.
            if (allowAttachments) {
                composer.startReplaceGroup(-1029909763)
                spacer(Modifier.height(spacing), composer)
                KudosSection(
                    optionsState.value,
                    viewModel,
                    imageLoader,
                    urlFormatter,
                    picker,
                    linkHandler,
                    textState.value,
                    inputState.value,
                    pollState.value,
                    onAction,
                    markdown,
                    translationsRepository,
                    context,
                    enabledState.value,
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1029559277)
                PollSection(viewModel, composer, 0)
                composer.endReplaceGroup()
            }
            // The effect runs on every composition with the current submit result, after all
            // sections and while the column node is still open.
            SubmitStateEffect(submitState, viewModel, allowAttachments, context, composer, 0)
            // The first endNode closes the column and the second closes the box, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
    }
}
