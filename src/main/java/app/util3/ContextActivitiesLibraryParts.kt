package app.util3

import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import ak.ElementPredicate
import app.util2.AttachedViews
import app.util2.InsetsCompat
import app.views.HsvTintAnimator
import app.collections.ComposeContext
import app.collections.ComposeTools
import app.collections.ComposerEmpty
import app.collections.ComposerImpl
import bk.ElementList
import chips.ViewListener
import com.google.android.gms.internal.measurement.j3_2
import gi.ServiceContexts
import go.OutputBuffer
import eo.BufferCopy
import ii.Preconditions
import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.utils.io.h0_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.AbstractCollection
import java.util.concurrent.Callable
import l2.LocalSaveableStateRegistry
import l2.SaveableEffect
import l2.SaveableHolder
import l2.SaveableStateRegistry
import l2.Saver
import l2.autoSaver
import lp.EmptyDisposable
import lp.ScalarSubscription
import s5.AttachStateListener
import s8.WindowOffsets
import search.SearchAnimationListener
import app.sync.BufferSlices
import vw.Publisher
import vw.Subscriber
import x3.DragCallbackContract
import xo.Function
import y4.ThemeColors
import yh.BuildChecks
import yh.FlowSource
import zo.Functions
import app.content.SpaceSummary
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * Drag callbacks. Subclasses supply capture, release, position, state and clamping, and the
 * neighbour lookups build on getPrevIndex and getNextIndex.
 */
abstract class ContextActivitiesLibraryParts : DragCallbackContract {
    /**
     * Returns whether the given child view may be captured by the pointer.
     *
     * @param child Child the user is attempting to capture
     * @param pointerId pointer id of the pointer that is trying to capture the view
     * @return true if capture should be allowed, false otherwise
     */
    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    /**
     * Called when the child view is captured by the pointer.
     *
     * The default implementation does nothing.
     *
     * @param capturedChild Child view captured by the pointer
     * @param activePointerId pointer id in control over the child view
     */
    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {

    }

    /**
     * Called when the captured child view is released.
     *
     * @param releasedChild The captured child view now being released
     * @param xvel X velocity of the pointer as it left the screen
     * @param yvel Y velocity of the pointer as it left the screen
     */
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    /**
     * Called when the dragged view has changed position.
     *
     * @param changedChild The child view whose position has changed.
     * @param left The new left position of the child view.
     * @param top The new top position of the child view.
     */
    abstract fun onViewPositionChanged(changedChild: View, left: Int, top: Int)

    /**
     * Called when the drag state changes.
     *
     * @param state The new drag state
     */
    abstract fun onViewDragStateChanged(state: Int)

    open fun getViewHorizontalDragRange(child: View): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    abstract fun clampViewPositionVertical(child: View, top: Int): Int
    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun getPrevIndex(itemIndex: Int): Int

    abstract fun getNextIndex(itemIndex: Int): Int

    /**
     * Returns getPrevIndex(itemIndex) only when that index has a getPrevIndex of its own,
     * otherwise -1. Example: if 5 → 4 and 4 → 3, the result is 4; if 4 → -1, it is -1.
     */
    override fun getNextNextIndex(itemIndex: Int): Int {
        val index = getPrevIndex(itemIndex)
        if (index == -1) return -1
        return if (getPrevIndex(index) == -1) -1 else index
    }

    /**
     * Same rule mirrored on getNextIndex: the first step is returned only when a second step
     * exists.
     */
    override fun getPrevPrevIndex(itemIndex: Int): Int {
        val index = getNextIndex(itemIndex)
        if (index == -1) return -1
        return if (getNextIndex(index) == -1) -1 else index
    }

    override fun getNextIndexOf(itemIndex: Int): Int {
        return getNextIndex(itemIndex)
    }

    override fun getPrevIndexOf(itemIndex: Int): Int {
        return getPrevIndex(itemIndex)
    }

    companion object {
        @JvmStatic
        fun Filter.toSnapshot() = BookmarkClickListener(source, target)


        @JvmStatic
        fun isUrlPunctuation(c: Char): Boolean =
            c == '\u0009' ||
                    c in ' ' until '0' ||
                    c in ';'..'@' ||
                    c in '['..'`' ||
                    c in '{'..'~'

        @JvmStatic
        fun isUnreservedChar(c: Char) = c in '\u0000'..'\u0008' ||
                c in '\u000A'..'\u001F' ||
                c in '0'..'9' ||
                c == ':' ||
                c in 'a'..'z' ||
                c in 'A'..'Z' ||
                c in '\u007F'..'\u00FF'

        @JvmStatic
        fun isDigit(c: Char): Boolean {
            return c in '0'..'9'
        }

        @JvmStatic
        fun isTokenSafeChar(c: Char): Boolean {
            return c in '\u0000'..'/' ||
                    c in 'J'..'\u00FF'
        }

        @JvmStatic
        fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
            // Values follow the android:tintMode attribute. Any other value returns defaultMode,
            // which may be null.
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> defaultMode
        }

