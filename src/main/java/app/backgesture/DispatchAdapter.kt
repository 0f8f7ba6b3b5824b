package app.backgesture

import android.content.ClipData
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.camera.core.CameraControl.OperationCanceledException
import app.callbacks.GlobalSearchFragment
import app.feed.PreviewRepository
import audio.AudioSource
import camera.CameraResult
import camera.ResultObserver
import camera2.CaptureSession
import camera2.FileUploader
import camera2.IndexedTask
import camera2.PreCaptureHolder
import camera2.ResultCallback
import camera2.UnreadCountUpdateAdapter
import capture.PendingCapture
import channel.ChannelEvent
import channel.ChannelHolder
import channel.ChannelMessage
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import collect.ArrayFixedList
import collect.FixedList
import collect.ListBuilder
import compat.ContentBuilder
import compat.ViewContent
import content.ContentCompat
import dispatch.CallbackWrapper
import drm.DrmEventListener
import extractor.StreamInfo
import extractor.TimeMapper
import future.Future2Holder
import futures.CompleterResolver
import futures.FutureCompleter
import futureutil.FutureUtils
import input.CommitContentListener
import input.ContentInfoSource
import java.util.Collections
import kotlin.jvm.internal.u_2
import listener.CompletionListener
import media.Format
import media.MetadataInfo
import media.PlayerListener
import media.TrackGroup
import options.CaptureRequestBuilder
import player.PlayerInternals
import processing.CallState
import processing.IndexedCall
import processing.SurfaceOutputHolder
import request.CaptureBuilder
import result.ResultHandler
import runtime.ValueState
import selection.SelectionParameters
import selection.TrackInfo
import selection.TrackInfoFactory
import client.connect.RoomSqlFactory
import session.ConnectionResult
import session.ControllerFuture
import session.ControllerImpl
import session.ControllerTask
import session.LayoutResolver
import session.PendingCommand
import session.SessionToken
import text.CueList
import util.Consumer
import util.ListenerEvent
import util.Logger
import util.Numbers

/**
 * Each instance serves one callback role: `kind` picks the branch in the methods that switch on
 * it, and `target` is cast to the type that branch expects. A mismatched pair fails with
 * ClassCastException only when the callback fires. The methods that do not switch ignore `kind`.
 */
