/*
 * Runs one of many small deferred actions, chosen by an integer kind and fed by three untyped
 * argument slots that each branch casts to the types it needs. The actions register or remove
 * camera, audio, encoder and state callbacks, move an encoder between states, hand a preview
 * surface request to a surface callback, start font loading, finish view transitions, chain
 * futures, and forward playback load, error and DRM events to analytics listeners. Any kind
 * without a branch of its own falls through to the media-button branch. The task keeps no state of
 * its own between runs, and it works only on the objects passed into the slots.
 */
package app.observe

import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.Pair
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.ProcessingException
import androidx.lifecycle.t0_2

import com.bumptech.glide.c_2
import com.bumptech.glide.UiHelpers
import com.google.android.gms.internal.measurement.j3_2

import analytics.EventDispatch
import analytics.PeriodTracker
import analytics.PlaybackAnalytics
import audio.AudioSource
import audio.AudioSourceWrapper
import base.LoaderCallback
import base.PreviewSurfaceRequest
import blocking.FutureValues
import callbacks.CallbackFunction
import callbacks.CallbackTask
import callbacks.ConditionalHolder
import callbacks.EntryContext
import cameracore.CameraCallback
import cameracore.SessionConfigBuilder
import cameracore.StateListener
import cameracore.StateObserver
import camerasession.SessionCallbackWrapper
import camerasession.StateCallbackCompat
import checks.Checks
import drm.DrmEventInfo
import drm.DrmEventListener
import emoji.FontLoaderTask
import encoder.BufferInput
import encoder.EncoderCallback
import encoder.EncoderCallbackHolder
import encoder.EncoderCallbackTask
import encoder.MediaEncoder
import encoder.StateObservable
import entries.EntryHandler
import errors.ErrorListener
import fonts.FontMetadataLoader
import fonts.LoaderCallbackBridge
import futures.Completer
import holders.MultiHolder
import immutables.FrozenLists
import immutables.ListBuilder
import logging.AppLogger
import mediasource.LoadData
import mediasource.PeriodId
import mediasource.SourceEventListener
import observers.StreamObserver
import pending.AsyncTransform
import pending.CancelledState
import pending.Future2
import pending.ResultFuture
import pipeline.AudioCallback
import pipeline.EventSourceHolder
import pipeline.ProcessingTask
import platform.DeviceInfo
import playback.LoadInfo
import player.LoadRecord
import player.PlayerEventHub
import player.PlayerHolder
import player.QueueUpdater
import preview.SurfaceViewPreview
import session.ControllerRecord
import session.MediaButtonHandler
import session.SessionImpl
import session.StubCommand
import surfaces.SurfaceStates
import transitions.AnimationEffect
import transitions.TransitionCompat
import transitions.TransitionEffect
import transitions.TransitionOperation
import transitions.Transitions
import unnamed.CommonHelpers
import video.FrameListener
import video.VideoListener
import video.VideoSinkProvider

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind picks one branch of run, and first, second and third are read back with the casts that
 * branch expects. A runner built with arguments that do not match its kind therefore fails with
 * ClassCastException only when run executes, not when it is built. Some branches accept null in a
 * slot by casting to a nullable type; others do not.
 */
