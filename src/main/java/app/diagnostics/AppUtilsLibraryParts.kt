package app.diagnostics

import size.Size2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.createBitmap
import b7.Mapper
import bk.RandomAccessMappedList
import bk.SequentialMappedList
import coroutines.DimensionUtils
import gi.EscapeUtils
import go.ChunkBuffer
import ho.PacketBuffer
import jo.ByteArrayPools
import kotlinx.coroutines.Dispatchers
import nv.MathUtilsHelper
import o.NamedThreadFactory
import ou.DataBuffer
import qi.ContinuationTask
import sk.ExecutorShutdownTask
import app.sync.MemoryCopy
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

abstract class AppUtilsLibraryParts {

    abstract fun onRangeChanged(startPos:Int,endPos:Int,items:List<*>)

    companion object {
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
                        else -> com.bumptech.glide.UiHelpers.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    }
                )
            }
        }

        @JvmStatic
        fun sizeErrorMessage(index: Int, size: Int, desc: String): String = when {
            index < 0 -> com.bumptech.glide.UiHelpers.lenientFormat("%s (%s) must not be negative", desc, index)
            // This throws instead of returning a message, so a negative size is reported as a bad
            // argument even when the call came from an index check.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> com.bumptech.glide.UiHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException(
                when {
                    index < 0 -> com.bumptech.glide.UiHelpers.lenientFormat("%s (%s) must not be negative", "index", index)
                    size < 0 -> throw IllegalArgumentException("negative size: $size")
                    else -> com.bumptech.glide.UiHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                }
            )
        }

        @JvmStatic
        fun checkLongArgument(value: Long, errorMessage: String, boolean: Boolean) {
            if (!boolean) throw IllegalArgumentException(com.bumptech.glide.UiHelpers.lenientFormat(errorMessage, value))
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
        fun createItemList(mapper: Mapper, list: List<*>): AbstractList<*> = list.let { if (it is RandomAccess) RandomAccessMappedList(mapper, it) else SequentialMappedList(mapper, it) }
    }
}
