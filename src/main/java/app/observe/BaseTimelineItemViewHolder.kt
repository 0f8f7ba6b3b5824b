/*
 * Bundles several unrelated jobs behind one class whose three slots, mode, primary and secondary,
 * change meaning with the constructor used. By constructor, an instance trims stack traces through
 * a chain of filters, scans an extractor input for a 16-bit sync code and answers seeks from two
 * neighbouring frames, posts load events to each listener's handler, or keeps a sparse array of
 * values read through a moving cursor. The companion object builds a fourth form from a color
 * resource, holding either a gradient shader or a color state list. Each method casts the slots to
 * the types its constructor stored, so calling a method on an instance built by a different
 * constructor fails at the cast.
 */
package app.observe

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.Shader.TileMode
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.meta.MetaInfo
import app.extractor.SeekMapSource
import app.extractor.ExtractorInput
import app.extractor.PositionHolder
import app.extractor.SeekPoints
import app.extractor.StreamInfo
import app.callback.ThrowableHandler
import app.stacktrace.StackTraceFilter
import app.trace.StackTraceTrimmer
import app.decoder.MultiDispatcher
import app.holder.ListHolder
import app.pool.RequestFactory
import app.source.ListenerEvent
import app.source.ListenerHolder
import app.source.ListenerSet
import app.source.LoadEventData
import app.source.LoadRequest
import app.source.TrackValue
import app.delegate.DelegatingCallback
import app.worker.ResponseUtils
import app.util.HandlerUtil
import app.util.Consumer
import app.util.ParsableByteArray
import app.color.ColorStateListParser
import v4.StyleableAttrs
import app.util3.AudioSourceErrorHandler
import app.chunk.Binder2
import app.chunk.ChunkSource
import app.dispatch2.RequestConfig
import app.dispatch2.RequestQueue
import app.dispatch2.RequestTarget
import app.dispatch2.ResponseTask
import app.result.ResultCallback
import app.event.ErrorEvent
import app.value.ValueProvider
import app.flow.FlowSource
import unnamed.CommonHelpers

/**
 * mode is an int whose role depends on the constructor: a frame limit, a sync code, a cursor index
 * or the current color; primary and secondary hold the objects each constructor supplies.
 */