class TaskRunner(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {

    /**
     * Takes the arguments in the order first, third, second, kind and passes them to the primary
     * constructor in its own order. The second slot is typed Executor here, which matches branches
     * such as 0, 8, 9, 11 and 12 that cast second to Executor.
     */
    constructor(
            first: Any?,
            third: Any?,
            second: Executor?,
            kind: Int,
    ) : this(kind, first, second, third)

    override fun run() {
        // Kinds 2 and 26 have no branch of their own, so, like any other unmatched value, they
        // reach the else branch and must carry media-button arguments.
        when (kind) {
            0  -> {
                val cameraInfo = first as CameraInfoHolder
                val executor = second as Executor
                val callback = third as CameraCallback
                // The callback goes into the registry's set, and its executor goes into the map
                // keyed by that callback. Registering the same callback again keeps one set entry
                // and replaces its executor.
                val registry = cameraInfo.callbackRegistry
                (registry.callbacks as MutableSet<Any?>).add(callback)
                (registry.executors as MutableMap<Any?, Any?>).put(callback, executor)
            }

            1  -> {
                val wrapper = first as SessionCallbackWrapper
                val cameraCaptureSession = second as CameraCaptureSession
                val surface = third as Surface
                StateCallbackCompat.onSurfacePrepared(wrapper.callback, cameraCaptureSession, surface)
            }

            3  -> {
                val holder = first as MultiHolder
                val previousObserver = second as StateObserver?
                val nextObserver = third as StateObserver?
                var liveData = holder.first as t0_2
                // k is called with the previous observer only when one is given. g is then called
                // with the next observer, even if it is null, after holder.first is read again.
                if (previousObserver != null){
                    liveData.k(previousObserver)
                }

                liveData = holder.first as t0_2
                liveData.g(nextObserver)
            }

            4  -> {
                val holder = first as ConditionalHolder
                val whenActive = second as Runnable
                val runnable = third as Runnable
                // Exactly one of the two runnables runs, chosen by holder.active as it stands when
                // run executes rather than when the task was built.
                if (holder.active) whenActive.run()
                else runnable.run()
            }

            5  -> {
                val task = first as ProcessingTask
                val completer = third as Completer
                try {
                    CommonHelpers.assertNull(task.input)
                } catch (tr: ProcessingException) {
                    (task.errorListener as ErrorListener).onError(tr)
                    completer.setException(tr)
                    return
                }
                throw NullPointerException()
            }

            6  -> {
                val handler = first as EntryHandler
                val context = second as EntryContext
                val entry = third as MutableMap.MutableEntry<*, *>
                handler.handleEntry(context, entry)
            }

            7  -> {
                val cancelled = first as AtomicBoolean
                val builder = second as SessionConfigBuilder
                val callback = third as CameraCallback
                val defaultState = SurfaceStates.DEFAULT
                // The main-thread check runs before the cancelled flag is set and before the
                // callback is removed.
                Checks.checkState("Surface update cancellation should only occur on main thread.", UiHelpers.isOnMainThread())
                cancelled.set(true)
                val captureConfigBuilder = builder.captureConfigBuilder
                // The callback is removed from both the capture-config callbacks and the repeating
                // callbacks, so it is left in neither list.
                captureConfigBuilder.captureCallbacks.remove(callback)
                builder.repeatingCallbacks.remove(callback)
            }

            8  -> {
                val audioSource = first as AudioSource
                val executor = second as Executor
                val callback = third as AudioCallback
                val ordinal = Ordinals.ordinal(audioSource.state)
                // Only ordinal 0 stores the executor and callback. Ordinals 1 and 2 throw
                // AssertionError, and any higher ordinal leaves the source unchanged without
                // error. Example: a state with ordinal 1 aborts registration with the message
                // below.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) throw AssertionError("The audio recording callback must be registered before the audio source is started.")

                } else {
                    // Both fields are replaced, so a second registration while still at ordinal 0
                    // overwrites the first.
                    audioSource.callbackExecutor = executor
                    audioSource.callback = callback
                }
            }

            9  -> {
                val wrapper = first as AudioSourceWrapper
                val observer = third as StreamObserver
                val executor = second as Executor
                // The observer is added to the wrapper's observable together with its executor.
                val observable = wrapper.observable
                observable.addObserver(observer, executor)
            }

            10 -> {
                val mediaEncoder = first as MediaEncoder
                val pendingBuffers = second as List<*>
                val runnable = third as Runnable?
                if (mediaEncoder.state != 8) {
                    // The log line is written only when pending buffers were handed back; the list
                    // itself is not changed here.
                    if (!pendingBuffers.isEmpty()) AppLogger.debug(mediaEncoder.tag, "encoded data and input buffers are returned")

                    val input = mediaEncoder.input
                    val isBufferInput = input is BufferInput
                    val mediaCodec = mediaEncoder.codec
                    // A buffer-based input that has not stopped gets a flush and sets
                    // codecFlushed. Any other input, or a stopped buffer input, stops the codec
                    // instead.
                    if (isBufferInput && !mediaEncoder.inputStopped) {
                        mediaCodec.flush()
                        mediaEncoder.codecFlushed = true
                    } else mediaCodec.stop()
                }

                // State is read only after the runnable, so the branch below sees the state as it
                // stands once the runnable returns.
                runnable?.run()
                val state = mediaEncoder.state
                // State 7 finishes the release. Every other state resets unless the codec was just
                // flushed, moves to state 1, and restarts for 5 or 6. Example: state 6 with
                // codecFlushed false resets, sets 1, starts and then pauses, while state 3 only
                // resets and sets 1.
                when (state) {
                    7    -> mediaEncoder.finishRelease()
                    else -> {
                        if (!mediaEncoder.codecFlushed) mediaEncoder.reset()
                        mediaEncoder.setState(1)
                        if (state == 5 || state == 6) {
                            mediaEncoder.start()
                            if (state == 6) mediaEncoder.pause()
                        }
                    }
                }
            }

            11 -> {
                val observable = first as StateObservable
                val listener = third as StateListener
                val executor = second as Executor
                val observers = observable.observers
                // The mapping is stored before anything is posted. The posted CallbackTask then
                // carries this listener and the state read at registration time, and it runs on
                // the listener's own executor.
                observers.put(listener, executor)
                val currentState = observable.currentState
                executor.execute(CallbackTask(15, listener, currentState))
            }

            12 -> {
                val holder = first as EncoderCallbackHolder
                val executor = second as Executor
                val callback = third as EncoderCallback
                val mediaEncoder = holder.encoder
                // Nothing is posted when the encoder's state is 8.
                if (mediaEncoder.state == 8) return

                try {
                    executor.execute(EncoderCallbackTask(callback, 2))
                } catch (tr: RejectedExecutionException) {
                    AppLogger.warn(
                            mediaEncoder.tag,
                            "Unable to post to the supplied executor.",
                            tr,
                    )
                }
            }

            13 -> {
                val surfaceViewPreview = first as SurfaceViewPreview
                val request = second as PreviewSurfaceRequest
                val listener = third as CallbackFunction?
                val surfaceCallback = surfaceViewPreview.surfaceCallback
                // reset runs on every request, before the cancel check.
                surfaceCallback.reset()
                // A pending cancel consumes itself: the flag is cleared, the request is told no
                // surface will come, its completer is set to null, and the request is not stored.
                if (surfaceCallback.cancelPending) {
                    surfaceCallback.cancelPending = false
                    request.willNotProvideSurface()
                    request.completer.set(null)
                    return
                }

                surfaceCallback.surfaceRequest = request
                surfaceCallback.frameListener = listener
                val size = request.resolution
                surfaceCallback.targetSize = size
                // The new request, listener and target size are stored, and surfaceProvided is
                // cleared, before completion is attempted.
                surfaceCallback.surfaceProvided = false
                val completed = surfaceCallback.tryToComplete()
                // If completion fails now, the surface holder's fixed size is set to the request's
                // resolution, and the request stays stored on the callback.
                if (!completed) {
                    AppLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    surfaceCallback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                }
            }

            14 -> {
                val loaderTask = first as FontLoaderTask
                val safeCacheLoadCallback = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    val config = c_2.s(loaderTask.context)
                    // A missing config is turned into an exception so that the single catch below
                    // reports it the same way as a loader failure.
                    if (config == null) throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val metadataLoader = config.loader as FontMetadataLoader
                    // The executor is written under the loader's lock before load is called.
                    synchronized(metadataLoader.lock) { metadataLoader.executor = executor }
                    config.loader.load(LoaderCallbackBridge(safeCacheLoadCallback, executor))
                } catch (t: Throwable) {
                    // Any Throwable, including the missing-config case, is reported to the
                    // callback, and the executor is shut down, so no exception escapes this
                    // branch.
                    safeCacheLoadCallback.onFailed(t)
                    executor.shutdown()
                }
            }

            15 -> {
                val viewGroup = first as ViewGroup
                val view = second as View
                val effect = third as AnimationEffect
                // The view transition is ended on the parent before the effect is marked complete
                // on its operation.
                viewGroup.endViewTransition(view)
                val operation = effect.transitionInfo.operation as TransitionOperation
                operation.completeEffect(effect)
            }

            16 -> {
                val inOperation = first as TransitionOperation
                val outOperation = second as TransitionOperation
                val effect = third as TransitionEffect
                val inFragment = inOperation.fragment
                val outFragment = outOperation.fragment
                val isPop = effect.isPop
                val sharedElements = effect.sharedElements
                Transitions.DEFAULT_IMPL
                if (isPop) outFragment else inFragment
            }

            17 -> {
                val impl = first as TransitionCompat
                val view = second as View?
                val rect = third as Rect
                TransitionCompat.computeEpicenterBounds(rect, view)
            }

            18 -> {
                val source = first as Future2
                val target = second as ResultFuture
                val transform = third as AsyncTransform
                val sdkLevel = DeviceInfo.SDK_LEVEL
                // The outcome of getDone decides the target. Cancellation cancels the target
                // without interrupting, an ExecutionException passes on its cause (or itself when
                // the cause is null), and any other RuntimeException or Error is set directly.
                val statusResolution = try {
                    FutureValues.getDone(source)
                } catch (e: CancellationException) {
                    target.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    target.setException(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    target.setException(e)
                    return
                } catch (e: Error) {
                    target.setException(e)
                    return
                }
                try {
                    // The future returned by the transform becomes the target's result; a throw
                    // from apply fails the target instead.
                    target.setFuture(transform.apply(statusResolution))
                } catch (t: Throwable) {
                    target.setException(t)
                }
            }

            19 -> {
                val future = first as ResultFuture
                val runnable = second as Runnable
                val value = third
                val sdkLevel = DeviceInfo.SDK_LEVEL
                try {
                    // A future that is already cancelled skips both the runnable and the value.
                    // Otherwise the value is set only after the runnable returns, and a throw from
                    // the runnable fails the future instead.
                    if (future.value !is CancelledState) {
                        runnable.run()
                        future.set(value)
                    }
                } catch (t: Throwable) {
                    future.setException(t)
                }
            }

            20 -> {
                val updater = first as QueueUpdater
                val builder = second as ListBuilder
                val playingPeriod = third as PeriodId?
                val periods = builder.build()
                val collector = updater.analytics as PlaybackAnalytics
                val playerState = collector.player
                val context = collector.periodTracker
                context.queue = FrozenLists.copyOf(periods)
                // With a non-empty list, the first period becomes the playing period and the
                // argument becomes the reading period. The argument must then be non-null, because
                // !! throws otherwise. An empty list leaves both fields as they were.
                if (!periods.isEmpty()) {
                    val mediaPeriodId = periods[0] as PeriodId
                    context.playingPeriod = mediaPeriodId
                    context.readingPeriod = playingPeriod!!
                }
                // The current period is computed from the player, queue, playing period and period
                // only when none is set yet, so an existing value is kept.
                if (context.currentPeriod == null) context.currentPeriod = PeriodTracker.findCurrentPeriod(
                    playerState,
                    context.queue,
                    context.playingPeriod,
                    context.period,
                )

                // The timeline update runs on every call, whether or not the queue is empty.
                context.updateTimeline(playerState.currentTimeline())
            }

            21 -> {
                val holder = first as MultiHolder
                val pair = second as Pair<*, *>
                val loadData = third as LoadData?
                val listener = (holder.second as PlayerHolder).analyticsListener
                // The pair carries the window index first and the period id second; a first
                // element that is not an Int fails the cast.
                val windowIndex = pair.first as Int
                val mediaPeriodId = pair.second as PeriodId?
                (listener as PlaybackAnalytics).onMediaLoadData(windowIndex, mediaPeriodId, loadData)
            }

            22 -> {
                val holder = first as MultiHolder
                val pair = second as Pair<*, *>
                val exception = third as Exception?
                val listener = (holder.second as PlayerHolder).analyticsListener
                // Same unpacking as kind 21, with the nullable exception forwarded to
                // onPeriodError.
                val windowIndex = pair.first as Int
                val mediaPeriodId = pair.second as PeriodId?
                (listener as PlaybackAnalytics).onPeriodError(windowIndex, mediaPeriodId, exception)
            }

            23 -> {
                val holder = first as EventSourceHolder
                val loadEventInfo = second as LoadInfo?
                val mediaLoadData = third as LoadRecord?
                val eventHub = holder.target as PlayerEventHub
                val sdkLevel = DeviceInfo.SDK_LEVEL
                val listeners = eventHub.listeners
                val collector = listeners.analytics as PlaybackAnalytics
                // The event info read from the collector is used both as the send target and
                // inside the dispatch, together with the load info and record.
                val eventInfo = collector.readingEventInfo()
                collector.sendEvent(eventInfo, 1009, EventDispatch(eventInfo, loadEventInfo, mediaLoadData, 1))
            }

            24 -> {
                // The window index and period id come from the event info, and the exception
                // passed on may be null.
                val eventInfo = first as DrmEventInfo
                val listener = second as DrmEventListener
                val exception = third as Exception?
                listener.onDrmError(eventInfo.windowIndex, eventInfo.periodId, exception)
            }

            25 -> {
                // The window index and period id are taken from the target, with the id cast to a
                // nullable PeriodId.
                val target = first as PeriodEventTarget
                val listener = second as SourceEventListener
                val loadData = third as LoadData?
                listener.onLoadData(target.windowIndex, target.periodId as PeriodId?, loadData)
            }

            27 -> {
                val provider = first as VideoSinkProvider
                val frameListener = second as FrameListener
                // The frame listener is notified directly, on the thread running this task.
                frameListener.onFrameReady()
            }

            28 -> {
                val holder = first as j3_2
                val loadEventInfo = second as LoadInfo?
                val mediaLoadData = third as LoadRecord?
                val videoListener = holder.L as VideoListener
                val sdkLevel = DeviceInfo.SDK_LEVEL
                // The value cast to VideoListener is then used as a PlayerEventHub. The event is
                // sent the same way as in kind 23, with a different event code and last dispatch
                // argument.
                val listeners = (videoListener as PlayerEventHub).listeners
                val collector = listeners.analytics as PlaybackAnalytics
                val eventInfo = collector.readingEventInfo()
                collector.sendEvent(eventInfo, 1017, EventDispatch(eventInfo, loadEventInfo, mediaLoadData, 0))
            }

            else -> {

                val handler = first as MediaButtonHandler
                val controller = second as ControllerRecord
                val keyEvent = third as KeyEvent
                // A trusted controller's key event is dispatched directly with false as the second
                // argument. Any other controller instead gets a command sent through the session
                // stub to its client.
                if ((handler.sessionImpl as SessionImpl).isTrustedController(controller)) {
                    (handler.sessionImpl as SessionImpl).dispatchKeyEvent(keyEvent, false)
                } else {
                    val stub = (handler.sessionImpl as SessionImpl).stub

                    val client = controller.client
                    stub.dispatchCommand(
                            1,
                            StubCommand(stub, 10),
                            client,
                            true,
                    )
                }
                // pendingEvent is cleared on both paths, after dispatch.
                handler.pendingEvent = null
            }
        }
    }
}
