/*
 * Defers small actions across camera, recording, encoder, audio, preview and font code: each
 * instance carries a type code and two objects, and run casts them to the pair that type expects,
 * so a mismatched pair fails with ClassCastException. Most branches forward one object to a
 * listener or remove it from a collection, while a few apply state rules, such as reacting to
 * video source transitions or releasing an audio source. Type 18 is a two-step path: it reads the
 * encoder's callback and executor under the encoder lock and posts a new type 19 dispatcher, so
 * format changes reach the EncoderCallback on its own executor. Type 24 and any code above 26 fall
 * to the effects branch.
 */
package app.media.pipeline

import adapters.CallbackBundle
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.LongSparseArray
import android.view.Surface
import androidx.camera.video.internal.audio.AudioSourceAccessException
import audio.AudioInput
import callbacks.ResultListener
import camera.DataObserver
import camera.LiveObserverRegistry
import camera.ObserverRegistry
import camera.SessionToken
import concurrent.Completer
import core.OutputSurfaceEvent
import core.SurfaceRequestInfo
import effects.DefaultEffectsController
import effects.EffectOperation
import effects.EffectsController
import encoder.BufferProvider
import encoder.BufferRequest
import encoder.CodecCallback
import encoder.EncodedBuffer
import encoder.EncoderCallback
import encoder.EncoderHandle
import encoder.EncoderImpl
import encoder.StateObservable
import encoder.SurfaceUpdateListener
import enums.StateOrdinals
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
import logging.Logger
import names.StateNames
import preview.PreviewHelper
import preview.PreviewSurface
import sparse.SparseArrays
import sparse.SparseTarget
import stats.StreamInfo
import tasks.SingleArgTask
import typeface.FontCallback
import video.CaptureUseCase
import video.EncoderSession
import video.OutputObserver
import video.RecordEvent
import video.Recorder
import video.RecordingEntry
import video.SourceState
import wrappers.TaggedValue

/**
 * Runs one of several small deferred actions, chosen by [type], on the two captured objects.
 */
