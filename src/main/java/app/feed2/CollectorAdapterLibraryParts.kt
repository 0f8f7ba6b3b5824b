package app.feed2

import actions.DismissAction
import actions.LoadAction
import actions.NavigationAction
import actions.RefreshAction
import actions.UiAction
import attributes.AttributeMap
import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import effects.ActionTracker
import effects.Presenter
import effects.PresenterFactory
import effects.ResponseChunkOwner
import effects.SettingsState
import effects.ViewModelImpl
import effects.ViewModelState
import gesture.DragEvent
import geometry.OffsetValue
import graphics.ColorValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.UrlUtils
import logging.Chain
import motion.ResultHolder
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import nodes.NodeUtils
import app.data.ChannelState
import app.data.CollectWithContext
import app.data.CollectedItem
import app.data.CollectorState
import app.data.FlowContext
import pipeline.FlowTarget
import app.data.FlowTransformer
import app.data.ItemMapper
import response.ResponseBuilder
import response.ResponseChunk
import response.ResponseKeys
import app.api.NotificationError
import app.api.Payload
import app.api.Resource
import runtime.MutableState
import runtime.SliderNode
import telemetry.Telemetry
import app.feed.PreviewRepository

/**
 * Library collectors (CollectorAdapter's kinds that no app file builds: Compose magnifier offsets, ripple
 * interactions, slider drags, flow operators, response chunks, feed list), moved verbatim out of CollectorAdapter.kt.
 */
class CollectorAdapterLibraryParts(
    val kind: Int,
    val owner: Any,
    val arg: Any,
) : FlowCollector<Any?> {
    /**
     * Each call casts value, owner and arg to the types its kind expects; a mismatched kind fails
     * with a ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val offset = value as OffsetValue
                val holder = owner as ResultHolder
                val pos = offset.packedValue
                // Animate only when both positions are valid and the vertical position changed; otherwise jump.
                if (PreviewRepository.isValid((holder.current() as OffsetValue).packedValue) &&
                    PreviewRepository.isValid(pos) &&
                    (holder.current() as OffsetValue).y != offset.y
                ) {
                    (arg as CoroutineScope).launch {
                        PreviewRepository.animateTo(holder, pos)
                    }
                } else {
                    holder.assign(OffsetValue(pos))
                }
            }
            1 -> handleAction(value as UiAction)
            2 -> handleAction(value as UiAction)
            3 -> {
                val dragEvent = value as DragEvent
                (owner as MutableState<Boolean>).setValue(true)
                (arg as SliderNode).setProgress(dragEvent.progress)
            }
            4 -> {
                val flowContext = value as FlowContext
                FlowTransformer.process(owner as FlowTransformer, arg as FlowTarget, flowContext)
            }
            5 -> {
                val item = value as CollectedItem
                val logger = Telemetry.logger
                if (logger != null) {
                    val chain = logger as Chain
                    // Logging at level 2 happens only when a logger exists and accepts that level.
                    if (chain.isLoggable(2)) {
                        chain.log(2, "Collected $item")
                    }
                }
                val state = owner as CollectorState
                val channel = arg as ChannelState
                // CollectWithContext runs on the collector state's context, not the caller's, and
                // emit suspends until it finishes.
                withContext(state.context) {
                    CollectWithContext(item, state, channel).run()
                }
            }
            6 -> {
                val flow = owner as FlowCollector<Any?>
                // Kind 6 maps with a suspending function from arg; kind 7 uses an ItemMapper. Both
                // forward the result downstream.
                flow.emit((value as CollectedItem).mapWith(arg as suspend (Any?) -> Any?))
            }
            7 -> {
                val flow = owner as FlowCollector<Any?>
                val item = value as CollectedItem
                flow.emit((arg as ItemMapper).map(item))
            }
            9 -> handleEvent(value as Resource<*>)
            else -> {
                val chunks = owner as FlowCollector<Any?>
                val attrs = value as AttributeMap
                arg as ResponseBuilder
                // The content attribute is cast to String, so a missing or non-string value throws
                // here.
                chunks.emit(ResponseChunk(attrs.get(ResponseKeys.content) as String))
            }
        }
    }

    /**
     * Kind 1 routes actions to the view model's presenter or tracker; every other kind routes them
     * to a ResponseChunkOwner.
     */
    fun handleAction(action: UiAction) {
        when (kind) {
            1 -> {
                val screenState = owner as ViewModelState
                when (action) {
                    is LoadAction -> {
                        val impl = screenState as ViewModelImpl
                        // The presenter provider is created on first use and cached on the view model.
                        val presenterImpl = (impl.presenterCache ?: PresenterFactory.create(impl.presenterConfig).also { impl.presenterCache = it }).get(impl)
                        presenterImpl.start(
                            action,
                            impl.bounded,
                            impl.size,
                            impl.radius,
                            (impl.colorState.value as ColorValue).bits,
                            (impl.settingsState.value as SettingsState).amount,
                            impl.onChanged
                        )
                        // The started presenter is stored so a later RefreshAction or
                        // DismissAction can end it.
                        impl.activePresenter.setValue(presenterImpl)
                    }
                    is RefreshAction -> ((screenState as ViewModelImpl).activePresenter.value as Presenter?)?.end()
                    is DismissAction -> ((screenState as ViewModelImpl).activePresenter.value as Presenter?)?.end()
                    else -> screenState.actionTracker.handle(action, arg as CoroutineScope)
                }
            }
            else -> {
                val responseOwner = owner as ResponseChunkOwner
                if (action is NavigationAction) {
                    // Navigation is handled at once only while attached; otherwise it is queued in
                    // pending, in arrival order.
                    if (responseOwner.attached) responseOwner.handleNavigation(action) else responseOwner.pending.add(action)
                } else {
                    val scope = arg as CoroutineScope
                    var tracker = responseOwner.tracker
                    // The tracker is created lazily; the node is invalidated when it appears.
                    if (tracker == null) {
                        // The node is invalidated before the tracker is stored, so the redraw is
                        // requested as the tracker first appears.
                        tracker = ActionTracker(responseOwner.onUpdate, responseOwner.clipped)
                        NodeUtils.invalidate(responseOwner)
                        responseOwner.tracker = tracker
                    }
                    tracker.handle(action, scope)
                }
            }
        }
    }

    /**
     * Kind 8 handles deep-link results for a blog URL in arg; any other kind appends to the feed
     * list in arg.
     */
    fun handleEvent(event: Resource<*>) {
        when (kind) {
            else -> {
                // Non-payload events leave the feed list untouched.
                if (event !is Payload) {
                    return
                }
                val notification = event.data as AppResponse?
                if (notification != null) {
                    (arg as MutableList<Any?>).add(notification.copy(senderId = (owner as FeedsViewModel).senderId))
                }
                val notifications = owner as FeedsViewModel
                // The feed is updated even when the payload data is null, republishing the list
                // unchanged.
                notifications.feeds.update(arg as List<*>)
            }
        }
    }
}
