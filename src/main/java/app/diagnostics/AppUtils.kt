package app.diagnostics

import app.http.errors.TextViews
import size.Size2
import common.SuccessListenerAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.core.graphics.createBitmap
import b7.Mapper
import bk.RandomAccessMappedList
import bk.SequentialMappedList
import c2.Applier
import c2.Composer
import c2.ComposerImpl
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.firebase.messaging.FirebaseMessaging
import coroutines.DimensionUtils
import paint.TextAlignment
import gi.EscapeUtils
import go.ChunkBuffer
import app.worker.Tasks
import ho.PacketBuffer
import jo.ByteArrayPools
import k3.ContentScales
import kotlinx.coroutines.Dispatchers
import app.lambda.NodeOperations
import nv.MathUtilsHelper
import o.NamedThreadFactory
import o2.Alignments
import o2.ComposedModifiers
import o2.Modifier
import o2.ModifierCompanion
import ou.DataBuffer
import p1.BoxMeasurePolicies
import pa.ImageLoader
import pl.NetworkIoRunnable
import qi.ContinuationTask
import push.FailureListenerAdapter
import app.wiki.TokenRefreshCallback
import sk.ExecutorShutdownTask
import u1.Shapes
import app.views.ErrorResolver
import unnamed.CompositeKeyUpdater
import dispatch.BackgroundShapes
import dispatch.Shape
import app.sync.MemoryCopy
import app.ui.compose.AvatarImageRestarter
import vi.TaskCompletionSource
import vi.TaskExecutors
import xu.StringResources
import app.db.migration.SharedPrefsStorage
import app.persistence.dao.Updaters
import java.io.BufferedOutputStream
import java.io.EOFException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.AbstractList
import java.util.RandomAccess
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt

abstract class AppUtils {

    abstract fun onRangeChanged(startPos:Int,endPos:Int,items:List<*>)

