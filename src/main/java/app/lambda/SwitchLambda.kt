/*
 * Runs one of many small closures, chosen by the integer id fixed at construction, with captured
 * holding the single object that closure works on. invoke is the entry point. Ids 0–6, 11, 17, 18
 * and 20 run side effects through runAction and return Unit, ids 10 and 16 return a Boolean from
 * checkCondition, and every other id builds and returns a value. Each branch casts captured to the
 * type its id expects, so pairing an id with an object of another type throws ClassCastException
 * when the branch runs. The longest branch, id 24, decodes a bitmap in two passes over one
 * buffered source and applies EXIF orientation and sample or density scaling.
 */
package app.lambda

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import io.ktor.util.SilentSupervisor

import java.io.File
import java.security.cert.X509Certificate

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import app.data.CollectorState
import app.data.ContactBinder
import app.data.ContactBinderTask
import app.data.InsertEvent
import app.data.LoadController
import app.data.LoadKind
import app.data.PagerState
import app.data.PagingDataHolder
import buffer.Buffers
import callback.PainterCallback
import connection.ServerConnection
import content.ContentReader
import decode.BitmapDecoder
import decode.BitmapPaints
import decode.DecodeResult
import decode.ExceptionCatchingSource
import decode.ExifData
import decode.ExifStream
import decode.ExifSupport
import decode.ResourceMetadata
import dimension.DimensionUtils
import engine.ClientEngine
import enums.EnumOrdinals
import exif.ExifReader
import geometry.PackedSize
import graphics.LayerScope
import holder.RefHolder
import image.ImageLoaderImpl
import input.ImeManager
import input.TextInputHost
import navigation.NavGraphInflater
import navigation.UriPatternLink
import app.ui.drawable.DrawablePainter
import persistence.AppDatabase
import platform.ScopedSession
import platform.SessionHolder
import popup.PopupWindowLayout
import request.MemoryStore
import sizing.TargetSize
import sql.FunctionImpl
import storage.DatabaseOpenHelper
import storage.MailData
import strings.StringConcat
import text.ShaderSpan

