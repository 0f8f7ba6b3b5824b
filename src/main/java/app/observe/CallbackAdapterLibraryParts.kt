package app.observe

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.ResultReceiver

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException

import kotlinx.coroutines.async

import bridge.ResultForwarder
import callbacks.CallbackFunction
import cameracompat.SessionParameters
import cameracore.ManagedSurface
import camerasession.SessionCallbackHolder
import checks.Checks
import database.DatabaseFunction
import database.DatabaseQueries
import entries.EntryHandler
import app.content.FileUpload
import futures.Completer
import futures.CompleterResolver
import holders.MultiHolder
import imaging.ImageType
import model.ItemGroup
import pending.DirectExecutor
import reactive.Emitter
import results.Completion
import session.ControllerRecord
import session.ControllerTask
import session.CustomCommand
import session.SessionStub
import sources.SubscribeAction
import app.sync.UploadManager

/**
 * Library callbacks (CallbackAdapter's members that no app file calls: Room raw-query rows, media session custom
 * commands, CameraX capture-session surfaces), moved verbatim out of CallbackAdapter.kt.
 */
class CallbackAdapterLibraryParts(
    val owner: Any?,  // The object that owns the callback
    val first: Any?,
    val second: Any?,
    val third: Any?
) :
    CompleterResolver,
    ControllerTask,
    DatabaseFunction {


    /**
     * Runs the raw query without bind arguments; the parameters and handler reach only the row
     * callback.
     */
    override fun apply(input: Any?): Any? {
        val queries = owner as DatabaseQueries
        val baseQuery = first as String?
        val queryParams = second as Map<*, *>?
        val callback = third as EntryHandler?
        val db = input as SQLiteDatabase
        return DatabaseQueries.readItems(
            db.rawQuery(baseQuery, emptyArray()),
            CallbackFunction(
                15,
                queries,
                queryParams,
                callback
            )
        ) as ItemGroup?
    }

    override fun deliverResult(controller: ControllerRecord) {
        val mediaBrowserCompatServiceBinderWrapper = owner as SessionStub
        val iMediaBrowserCompatServiceCallback = first as CustomCommand?
        val bundle = second as Bundle?
        val mediaSessionCompatResultReceiver = third as ResultReceiver?
        val result = mediaBrowserCompatServiceBinderWrapper.impl.sendCustomCommand(
            bundle ?: Bundle.EMPTY,
            controller,
            iMediaBrowserCompatServiceCallback
        )

        // With no receiver the result is dropped; otherwise it is forwarded on whichever thread
        // completes it.
        mediaSessionCompatResultReceiver?.let {
            result.addListener(ResultForwarder(17, result, it), DirectExecutor.INSTANCE)
        }
    }

    @Throws(CameraAccessExceptionCompat::class, SurfaceClosedException::class)
    override fun openCaptureSession(completer: Completer): String {
        val handler = owner as CameraSessionController
        val list = first as List<*>?
        val callbackHolder = second as SessionCallbackHolder?
        val sessionParameters = third as SessionParameters?
        synchronized(handler.lock) {
            synchronized(handler.lock) {
                synchronized(handler.lock) {
                    // Releases the use counts held by the previous surfaces before taking new
                    // ones, so each surface is counted only for the current configuration.
                    val previous = handler.configuredSurfaces
                    if (previous != null) {
                        for (surface in previous) {
                            (surface as ManagedSurface).decrementUseCount()
                        }
                        handler.configuredSurfaces = null
                    }
                }
                // A null list throws here. An empty list is stored without any counting.
                if (!list!!.isEmpty()) {
                    var index = 0
                    try {
                        do {
                            (list[index] as ManagedSurface).incrementUseCount()
                            index++
                        } while (index < list.size)
                    } catch (e: SurfaceClosedException) {
                        // Roll back the surfaces that were already marked as in use.
                        for (released in index - 1 downTo 0) {
                            (list[released] as ManagedSurface).decrementUseCount()
                        }
                        throw e
                    }
                }
                handler.configuredSurfaces = list
            }
            // Throws if a session is already being opened, since the completer can be assigned
            // only once.
            Checks.checkState("The openCaptureSessionCompleter can only set once!", handler.openCompleter == null)
            handler.openCompleter = completer
            (callbackHolder!!.callbacks as MultiHolder).dispatch(sessionParameters)
            return ("openCaptureSession[session=" + handler + "]")
        }
    }
}