    companion object{

        @JvmField
        var defaultScope:ErrorResolver?=null

        @JvmStatic
        fun writeBundle(out:Parcel,id:Int,value: Bundle?){
            if (value != null) {
                // A null value writes nothing at all, not even a header, so readers must treat an
                // absent id as null.
                val pos = beginObjectHeader(out, id)
                out.writeBundle(value)
                finishObjectHeader(out, pos)
            }
        }

        @JvmStatic
        fun writeBinder(out:Parcel,id:Int,value: IBinder?){
            if(value!=null){
                val pos=beginObjectHeader(out,id)
                out.writeStrongBinder(value)
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeParcelable(out:Parcel,id:Int,value: Parcelable?,params:Int){
            if(value!=null){
                val pos=beginObjectHeader(out,id)
                value.writeToParcel(out,params)
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeString(out:Parcel,id:Int,value: String?){
            if(value!=null){
                val pos=beginObjectHeader(out,id)
                out.writeString(value)
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeParcelableArray(out:Parcel,id:Int,value:Array<Parcelable?>?,params:Int){
            if(value!=null){
                val pos= beginObjectHeader(out,id)
                val length=value.size
                // The count is written before the elements, and a null entry still takes a 0 slot
                // so that indices are preserved.
                out.writeInt(length)
                for (piece in value){
                    if(piece==null){
                        out.writeInt(0)
                    }else{
                        writeParcelablePiece(out,piece,params)
                    }
                }
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeParcelableList(out:Parcel,id:Int,value:List<*>?){
            if(value!=null){
                val pos= beginObjectHeader(out,id)
                val N=value.size
                out.writeInt(N)
                var i=0
                while (i<N){
                    // Every element must be Parcelable or null. Any other element type throws a
                    // ClassCastException partway through the write.
                    val piece=value[i] as Parcelable?
                    if(piece==null){
                        out.writeInt(0)
                    }else{
                        // List elements always use flags 0, whatever the caller would pass for
                        // arrays.
                        writeParcelablePiece(out,piece,0)
                    }
                    i++
                }
                finishObjectHeader(out,pos)
            }
        }

        // Writes a presence flag followed by the size-prefixed parcelable data.
        private fun writeParcelablePiece(out:Parcel,piece:Parcelable,parcelableFlags:Int){
            val pos=out.dataPosition()
            // This is the presence flag. The same int slot is then overwritten with the payload
            // length, so the finished layout is a length followed by the payload. A separate 1 is
            // not left in front of the length.
            out.writeInt(1)
            val startPos=out.dataPosition()
            piece.writeToParcel(out,parcelableFlags)
            val endPos=out.dataPosition()
            // The code seeks back to the flag slot, writes the length there, and then returns to
            // the end, so the next write lands after the payload. Example: a payload that runs
            // from position 104 to 124 leaves 20 at position 100.
            out.setDataPosition(pos)
            out.writeInt(endPos-startPos)
            out.setDataPosition(endPos)
        }

        // Writes a field header with a size placeholder and returns the position after it.
        @JvmStatic
        fun beginObjectHeader(out:Parcel,id:Int):Int{
            // The high 16 bits are all ones, which marks this header as having a separate int
            // length field after it. The low 16 bits hold the field id, so an id must fit in 16
            // bits or it will corrupt the marker.
            out.writeInt(0xffff0000.toInt() or id)
            // This zero is a placeholder that finishObjectHeader fills in. The returned position
            // points just past it, which is why finishObjectHeader steps back 4 bytes.
            out.writeInt(0)
            return out.dataPosition()
        }

        // Fills in the size placeholder written by beginObjectHeader.
        @JvmStatic
        fun finishObjectHeader(out:Parcel,startPos:Int){
            val pos=out.dataPosition()
            // The position startPos - 4 is the length slot written by beginObjectHeader. The
            // stored length counts only payload bytes, not the header itself.
            out.setDataPosition(startPos-4)
            out.writeInt(pos-startPos)
            out.setDataPosition(pos)
        }

        @JvmStatic
        fun writeInt(out:Parcel,id:Int,value:Int){
            // This is the compact header form. The id goes in the low 16 bits and the value in the
            // high 16 bits, with no separate length or payload. A value above 0xFFFF loses its
            // upper bits.
            out.writeInt(id or value.shl(16))
        }

        @JvmStatic
        fun AvatarImage(
            modifier: Modifier?,
            size: Float,
            firstName: String?,
            imageUrl: String?,
            shape: Shape?,
            fontSize: Long,
            @ColorRes avatarColor: Int,
            @ColorRes avatarTextColor: Int,
            imageLoader: () -> ImageLoader,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(586297116)
            // Change flags, one group of bits per parameter.
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val sizeDefault = defaults and 2
            if (sizeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changed(size)) 32 else 16
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changed(firstName)) 256 else 128
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.changed(imageUrl)) 2048 else 1024
            }
            var currentShape = shape
            // The shape slot is marked changed only when shape is not defaulted. A defaulted shape
            // is resolved later and then cleared from dirty.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.changed(currentShape)) 16384 else 8192
            }
            val fontSizeDefault = defaults and 0x20
            if (fontSizeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composerImpl.changed(fontSize)) 131072 else 65536
            }
            val avatarColorDefault = defaults and 0x40
            if (avatarColorDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composerImpl.changed(avatarColor)) 1048576 else 524288
            }
            val textColorDefault = defaults and 0x80
            if (textColorDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (composerImpl.changed(avatarTextColor)) 8388608 else 4194304
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(imageLoader)) 67108864 else 33554432
            }
            var currentModifier: Modifier?
            var currentSize = size
            var currentFontSize = fontSize
            var currentAvatarColor = avatarColor
            var currentTextColor = avatarTextColor
            // 0x2492493 selects the low "unchanged" bit of every slot plus bit 0. The call is
            // skipped only when all nine parameters read as unchanged and the composer is already
            // skipping.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            } else {
                composerImpl.startDefaults()
                val emptyModifier = ModifierCompanion.INSTANCE
                // When this recomposition is forced and the defaults remain valid, the default
                // group is skipped. The parameters keep the values passed in and are not reset to
                // defaults.
                if ((changed and 1) != 0 && !composerImpl.areDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
                    currentModifier = modifier
                } else {
                    currentModifier = if (modifierDefault != 0) emptyModifier else modifier
                    // 40f is used as the size when the caller leaves it defaulted. The bitmask
                    // decides this, not the incoming value, so passing 40 explicitly is not the
                    // same as defaulting it.
                    currentSize = if (sizeDefault != 0) 40f else currentSize
                    if ((defaults and 0x10) != 0) {
                        currentShape = Shapes.DEFAULT
                        dirty = dirty and 0xe000.inv()
                    }
                    currentFontSize = if (fontSizeDefault != 0) com.bumptech.glide.d_2.q(16) else currentFontSize
                    currentAvatarColor = if (avatarColorDefault != 0) R.color.n25 else currentAvatarColor
                    if (textColorDefault != 0) {
                        currentTextColor = R.color.n100
                    }
                }
                composerImpl.endDefaults()
                val alignment = Alignments.DEFAULT
                val boxModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.c_2.g(currentModifier, currentSize),
                        currentShape,
                    ),
                    com.bumptech.glide.e_2.j(currentAvatarColor, composerImpl),
                    BackgroundShapes.DEFAULT,
                )
                val measurePolicy = BoxMeasurePolicies.create(alignment, false)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materializedModifier = ComposedModifiers.materialize(composerImpl, boxModifier)
                val constructor = NodeOperations.CONSTRUCTOR
                // Creating the box node requires an Applier. Without one the code fails
                // immediately instead of emitting a node into an incompatible tree.
                if (composerImpl.applier !is Applier) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updaters.update(composerImpl, measurePolicy, NodeOperations.SET_MEASURE_POLICY)
                Updaters.update(composerImpl, localMap, NodeOperations.SET_LOCALS)
                val setKeyHash = NodeOperations.SET_KEY_HASH
                // The key hash is written on first insertion or when it differs from the
                // remembered value, which avoids a redundant node update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updaters.update(composerImpl, materializedModifier, NodeOperations.SET_MODIFIER)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // A blank URL is treated the same as a missing one and falls back to the initials
                // text.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    composerImpl.startReplaceGroup(-1566550649)
                    androidx.lifecycle.p1_2.a(
                        imageUrl,
                        StringResources.resolve(R.string.a11y_profile, composerImpl),
                        imageLoader(),
                        null, null, null, null,
                        ContentScales.DEFAULT,
                        0.0f, null, 0,
                        composerImpl,
                        dirty shr 9 and 0xe or 0xc00000,
                        0, 1912,
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1566327759)
                    // With no image URL and no firstName, the box shows only the background
                    // colour.
                    if (firstName != null) {
                        val textColor = com.bumptech.glide.e_2.j(currentTextColor, composerImpl)
                        TextViews.text(
                            firstName,
                            boxScope.a(androidx.compose.foundation.layout.c_2.l(emptyModifier), alignment),
                            textColor,
                            currentFontSize,
                            null, null, null, 0L, null,
                            TextAlignment(3),
                            0L, 0, false, 0, 0, null, null,
                            composerImpl,
                            dirty shr 6 and 0x1c00,
                            0, 130544,
                        )
                    }
                    composerImpl.end(false)
                }
                composerImpl.end(true)
            }
            // The restarter captures the resolved values together with the original changed and
            // defaults, so a restart repeats the same default logic.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AvatarImageRestarter(
                    currentModifier, currentSize, firstName, imageUrl, currentShape, currentFontSize,
                    currentAvatarColor, currentTextColor, imageLoader, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun PacketBuffer.copyBounds(child: ByteBuffer) {
            // The limit is set before the position, because a buffer rejects a position that is
            // beyond its current limit.
            this.setLimit(child.limit())
            this.setPosition(child.position())
        }

        @JvmStatic
        fun wrapBigEndian(buffer: ByteBuffer): PacketBuffer =
            PacketBuffer(buffer.slice().order(ByteOrder.BIG_ENDIAN), null, null)

        @JvmStatic
        fun skipToken(startFrom: Int, string: CharSequence): Int = when {
            startFrom >= string.length -> -1
            string[startFrom] == '<' -> {
                var index = startFrom
                var found = -1
                findCycle@while (true) {
                    index++
                    if (index >= string.length) break
                    when (string[index]) {
                        '>' -> {
                            found = index + 1
                            break@findCycle
                        }
                        '\n', '<' -> break@findCycle
                        '\\' -> if (EscapeUtils.isEscapable(index + 1, string)) {
                            index++
                        }
                    }
                }
                found
            }

            else -> {
                var depth = 0

                var found = string.length
                var currentIndex = startFrom
                findCycle@while (currentIndex < string.length) {
                    val char = string[currentIndex]

                    when {
                        char == '\u0000' || char == ' ' -> {
                            // Stopping at the very first character means the token is empty, which
                            // is reported as -1.
                            found = if (currentIndex == startFrom) -1 else currentIndex
                            break@findCycle
                        }
                        char == '\\' -> if (EscapeUtils.isEscapable(currentIndex + 1, string)) {
                            currentIndex++
                        }
                        char == '(' -> {
                            depth++
                            if (depth > 32) {
                                found = -1
                                break@findCycle
                            }
                        }
                        char == ')' -> {
                            if (depth != 0) {
                                depth--
                            } else {
                                found = currentIndex
                                break@findCycle
                            }
                        }
                        char.isISOControl() -> {
                            found = if (currentIndex == startFrom) -1 else currentIndex
                            break@findCycle
                        }
                    }
                    currentIndex++
                }

                found
            }

        }

        @JvmStatic
        fun findClosingBracket(startFrom: Int, string: CharSequence): Int {
            var index = startFrom
            while (index < string.length) {
                when (string[index]) {
                    ']' -> return index
                    '[' -> return -1
                    '\\' -> if (EscapeUtils.isEscapable(index + 1, string)) {
                        index++
                    }
                }
                index++
            }

            return string.length
        }

        @JvmStatic
        fun indexOfUnescaped(
            string: CharSequence,
            index: Int,
            char: Char,
        ): Int {
            var pos = index
            while (pos < string.length) {
                val current = string[pos]
                when {
                    current == '\\' && EscapeUtils.isEscapable(pos + 1, string) -> pos++
                    current == char -> return pos
                    // While searching for ')', an unescaped '(' aborts the search. Reaching the
                    // end returns the length rather than -1.
                    char == ')' && current == '(' -> return -1
                }
                pos++
            }
            return string.length
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException(sizeErrorMessage(index, size, "index"))
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    when {
                        start < 0 || start > size -> sizeErrorMessage(start, size, "start index")
                        end < 0 || end > size -> sizeErrorMessage(end, size, "end index")
                        else -> com.bumptech.glide.e_2.w("end index (%s) must not be less than start index (%s)", end, start)
                    }
                )
            }
        }

        @JvmStatic
        fun sizeErrorMessage(index: Int, size: Int, desc: String): String = when {
            index < 0 -> com.bumptech.glide.e_2.w("%s (%s) must not be negative", desc, index)
            // This throws instead of returning a message, so a negative size is reported as a bad
            // argument even when the call came from an index check.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> com.bumptech.glide.e_2.w("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException(
                when {
                    index < 0 -> com.bumptech.glide.e_2.w("%s (%s) must not be negative", "index", index)
                    size < 0 -> throw IllegalArgumentException("negative size: $size")
                    else -> com.bumptech.glide.e_2.w("%s (%s) must be less than size (%s)", "index", index, size)
                }
            )
        }

        @JvmStatic
        fun checkLongArgument(value: Long, errorMessage: String, boolean: Boolean) {
            if (!boolean) throw IllegalArgumentException(com.bumptech.glide.e_2.w(errorMessage, value))
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (midZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun <T> toArrayList(iterator: Iterator<T>) = ArrayList<T>().apply {
            while (iterator.hasNext()) add(iterator.next())
        }

        @JvmStatic
        fun createShutdownExecutor(tag: String): ExecutorService =
            AtomicLong().apply { set(1L) }.let { NamedThreadFactory(tag, it) }.let { ThreadPoolExecutor.DiscardPolicy().let { policy -> Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), it, policy)) } }.also { service -> Runtime.getRuntime().addShutdownHook(Thread(ExecutorShutdownTask(tag, service, TimeUnit.SECONDS), "Crashlytics Shutdown Hook for $tag")) }

        @JvmStatic
        fun preventInstantiation() {
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, bitmapConfig: Bitmap.Config?, size: Size2, scale: Int, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // HARDWARE bitmaps cannot be drawn into, so a null or HARDWARE config falls back
                // to ARGB_8888.
                val safeConfig = (if (bitmapConfig != null && bitmapConfig != Bitmap.Config.HARDWARE) bitmapConfig else Bitmap.Config.ARGB_8888)
                if (bitmap.config == safeConfig) {
                    // When inexact sizes are allowed, a bitmap that already has the right config
                    // is returned as-is without any copy.
                    if (allowInexactSize) return bitmap
                    // Fast path: Bitmap size matches target size.
                    val dstWidth = if (size == Size2.DEFAULT) bitmap.width else DimensionUtils.toPx(size.width, scale)
                    val dstHeight = if (size == Size2.DEFAULT) bitmap.height else DimensionUtils.toPx(size.height, scale)
                    val bitmapScale = MathUtilsHelper.scale(bitmap.width, bitmap.height, dstWidth, dstHeight, scale)
                    if (bitmapScale == 1.0) return bitmap
                }
            }

            // Create a new bitmap and draw drawable into it.
            val currentDrawable = drawable.mutate()

            // A missing or non-positive intrinsic size, as with colour drawables, falls back to
            // 512 pixels.
            val srcWidth = currentDrawable.run { (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth }.takeIf { it > 0 } ?: DEFAULT_DRAWABLE_SIZE
            val srcHeight = currentDrawable.run { (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight }.takeIf { it > 0 } ?: DEFAULT_DRAWABLE_SIZE
            val dstWidth = if (size == Size2.DEFAULT) srcWidth else DimensionUtils.toPx(size.width, scale)
            val dstHeight = if (size == Size2.DEFAULT) srcHeight else DimensionUtils.toPx(size.height, scale)
            val drawableScale = MathUtilsHelper.scale(srcWidth, srcHeight, dstWidth, dstHeight, scale)

            // Example: a 100x50 source at scale 2.0 produces a 200x100 bitmap.
            val outWidth = (srcWidth * drawableScale).roundToInt()
            val outHeight = (srcHeight * drawableScale).roundToInt()
            val safeConfig = (if (bitmapConfig != null && bitmapConfig != Bitmap.Config.HARDWARE) bitmapConfig else Bitmap.Config.ARGB_8888)
            val outBitmap = createBitmap(outWidth, outHeight, safeConfig)

            // Draw the drawable into the bitmap.
            val oldBounds = currentDrawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            currentDrawable.setBounds(0, 0, outWidth, outHeight)
            currentDrawable.draw(Canvas(outBitmap))
            // The original bounds are restored so that any other user of this drawable still sees
            // its old layout.
            currentDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            // Kotlin with no fault named; order: least obvious first. Output lines "N: text".
            return outBitmap
        }

        @JvmStatic
        suspend fun io.ktor.utils.io.h0_2.copyChannelTo(out: BufferedOutputStream, limit: Long): Long {
            require(limit >= 0) { "Limit shouldn't be negative: $limit" }

            var remaining = limit
            val buffer = ByteArrayPools.DEFAULT.borrow() as ByteArray
            try {
                val bufferSize = buffer.size.toLong()
                while (remaining > 0L) {
                    // Each read is capped at whichever is smaller, the remaining limit or the
                    // buffer size. A read of 0 loops again without counting toward the limit.
                    val rc = B(buffer, 0, minOf(remaining, bufferSize).toInt())
                    if (rc == -1) break
                    else if (rc > 0) {
                        out.write(buffer, 0, rc)
                        remaining -= rc
                    }
                }

                // This returns the number of bytes actually copied, which is less than limit if
                // the channel ended early.
                return limit - remaining
            } finally {
                // The pooled array is returned even when a read or write throws, so the pool does
                // not leak buffers.
                ByteArrayPools.DEFAULT.recycle(buffer)
            }
        }

        @JvmStatic
        fun ChunkBuffer.readFully(dst: ByteBuffer, length: Int) {
            val source = memory
            val start = readPosition
            // The method checks before copying so that a short buffer throws without any bytes
            // being consumed.
            if (writePosition - start < length) {
                throw EOFException("Not enough bytes to read a buffer content of size $length.")
            }
            val limit = dst.limit()
            try {
                (dst as Buffer).limit(dst.position() + length)
                MemoryCopy.copyTo(source, dst, start)
            } finally {
                (dst as Buffer).limit(limit)
            }
            // The read position advances only after a successful copy.
            discardExact(length)
        }

        @JvmStatic
        suspend fun discardAll(channel: io.ktor.utils.io.l0_2): Any? =
            (channel as io.ktor.utils.io.h0_2).M(Long.MAX_VALUE)

        @JvmStatic
        suspend fun reportErrorOnDispatcher(cause: Exception) {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, ContinuationTask(continuation, cause, 18))
                // The coroutine always suspends, and it is resumed through the task dispatched on
                // Dispatchers.Default.
                COROUTINE_SUSPENDED
            }
        }

        private val DEFAULT_DRAWABLE_SIZE: Int = 512

        @JvmStatic
        fun DataBuffer.isTextContent(): Boolean {
            try {
                val prefix = DataBuffer()
                // At most 64 bytes are sampled, and copying leaves the original buffer unconsumed.
                copyTo(0L, size.coerceAtMost(64L), prefix)
                // Only the first 16 code points are tested. Any non-whitespace control character
                // marks the content as not text.
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun WikiArticleResponse.toWikiArticle(): WikiArticle {
            return WikiArticle(
                id,
                appId,
                senderId,
                author,
                title,
                created,
                modified,
                displayName,
                typeName,
                itemType,
                parentPublic,
                sortOrder,
                wikiArticles,
                parentId,
                shareCount,
                revisionNumber,
                translations?.map { entry -> WikiArticleTranslationResponse(entry.key) }?.toList() ?: emptyList(),
                defaultLanguage,
                subscriptionInfo?.token,
                commentCount,
                likeCountResponse,
                permissions,
                teaserImageWideUrl = teaserImageWideUrl,
                showTeaserWithText = showTeaserWithText,
            )
        }

        @JvmStatic
        fun createItemList(mapper: Mapper, list: List<*>): AbstractList<*> = list.let { if (it is RandomAccess) RandomAccessMappedList(mapper, it) else SequentialMappedList(mapper, it) }

        @JvmStatic
        fun FirebaseMessaging.refreshFcmToken(sharedPrefsStorage: SharedPrefsStorage, completeCallback: () -> Unit) {
            val firebaseMessaging = FirebaseMessaging.c()
            // With no current value, the task completes immediately with null and no network
            // thread is started.
            val task = if (firebaseMessaging.f() == null) {
                Tasks.completed(null)
            } else {
                val completionSource = TaskCompletionSource()
                // Each call starts a new single-thread executor for the network work.
                Executors.newSingleThreadExecutor(NamedThreadFactory("Firebase-Messaging-Network-Io"))
                    .execute(NetworkIoRunnable(firebaseMessaging, completionSource, 1))
                completionSource.task
            }
            val onSuccess = TokenRefreshCallback(8, firebaseMessaging, sharedPrefsStorage, completeCallback)
            val successListener = SuccessListenerAdapter(1, onSuccess)
            val executor = TaskExecutors.DEFAULT
            task.addOnSuccessListener(executor, successListener)
            // The callback runs on success, via TokenRefreshCallback, and on failure, so callers
            // are always notified either way.
            task.addOnFailureListener(executor, FailureListenerAdapter(0, completeCallback))
        }
    }
}