        /**
         * Remembers a value that survives recreation through the saveable state registry,
         * keyed by the composer's compound key hash.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: Saver<Any?, Any>?,
            init: () -> Any?,
            composer: ComposeContext,
            changed: Int,
            defaults: Int
        ): Any? {
            var stateSaver = saver
            // When bit 2 of defaults is set, no saver was passed and autoSaver is used.
            if (defaults and 2 != 0) {
                @Suppress("UNCHECKED_CAST")
                stateSaver = autoSaver as Saver<Any?, Any>
            }
            val composerImpl = composer as ComposerImpl
            // The key is the compound key hash in base 36, e.g. 1295 gives "zz". It ties the saved
            // entry to this call site's position in the composition.
            val key = composerImpl.compoundKeyHash.toString(36)
            val restoreSaver = stateSaver as Saver<Any?, Any>
            val registry = composerImpl.consume(LocalSaveableStateRegistry) as SaveableStateRegistry?
            var holderSlot = composerImpl.rememberedValue()
            val empty = ComposerEmpty.Empty
            if (holderSlot === empty) {
                // A value restored from the registry takes priority over init(); init() only
                // supplies the value when nothing was saved under this key.
                val restored = registry?.consumeRestored(key)?.let { restoreSaver.restore(it) }
                holderSlot = SaveableHolder(restoreSaver, registry, key, restored ?: init(), inputs)
                composerImpl.updateRememberedValue(holderSlot)
            }
            val holder = holderSlot as SaveableHolder<*>
            // When the inputs differ from the ones stored in the holder, init() runs again. A
            // stored null also reruns init(), because null cannot be told apart from "no value".
            var value: Any? = if (inputs.contentEquals(holder.inputs)) holder.value else null
            if (value == null) {
                value = init()
            }
            // The effect is rebuilt whenever the holder, saver, registry, key, value or inputs
            // changed since the last composition, so the registry entry always tracks the current
            // value.
            val invalid = composerImpl.changedInstance(holder) or
                    ((changed and 0x70 xor 0x30) > 32 && composerImpl.changedInstance(restoreSaver) ||
                            changed and 0x30 == 32) or
                    composerImpl.changedInstance(registry) or
                    composerImpl.changed(key) or
                    composerImpl.changedInstance(value) or
                    composerImpl.changedInstance(inputs)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === empty) {
                effect = SaveableEffect(holder, restoreSaver, registry, key, value, inputs)
                composerImpl.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            ComposeTools.sideEffect(effect as () -> Unit, composerImpl)
            return value
        }

        @JvmStatic
        fun <T> MutableList<T>.removeIfInRange(
            predicate: ElementPredicate<in T>,
            fromIndex: Int,
            toIndex: Int
        ) {
            val size = this.size
            // Walks from the end so removals never shift indices that are still to be visited.
            var i = size - 1
            while (true) {
                if (i <= toIndex) break
                if (predicate.apply(get(i))) {
                    removeAt(i)
                }
                i--
            }
            for (i in toIndex - 1 downTo fromIndex)
                removeAt(i)
        }

        /**
         * Subscribes directly when the source is a scalar (callable) publisher.
         *
         * @return true if the source was handled here, false otherwise
         */
        @JvmStatic
        fun tryScalarXMapSubscribe(
            source: Publisher<Any?>,
            subscriber: Subscriber<Any?>,
            mapper: Function<Any?, Any?>
        ): Boolean {
            val empty = EmptyDisposable.INSTANCE
            // Returns true whenever the source is Callable, including on error or empty. False
            // means the caller must subscribe the normal way.
            if (source is Callable<*>) {
                val value: Any?
                try {
                    value = source.call()
                } catch (e: Throwable) {
                    Preconditions.throwIfFatal(e)
                    // onSubscribe is always signalled before onError or onComplete, as Reactive
                    // Streams requires.
                    subscriber.onSubscribe(empty)
                    subscriber.onError(e)
                    return true
                }
                // A null from call() means an empty source, so the subscriber just completes.
                if (value == null) {
                    subscriber.onSubscribe(empty)
                    subscriber.onComplete()
                    return true
                }
                val mapped: Publisher<Any?>
                try {
                    val result = mapper.apply(value)
                    Functions.requireNonNull(result, "The mapper returned a null Publisher")
                    @Suppress("UNCHECKED_CAST")
                    mapped = result as Publisher<Any?>
                } catch (e: Throwable) {
                    Preconditions.throwIfFatal(e)
                    subscriber.onSubscribe(empty)
                    subscriber.onError(e)
                    return true
                }
                // A scalar inner publisher is read synchronously and emitted through a
                // ScalarSubscription instead of being subscribed.
                if (mapped is Callable<*>) {
                    val inner: Any?
                    try {
                        inner = mapped.call()
                    } catch (e: Throwable) {
                        Preconditions.throwIfFatal(e)
                        subscriber.onSubscribe(empty)
                        subscriber.onError(e)
                        return true
                    }
                    if (inner == null) {
                        subscriber.onSubscribe(empty)
                        subscriber.onComplete()
                        return true
                    }
                    subscriber.onSubscribe(ScalarSubscription(inner, subscriber))
                } else {
                    mapped.subscribe(subscriber)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun OutputBuffer.writeFully(source: ByteBuffer) {
            val length = source.remaining()
            val destination = memory
            val position = writePosition
            val free = limit - position
            // Space is checked before anything is copied, so a failed write leaves both buffers
            // untouched. Example: limit 100, writePosition 90, 16 bytes remaining gives free 10
            // and throws.
            if (free < length) {
                throw InsufficientSpaceException("buffer content", length, free)
            }
            // Writable heap buffers are copied through a slice of their backing array. The slice
            // does not move the source, so its position is advanced to the limit by hand to mark
            // the bytes as consumed.
            if (source.hasArray() && !source.isReadOnly) {
                val array = source.array()
                val offset = source.arrayOffset() + source.position()
                val remaining = source.remaining()
                val slice = ByteBuffer.wrap(array, offset, remaining).slice().order(ByteOrder.BIG_ENDIAN)
                BufferCopy.copyTo(slice, destination, 0, remaining, position)
                source.position(source.limit())
            } else {
                // Read-only or direct buffers go through put(), which advances the source itself.
                BufferSlices.sliceSafe(position, source.remaining(), destination).put(source)
            }
            // Committed only after the copy, so the write position never covers bytes that were
            // not written.
            commitWritten(length)
        }

        @JvmStatic
        fun channelOf(content: ByteArray): h0_2 {
            // Wraps without copying, so later changes to content are visible through the channel.
            val buffer = ByteBuffer.wrap(content, 0, content.size)
            return h0_2(buffer)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeSampledBitmap(file: File, maxWidth: Int, maxHeight: Int): Bitmap {
            val options = BitmapFactory.Options()
            var sampleSize = 1
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            val height = options.outHeight
            val width = options.outWidth
            if (height > maxHeight || width > maxWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                // Halving is kept while both halved dimensions stay at or above the limits, so
                // neither side drops below them. Example: a 4000x3000 file with a 1000x1000 limit
                // stops at sampleSize 2 and decodes to 2000x1500.
                while (halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth) {
                    sampleSize *= 2
                }
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            val orientation = ExifInterface(file.absolutePath).getAttributeInt("Orientation", 0)
            val matrix = Matrix()
            // EXIF orientation 6, 3 and 8 are 90°, 180° and 270° clockwise rotations. A missing
            // tag reads 0, and mirrored values are left unrotated.
            when (orientation) {
                6 -> matrix.postRotate(90.0f)
                3 -> matrix.postRotate(180.0f)
                8 -> matrix.postRotate(270.0f)
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * Calls the listener with the view's initial relative padding whenever window insets are applied.
         */
        @JvmStatic
        fun doOnApplyWindowInsets(view: View, listener: ViewListener) {
            // The padding is captured once, before any insets, so repeated inset passes start from
            // the original values rather than adding up.
            val initialPadding = WindowOffsets()
            initialPadding.start = view.paddingStart
            initialPadding.top = view.paddingTop
            initialPadding.end = view.paddingEnd
            initialPadding.bottom = view.paddingBottom
            InsetsCompat.setOnApplyWindowInsetsListener(view, j3_2(22, listener, initialPadding))
            // requestApplyInsets has no effect on a detached view, so in that case an attach
            // listener is added instead.
            if (view.isAttachedToWindow) {
                AttachedViews.requestApplyInsets(view)
            } else {
                view.addOnAttachStateChangeListener(AttachStateListener(1))
            }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

        /**
         * Two nulls count as equal; a single null never does.
         */
        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean = first === second || first != null && first == second

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun animateTintColor(view: ImageButton, fromTint: Int, toTint: Int, onFinishAnimation: () -> Unit) {
            val fromColor = ThemeColors.getColor(view.resources, fromTint, null)
            val toColor = ThemeColors.getColor(view.resources, toTint, null)
            val current = view.imageTintList
            // Returns early when the tint already equals the target, and onFinishAnimation is then
            // not called.
            if (current != null && current.defaultColor == toColor) {
                return
            }
            val fromHsv = FloatArray(3)
            val toHsv = FloatArray(3)
            Color.colorToHSV(fromColor, fromHsv)
            Color.colorToHSV(toColor, toHsv)
            // Hue, saturation and value are interpolated over 130 ms rather than the packed RGB
            // ints.
            val anim = ValueAnimator.ofFloat(0f, 1f)
            anim.duration = 130
            val hsv = FloatArray(3)
            anim.addUpdateListener(HsvTintAnimator(hsv, fromHsv, toHsv, view))
            anim.addListener(SearchAnimationListener(onFinishAnimation, 2))
            anim.start()
        }

        @JvmStatic
        fun unsupportedSaveableMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

        @JvmStatic
        fun getThemeDrawable(context: Context, styleIndex: Int): Drawable? {
            val typedArray = context.obtainStyledAttributes(intArrayOf(styleIndex))
            return try {
                typedArray.getDrawable(0)
            } finally {
                // Recycled in finally, so the array is released even when getDrawable throws.
                typedArray.recycle()
            }
        }

        @JvmStatic
        inline fun <T> AbstractCollection<T>.lastElement(): Any? {
            return when (this@lastElement) {
                is List<T> -> {
                    // Lists answer in constant time. Other collections are iterated to the end,
                    // and an empty one throws NoSuchElementException from next().
                    if (isEmpty()) throw NoSuchElementException()
                    this@lastElement[size - 1]
                }
                else -> {
                    val it = iterator()
                    var last = it.next()
                    while (it.hasNext())
                        last = it.next()
                    last
                }
            }
        }

        @JvmStatic
        fun onlyElement(list: ElementList<*>): Any? {
            var count = 0
            val iterator = list.listIterator(0)
            // An empty list throws NoSuchElementException here.
            val first = iterator.next()
            if (!iterator.hasNext()) {
                return first
            }
            val builder = StringBuilder("expected one element but was: <")
            builder.append(first)
            // The message shows at most five elements, then "...". Example: [a, b, c, d, e, f]
            // gives "<a, b, c, d, e, ...>".
            while (count < 4 && iterator.hasNext()) {
                builder.append(", ")
                builder.append(iterator.next())
                count++
            }
            if (iterator.hasNext()) {
                builder.append(", ...")
            }
            builder.append('>')
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun Context.isGoogleUid(uid: Int): Boolean {
            // A uid that does not own the package fails here, before any signature check.
            if (!isAppOpAllowed(uid, this, "com.google.android.gms")) return false
            val packageManager = this.packageManager
            val packageInfo: PackageInfo?
            try {
                packageInfo = packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES)
            } catch (e: PackageManager.NameNotFoundException) {
                if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                    Log.d(
                        "UidVerifier",
                        "Package manager can't find google play services package, defaulting to false"
                    )
                }
                return false
            }
            val verifier = FlowSource.forContext(this)
            if (packageInfo == null) return false
            // A match with the flag false is accepted at once. One that only matches with the flag
            // true is accepted only when the build passes the test-key check.
            if (FlowSource.matchesTest(packageInfo, false)) return true
            if (!FlowSource.matchesTest(packageInfo, true)) return false
            if (!BuildChecks.isTestKeyBuild(verifier.context as Context)) {
                Log.w(
                    "GoogleSignatureVerifier",
                    "Test-keys aren't accepted on this build."
                )
                return false
            }
            return true
        }

        @JvmStatic
        fun isAppOpAllowed(uid: Int, context: Context, packageName: String): Boolean {
            val wrapper = ServiceContexts.of(context)
            return try {
                val appOps = wrapper.context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                // checkPackage throws SecurityException when the package does not belong to uid,
                // which maps to false. A null service throws NullPointerException, which is not
                // caught.
                appOps.checkPackage(uid, packageName)
                true
            } catch (e: SecurityException) {
                false
            }
        }

        @JvmStatic
        fun Community.toSpaceSummary(): SpaceSummary {
            // Null fields fall back to an empty name, zero counts and ImageUrls.EMPTY. The last
            // flag is always false.
            val urls = imageUrls ?: ImageUrls.EMPTY
            return SpaceSummary(
                id,
                displayName ?: "",
                memberCount ?: 0L,
                lastModified ?: 0L,
                slug,
                description,
                color,
                isSubscribed,
                urls,
                typeName,
                false
            )
        }

        @JvmStatic
        fun Page.toSpaceSummary(): SpaceSummary {
            // Same defaults as the Community mapping.
            val urls = imageUrls ?: ImageUrls.EMPTY
            return SpaceSummary(
                id,
                displayName ?: "",
                memberCount ?: 0L,
                lastModified ?: 0L,
                slug,
                description,
                color,
                isSubscribed,
                urls,
                typeName,
                false
            )
        }
    }

}
