package com.bumptech.glide

import android.animation.Animator
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.ImageReader
import android.os.Build
import android.view.ViewAnimationUtils
import androidx.appcompat.widget.Toolbar
import a5.DrawableTintHelper
import b3.CommunityListItem
import b3.GroupLayer
import b3.GroupSpec
import b3.NodeSpec
import b3.PathLayer
import c2.LocalMap
import c2.Observer
import c2.OpenImageHandler
import c2.ProvidableLocal
import eo.MemoryCopy
import go.IoBuffer
import go.PacketOutput
import ho.ChunkIoBuffer
import io.ktor.util.appendAll
import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import ix.ValueResult
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.util.ArrayDeque
import k2.PersistentLocalMap
import k2.PersistentLocalMapBuilder
import lx.Logger
import nn.RevealContainer
import pl.BufferedInput
import app.observe.ImageReaderWrapper
import wn.AppComponent
import wn.CommentStore
import wn.CommunityItemViewHolder
import wn.UrlParser

/**
 * Subclasses supply the single and batch handlers and the lookups; r and s return -1 for entries
 * that must be handed on to G or H.
 */
abstract class d_2LibraryParts {

    abstract fun G(item: Any?)

    abstract fun H(items: ArrayList<Any?>)

    /**
     * Returns the item unchanged, whether or not G was called.
     */
    open fun J(item: Any?): Any? {
        val i = r(item)
        if (i == -1L)
            G(item)
        return item
    }

    open fun K(items: List<Any?>) {
        try {
            // Results from s are matched to items by index, so s must return one entry per item,
            // in the same order.
            val ids = s(items)
            val removeList = ArrayList<Any?>()
            val size = ids.size
            for (i in 0 until size) {
                if ((ids[i] as Number).toLong() == -1L)
                    removeList.add(items[i])
            }
            // H gets one batch call, and only when at least one entry was -1.
            if (!removeList.isEmpty())
                H(removeList)
        } catch (ex: Exception) {
            // The exception is logged and rethrown, so callers still see the failure.
            Logger.tree.e(ex)
            throw ex
        }
    }

    abstract fun r(item: Any?): Long

    abstract fun s(items: List<Any?>): List<*>