class TaskDispatcher(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val processor = first as SurfaceProcessorImpl
                val request = second as PendingRequest?
                processor.pendingRequests.add(request)
            }
            1 -> {
                val output = first as OutputSurfaceImpl
                // The listener is read from the reference when the task runs, so whichever
                // listener is set at that moment gets the event.
                val reference = second as AtomicReference<*>
                (reference.get() as ResultListener).accept(OutputSurfaceEvent(output))
            }
            // Moves the handle onto the recorder's executor inside a SingleArgTask.
            2 -> {
                val recorder = first as Recorder
                val handle = second as EncoderHandle?
                recorder.executor.execute(SingleArgTask(handle, 20))
            }
            3 -> {
                val recorder = first as Recorder
                val newState = second as SourceState?
                val oldState = recorder.videoSourceState
                // The new state is stored before the comparison, so a repeated state is still
                // recorded but only logged.
                recorder.videoSourceState = newState
                if (oldState !== newState) {
                    Logger.debug("Recorder", "Video source has transitioned to state: $newState")
                    // On INACTIVE with no active surface the pipeline is reset at once; with a
                    // surface still in use the reset is flagged as pending and a non-persistent
                    // in-progress recording is failed with error code 4.
                    if (newState == SourceState.INACTIVE) {
                        if (recorder.activeSurface == null) {
                            recorder.resetPipeline(false)
                        } else {
                            recorder.resetPending = true
                            val recording = recorder.inProgressRecording
                            if (recording != null && !recording.persistent) {
                                recorder.onRecordingError(recording, 4, null)
                            }
                        }
                    } else if (newState == SourceState.ACTIVE_NON_STREAMING) {
                        // cancel(false) returns true only if the timeout had not yet run or been
                        // cancelled, so the encoder is told its source stopped only when the
                        // timeout is cut short here.
                        val future = recorder.nonStreamingTimeout
                        if (future != null && future.cancel(false)) {
                            val videoEncoder = recorder.videoEncoder
                            if (videoEncoder != null) {
                                Recorder.notifySourceStopped(videoEncoder)
                            }
                        }
                    }
                } else {
                    Logger.debug("Recorder", "Video source transitions to the same state: $newState")
                }
            }
            4 -> {
                val recording = first as RecordingEntry
                val event = second as RecordEvent?
                recording.eventListener.onEvent(event)
            }
            5 -> {
                val capture = first as CaptureUseCase
                // Identity check: a token that is no longer current is ignored and nothing
                // restarts.
                if ((second as SessionToken?) === capture.currentToken) {
                    capture.restart()
                }
            }
            6 -> {
                val observer = first as OutputObserver
                val registry: ObserverRegistry = second as LiveObserverRegistry
                // Removes the observer from both the parent's observer set and the pending set.
                registry.parent.observers.remove(observer)
                registry.pending.remove(observer)
            }
            7 -> {
                val session = first as EncoderSession
                val surface = second as Surface?
                session.surfaceListener.onSurfaceReady(surface)
            }
            8 -> {
                val source = first as AudioInput
                val provider = second as BufferProvider?
                val index = StateOrdinals.ordinalOf(source.state)
                // Ordinals 0 and 1 swap in the provider only when it differs from the current one;
                // ordinal 2 throws AssertionError; other ordinals do nothing.
                if (index != 0 && index != 1) {
                    if (index == 2) {
                        throw AssertionError("AudioSource is released")
                    }
                } else if (source.bufferProvider !== provider) {
                    source.updateBufferProvider(provider)
                }
            }
            9 -> {
                val source = first as AudioInput
                val completer = second as Completer
                try {
                    val index = StateOrdinals.ordinalOf(source.state)
                    // Only ordinals 0 and 1 are torn down, in order: detach the provider, release
                    // both streams, stop sending, then move to state 3; other states skip straight
                    // to completion.
                    if (index == 0 || index == 1) {
                        source.updateBufferProvider(null)
                        source.primaryStream.release()
                        source.fallbackStream.release()
                        source.stopSending()
                        source.moveToState(3)
                    }
                    // The completer is completed with null after any teardown; a throw from any
                    // step fails it instead of escaping run.
                    completer.complete(null)
                } catch (e: Throwable) {
                    completer.fail(e)
                }
            }
            10 -> {
                val source = first as AudioInput
                val bundle = second as CallbackBundle
                // Copies the current amplitude into the recorder's audio level.
                val amplitude = source.amplitude
                (bundle.owner as Recorder).audioLevel = amplitude
            }
            11 -> {
                val bundle = first as CallbackBundle
                val error = second as Throwable?
                Logger.error("Recorder", "Error occurred after audio source started.", error)
                // Every error is logged, but only AudioSourceAccessException reaches the listener.
                if (error is AudioSourceAccessException) {
                    (bundle.listener as ResultListener).accept(error)
                }
            }
            12 -> {
                val encoder = first as EncoderImpl
                val request = second as BufferRequest?
                encoder.bufferRequests.remove(request)
            }
            13 -> {
                val encoder = first as EncoderImpl
                val completer = second as Completer?
                encoder.releaseCompleters.remove(completer)
            }
            // The map entry's key is the observer that receives the info.
            14 -> {
                val entry = first as Map.Entry<*, *>
                val info = second as StreamInfo?
                (entry.key as DataObserver).onNewData(info)
            }
            15 -> (first as DataObserver).onNewData(second as StreamInfo?)
            16 -> {
                val observable = first as StateObservable
                val observer = second as DataObserver
                val observers = observable.observers
                observers.remove(observer)
            }
            17 -> {
                val codecCallback = first as CodecCallback
                val error: Throwable = second as MediaCodec.CodecException
                val encoder = codecCallback.encoder
                // Ordinals 0, 7 and 8 ignore the codec error; 1 to 6 report it through
                // handleEncodeError with code 1; any other ordinal throws IllegalStateException.
                when (StateOrdinals.ordinalOf(encoder.state)) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> encoder.handleEncodeError(1, error.message, error)
                    else -> throw IllegalStateException(
                        "Unknown state: " + StateNames.nameOf(encoder.state)
                    )
                }
            }
            // After a codec reset, a late format change is only logged.
            18 -> {
                val codecCallback = first as CodecCallback
                val format = second as MediaFormat?
                if (codecCallback.reset) {
                    Logger.warn(codecCallback.encoder.tag, "Receives onOutputFormatChanged after codec is reset.")
                } else {
                    when (StateOrdinals.ordinalOf(codecCallback.encoder.state)) {
                        0, 7, 8 -> {}
                        1, 2, 3, 4, 5, 6 -> {
                            val encoderCallback: EncoderCallback
                            val executor: Executor
                            // Callback and executor are read together under the encoder lock so
                            // they form a matching pair; the post itself happens outside the lock.
                            synchronized(codecCallback.encoder.lock) {
                                val encoder = codecCallback.encoder
                                encoderCallback = encoder.callback
                                executor = encoder.callbackExecutor
                            }
                            // If the executor rejects the task, the error is logged and that
                            // format update is dropped.
                            try {
                                executor.execute(TaskDispatcher(19, encoderCallback, format))
                            } catch (e: RejectedExecutionException) {
                                Logger.error(codecCallback.encoder.tag, "Unable to post to the supplied executor.", e)
                            }
                        }
                        else -> throw IllegalStateException(
                            "Unknown state: " + StateNames.nameOf(codecCallback.encoder.state)
                        )
                    }
                }
            }
            // Delivers the format wrapped in a TaggedValue with tag 13.
            19 -> {
                val encoderCallback = first as EncoderCallback
                val format = second as MediaFormat?
                encoderCallback.onOutputConfigUpdate(TaggedValue(format, 13))
            }
            20 -> {
                val encoderCallback = first as EncoderCallback
                val buffer = second as EncodedBuffer?
                encoderCallback.onEncodedData(buffer)
            }
            21 -> (first as SurfaceUpdateListener).onSurfaceReady(second as Surface?)
            22 -> {
                val helper = first as PreviewHelper
                val request = second as SurfaceRequestInfo?
                helper.owner.requestListener.onRequest(request)
            }
            23 -> {
                val preview = first as PreviewSurface
                val request = second as SurfaceRequestInfo?
                val current = preview.surfaceRequest
                // Request and size are cleared only if the finished request is the current one by
                // identity; a stale request leaves them in place.
                if (current != null && current === request) {
                    preview.surfaceRequest = null
                    preview.surfaceSize = null
                }
                // Any pending completion is completed and cleared whether or not the request
                // matched.
                val completion = preview.pendingCompletion
                if (completion != null) {
                    completion.complete()
                    preview.pendingCompletion = null
                }
            }
            25 -> SparseArrays.applyTo(first as SparseTarget?, second as LongSparseArray<*>?)
            26 -> (first as FontCallback).onTypefaceLoaded(second as Typeface?)
            else -> {
                // Reached for type 24 and any type above 26, applying the effect operation to the
                // controller.
                val controller: EffectsController = first as DefaultEffectsController
                val operation = second as EffectOperation
                controller.applyOperation(operation)
            }
        }
    }
}