class BaseTimelineItemViewHolder(
    @JvmField var mode: Int,
    @JvmField val primary: Any?,
    @JvmField var secondary: Any?
) : SeekMapSource, ThrowableHandler, StackTraceFilter {

    /**
     * Stack-trace form: mode is the 1024-frame limit, primary the filter array, and secondary a
     * StackTraceTrimmer built with the same limit, which filterStackTrace falls back to.
     */
    constructor(vararg stackTraceFilters: StackTraceFilter) :
            this(DEFAULT_STACK_SIZE,
                stackTraceFilters,
                StackTraceTrimmer(DEFAULT_STACK_SIZE, 2)
            )

    /**
     * Sync-scanning form used by findSyncPosition and seekToTime: mode holds the 16-bit sync code,
     * primary the StreamInfo, and secondary a fresh PositionHolder that is passed to
     * Binder2.matchesHeader.
     */
    constructor(streamInfo: StreamInfo, syncCode: Int) : this(
        syncCode,
        streamInfo,
        PositionHolder()
    )

    constructor(media: MetaInfo) : this(0, media, null)

    constructor(source: FlowSource) : this(0,
        source,
        null
    ) {
        // Assigned in the body because DelegatingCallback takes this, which Kotlin does not allow
        // in the arguments of a delegating constructor call.
        secondary = RequestFactory.create(150, DelegatingCallback(this, 18))
    }

    constructor(
        playbackInfo: ChunkSource,
        chunkSize: Int,
        sourceId: String
    ) : this(chunkSize, playbackInfo, sourceId)

    /**
     * A capacity of exactly 9 gives the list form (ArrayList in primary, ListHolder in secondary)
     * used by throwFirstFailure; any other value leaves primary null and puts an empty listener
     * list in secondary for the notify methods.
     */
    constructor(initialCapacity: Int) : this(
        0,
        if (initialCapacity == 9) ArrayList<Any?>() else null,
        if (initialCapacity == 9) null else CopyOnWriteArrayList<ListenerHolder>()
    ) {
        if (initialCapacity == 9) {
            // Set here rather than in the delegation call because ListHolder takes this.
            secondary = ListHolder(this)
        }
    }

    constructor(capacity: Int, activityName: RequestTarget, context: RequestConfig) : this(
        capacity, activityName as Any?, context as Any?
    )

    constructor(listenerId: CopyOnWriteArrayList<ListenerHolder>, originalType: Int, parentPage: ListenerSet?) : this(
        originalType, parentPage, listenerId
    )

    constructor(trackerKey: ValueProvider) :
            this(0,
                Any(),
                trackerKey
            )

    /**
     * Sparse-array form: mode starts at INDEX_UNSET and becomes the cursor of getValueForKey,
     * primary holds the values by index, and secondary receives values replaced in appendValue.
     */
    constructor(context: MultiDispatcher) :
            this(INDEX_UNSET,
                SparseArray<Any>(),
                context
            )

    /**
     * Delivery goes through a ResponseTask posted to the handler of the RequestConfig queue rather
     * than running inline; the result list, mode and target are packed into a ResultCallback.
     */
    override fun onSuccess(newContexts: Any?) {
        val list = newContexts as List<*>
        val queue: RequestQueue = (secondary as RequestConfig).queue
        HandlerUtil.post(queue.handler, ResponseTask(queue, primary as RequestTarget?, ResultCallback(this, mode, list, (primary as RequestTarget?), 4)))
    }

    fun notifyLoadError(loadTaskId: LoadRequest, dataSpec: LoadEventData, error: IOException, wasCanceled: Boolean) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the loop cause no ConcurrentModificationException; each holder gets its own ErrorEvent
        // posted to its own handler.
        for (listenerHolder in secondary as CopyOnWriteArrayList<ListenerHolder>) {
            val listener = listenerHolder.info
            HandlerUtil.post(
                listenerHolder.handler,
                ErrorEvent(this, listener, loadTaskId, dataSpec, error, wasCanceled, 1)
            )
        }
    }

    override fun filterStackTrace(thread: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces within the limit are returned as they are; with the default limit of 1024, a
        // 900-frame trace comes back as the same array.
        if (thread.size <= mode) {
            return thread
        }
        var trimmed: Array<StackTraceElement> = thread
        // Filters run in array order, and the loop stops at the first result that fits within mode
        // frames, so later filters are not consulted.
        for (filter in primary as Array<out StackTraceFilter>) {
            if (trimmed.size <= mode) {
                break
            }
            // Each filter works on the original trace
            trimmed = filter.filterStackTrace(thread)
        }
        // When no filter got the trace within the limit, for example a 1500-frame trace every
        // filter leaves above 1024, the StackTraceTrimmer in secondary handles the last result.
        if (trimmed.size > mode) {
            return (secondary as StackTraceTrimmer).filterStackTrace(trimmed)
        }
        return trimmed
    }

    override fun onFailure(trackKey: Throwable) {
    }


    /**
     * Scans forward to the next frame whose header matches and returns the holder's position,
     * or the stream's total when the end of the input is reached.
     */
    fun findSyncPosition(audioCap: ExtractorInput): Long {
        // Stops SYNC_SKIP_BYTES short of the end: with a length of 1000 the last candidate start
        // is 993, so the final 6 bytes are never tested as a header start.
        while (audioCap.peekPosition() < audioCap.length - SYNC_SKIP_BYTES) {
            val hint = primary as StreamInfo
            val syncCode: Int = mode
            val positionHolder: PositionHolder = secondary as PositionHolder
            val seekStart = audioCap.peekPosition()
            val headerView = ByteArray(2)
            audioCap.peekFully(headerView, 0, headerView.size)
            // Big-endian 16-bit value from the two peeked bytes; bytes 0xFF and 0xF8 give 0xFFF8,
            // which must equal the sync code held in mode.
            val header = (headerView[0].toInt() and 255 shl 8) or (headerView[1].toInt() and 255)
            // Check if header matches
            var numBytesPeeked: Int
            if (header == syncCode) {
                // Found synchronizer, reading the rest of the header
                val headerBuffer = ParsableByteArray(16)
                headerView.copyInto(headerBuffer.data, 0, 0, 2)
                val headerData = headerBuffer.data
                var fullyRead = 0
                val numBytesToPeek: Int = 14
                // read may return fewer bytes than asked, so this loops until 14 more bytes follow
                // the two header bytes or the input returns -1.
                while (fullyRead < numBytesToPeek && audioCap.read(
                        headerData,
                        headerView.size + fullyRead,
                        numBytesToPeek - fullyRead
                    ).also { numBytesPeeked = it } != -1
                ) {
                    fullyRead += numBytesPeeked
                }
                // Limits the buffer to the bytes actually obtained, so a header cut short near the
                // end is not parsed past real data.
                headerBuffer.setLimit(fullyRead)
                audioCap.resetPeek()
                // Moves the input by seekStart minus the current position, so the header test and
                // the one-byte skip after a failed test are measured from the candidate's start.
                audioCap.skip((seekStart - audioCap.position).toInt())
                if (Binder2.matchesHeader(headerBuffer, hint, syncCode, positionHolder)) {
                    // Found valid synchronizer
                    break
                } else {
                    // A false sync code advances a single byte, so a real code starting at the
                    // very next offset is still found.
                    audioCap.skip(1)
                }
            } else {
                // Skip Byte
                audioCap.resetPeek()
                audioCap.skip((seekStart - audioCap.position).toInt())
                // Non-matching bytes advance one at a time after the same realignment to
                // seekStart.
                audioCap.skip(1)
            }
        }
        // Both loop exits meet here: reaching the end margin skips the remaining bytes and yields
        // totalSamples, while a match yields the value left in the PositionHolder.
        if (audioCap.peekPosition() >= audioCap.length - SYNC_SKIP_BYTES) {
            // Reached the end: return the stream's total
            audioCap.skip((audioCap.length - audioCap.peekPosition()).toInt())
            return (primary as StreamInfo).totalSamples
        } else (secondary as PositionHolder).let {
            // Return current position
            return it.position
        }
    }

    /**
     * Keys must arrive in non-decreasing order: with last key 5, index 3 fails require with
     * IllegalArgumentException, while index 5 hands the old value at key 5 to the Consumer in
     * secondary before SparseArray.append replaces it.
     */
    fun appendValue(index: Int, keyframe: TrackValue) {
        if (mode == INDEX_UNSET) {
            // The first append checks that nothing was stored before the cursor existed, then
            // starts the cursor at 0.
            check((primary as SparseArray<TrackValue>).size() == 0)
            mode = 0
        }
        val sparseArray = primary as SparseArray<TrackValue>
        if (sparseArray.size() > 0) {
            val lastIndex: Int = sparseArray.keyAt(sparseArray.size() - 1)
            require(index >= lastIndex)
            if (lastIndex == index) (secondary as Consumer<TrackValue>).accept(
                sparseArray.valueAt(
                    sparseArray.size() - 1
                )
            )
        }
        sparseArray.append(index, keyframe)
    }

    /**
     * Returns the value with the largest key not above index, or the first value when index is
     * below every key, and needs at least one stored value. The cursor in mode moves only as far
     * as needed: with keys 0, 10, 20 and cursor 0, index 15 moves it to 1 and returns the value at
     * key 10, and a later index 5 moves it back to 0.
     */
    fun getValueForKey(index: Int): Any? {
        if (mode == INDEX_UNSET) {
            mode = 0
        }
        val sparseArray = primary as SparseArray<*>
        while (mode > 0 && index < sparseArray.keyAt(mode)) {
            mode--
        }
        while (mode < sparseArray.size() - 1 && index >= sparseArray.keyAt(mode + 1)) {
            mode++
        }
        return sparseArray.valueAt(mode)
    }

    /**
     * Posts a ListenerEvent with code 1 to each listener's handler; notifyLoadCompleted and
     * notifyLoadCanceled run the same loop with codes 0 and 2.
     */
    fun notifyLoadStarted(loadTaskId: LoadRequest, dataSpec: LoadEventData) {
        for (listenerHolder in secondary as CopyOnWriteArrayList<ListenerHolder>) {
            val listener = listenerHolder.info
            HandlerUtil.post(
                listenerHolder.handler,
                ListenerEvent(this, listener, loadTaskId, dataSpec, 1)
            )
        }
    }

    fun dispatchLoadStarted(dataSpec: LoadEventData) {
        for (listenerHolder in secondary as CopyOnWriteArrayList<ListenerHolder>) {
            val listener = listenerHolder.info
            // Uses MoreOptionsCallback with code 25 instead of ListenerEvent and carries no
            // LoadRequest.
            HandlerUtil.post(listenerHolder.handler, MoreOptionsCallback(25, this, listener, dataSpec))
        }
    }

    fun notifyLoadCompleted(loadTaskId: LoadRequest, dataSpec: LoadEventData) {
        for (listenerHolder in secondary as CopyOnWriteArrayList<ListenerHolder>) {
            val listener = listenerHolder.info
            HandlerUtil.post(
                listenerHolder.handler,
                ListenerEvent(this, listener, loadTaskId, dataSpec, 0)
            )
        }
    }

    fun notifyLoadCanceled(loadTaskId: LoadRequest, dataSpec: LoadEventData) {
        for (listenerHolder in secondary as CopyOnWriteArrayList<ListenerHolder>) {
            val listener = listenerHolder.info
            HandlerUtil.post(
                listenerHolder.handler,
                ListenerEvent(this, listener, loadTaskId, dataSpec, 2)
            )
        }
    }

    /**
     * Finds the sync position at or after the current input position and the next one after it,
     * then places seekTimeUs relative to both.
     */
    override fun seekToTime(seekInput: ExtractorInput, seekTimeUs: Long): SeekPoints {
        val startPosition = seekInput.position
        val firstValue: Long = findSyncPosition(seekInput)
        val firstPeekPosition = seekInput.peekPosition()
        // Skips at least SYNC_SKIP_BYTES, or the stream's headerSize if larger, so the second scan
        // cannot match the same header again.
        val skipBytes = max(SYNC_SKIP_BYTES, (primary as StreamInfo).headerSize)
        seekInput.skip(skipBytes)
        val nextValue: Long = findSyncPosition(seekInput)
        val nextPeekPosition = seekInput.peekPosition()
        // With values 1000 and 1200, a target of 1100 falls between them and gives the first
        // frame's peek position with type 0, a target of 1500 gives the second value and position
        // with -2, and a target of 500 gives the first value with the starting position and -1.
        return if (firstValue <= seekTimeUs && nextValue > seekTimeUs) SeekPoints(
            -9223372036854775807L,
            firstPeekPosition,
            0
        ) else if (nextValue <= seekTimeUs) SeekPoints(
            nextValue,
            nextPeekPosition,
            -2
        ) else SeekPoints(
            firstValue,
            startPosition,
            -1
        )
    }

    /**
     * Returns normally only for an empty list; otherwise the first element goes to
     * CommonHelpers.assertNull and a NullPointerException follows, so no later element is visited.
     */
    fun throwFirstFailure() {
        for (item in primary as List<Any?>) {
            CommonHelpers.assertNull(item)
            throw NullPointerException()
        }
    }

    /**
     * Gradient instances keep a shader in primary and null in secondary, so only selector
     * instances whose ColorStateList reports isStateful can return true.
     */
    fun hasStatefulColors(): Boolean {
        return primary == null && secondary?.let { (it as ColorStateList).isStateful } ?: false
    }

    /**
     * mode caches the last resolved color, and unmatched states fall back to the default; if mode
     * holds the default and a pressed state maps to another color, the first call stores it and
     * returns true, and repeating that state returns false.
     */
    fun updateColorForState(state: IntArray): Boolean {
        if (hasStatefulColors()) {
            val newColor =  (secondary as ColorStateList).getColorForState(state, (secondary as ColorStateList).defaultColor)
            if (newColor != mode) {
                mode = newColor
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Frame limit the vararg constructor uses for both the filter check and the trimmer.
         */
        private const val DEFAULT_STACK_SIZE = 1024
        /**
         * Bytes left unscanned at the input's end by findSyncPosition, and the minimum skip
         * between the two scans in seekToTime.
         */
        private const val SYNC_SKIP_BYTES = 6
        /**
         * Marks the sparse-array cursor as not yet positioned.
         */
        private const val INDEX_UNSET = -1

        /**
         * Inflates a color resource whose root tag must be gradient or selector; any other tag
         * throws XmlPullParserException. A gradient yields an instance with the shader in primary
         * and mode 0, a selector one with the ColorStateList in secondary and mode set to its
         * default color.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(
            r: Resources,
            id: Int,
            themes: Resources.Theme?
        ): BaseTimelineItemViewHolder {
            val parser = r.getXml(id)
            val attrs: AttributeSet = Xml.asAttributeSet(parser)
            var type: Int
            // Passes over events before the root; the loop ends at the first start tag or at the
            // end of the document, and the latter raises the error below.
            while (parser.next().also { type = it } != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT
            ) {
                // Skip to the first start tag.
            }

            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            return when (val name: String = parser.name) {
                "gradient" -> {

                    val name: String = parser.name
                    if (name != "gradient") {
                        throw XmlPullParserException(
                            parser.positionDescription
                                .toString() + ": invalid gradient color tag " + name
                        )
                    }

                    val typedArray = ResponseUtils.obtainStyledAttributes(
                        r, themes, attrs,
                        StyleableAttrs.GRADIENT
                    )

                    // Each value is read from the typed array only when ResponseUtils.hasAttribute
                    // reports it for this tag, otherwise it is 0, so an absent type selects the
                    // linear shader and an absent tileMode selects CLAMP.
                    val startX = if (!ResponseUtils.hasAttribute(parser, "startX")) 0.0f else
                        typedArray.getFloat(8, 0.0f)
                    val startY = if (!ResponseUtils.hasAttribute(parser, "startY")) 0.0f else
                        typedArray.getFloat(9, 0.0f)
                    val endX =  if (!ResponseUtils.hasAttribute(parser, "endX")) 0.0f else
                        typedArray.getFloat(10, 0.0f)
                    val endY =  if (!ResponseUtils.hasAttribute(parser, "endY")) 0.0f else
                        typedArray.getFloat(11, 0.0f)
                    val centerX =  if (!ResponseUtils.hasAttribute(parser, "centerX")) 0.0f else
                        typedArray.getFloat(3, 0.0f)
                    val centerY =  if (!ResponseUtils.hasAttribute(parser, "centerY")) 0.0f else
                        typedArray.getFloat(4, 0.0f)
                    val type =  if (!ResponseUtils.hasAttribute(parser, "type")) 0 else
                        typedArray.getInt(2, 0)
                    val startColor =  if (!ResponseUtils.hasAttribute(parser, "startColor")) 0 else
                        typedArray.getColor(0, 0)
                    // hasCenterColor decides between two and three default stops below, even when
                    // the center color itself resolves to 0.
                    val hasCenterColor = ResponseUtils.hasAttribute(parser, "centerColor")
                    val centerColor =  if (!ResponseUtils.hasAttribute(parser, "centerColor")) 0 else
                        typedArray.getColor(7, 0)
                    val endColor = if (!ResponseUtils.hasAttribute(parser, "endColor")) 0 else
                        typedArray.getColor(1, 0)
                    val tileMode =  if (!ResponseUtils.hasAttribute(parser, "tileMode")) 0 else
                        typedArray.getInt(6, 0)

                    val gradientRadius =  if (!ResponseUtils.hasAttribute(parser, "gradientRadius")) 0f else
                        typedArray.getFloat(5, 0f)

                    // Recycled before the children are read; every value needed was already copied
                    // into locals.
                    typedArray.recycle()
                    // Item children, when present, replace the start, center and end colors
                    // entirely.
                    var gradient: AudioSourceErrorHandler? = inflateChildElements(r, parser, attrs, themes)
                    if (gradient == null) {
                        // No <item> children: build the stops from the start, center and end colors
                        gradient = AudioSourceErrorHandler()
                        if (hasCenterColor) {
                            // With a center color the stops sit at 0, 0.5 and 1; without one at 0
                            // and 1.
                            gradient.colors = intArrayOf(startColor, centerColor, endColor)
                            gradient.offsets = floatArrayOf(0.0f, 0.5f, 1.0f)
                        } else {
                            gradient.colors = intArrayOf(startColor, endColor)
                            gradient.offsets = floatArrayOf(0.0f, 1.0f)
                        }
                    }
                    val colors = gradient.colors as IntArray
                    val offsets = gradient.offsets as FloatArray
                    // type 1 is radial, 2 sweep, and 0 or any other value linear; tileMode 1 is
                    // REPEAT, 2 MIRROR and anything else CLAMP, and the sweep shader takes no tile
                    // mode.
                    val shader: Shader = when (type) {
                        0 -> {
                            LinearGradient(
                                startX, startY, endX, endY, colors,
                                offsets, if (tileMode == 1)
                                    TileMode.REPEAT
                                else if (tileMode == 2) TileMode.MIRROR else TileMode.CLAMP
                            )
                        }
                        1 -> {
                            // Because an absent gradientRadius reads as 0, a radial gradient
                            // without a positive radius throws.
                            if (gradientRadius <= 0f) {
                                throw XmlPullParserException(
                                    "<gradient> tag requires 'gradientRadius' "
                                            + "attribute with radial type"
                                )
                            }
                            RadialGradient(
                                centerX, centerY, gradientRadius, colors,
                                offsets, if (tileMode == 1)
                                    TileMode.REPEAT
                                else if (tileMode == 2) TileMode.MIRROR else TileMode.CLAMP
                            )
                        }
                        2 -> {
                            SweepGradient(
                                centerX,
                                centerY,
                                colors,
                                offsets
                            )
                        }
                        else ->
                            LinearGradient(
                                startX, startY, endX, endY, colors,
                                offsets, if (tileMode == 1)
                                    TileMode.REPEAT
                                else if (tileMode == 2) TileMode.MIRROR else TileMode.CLAMP
                            )
                    }
                    // secondary stays null, so hasStatefulColors is false for gradients.
                    BaseTimelineItemViewHolder(0, shader, null)
                }
                "selector" -> {
                    val colorStateList = ColorStateListParser.parse(r, parser, attrs, themes)
                    // mode starts at the default color, so updateColorForState reports a change
                    // only when a state resolves to a different color.
                    BaseTimelineItemViewHolder(colorStateList.defaultColor,
                        null,
                        colorStateList)
                }
                else -> {
                    throw XmlPullParserException(
                        parser.positionDescription
                            .toString() + ": unsupported complex color tag " + name
                    )
                }
            }
        }
        /**
         * Collects color and offset pairs from the direct item children of the current element in
         * document order, and returns null when there are none so the caller falls back to its
         * attribute colors; offsets are kept as written, with no sorting or range check.
         */
        @Throws(XmlPullParserException::class, IOException::class)
        internal fun inflateChildElements(
            r: Resources,
            parser: XmlPullParser,
            attrs: AttributeSet,
            themes: Resources.Theme?
        ): AudioSourceErrorHandler? {
            // Depth of direct children: deeper elements are skipped, and an end tag above this
            // depth closes the parent and ends the scan.
            val innerElem = parser.depth + 1
            val offsetList: MutableList<Float> = ArrayList(20)
            val colorList: MutableList<Int> = ArrayList(20)
            while (true) {
                val type = parser.next()
                if (type == XmlPullParser.END_DOCUMENT) {
                    // Doc ended
                    break
                }
                val depth = parser.depth
                if (depth < innerElem && type == XmlPullParser.END_TAG) {
                    // No more inner elements
                    break
                }
                var name: String?
                if (type != XmlPullParser.START_TAG) {
                    continue
                }
                if (depth > innerElem) {
                    // Inner sub-element of the current item, skipping it
                    continue
                }
                name = parser.name
                // Direct children with other names are ignored.
                if (name == "item") {
                    val typedArray = ResponseUtils.obtainStyledAttributes(
                            r,  themes,  attrs,
                            StyleableAttrs.ITEM
                    )
                    val hasColor: Boolean = typedArray.hasValue(0)
                    val hasOffset: Boolean = typedArray.hasValue(1)
                    // An item lacking either attribute throws with the parser position; an item
                    // with both adds one entry to each list, keeping the two lists the same
                    // length.
                    if (hasColor && hasOffset) {
                        val color: Int =
                            typedArray.getColor(0, 0)
                        val offset: Float =
                            typedArray.getFloat(1, 0f)
                        typedArray.recycle()
                        colorList.add(color)
                        offsetList.add(offset)
                    } else {
                        throw XmlPullParserException(parser.positionDescription
                                .toString() + ": <item> tag requires a 'color' attribute and a "
                                +"'offset' attribute!")
                    }
                }
            }
            if (colorList.size > 0) {
                val newGradient =
                    AudioSourceErrorHandler()
                // Copies the boxed lists into primitive arrays; items red at 0 and blue at 1 give
                // colors [red, blue] and offsets [0, 1].
                newGradient.colors = IntArray(colorList.size)
                newGradient.offsets = FloatArray(colorList.size)
                var i = 0
                val count: Int = colorList.size
                while (i < count) {
                    (newGradient.colors as IntArray)[i] = colorList[i]
                    (newGradient.offsets as FloatArray)[i] = offsetList[i]
                    i++
                }
                return newGradient
            }
            return null
        }
    }
}