    companion object {
        @JvmStatic
        fun N(a: String?, b: Any?): Boolean {
            // Two nulls count as equal here; one null against a non-null is false.
            if (a === b) {
                return true
            }
            if (a == null || (a != b)) {
                return false
            }
            return true
        }

        @JvmStatic
        fun n(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun B(hash: Int): Int {
            // Spreads the bits of a hash code (Murmur3 mixing constants).

            val c1l = 0xcc9e2d51
            val c1 = c1l.toInt()
            val c2l = 0x1b873593
            val c2 = c2l.toInt()

            var h = hash
            // Multiplication wraps on overflow, which the mixing relies on.
            h *= c1
            h = h.rotateLeft(15)
            h *= c2
            return h
        }

        @JvmStatic
        fun C(obj: Any?): Int {
            val objHashCode = obj?.hashCode() ?: 0
            return B(objHashCode)
        }

        @JvmStatic
        fun u(value: Long): Boolean {
            return (value and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun A(drawable: Drawable, mode: PorterDuff.Mode) {
            DrawableTintHelper.setTintMode(drawable, mode)
        }

        @JvmStatic
        fun y(drawable: Drawable, tint: Int) {
            DrawableTintHelper.setTint(drawable, tint)
        }

        @JvmStatic
        fun z(drawable: Drawable, tint: ColorStateList) {
            DrawableTintHelper.setTintList(drawable, tint)
        }

        @JvmStatic
        fun F(value: Any?): ValueResult = ValueResult(value, null)

        @JvmStatic
        fun CommentStore.D(url: CommentStore) {
            setProtocol(url.protocol)
            setHost(url.host)
            port = url.port
            setEncodedPathSegments(url.encodedPathSegments)
            encodedUser = url.encodedUser
            encodedPassword = url.encodedPassword
            // The parameters are appended into a new builder from e_2.d rather than shared with
            // url.
            val b2 = e_2.d()
            b2.appendAll(url.encodedParameters)
            encodedParameters = b2
            parameters = CommunityItemViewHolder(b2)
            encodedFragment = url.encodedFragment
            trailingQuery = url.trailingQuery
        }

        @JvmStatic
        @Throws(IOException::class)
        fun BufferedInput.E(): ByteArray {
            // Chunks are kept in read order; h joins them into one array at the end.
            val chunks = ArrayDeque<ByteArray>(20)
            // First chunk size; later chunks grow geometrically
            var preferredBufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var partByteCount = 0

            // The total is capped at Int.MAX_VALUE - 8, the largest array size that is safe to
            // allocate on common JVMs.
            while (partByteCount < Int.MAX_VALUE - 8) {
                val bufferSize = Math.min(preferredBufferSize, Int.MAX_VALUE - 8 - partByteCount)
                val bufferBytes = ByteArray(bufferSize)

                chunks += bufferBytes

                var bufferPartCount = 0
                // Each chunk is filled completely before the next one is allocated, so only the
                // last chunk can be partly filled.
                while (bufferPartCount < bufferSize) {
                    val rc = this.read(bufferBytes, bufferPartCount, bufferSize - bufferPartCount)
                    if (rc == -1) return h(chunks, partByteCount)

                    bufferPartCount += rc
                    partByteCount += rc
                }

                // Growth is x4 below 4096 and x2 after that: 128, 512, 2048, 8192, 16384. The Long
                // product guards against Int overflow.
                val nextPreferredBufferSize = preferredBufferSize.toLong() * if (preferredBufferSize < 4096) 4 else 2
                preferredBufferSize = when {
                    nextPreferredBufferSize > Int.MAX_VALUE -> Int.MAX_VALUE
                    nextPreferredBufferSize < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> nextPreferredBufferSize.toInt()
                }
            }

            // The cap was reached, so one more byte means the input doesn't fit in an array.
            val rc = this.read()
            if (rc != -1) throw OutOfMemoryError("input is too large to fit in a byte array")

            return h(chunks, Int.MAX_VALUE - 8)
        }

        @JvmStatic
        fun h(chunks: ArrayDeque<ByteArray>, size: Int): ByteArray {
            // An empty deque gives an empty array, whatever size is.
            if (chunks.isEmpty()) return ByteArray(0)
            var remaining: Int = size
            val bytes = chunks.remove()
            // When one chunk holds exactly size bytes, it is returned without a copy.
            if (bytes.size == size) return bytes

            remaining -= bytes.size
            // copyOf pads the first chunk out to the final size; the later chunks fill in the
            // rest.
            val result = bytes.copyOf(size)

            while (remaining > 0) {
                val chunk = chunks.remove()
                // The last chunk may be only partly filled, so the copy stops at the bytes that
                // remain.
                val chunkCopyLength = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, result, size - remaining, chunkCopyLength)
                remaining -= chunkCopyLength
            }

            return result
        }

        @JvmStatic
        fun i(
            toolbar: Toolbar,
            x: Int,
            y: Int,
            startRadius: Float,
            endRadius: Float
        ): Animator {
            // The parent is checked first so a wrong layout fails with a clear message before the
            // reveal is created.
            if (toolbar.parent !is RevealContainer) {
                throw IllegalArgumentException("Parent must be instance of RevealViewGroup")
            }
            // The parent must provide a reveal manager
            (toolbar.parent as RevealContainer).viewRevealManager!!
            return ViewAnimationUtils.createCircularReveal(toolbar, x, y, startRadius, endRadius)
        }

        // Cubic ease-in-out: t is the elapsed time, b the total change, c the duration.
        @JvmStatic
        fun l(t: Float, b: Float, c: Float): Float {
            // progress runs 0 to 2 across the duration. For example, t = c/2 gives b/2 and t = c
            // gives b.
            val progress = t / (c / 2f)
            var value: Float
            if (progress < 1f) {
                value = b / 2f * progress
                value *= progress
                value *= progress
                return value + 0f
            }
            value = progress - 2f
            value = b / 2f * (value * value * value + 2f)
            return value + 0f
        }

        // Builds a layer for every path and nested group of the spec and inserts it at the same index.
        @JvmStatic
        fun j(layer: GroupLayer, group: GroupSpec) {
            // Children are inserted at their index in the spec. Nested groups are fully built by
            // the recursive call before they are inserted.
            val size = group.children.size
            for (i in 0 until size) {
                val node = group.children[i] as NodeSpec
                if (node is CommunityListItem) {
                    val path = PathLayer()
                    path.pathData = node.pathData
                    // Each setter is followed by its dirty flag and an invalidate, so the cached
                    // path, stroke, trim or matrix is rebuilt.
                    path.isPathDirty = true
                    path.invalidate()
                    path.renderPath.setFillType(node.pathFillType)
                    path.invalidate()
                    path.invalidate()
                    path.fill = node.fill
                    path.invalidate()
                    path.fillAlpha = node.fillAlpha
                    path.invalidate()
                    path.stroke = node.stroke
                    path.invalidate()
                    path.strokeAlpha = node.strokeAlpha
                    path.invalidate()
                    path.strokeLineWidth = node.strokeLineWidth
                    path.isStrokeDirty = true
                    path.invalidate()
                    path.strokeLineCap = node.strokeLineCap
                    path.isStrokeDirty = true
                    path.invalidate()
                    path.strokeLineJoin = node.strokeLineJoin
                    path.isStrokeDirty = true
                    path.invalidate()
                    path.strokeLineMiter = node.strokeLineMiter
                    path.isStrokeDirty = true
                    path.invalidate()
                    path.trimPathStart = node.trimPathStart
                    path.isTrimPathDirty = true
                    path.invalidate()
                    path.trimPathEnd = node.trimPathEnd
                    path.isTrimPathDirty = true
                    path.invalidate()
                    path.trimPathOffset = node.trimPathOffset
                    path.isTrimPathDirty = true
                    path.invalidate()
                    layer.insertAt(i, path)
                } else if (node is GroupSpec) {
                    val child = GroupLayer()
                    child.name = node.name
                    child.invalidate()
                    child.rotation = node.rotation
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.scaleX = node.scaleX
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.scaleY = node.scaleY
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.translationX = node.translationX
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.translationY = node.translationY
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.pivotX = node.pivotX
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.pivotY = node.pivotY
                    child.isMatrixDirty = true
                    child.invalidate()
                    child.clipPathData = node.clipPathData
                    child.isClipPathDirty = true
                    child.invalidate()
                    j(child, node)
                    layer.insertAt(i, child)
                }
            }
        }

        @JvmStatic
        fun k(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderWrapper {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderWrapper(reader)
        }

        // maxLength of zero or less means no limit. The skip is applied before any byte is
        // counted.
        @JvmStatic
        fun InputStream.O(skip: Long, maxLength: Int): String {
            val utf8 = "UTF-8"
            val chunkSize = 1024
            val buffer = ByteArray(chunkSize)
            val byteArrayOutputStream = ByteArrayOutputStream()
            var length: Int
            var lengthToRead: Int
            try {
                skip(skip)
                var lengthReadTotal = if (maxLength <= 0) Integer.MAX_VALUE else maxLength
                do {
                    // No read asks for more than the remaining limit, so the output never goes
                    // past maxLength bytes.
                    lengthToRead = Math.min(lengthReadTotal, chunkSize)
                    length = read(buffer, 0, lengthToRead)
                    if (length == -1) break
                    lengthReadTotal -= length
                    byteArrayOutputStream.write(buffer, 0, length)
                } while (lengthReadTotal > 0)
                // The stream is closed only after a read loop that ends without an exception.
                close()
            } catch (e: IOException) {
                throw RuntimeException("Failed to read license or metadata text.", e)
            }
            try {
                return byteArrayOutputStream.toString(utf8)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Unsupported encoding UTF8. This should always be supported.", e)
            }
        }

        @JvmStatic
        fun c(urlString: String): AppComponent = UrlParser.takeFrom(CommentStore(), urlString).build()

        @JvmStatic
        fun d(builder: CommentStore): AppComponent {
            // Fields are copied into a new builder before build, so build runs on the copy, not on
            // the builder passed in.
            val copy = CommentStore()
            copy.D(builder)
            return copy.build()
        }

        @JvmStatic
        fun AppComponent.o(): String {
            val sb = StringBuilder()
            val path = encodedPathLazy.value as String
            val query = encodedQueryLazy.value as String
            // A non-blank path that lacks a leading slash gets one, so "a/b" becomes "/a/b".
            if (!path.isBlank() && !path.startsWith("/")) sb.append('/')
            sb.append(path)
            // When trailingQuery is set, "?" is written even if the query is empty.
            if (query.isNotEmpty() || trailingQuery) sb.append("?")
            sb.append(query)
            return sb.toString()
        }

        @JvmStatic
        suspend fun f(socket: WebSocketSession, reason: CloseReason) {
            // Errors while sending or flushing are swallowed, so closing a session that is already
            // broken doesn't throw.
            try {
                socket.send(Frame.Close(reason))
                socket.flush()
            } catch (e: Throwable) {
                // ignore
            }
        }

        @JvmStatic
        suspend fun g(socket: WebSocketSession) {
            // Closes with the NORMAL code and an empty message.
            val reason = CloseReason(CloseReason.Codes.NORMAL, "")
            f(socket, reason)
        }

        @JvmStatic
        fun ChunkIoBuffer.L(other: IoBuffer, maxSize: Int): Int {
            // Copies no more than other has readable and no more than maxSize.
            val size = Math.min(other.writePosition - other.readPosition, maxSize)
            val end = limit
            val position = writePosition
            val writeRemaining = end - position
            // When the data doesn't fit before limit, the space between limit and capacity may
            // also be used.
            if (writeRemaining <= size) {
                // For example, capacity 100, limit 92, write position 90 and size 5: 8 + 2 >= 5
                // passes, and 90 + 5 - 92 > 0 raises the limit to 100.
                val fullCapacity = capacity
                if (fullCapacity - end + writeRemaining < size) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                // Use the reserved space at the end when the data does not fit otherwise
                if (position + size - end > 0) {
                    limit = fullCapacity
                }
            }
            val readPosition = other.readPosition
            MemoryCopy.copy(other.memory, memory, readPosition, size, position)
            // The read side of other and the write side of this buffer are moved by the same size
            // after the copy.
            other.discardExact(size)
            commitWritten(size)
            return size
        }

        @JvmStatic
        fun PacketOutput.M(value: Short) {
            val position = tailPosition
            // The fast path needs more than 2 free bytes; exactly 2 goes to the slower head path.
            if (tailEndExclusive - position > 2) {
                tailPosition = position + 2
                tailMemory.putShort(position, value)
            } else {
                val buffer = prepareWriteHead(2)
                val writePosition = buffer.writePosition
                val writeRemaining = buffer.limit - writePosition
                if (writeRemaining < 2) {
                    throw InsufficientSpaceException("short integer", 2, writeRemaining)
                }
                buffer.memory.putShort(writePosition, value)
                buffer.commitWritten(2)
                afterHeadWrite()
            }
        }

        @JvmStatic
        fun x(values: LocalMap, key: ProvidableLocal): Any? {
            val holder = values.get(key)
            // When values has no entry for the key, the key's default holder is read instead.
            return ((holder ?: key.defaultValueHolder()) as OpenImageHandler).readValue(values)
        }

        @JvmStatic
        fun I(
            values: Array<Observer>,
            current: LocalMap,
            parentScope: LocalMap
        ): PersistentLocalMap {
            val result = PersistentLocalMapBuilder(PersistentLocalMap.EMPTY)
            for (element in values) {
                val key = element.local as ProvidableLocal
                // A provider that can't override is skipped when current already holds the key.
                if (!element.canOverride) {
                    if (current.containsKey(key)) {
                        continue
                    }
                }
                // The parent scope's holder is passed in so updatedStateOf can reuse or update it.
                val previous = parentScope.get(key) as OpenImageHandler?
                result.put(key, key.updatedStateOf(element, previous))
            }
            return result.build()
        }

        @JvmStatic
        fun v(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE is the undefined marker for fontWeightAdjustment. Null is returned
            // when there is nothing to adjust.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                return Typeface.create(
                    typeface, e_2.i(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

    }
}