class DispatchAdapter(
    val target: Any?,
    val kind: Int
) : ResultHandler, CompleterResolver, ResultObserver, CommitContentListener, ListenerEvent, Consumer,
    ScoreProvider, TrackInfoFactory, TimeMapper, ControllerTask {

    override fun accept(value: Any?) {
        when (kind) {
            19 -> (value as DrmEventListener).onError(target as Exception)
            24 -> {
                val holder = target as ChannelHolder
                val message = value as ChannelMessage
                val eventTime = message.time
                val encoded = RoomSqlFactory.encode(message.duration, message.payload)
                val channelEvent = ChannelEvent(eventTime, encoded)
                // Every event is recorded in `events`, including ones earlier than the seek
                // position that are not output.
                holder.events.add(channelEvent)
                val lastPosition = holder.seekPosition
                // -9223372036854775807 is the "no position set" sentinel
                if (lastPosition == -9223372036854775807L || message.time >= lastPosition) {
                    holder.output(channelEvent)
                }
            }
            25 -> (target as ListBuilder).add(value as ChannelMessage)
            else -> (value as PendingCommand).execute()
        }
    }

    override fun getScore(value: Any?): Int {
        val format = target as Format
        val codecInfo = value as CodecInfo
        val mimeType = format.sampleMimeType
        val codecMimeType = codecInfo.mimeType
        // A codec matches on the format's sample MIME type or on the alternative type. It scores 1
        // only if it matches and also supports the format, otherwise 0.
        val matches = codecMimeType.equals(mimeType) || codecMimeType.equals(CodecUtil.alternativeMimeType(format))
        return if (!matches || !codecInfo.isFormatSupported(format, false)) 0 else 1
    }

    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): ArrayFixedList {
        val parameters = target as SelectionParameters
        val builder = FixedList.builder()
        // One TrackInfo is created per track. `support` must have at least group.length entries,
        // indexed like the tracks.
        for (i in 0 until group.length) {
            builder.add(TrackInfo(rendererIndex, group, i, parameters, support[i]))
        }
        return builder.build()
    }

    /**
     * The callback is read from the state on every result, so replacing the state's value takes
     * effect without registering again.
     */
    override fun onResult(result: Any?) {
        ((target as ValueState).value as (Any?) -> Any?).invoke(result)
    }

    override fun run(impl: ControllerImpl) {
        val controller = impl.controller
        when (kind) {
            28 -> {
                val result = target as ConnectionResult
                // A second connection result after the binder is set is treated as a protocol
                // error. The controller is released rather than having its state overwritten.
                if (impl.sessionBinder != null) {
                    Logger.warn(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app."
                    )
                    controller.release()
                } else {
                    impl.sessionBinder = result.sessionBinder
                    impl.sessionActivity = result.sessionActivity
                    impl.playerInfo = result.playerInfo
                    impl.sessionCommands = result.sessionCommands
                    impl.sessionPlayerCommands = result.playerCommands
                    // The usable player commands are the intersection of the session and player
                    // commands. The custom layout is resolved against that set, so it must come
                    // after this line.
                    val commands = ControllerImpl.intersect(impl.sessionCommands, impl.sessionPlayerCommands)
                    impl.playerCommands = commands
                    impl.layoutButtons = result.layoutButtons
                    impl.customLayout = LayoutResolver.resolve(impl.layoutButtons, impl.playerInfo, commands)
                    impl.sessionExtras = result.sessionExtras
                    // Linking to death lets the controller notice when the session process dies.
                    // If the binder is already dead, the controller is released and connection is
                    // never reported.
                    try {
                        val binder = result.sessionBinder.asBinder()
                        binder.linkToDeath(impl.deathMonitor, 0)
                    } catch (e: RemoteException) {
                        controller.release()
                        return
                    }
                    val tokenInfo = impl.token.info
                    impl.connectedToken = SessionToken(
                        tokenInfo.uid,
                        result.libraryVersion,
                        result.interfaceVersion,
                        tokenInfo.packageName,
                        result.sessionBinder,
                        result.tokenExtras
                    )
                    // Connection must be reported on the application looper, and only once.
                    u_2.x(Looper.myLooper() === controller.applicationHandler.looper)
                    u_2.x(!controller.connectionNotified)
                    controller.connectionNotified = true
                    val future = controller.listener as ControllerFuture
                    future.connected = true
                    val pending = future.pendingController
                    // A controller that was waiting for the connection completes the future here.
                    if (pending != null) {
                        future.setController(pending)
                    }
                }
            }
            else -> {
                val extras = target as Bundle
                // Extras arrive here only when kind is not 28. They are forwarded while connected
                // and dropped otherwise.
                if (impl.isConnected()) {
                    controller.post(IndexedTask(29, impl, extras))
                }
            }
        }
    }

    override fun onCaptured(result: CameraResult?) {
        (target as PendingCapture).lastResult = result
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            15 -> (listener as PlayerListener).onPlaybackStateChanged((target as PlayerInternals).playbackInfo.playbackState)
            16 -> (listener as PlayerListener).onMetadataChanged(target as MetadataInfo)
            else -> (listener as PlayerListener).onCues(target as CueList)
        }
    }

    override fun timeToPosition(timeUs: Long): Long {
        val info = target as StreamInfo
        // Converts microseconds to a sample index, clamped to [0, totalSamples - 1]. For example,
        // 1,500,000 us at 44,100 Hz gives 66,150, and a time past the end gives totalSamples - 1.
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun onCommitContent(info: ContentCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // bit 0 asks for a read permission grant before the content is used
        if ((flags and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // Returning false reports the content as not accepted.
                return false
            }
            val parcelable = (info.impl as ContentInfoSource).unwrap() as Parcelable
            // The caller's bundle is copied rather than modified before the permission extra is
            // added.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val data = ClipData(info.description, ClipData.Item(info.contentUri()))
        val builder = ContentCompat(data, 2)
        val uri = info.linkUri()
        (builder.impl as ContentBuilder).setLinkUri(uri)
        (builder.impl as ContentBuilder).setExtras(extras)
        // Only a null return from performReceiveContent makes the commit report success.
        return ViewContent.performReceiveContent(view, (builder.impl as ContentBuilder).build()) == null
    }

    /**
     * Each branch hands the completer to the operation that will resolve it. The returned string
     * only describes the future.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            1 -> {
                val session = target as CaptureSession
                session.executor.execute(GlobalSearchFragment(3, session, completer))
                return "updateSessionConfigAsync"
            }
            2 -> {
                val holder = target as PreCaptureHolder
                val cameraControlInternal = holder.cameraControl.precaptureControl
                // With the camera inactive, the future fails at once and no request is sent.
                if (!cameraControlInternal.active) {
                    completer.setException(OperationCanceledException("Camera is not active."))
                } else {
                    val builder = CaptureBuilder()
                    builder.templateType = cameraControlInternal.templateType
                    builder.useRepeatingSurface = true
                    val optionsBuilder = CaptureRequestBuilder(0)
                    optionsBuilder.setOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1)
                    builder.addOptions(optionsBuilder.build())
                    // The precapture trigger goes out on the repeating surface, and ResultCallback
                    // resolves the completer from the capture result.
                    builder.addCallback(ResultCallback(completer, 1))
                    cameraControlInternal.camera.submitRequests(Collections.singletonList(builder.build()))
                }
                holder.pipelineState.precaptureTriggered = true
                return "AePreCapture"
            }
            3 -> {
                (target as FileUploader).completer = completer
                return "waitFor3AResult"
            }
            4 -> {
                (target as UnreadCountUpdateAdapter).control.torchControl.enableTorch(completer, true)
                return "TorchOn"
            }
            5 -> {
                val listener = target as CompletionListener
                listener.completer = completer
                return "RequestCompleteListener[$listener]"
            }
            6 -> {
                val cbWrapper = target as CallbackWrapper
                PreviewRepository.backgroundExecutor().execute(GlobalSearchFragment(25, cbWrapper, completer))
                // Uptime is added to the label so that repeated fetches through the same wrapper
                // can be told apart.
                return cbWrapper.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            7 -> {
                val future = target as Future2Holder
                FutureUtils.propagate(false, future, completer, PreviewRepository.directExecutor())
                return "nonCancellationPropagating[$future]"
            }
            8 -> {
                val callState = target as CallState
                callState.completer = completer
                return "SettableFuture hashCode: " + callState.hashCode()
            }
            9 -> {
                (target as SurfaceOutputHolder).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val source = target as AudioSource
                source.executor.execute(IndexedCall(9, source, completer))
                return "AudioSource-release"
            }
        }
    }
}