/** Several small callbacks in one class; [id] selects the one that runs. */
class SwitchLambda(@JvmField val captured: Any?, @JvmField val id: Int) : Lambda<Any?>(0),
    () -> Any? {

    /** Runs the callbacks that return nothing. */
    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        // Ids not listed here fall to the else branch, which emits Unit on the collector's retry
        // flow; from invoke only id 20 reaches it.
        when (id) {
            // Re-places a node's children: it resets each child's order bookkeeping, places them,
            // then compares each new order with the saved one to decide what to invalidate.
            0 -> {
                val emitterContainer = this.captured as FragmentRequest1
                val delegate = emitterContainer.layoutDelegate
                // Restarting the counter at zero lets the children placed in this pass get fresh
                // orders.
                delegate.nextChildOrder = 0
                val vh = delegate.node.children()
                for (i in 0 until vh.size) {
                    val child = (vh.content[i] as CommentStore).layoutDelegate.measureDelegate
                    // The old order is saved before being overwritten with Int.MAX_VALUE; a child
                    // that placeChildren does not reach keeps MAX_VALUE, and the second loop reads
                    // that as not placed.
                    child.previousOrder = child.order
                    child.order = Int.MAX_VALUE
                    child.placedByParent = false
                    if (child.measureUsage == 2) {
                        child.measureUsage = 3
                    }
                }
                // Used lines are cleared on each child before placement and saved again after the
                // second loop, so the two calls bracket this placement pass.
                emitterContainer.forEachChildLines(ComposerFragmentHost.CLEAR_USED_LINES)

                // This is the step that gives each placed child a new order, which the next loop
                // checks.
                emitterContainer.innerCoordinator().measureResult().placeChildren()

                val commentAdapter = emitterContainer.layoutDelegate.node
                val vh1 = commentAdapter.children()
                for (i in 0 until vh1.size) {
                    val commentPresenter = vh1.content[i] as CommentStore
                    // A changed order, for example previous 2 and now 0, invalidates the parent's
                    // child order and layer. An order still at MAX_VALUE also marks the child's
                    // subtree as not placed.
                    if (commentPresenter.layoutDelegate.measureDelegate.previousOrder != commentPresenter.placeOrder()) {
                        commentAdapter.invalidateChildOrder()
                        commentAdapter.invalidateLayer()
                        if (commentPresenter.placeOrder() == Int.MAX_VALUE) {
                            commentPresenter.layoutDelegate.measureDelegate.markSubtreeAsNotPlaced()
                        }
                    }
                }

                // Saves used lines only after the invalidation pass has finished.
                emitterContainer.forEachChildLines(ComposerFragmentHost.SAVE_USED_LINES)
            }

            1 -> {
                val requestContainer = this.captured as AppState0
                // Measures again with the constraints stored on the captured object, not with new
                // ones.
                requestContainer.outerCoordinator().measure(requestContainer.measureConstraints)
            }

            2 -> {
                val autoCloser = this.captured as RelevantShareResponseSerializer
                // Does nothing when wrappedBy is null.
                autoCloser.wrappedBy?.invalidateLayer()
            }

            3 -> {
                // The captured block runs against the shared layer scope first, and the outline is
                // rebuilt afterwards from shape, size, layout direction and density, so it
                // reflects any values the block changed.
                val it = this.captured as (LayerScope) -> Unit
                val scope = RelevantShareResponseSerializer.layerScope
                it.invoke(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            }

            4 -> {
                val componentManager = this.captured as ScopedSession
                // Cancelling the session's scope also cancels every coroutine launched in it.
                componentManager.scope.cancel()
            }

            5 -> {
                val dispatcher = this.captured as SessionHolder
                // Only drops the reference; it does not cancel anything, unlike id 4.
                dispatcher.session = null
            }

            // The function is read from the ObjectRef when this runs, so a later reassignment of
            // element is what gets invoked.
            6 -> {
                ((this.captured as Ref.ObjectRef<*>).element as () -> Any?).invoke()
            }

            11 -> {
                this.captured as androidx.lifecycle.k_2
                captured.m = null
            }

            17 -> {
                // The ContactBinderTask listener is registered before dispatch is called.
                val contactBinder = this.captured as ContactBinder
                contactBinder.events.addListener(ContactBinderTask(contactBinder, 1))
                contactBinder.events.dispatch()
            }

            18 -> {
                this.captured as LoadController
                // Id 18 switches the load controller to active.
                captured.setActive(true)
            }

            else -> {
                (this.captured as CollectorState).retryEvents.tryEmit(Unit)
            }
        }
    }

    /**
     * Implements () -> Any?. What it returns depends on id: Unit, a system service, an input
     * connection, a shader or null, a Boolean, a database helper, a decode result, a coroutine
     * context or a certificate list.
     */
    override fun invoke(): Any? {
        return when (id) {
            0, 1, 2, 3, 4, 5, 6 -> {
                runAction()
                Unit
            }

            7 -> {
                this.captured as ImeManager
                // Looks up the input method service through the context of the captured host's
                // view.
                captured.view.context.getSystemService("input_method") as InputMethodManager
            }

            8 -> {
                this.captured as TextInputHost
                // Passing false creates the connection as a non-full editor on the host's view.
                BaseInputConnection(captured.view, false)
            }

            9 -> {
                val span = this.captured as ShaderSpan
                // A shader is created only when the packed size differs from this fixed constant
                // and is not empty; otherwise the branch returns null.
                if ((span.sizeState.value as PackedSize).packedValue != 9205357640488583168L) {
                    val state = span.sizeState
                    if (!PackedSize.isEmpty((state.value as PackedSize).packedValue)) {
                        val size = (state.value as PackedSize).packedValue
                        return span.brush.createShader(size)
                    }
                }
                null
            }

            // Ids 10 and 16 return checkCondition's Boolean, boxed as Any?.
            10 -> checkCondition()

            11 -> {
                runAction()
                Unit
            }

            12 -> {
                androidx.lifecycle.p1_2.z(this.captured as androidx.lifecycle.e2_2)
            }

            13 -> {
                // A new inflater is built on every call.
                NavGraphInflater()
            }

            14 -> {
                val crashInfo = this.captured
                // captured must be a String here; the link is built from it.
                UriPatternLink(crashInfo as String)
            }

            15 -> {
                androidx.lifecycle.p1_2.k(this.captured as Context)
            }

            16 -> checkCondition()

            17, 18 -> {
                runAction()
                Unit
            }

            19 -> {
                this.captured as PagingDataHolder
                // Returns the first pager event only when it is an InsertEvent with REFRESH load
                // kind. An empty snapshot, another event type or another load kind gives null.
                val n = captured.presenter.pageStore.events.snapshot().firstOrNull()
                if (n == null || n !is InsertEvent) null else if (n.loadKind == LoadKind.REFRESH) n else null
            }

            20 -> {
                runAction()
                Unit
            }

            21 -> {
                this.captured as FunctionImpl
                // The query is built first and then compiled on the database, which must be an
                // AppDatabase for the cast to pass.
                val passwordResetException = captured.createQuery()
                (captured.database as AppDatabase).compileStatement(passwordResetException)
            }

            22 -> {
                this.captured as MailData
                val old: SQLiteOpenHelper

                // With a non-null name and the no-backup flag set, the database file goes in the
                // context's no-backup directory and is passed by absolute path. Otherwise the name
                // is passed unchanged, including null.
                if (captured.name != null && captured.useNoBackupDirectory) {
                    val outer = captured.context
                    val newPath = outer.noBackupFilesDir
                    val databaseFile = File(newPath, captured.name!!)
                    old = DatabaseOpenHelper(
                        captured.context,
                        databaseFile.absolutePath,
                        RefHolder(null, 10),
                        captured.callback,
                        captured.allowDataLossOnRecovery
                    )
                } else {
                    old = DatabaseOpenHelper(
                        captured.context,
                        captured.name,
                        RefHolder(null, 10),
                        captured.callback,
                        captured.allowDataLossOnRecovery
                    )
                }

                // The write-ahead logging setting is applied to either helper before it is
                // returned.
                old.setWriteAheadLoggingEnabled(captured.writeAheadLoggingEnabled)

                old
            }

            23 -> {
                this.captured as ImageLoaderImpl
                // The cache value is cast to MemoryStore and returned.
                captured.cache.value as MemoryStore
            }

            24 -> {
                // Decodes in order: bounds pass, orientation lookup, config choice, sample and
                // density choice, full decode, optional flip or rotation, then wrapping as a
                // drawable.
                val con = this.captured as BitmapDecoder

                val options = BitmapFactory.Options()
                val imageSource = con.imageSource
                // After each decode, any exception recorded by this wrapper is rethrown, so read
                // failures surface instead of a partial or null bitmap.
                val b3 = ExceptionCatchingSource(imageSource.source())
                val source = Buffers.buffer(b3)
                // The bounds pass and the EXIF read use peek(), so the full decode later reads the
                // same data from its start.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
                (b3.exception as Exception?)?.let { throw it }

                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // Policy ordinal 0 skips EXIF, 1 reads it only for supported MIME types, and 2
                // always reads it.
                val exifPolicy = EnumOrdinals.ordinal(con.exifPolicy)
                val orientationMetadata =
                    when (exifPolicy) {
                        0 -> ExifData.NONE
                        1, 2 -> {
                            if (exifPolicy == 1 && (outMimeType == null || outMimeType !in ExifSupport.SUPPORTED_MIME_TYPES)) {
                                ExifData.NONE
                            } else {
                                val exif = ExifReader(ExifStream(source.peek().inputStream()))
                                // EXIF orientations 2, 4, 5 and 7 are mirrored
                                val orientation = exif.getAttributeInt(1, "Orientation")
                                // For example, orientation 6 gives not flipped and 90 degrees, 7
                                // gives flipped and 90, and 3 gives not flipped and 180.
                                ExifData(
                                    orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5,
                                    when (exif.getAttributeInt(1, "Orientation")) {
                                        3, 4 -> 180
                                        5, 8 -> 270
                                        6, 7 -> 90
                                        else -> 0
                                    }
                                )
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                (b3.exception as Exception?)?.let { throw it }

                options.inMutable = false
                val decodeOptions = con.options
                val colorSpace = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha

                val rotationDegrees = orientationMetadata.rotationDegrees
                val isFlipped = orientationMetadata.isFlipped
                var config = decodeOptions.config
                // A flip or rotation draws into a new bitmap created with the input's config, so a
                // null or HARDWARE config is replaced with ARGB_8888 first.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG data is stored at 2 bytes per pixel in RGB_565 instead of 4 when the
                // options allow it.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass; an RGBA_F16 source stays RGBA_F16 unless
                // HARDWARE was requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val targetSize = decodeOptions.size
                // An original-size resource is not subsampled; BitmapFactory scales it from the
                // resource density to the display's densityDpi.
                if (metadata is ResourceMetadata && targetSize == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // A quarter turn swaps the source's width and height.
                    val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                    val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                    val scale = decodeOptions.scale
                    val dstWidth =
                        if (targetSize == TargetSize.ORIGINAL) srcWidth else DimensionUtils.toPx(targetSize.width, scale)
                    val dstHeight =
                        if (targetSize == TargetSize.ORIGINAL) srcHeight else DimensionUtils.toPx(targetSize.height, scale)
                    // Example: source 4000x3000 and target 1000x1000 give quotients 4 and 3, whose
                    // highest one bits are 4 and 2; scale ordinal 0 picks 2 and ordinal 1 picks 4.
                    // A target larger than the source gives 0.
                    val widthSample = (srcWidth / dstWidth).takeHighestOneBit()
                    val heightSample = (srcHeight / dstHeight).takeHighestOneBit()
                    val sampleSize = when (EnumOrdinals.ordinal(scale)) {
                        0 -> minOf(widthSample, heightSample)
                        1 -> maxOf(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Raised to at least 1, which covers the zero quotients of upscaling.
                    options.inSampleSize = sampleSize.coerceAtLeast(1)

                    val inSampleSize: Double = options.inSampleSize.toDouble()
                    // Continuing the example with sample 2: widthPercent 1000/2000 = 0.5 and
                    // heightPercent 1000/1500 ≈ 0.667; ordinal 0 takes the larger, 0.667.
                    val widthPercent: Double = dstWidth / (srcWidth / inSampleSize)
                    val heightPercent: Double = dstHeight / (srcHeight / inSampleSize)
                    var multiplier = when (EnumOrdinals.ordinal(scale)) {
                        0 -> maxOf(widthPercent, heightPercent)
                        1 -> minOf(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (decodeOptions.allowInexactSize) {
                        // With inexact size allowed, the decoded image is never enlarged beyond
                        // its sampled size.
                        multiplier = multiplier.coerceAtMost(1.0)
                    }
                    // BitmapFactory scales by inTargetDensity / inDensity, and fixing one side at
                    // Int.MAX_VALUE keeps the ratio precise. For example, 0.667 gives inDensity
                    // MAX_VALUE and inTargetDensity about 1.43 billion.
                    options.inScaled = multiplier != 1.0
                    if (options.inScaled) {
                        if (multiplier > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // With unknown bounds the image is decoded at full size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source once the full decode returns.
                val image = source.use { source3 ->
                    BitmapFactory.decodeStream(source3.inputStream(), null, options)
                }

                (b3.exception as Exception?)?.let { throw it }
                // A null bitmap with no recorded exception means BitmapFactory could not decode
                // the data.
                var inputBitmap = checkNotNull(image) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }

                // Setting the bitmap's density to the display's keeps the BitmapDrawable's
                // intrinsic size equal to its pixel size.
                inputBitmap.density = context.resources.displayMetrics.densityDpi

                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    // Transforms pivot on the center and the mapped bounds are shifted back to the
                    // origin. For example, a 100x50 image rotated 90 degrees maps to
                    // (25,-25,75,75), and the translation by (-25,25) moves it to (0,0,50,100).
                    val centerX = inputBitmap.width / 2.0f
                    val centerY = inputBitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, inputBitmap.width.toFloat(), inputBitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // Quarter turns swap width and height for the output bitmap.
                    val outputBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            inputBitmap.height,
                            inputBitmap.width,
                            inputBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            inputBitmap.width,
                            inputBitmap.height,
                            inputBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(outputBitmap).drawBitmap(inputBitmap, matrix, BitmapPaints.PAINT)
                    // The input is recycled once it has been drawn, and only the transformed
                    // bitmap is kept.
                    inputBitmap.recycle()
                    inputBitmap = outputBitmap
                }

                val resources = context.resources
                val drawable = BitmapDrawable(resources, inputBitmap)
                // True when the image was subsampled or density-scaled, which includes the
                // original-size resource path because that path sets inScaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(drawable, isSampled)
            }

            25 -> {
                PainterCallback(this.captured as DrawablePainter, 2)
            }

            26 -> {
                // The context combines a SilentSupervisor job, the engine's dispatcher and a
                // coroutine name of the engine name followed by "-context".
                val superJob = SilentSupervisor()
                val clientEngine = this.captured as ClientEngine
                val context = superJob.plus(clientEngine.dispatcher())
                val name = StringConcat.join(StringBuilder(), clientEngine.engineName, "-context")
                context.plus(CoroutineName(name))
            }

            27 -> {
                // Each call returns a view of the IO dispatcher that runs at most 4 tasks at once.
                Dispatchers.IO.limitedParallelism(4)
            }

            28 -> {
                (this.captured as ContentReader).readFrom()
            }

            else -> {
                // The !! throws when the connection has no handshake; otherwise each peer
                // certificate is cast to X509Certificate.
                val handshake = (this.captured as ServerConnection).handshake!!
                handshake.peerCertificates().map { it as X509Certificate }
            }
        }
    }

    /** Evaluates the callbacks that answer a yes/no question. */
    fun checkCondition(): Boolean {
        // Id 10 checks the popup layout; every other id, which from invoke is only 16, asks the
        // pager state whether it is ready.
        return when (id) {
            10 -> {
                this.captured as PopupWindowLayout
                val n = PopupWindowLayout.parentCoordinatesOf(captured)
                // True only when the parent coordinates exist and are attached and the popup
                // content size is already known.
                n?.takeIf { it.isAttached() } != null && captured.popupContentSize != null
            }

            else -> (this.captured as PagerState).isReady()
        }
    }
}
