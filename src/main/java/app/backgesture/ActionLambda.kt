package app.backgesture

import android.os.Bundle
import app.feed.PreviewRepository
import compat.ResultContract
import field.CursorDefaults
import field.FieldState
import field.HighlightPainter
import field.TraitParentScope
import geometry.Bounds
import geometry.SizeUtil
import graphics.CursorBrush
import graphics.LineDrawing
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nav.EntryDispatcher
import nav.StackEntry
import node.TimelineFragment
import nodeutil.NodeLocals
import platform.LocalService
import platform.Locals
import popup.PopupLayout
import popup.PopupSettings
import result.ResultRegistry
import runtime.DisposeHandle
import runtime.MutableValueState
import runtime.ValueState
import textfield.ChatFragment
import textfield.CursorAnimation
import textfield.FieldHost
import textfield.FieldNodeImpl
import textinput.InputSettings
import textinput.OffsetTranslator
import textinput.TextValue
import textlayout.HighlightPath
import textlayout.HighlightRequest
import textlayout.TraitParentImpl
import unit.Direction

/**
 * Behaviour depends on `arg`, and the five slots hold captured values whose types depend on `arg`.
 */
class ActionLambda(
    val target: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val arg: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The arguments are reordered: testTag goes to `third` and settings to `fourth`, which is what
     * the popup branch of register() casts.
     */
    constructor(
        layout: PopupLayout,
        onDismiss: () -> Any?,
        settings: PopupSettings,
        testTag: String,
        direction: Direction
    ) : this(layout, onDismiss, testTag, settings, direction, 4)

    /**
     * selectionShown goes to `fifth`, searchShown to `third` and cursorShown to `fourth`, as
     * branch 2 reads them.
     */
    constructor(
        painter: HighlightPainter,
        request: HighlightRequest,
        selectionShown: MutableValueState,
        searchShown: MutableValueState,
        cursorShown: MutableValueState
    ) : this(painter, request, searchShown, cursorShown, selectionShown, 2)

    fun register(): DisposeHandle {
        when (arg) {
            0 -> {
                val holder = target as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as ResultContract
                val callbackState = fifth as ValueState
                // The result callback goes through DispatchAdapter, which reads the callback state
                // each time a result arrives.
                holder.launcher = registry.register(key, contract, DispatchAdapter(callbackState, 0))
                return DisposeResult(holder, 0)
            }
            else -> {
                val layout = target as PopupLayout
                val params = layout.params
                layout.windowManager.addView(layout, params)
                layout.updateParameters(second as () -> Any?, fourth as PopupSettings, third as String, fifth as Direction)
                return DisposeResult(layout, 8)
            }
        }
    }

    override fun invoke(entry: Any?): Any? {
        when (arg) {
            0 -> {
                return register()
            }
            1 -> {
                val callback = entry as TimelineFragment
                callback.drawContent()
                val offsetValue = (target as CursorAnimation).animatable.currentValue()
                // A zero animated value draws nothing. Any other value is passed straight to
                // drawLine.
                if (offsetValue != 0.0f) {
                    val mapping = second as OffsetTranslator
                    val selection = (third as TextValue).selection
                    // the selection start is packed into the upper 32 bits
                    val offset = mapping.toTransformed((selection shr 32).toInt())
                    val layoutResult = (fourth as FieldState).layoutResult()
                    val layout = layoutResult?.layout
                    val cursorRect = if (layout != null) {
                        layout.cursorRect(offset)
                    } else {
                        // Without a layout, the cursor is placed at the origin with zero height.
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val displayWidth = callback.toPx(CursorDefaults.width)
                    val area = displayWidth / 2
                    // The line's centre stays at least half the stroke width from both edges so
                    // the stroke is not clipped. For example, a width of 2 in a 100-wide area
                    // turns a left of 99.5 into 99. The lower bound is applied last, so it wins
                    // when the area is narrower than the stroke.
                    val centerX = (cursorRect.left + area)
                        .coerceAtMost(SizeUtil.width(callback.drawArea.size()) - area)
                        .coerceAtLeast(area)
                    val startHidePx = PreviewRepository.packOffset(centerX, cursorRect.top)
                    val endHidePx = PreviewRepository.packOffset(centerX, cursorRect.bottom)
                    LineDrawing.drawLine(callback, fifth as CursorBrush, startHidePx, endHidePx, displayWidth, offsetValue, 432)
                }
                return Unit
            }
            2 -> {
                val parentScope = entry as TraitParentScope
                val request = second as HighlightRequest
                val current = (request.source as TraitParentImpl).current()
                val base: HighlightPath? = current?.composition
                val startValid = (fifth as ValueState).value as Boolean
                val source = request.source
                // Only the final path is drawn, so the composition, selection and search layers
                // reach the canvas only through merge. When a merge returns null, the later layer
                // is kept alone.
                var startPaintData: HighlightPath? = if (startValid) {
                    (source as TraitParentImpl).current()?.selection
                } else {
                    null
                }
                if (base != null) {
                    val merged = base.merge(startPaintData)
                    if (merged != null) {
                        startPaintData = merged
                    }
                }
                var endPaintData: HighlightPath? = if ((third as ValueState).value as Boolean) {
                    (source as TraitParentImpl).current()?.search
                } else {
                    null
                }
                if (startPaintData != null) {
                    val merged = startPaintData.merge(endPaintData)
                    if (merged != null) {
                        endPaintData = merged
                    }
                }
                var exitPaintData: HighlightPath? = null
                if ((fourth as ValueState).value as Boolean) {
                    val highlights = (source as TraitParentImpl).current()
                    if (highlights != null) {
                        exitPaintData = highlights.cursor
                    }
                }
                if (endPaintData != null) {
                    val merged = endPaintData.merge(exitPaintData)
                    if (merged != null) {
                        exitPaintData = merged
                    }
                }
                if (exitPaintData != null) {
                    parentScope.canvas.drawPath(exitPaintData, request.color, request.style)
                }
                return Unit
            }
            3 -> {
                val chatView = entry as ChatFragment
                val value = target as TextValue
                val node = (second as FieldHost).node
                val settings = third as InputSettings
                val onValueChange = fourth as (Any?) -> Any?
                val onAction = fifth as (Any?) -> Any?
                chatView.value = value
                chatView.settings = settings
                chatView.onValueChange = onValueChange
                chatView.onAction = onAction
                // A null node clears focus, layout state and service instead of keeping older
                // values.
                chatView.focusState = if (node != null) (node as FieldNodeImpl).focusState else null
                chatView.layoutState = if (node != null) (node as FieldNodeImpl).layoutState else null
                chatView.service = if (node != null) {
                    NodeLocals.currentValueOf(node as FieldNodeImpl, Locals.serviceKey) as LocalService
                } else {
                    null
                }
                return Unit
            }
            4 -> {
                return register()
            }
            else -> {
                val stackEntry = entry as StackEntry
                (target as Ref.BooleanRef).element = true
                val entries = second as List<Any?>
                val stateIndex = entries.indexOf(stackEntry)
                val newBackStack = if (stateIndex != -1) {
                    val position = third as Ref.IntRef
                    val originalSize = position.element
                    val newSize = stateIndex + 1
                    // This takes the entries from the previous position up to and including the
                    // dispatched one, then advances the position. For example, position 2 and
                    // index 4 give entries 2..4, and the position becomes 5. Entries must arrive
                    // in list order, because an earlier one makes subList throw.
                    val newList = entries.subList(originalSize, newSize)
                    position.element = newSize
                    newList
                } else {
                    // An entry not found in the list is dispatched with an empty back stack.
                    emptyList()
                }
                (fourth as EntryDispatcher).dispatch(stackEntry.destination, fifth as Bundle?, stackEntry, newBackStack)
                return Unit
            }
        }
    }
}
