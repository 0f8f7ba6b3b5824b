/*
 * Converts media objects such as text entries, subtitle tracks, track formats, track overrides,
 * captions and ad schedules to and from Android Bundles. It also ranks codecs by name, builds
 * dependency-container components, runs player commands and finds extractor constructors by
 * reflection. One class carries all of these roles, and the integer passed to the constructor
 * picks which branch each method takes. Some branches create further instances with other kinds
 * and hand them to list helpers. Kind 8 decodes labels with kind 1, kind 17 maps groups with kind
 * 19, and kind 22 serializes groups with kind 18. An instance does only what its kind selects in
 * the method that is called, and the same number means different things in different methods.
 */
package app.decoder

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException

import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException

import agent.AgentPublisher
import agent.VersionEntry
import agent.VersionRegistry

import bitmap.BitmapUtil

import codec.CodecDetails
import codec.CodecScorer

import collect.ArrayBackedList
import collect.FrozenList

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import components.DependencyContainer

import decoding.ConstantsWrapper

import events.EventHandler

import executors.MainThreadExecutor

import extractor.ExtractorLoader
import extractor.MediaExtractor

import inject.ComponentProvider
import inject.QualifiedKey

import primitives.IntArrays

import source.TrackGroupList
import source.TrackSource
import source.TrackValue

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects

import media.AdBreak
import media.AdSchedule
import media.BundleLists
import media.ClipBuilder
import media.ClipSettings
import media.ColorSpec
import media.DrmBuilder
import media.DrmInitInfo
import media.DrmSettings
import media.FormatBuilder
import media.IntTriple
import media.ItemMetadata
import media.LiveSettings
import media.LiveSettingsBuilder
import media.LocalSettings
import media.MetadataList
import media.MimeTypeUtil
import media.PeriodState
import media.PlaybackListener
import media.PlaylistItem
import media.RequestInfo
import media.SubtitleTrack
import media.SubtitleTrackBuilder
import media.TaggedText
import media.TrackFormat
import media.TrackGroupInfo
import media.TrackGroupState
import media.TrackOverride
import media.WindowState

import output.OutputSink

import renderer.RendererEntry

import session.Chain
import session.Acceptor
import app.dispatch2.RequestQueue
import session.EventWriters
import session.AbstractWidgetItemBinding
import session.ArticleDetailsFragment
import session.Listener
import session.Merger
import session.TargetSerializer
import session.OpenImageHandler
import app.dispatch2.RequestTarget
import session.Observer
import session.AttachmentAction
import session.ControllerCallback
import session.EventForwarder
import session.SessionEntry

import text.Caption

import timing.TimedSample

import transform.ListTransforms

import util.HandlerUtil
import util.Constants
import util.Consumer
import util.ListenerEvent

import unnamed.CommonHelpers

/**
 * Every overridden method switches on kind, which is fixed at construction and never changes. Kind
 * 3 serializes a SubtitleTrack in apply, ranks codecs in rankCodec and returns the main-thread
 * executor in createComponent. A caller must therefore match the kind to the interface it uses the
 * instance through. Any kind with no branch of its own falls to that method's else branch rather
 * than failing.
 */
class MultiDispatcher(@JvmField val kind:Int):Consumer,
    GlobalSearchFragment,CodecScorer,ExtractorLoader,
    OutputSink,ListenerEvent,Acceptor,
    Observer, AbstractWidgetItemBinding, ArticleDetailsFragment,ComponentProvider, EventHandler, Listener {

    /**
     * The event writer and string arguments are accepted but not stored, so this constructor
     * behaves exactly like the primary one with the same kind.
     */
    constructor(kind:Int, sv_:EventWriters?, art_list_ev:String?) : this(kind)

    /**
     * The pairs are 0/1 TaggedText, 2/4 IntTriple, 3/5 SubtitleTrack, 9/10 TrackOverride, 11/12
     * TrackGroupState and 13 or 26 to 14 or 25 for Caption. Kinds 6, 7 and 8 decode a WindowState,
     * a PeriodState and a TrackFormat. Any input of the wrong type for the kind fails its cast
     * with ClassCastException.
     */
    override fun apply(x0: Any?): Any? {
        return when(kind){
            0->{
                val s1=x0 as TaggedText
                Bundle().apply {
                    // The tag key is written only when the tag is non-null, so kind 1's getString
                    // returns null for it and a null tag survives the round trip. The text is
                    // always written, and kind 1 throws NullPointerException if it is missing.
                    if (s1.tag != null) this.putString(TaggedText.KEY_TAG, s1.tag)
                    this.putString(TaggedText.KEY_TEXT, s1.text)
                }
            }
            1->{
                val s1=x0 as Bundle
                TaggedText(s1.getString(TaggedText.KEY_TAG),Objects.requireNonNull(s1.getString(TaggedText.KEY_TEXT)))
            }
            2->{
                val s1=x0 as IntTriple
                Bundle().apply {
                    // A component is written only when it is non-zero, which kind 4 undoes because
                    // getInt returns 0 for an absent key. For example, IntTriple(0, 5, 0) stores
                    // only KEY_SECOND and reads back as (0, 5, 0).
                    if (s1.first != 0) this.putInt(IntTriple.KEY_FIRST, s1.first)
                    if (s1.second != 0) this.putInt(IntTriple.KEY_SECOND, s1.second)
                    if (s1.third != 0) this.putInt(IntTriple.KEY_THIRD, s1.third)
                }
            }
            3->{
                val s1=x0 as SubtitleTrack
                Bundle().apply {
                    // The URI is always stored, and kind 5 reads it with !!, so it is required.
                    // The optional fields are skipped when null or zero, which matches the null
                    // and 0 defaults kind 5 uses when reading.
                    this.putParcelable(SubtitleTrack.KEY_URI, s1.uri)
                    if (s1.type != null) this.putString(SubtitleTrack.KEY_TYPE, s1.type)
                    if (s1.language != null) this.putString(SubtitleTrack.KEY_LANGUAGE, s1.language)
                    if (s1.flags != 0) this.putInt(SubtitleTrack.KEY_FLAGS, s1.flags)
                    if (s1.roles != 0) this.putInt(SubtitleTrack.KEY_ROLES, s1.roles)
                    if (s1.label != null) this.putString(SubtitleTrack.KEY_LABEL, s1.label)
                    if (s1.id != null) this.putString(SubtitleTrack.KEY_ID, s1.id)
                }
            }
            4->{
                val s1=x0 as Bundle
                IntTriple(s1.getInt(IntTriple.KEY_FIRST), s1.getInt(IntTriple.KEY_SECOND), s1.getInt(IntTriple.KEY_THIRD))
            }
            5->{
                val s1=x0 as Bundle
                SubtitleTrack(SubtitleTrackBuilder(0).apply {
                    uri=s1.getParcelable<Uri>(SubtitleTrack.KEY_URI)!!
                    // The MIME type is normalized only on the way in, so a value written by kind 3
                    // may come back in a different form.
                    type=MimeTypeUtil.normalize(s1.getString(SubtitleTrack.KEY_TYPE))
                    language=s1.getString(SubtitleTrack.KEY_LANGUAGE)
                    flags=s1.getInt(SubtitleTrack.KEY_FLAGS, 0)
                    roles=s1.getInt(SubtitleTrack.KEY_ROLES, 0)
                    label=s1.getString(SubtitleTrack.KEY_LABEL)
                    id=s1.getString(SubtitleTrack.KEY_ID)
                })
            }
            6->{
                val s1=x0 as Bundle
                // If the item bundle is absent, the window gets PlaylistItem.EMPTY. The uid is
                // always WindowState.DEFAULT_UID and the third argument is always null, so neither
                // is restored from the bundle. Missing times default to C.TIME_UNSET, and missing
                // indices and offsets default to 0.
                val playerInfo = s1.getBundle(WindowState.KEY_ITEM)
                WindowState().apply {
                    val playlist =
                        if (playerInfo != null) PlaylistItem.fromBundle(playerInfo) else PlaylistItem.EMPTY
                    set(WindowState.DEFAULT_UID, playlist, null, s1.getLong(WindowState.KEY_PRESENTATION_START, C.TIME_UNSET), s1.getLong(WindowState.KEY_WINDOW_START, C.TIME_UNSET), s1.getLong(WindowState.KEY_REALTIME_OFFSET, C.TIME_UNSET), s1.getBoolean(WindowState.KEY_SEEKABLE, false), s1.getBoolean(WindowState.KEY_DYNAMIC, false), s1.getBundle(WindowState.KEY_LIVE_SETTINGS)
                        ?.let { LiveSettings.fromBundle(it) },s1.getLong(WindowState.KEY_DEFAULT_POSITION, 0),s1.getLong(WindowState.KEY_DURATION, C.TIME_UNSET),s1.getInt(WindowState.KEY_FIRST_PERIOD, 0),s1.getInt(WindowState.KEY_LAST_PERIOD, 0),s1.getLong(WindowState.KEY_PERIOD_OFFSET, 0))
                    // The placeholder flag is assigned after set() rather than passed into it, so
                    // it is applied last.
                    placeholder=s1.getBoolean(WindowState.KEY_PLACEHOLDER, false)
                }
            }
            7->{
                val s1=x0 as Bundle
                // When there is no ad-schedule bundle, the period uses AdSchedule.NONE instead of
                // an empty schedule.
                val adBundle = s1.getBundle(PeriodState.KEY_AD_SCHEDULE)
                val adSchedule = if (adBundle != null) {
                    val breakBundles = adBundle.getParcelableArrayList<Bundle>(AdSchedule.KEY_BREAKS)
                    val adBreaks: Array<AdBreak?>
                    if (breakBundles == null) {
                        // A schedule bundle with no break list produces zero breaks rather than
                        // failing.
                        adBreaks = arrayOfNulls(0)
                    } else {
                        adBreaks = arrayOfNulls(breakBundles.size)
                        for (breakIndex in 0 until breakBundles.size) {
                            val breakBundle: Bundle = breakBundles[breakIndex]
                            val timeUs = breakBundle.getLong(AdBreak.KEY_TIME)
                            val count = breakBundle.getInt(AdBreak.KEY_COUNT)
                            val originalCount = breakBundle.getInt(AdBreak.KEY_ORIGINAL_COUNT)
                            val uris = breakBundle.getParcelableArrayList<Uri>(AdBreak.KEY_URIS)
                            val itemBundles = breakBundle.getParcelableArrayList<Bundle>(AdBreak.KEY_ITEMS)
                            val states = breakBundle.getIntArray(AdBreak.KEY_STATES)
                            val durations = breakBundle.getLongArray(AdBreak.KEY_DURATIONS)
                            val resumeOffsetUs = breakBundle.getLong(AdBreak.KEY_RESUME_OFFSET)
                            val serverSide = breakBundle.getBoolean(AdBreak.KEY_SERVER_SIDE)
                            // Items are stored as bundles; older data only carries their URIs.
                            val items: Array<PlaylistItem?>
                            // When both item bundles and URIs are present, the bundles win and the
                            // URIs are ignored. Null entries stay null in place, so item positions
                            // keep lining up with the states and durations arrays.
                            if (itemBundles != null) {
                                items = arrayOfNulls(itemBundles.size)
                                for (itemIndex in 0 until itemBundles.size) {
                                    val itemBundle: Bundle? = itemBundles[itemIndex]
                                    items[itemIndex] = if (itemBundle == null) null else PlaylistItem.fromBundle(itemBundle)
                                }
                            } else if (uris != null) {
                                items = arrayOfNulls(uris.size)
                                for (itemIndex in 0 until uris.size) {
                                    val uri: Uri? = uris[itemIndex]
                                    items[itemIndex] = if (uri == null) {
                                        null
                                    } else {
                                        // Each URI becomes a new PlaylistItem with an empty id and
                                        // default clip and live settings. The DRM builder is new
                                        // and untouched, so DRM settings are attached only if its
                                        // scheme is already set.
                                        val clipBuilder = ClipBuilder()
                                        val drmBuilder = DrmBuilder()
                                        val emptyEntries = Collections.emptyList<Any?>()
                                        val emptyList = ArrayBackedList.EMPTY
                                        val liveBuilder = LiveSettingsBuilder()
                                        val requestInfo = RequestInfo.EMPTY
                                        kotlin.jvm.internal.u_2.x(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
                                        val localSettings = LocalSettings(uri, null, if (drmBuilder.scheme != null) DrmSettings(drmBuilder) else null, null,
                                            emptyEntries, null, emptyList, null, C.TIME_UNSET)
                                        val clipSettings = ClipSettings(clipBuilder)
                                        val liveSettings = LiveSettings(liveBuilder)
                                        PlaylistItem("", clipSettings, localSettings, liveSettings, ItemMetadata.EMPTY, requestInfo)
                                    }
                                }
                            } else {
                                items = arrayOfNulls(0)
                            }
                            // Missing state or duration arrays are replaced with empty arrays, so
                            // AdBreak never receives null for them.
                            adBreaks[breakIndex] = AdBreak(timeUs, count, originalCount, states ?: IntArray(0), items,
                                durations ?: LongArray(0), resumeOffsetUs, serverSide)
                        }
                    }
                    // The schedule's first argument is always null. The resume position defaults
                    // to 0, the content duration to C.TIME_UNSET and the removed count to 0.
                    AdSchedule(null, adBreaks, adBundle.getLong(AdSchedule.KEY_RESUME_POSITION, 0L),
                        adBundle.getLong(AdSchedule.KEY_CONTENT_DURATION, C.TIME_UNSET), adBundle.getInt(AdSchedule.KEY_REMOVED_COUNT, 0))
                } else {
                    AdSchedule.NONE
                }
                // Both leading arguments are always null. The window index defaults to 0, the
                // duration to C.TIME_UNSET and the position to getLong's default of 0.
                PeriodState().apply {
                    set(null,null, s1.getInt(PeriodState.KEY_WINDOW_INDEX, 0), s1.getLong(PeriodState.KEY_DURATION, C.TIME_UNSET), s1.getLong(PeriodState.KEY_POSITION), adSchedule, s1.getBoolean(PeriodState.KEY_PLACEHOLDER, false))
                }
            }
            8->{
                val s1=x0 as Bundle?
                val builder = FormatBuilder().apply {
                    if (s1 != null) {
                        // The class loader is set before any parcelable is read, so that
                        // MetadataList and DrmInitInfo unmarshal with the loader that loaded
                        // BundleLists.
                        s1.classLoader=BundleLists::class.java.classLoader
                    }
                    // Each scalar field falls back to the matching value of TrackFormat.DEFAULT
                    // when its key is absent, so a partial bundle still yields a complete format.
                    id = s1!!.getString(TrackFormat.KEY_ID, TrackFormat.DEFAULT.id)
                    label = s1.getString(TrackFormat.KEY_LABEL, TrackFormat.DEFAULT.label)
                    // The labels are stored as a list of bundles, and each one is turned into a
                    // TaggedText by a kind-1 instance. A missing list gives an empty frozen list.
                    labels = FrozenList.copyOf(s1.getParcelableArrayList<Bundle>(TrackFormat.KEY_LABELS)?.let{
                        BundleLists.fromBundles(MultiDispatcher(1), it)}?:ArrayBackedList.EMPTY)
                    language = s1.getString(TrackFormat.KEY_LANGUAGE, TrackFormat.DEFAULT.language)
                    selectionFlags = s1.getInt(TrackFormat.KEY_SELECTION_FLAGS, TrackFormat.DEFAULT.selectionFlags)
                    roleFlags = s1.getInt(TrackFormat.KEY_ROLE_FLAGS, TrackFormat.DEFAULT.roleFlags)
                    averageBitrate = s1.getInt(TrackFormat.KEY_AVERAGE_BITRATE, TrackFormat.DEFAULT.averageBitrate)
                    peakBitrate = s1.getInt(TrackFormat.KEY_PEAK_BITRATE, TrackFormat.DEFAULT.peakBitrate)
                    codecs = s1.getString(TrackFormat.KEY_CODECS, TrackFormat.DEFAULT.codecs)
                    metadata = s1.getParcelable<MetadataList>(TrackFormat.KEY_METADATA)?: TrackFormat.DEFAULT.metadata
                    containerMimeType= MimeTypeUtil.normalize(s1.getString(TrackFormat.KEY_CONTAINER_MIME_TYPE, TrackFormat.DEFAULT.containerMimeType))
                    sampleMimeType= MimeTypeUtil.normalize(s1.getString(TrackFormat.KEY_SAMPLE_MIME_TYPE, TrackFormat.DEFAULT.sampleMimeType))
                    maxInputSize = s1.getInt(TrackFormat.KEY_MAX_INPUT_SIZE, TrackFormat.DEFAULT.maxInputSize)
                    // Each initialization buffer sits under its own key with a base-36 index
                    // suffix (Character.MAX_RADIX is 36), such as "_0", "_9" and "_a" for index
                    // 10. Reading stops at the first absent index. So keys _0, _1 and _3 yield
                    // only two buffers, and anything after a gap is dropped.
                    initializationData= (0 until Int.MAX_VALUE).asSequence().map { s1.getByteArray(TrackFormat.KEY_INITIALIZATION_DATA + "_" + Integer.toString(it, Character.MAX_RADIX)) }.takeWhile { it != null }.filterNotNull().toList()
                    drmInitData = s1.getParcelable<DrmInitInfo>(TrackFormat.KEY_DRM_INIT_DATA)
                    subsampleOffsetUs = s1.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET_US, TrackFormat.DEFAULT.subsampleOffsetUs)
                    width= s1.getInt(TrackFormat.KEY_WIDTH, TrackFormat.DEFAULT.width)
                    height= s1.getInt(TrackFormat.KEY_HEIGHT, TrackFormat.DEFAULT.height)
                    frameRate = s1.getFloat(TrackFormat.KEY_FRAME_RATE, TrackFormat.DEFAULT.frameRate)
                    rotationDegrees= s1.getInt(TrackFormat.KEY_ROTATION_DEGREES, TrackFormat.DEFAULT.rotationDegrees)
                    pixelWidthHeightRatio = s1.getFloat(TrackFormat.KEY_PIXEL_WIDTH_HEIGHT_RATIO, TrackFormat.DEFAULT.pixelWidthHeightRatio)
                    projectionData= s1.getByteArray(TrackFormat.KEY_PROJECTION_DATA)
                    stereoMode= s1.getInt(TrackFormat.KEY_STEREO_MODE, TrackFormat.DEFAULT.stereoMode)
                    // Color info is set only when its nested bundle exists, and otherwise the
                    // builder keeps its own value. Inside the bundle, each missing integer reads
                    // as -1 and a missing HDR array reads as null.
                    s1.getBundle(TrackFormat.KEY_COLOR_INFO)?.let{it1 ->colorInfo = ColorSpec(it1.getInt(ColorSpec.KEY_SPACE, -1),it1.getInt(ColorSpec.KEY_RANGE, -1),it1.getInt(ColorSpec.KEY_TRANSFER, -1),it1.getByteArray(ColorSpec.KEY_HDR_INFO),it1.getInt(ColorSpec.KEY_LUMA_BITS, -1),it1.getInt(ColorSpec.KEY_CHROMA_BITS, -1))}
                    channelCount = s1.getInt(TrackFormat.KEY_CHANNEL_COUNT, TrackFormat.DEFAULT.channelCount)
                    sampleRate = s1.getInt(TrackFormat.KEY_SAMPLE_RATE, TrackFormat.DEFAULT.sampleRate)
                    pcmEncoding = s1.getInt(TrackFormat.KEY_PCM_ENCODING, TrackFormat.DEFAULT.pcmEncoding)
                    encoderDelay = s1.getInt(TrackFormat.KEY_ENCODER_DELAY, TrackFormat.DEFAULT.encoderDelay)
                    encoderPadding = s1.getInt(TrackFormat.KEY_ENCODER_PADDING, TrackFormat.DEFAULT.encoderPadding)
                    accessibilityChannel = s1.getInt(TrackFormat.KEY_ACCESSIBILITY_CHANNEL, TrackFormat.DEFAULT.accessibilityChannel)
                    tileCountHorizontal = s1.getInt(TrackFormat.KEY_TILE_COUNT_HORIZONTAL, TrackFormat.DEFAULT.tileCountHorizontal)
                    tileCountVertical = s1.getInt(TrackFormat.KEY_TILE_COUNT_VERTICAL, TrackFormat.DEFAULT.tileCountVertical)
                    cryptoType = s1.getInt(TrackFormat.KEY_CRYPTO_TYPE, TrackFormat.DEFAULT.cryptoType)
                }
                TrackFormat(builder)
            }
            9->{
                val x0=x0 as TrackOverride
                Bundle().apply {
                    // The group is nested as its own bundle and the track indices become a plain
                    // int array. Kind 10 reads both with !!, so both keys are required.
                    this.putBundle(TrackOverride.KEY_GROUP, x0.group.toBundle())
                    this.putIntArray(TrackOverride.KEY_TRACKS, IntArrays.toArray(x0.trackIndices))
                }
            }
            10->{
                val v0=(x0 as Bundle)
                TrackOverride(TrackGroupInfo.fromBundle(v0.getBundle(TrackOverride.KEY_GROUP)!!), IntArrays.asList(v0.getIntArray(TrackOverride.KEY_TRACKS)!!))
            }
            11->{
                Bundle().apply {
                    // This local x0 shadows the parameter with the cast value inside the Bundle
                    // builder.
                    val x0= x0 as TrackGroupState
                    this.putBundle(TrackGroupState.KEY_GROUP, x0.group.toBundle())
                    this.putIntArray(TrackGroupState.KEY_SUPPORT, x0.support)
                    this.putBooleanArray(TrackGroupState.KEY_SELECTED, x0.selected)
                    this.putBoolean(TrackGroupState.KEY_ADAPTIVE, x0.adaptive)
                }
            }
            12->{
                val v0=x0 as Bundle
                val group=TrackGroupInfo.fromBundle(v0.getBundle(TrackGroupState.KEY_GROUP)!!)
                // Missing support or selection arrays are filled with zeros sized to the group. A
                // three-track group gives IntArray(3) of 0 and BooleanArray(3) of false. Adaptive
                // defaults to false.
                TrackGroupState(group,v0.getBoolean(TrackGroupState.KEY_ADAPTIVE,false),v0.getIntArray(TrackGroupState.KEY_SUPPORT)?: IntArray(group.length),v0.getBooleanArray(TrackGroupState.KEY_SELECTED)?: BooleanArray(group.length))
            }
            13->{
                val v2=x0 as Caption
                // Kind 13 stores the bitmap as a Parcelable under KEY_BITMAP, while kind 26 stores
                // PNG bytes under KEY_BITMAP_BYTES. Kinds 14 and 25 both decode through
                // Caption.fromBundle.
                v2.toBundleBase().let {bundle->
                    v2.bitmap?.let{it1-> bundle.putParcelable(Caption.KEY_BITMAP, it1) }
                    bundle
                }
            }
            14->{
                Caption.fromBundle(x0 as Bundle)}
            15->{
                ConstantsWrapper(
                    x0 as Constants
                )
            }
            16->{
                (x0 as MediaExtractor).underlyingExtractor().javaClass.simpleName
            }
            17->{
                // Each group of the source's track groups is mapped to its id through a kind-19
                // instance, and the ids are copied into an immutable list.
                FrozenList.copyOf(ListTransforms.transform(MultiDispatcher(19), (x0 as TrackSource).trackGroups().groups))
            }
            18->{
                (x0 as TrackGroupInfo).toBundle()
            }
            19->{
                (x0 as TrackGroupInfo).id
            }
            20->{
                // Kinds 20 and 21 extract the time and the value of a TimedSample, so they can
                // serve as key or value selectors for list helpers.
                val a1=x0 as TimedSample
                a1.timeUs}
            21->{
                val a1=x0 as TimedSample
                a1.value}
            22->{
                val j1=x0 as TrackGroupList
                Bundle().apply {
                    // Each group is serialized by a kind-18 instance, which calls toBundle, and
                    // the result is stored as a parcelable list.
                    this.putParcelableArrayList(TrackGroupList.KEY_GROUPS, BundleLists.toBundles(j1.groups, MultiDispatcher(18)))
                }
            }
            23->{
                CommonHelpers.fail(x0)
                throw NullPointerException()
            }
            24->{
                // The input is returned unchanged after the cast, which only checks its type.
                x0 as RendererEntry
            }
            25->{
                Caption.fromBundle(x0 as Bundle)
            }
            26->{
                val v2=x0 as Caption
                v2.toBundleBase().let {bundle->
                    v2.bitmap?.let{it1-> bundle.putByteArray(Caption.KEY_BITMAP_BYTES,ByteArrayOutputStream().apply {
                        kotlin.jvm.internal.u_2.x(it1.compress(Bitmap.CompressFormat.PNG,0,this))}
                        .toByteArray())}
                    bundle
                }
            }
            27->{
                val s1=x0 as TimedSample
                // An unset time maps to 0L, so callers never see C.TIME_UNSET from this kind.
                if (s1.timeUs != C.TIME_UNSET)s1.timeUs else 0L
            }
            28->{
                (x0 as SessionEntry).toBundle()
            }
            else->{
                // Every kind without its own branch, including any number above 28, decodes a
                // PlaylistItem from a Bundle.
                PlaylistItem.fromBundle(x0 as Bundle)
            }
        }
    }
    /**
     * Release holds no resources and does nothing.
     */
    override fun release() {
    }

    override fun rankCodec(x0: Any?): Int {
        // Kind 3 scores names with either of two platform prefixes as 1, scores one named decoder
        // as -1 on SDK levels below 26, and scores everything else 0. Every other kind gives 1
        // only for the "OMX.google" prefix, so "c2.android" codecs score 0 there.
        return when(kind){
            3->{
                val x0=x0 as CodecDetails
                if (x0.name.startsWith("OMX.google") || x0.name.startsWith("c2.android")) {
                    1
                } else if (HandlerUtil.SDK_INT < 26 &&
                    x0.name == "OMX.MTK.AUDIO.DECODER.RAW"
                ) {
                    -1
                } else {
                    0
                }
            }
            else->{
                (x0 as CodecDetails).name.startsWith("OMX.google")
                    .let {  if(it) 1 else 0 }}
        }
    }

    @Throws(RemoteException::class)
    override fun sendResult(callback: ControllerCallback, i: Int) {
        // The result code is passed through unchanged, and a RemoteException from the callback
        // propagates to the caller.
        callback.onResult(i)
    }

    override fun attachListener(z0: AttachmentAction) {
        when(kind){
            // Kind 13 sends code 26 together with a kind-12 instance on the event queue. Other
            // kinds post a Merger built with 9 on the request queue, and the !! throws
            // NullPointerException if that queue is null.
            13->{z0.eventQueue.send(26, MultiDispatcher(12))}
            else->{
               val a1=z0.requestQueue
                  a1!!.apply {
                  post(Merger(this,9))
              }}
            }
        }
    override fun dispatchEvent(element: OpenImageHandler, rec: TargetSerializer) {
        // The method forwards to EventForwarder and adds no logic of its own.
        EventForwarder.dispatch(element,rec)
    }


    override fun createComponent(sev: DependencyContainer): Any? {
        // Kind 3 returns the main-thread executor singleton. Kinds 0 to 2 return values read from
        // ExecutorsRegistrar members. Kind 7 builds an AgentPublisher, and the remaining kinds,
        // including the default, pass the container to registrar factory functions.
        return when(kind){
             0->{
                 ExecutorsRegistrar.a.get()
            }
             1->{
                 ExecutorsRegistrar.c.get()
            }
             2->{
                ExecutorsRegistrar.b.get()
            }
             3->{
                MainThreadExecutor.INSTANCE
            }
             4->{
                TransportRegistrar.a(sev)
            }
             5->{
                FirebaseInstallationsRegistrar.a(sev)
            }
             6->{
                FirebaseMessagingRegistrar.a(sev)
            }
             7->{
                // The publisher gets every VersionEntry registered in the container, together with
                // one VersionRegistry shared by all calls.
                val versions = sev.allOf(QualifiedKey.of(VersionEntry::class.java))
                // Lazily created shared registry, guarded by double-checked locking.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // The second read inside the lock matters when two threads both saw null
                        // outside it. Only the first creates the registry, and the second reuses
                        // it instead of overwriting the shared instance.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                AgentPublisher(versions, registry)
            }
             8->{
                FirebaseSessionsRegistrar.e(sev)
            }
             9->{
                FirebaseSessionsRegistrar.b(sev)
            }
             10->{
                FirebaseSessionsRegistrar.d(sev)
            }
             11->{
                FirebaseSessionsRegistrar.f(
                    sev)
            }
             12->{
                FirebaseSessionsRegistrar.c(sev)
            }
             else->{
                 FirebaseSessionsRegistrar.a(
                    sev)
            }
        }
    }

    override fun setTrackList(ah: OpenImageHandler, a_cb: RequestTarget, el: MutableList<Any?>) {
        // The request target is ignored, and the list is handed to the handler as given.
        ah.setMediaItems(el)
    }
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
        InvocationTargetException::class)
    fun getExtractorConstructor(): Constructor<out MediaExtractor>? {
        return when(kind){
            // Kind 6 returns the FLAC extractor's single-int constructor only when the library
            // reports it is available, and otherwise null. A null or false result from isAvailable
            // also gives null, because equality with TRUE fails.
            6->{if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor::class.java).getConstructor(Int::class.javaPrimitiveType)
            } else { null }
            }
            else->{
                // Every other kind returns the MIDI extractor's no-argument constructor. If that
                // class is not on the classpath, Class.forName throws ClassNotFoundException to
                // the caller.
                Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor::class.java).getConstructor()
            }
        }
    }

    override fun invoke(x0: Any?) {
        val listener = x0 as PlaybackListener
        when(kind) {
            // Kind 11 reports state 1 to the listener, and every other kind calls onCleared
            // instead.
            11 -> listener.onStateChanged(1)
            else -> listener.onCleared()
        }
    }

    override fun perform(s: Any?) {

        // Kind 0 closes an AttachmentDao and kind 5 releases the resource held by a TrackValue.
        // Kinds 16 and 19 to 27 each issue one player command on an OpenImageHandler. Any other
        // kind, such as 17 or 18, falls to seekToNextItem.
        when(kind) {
            0 -> (s as AttachmentDao).close()
            5 ->{(s as TrackValue).resource.release()}
            16->{(s as OpenImageHandler).play()}
            24->{(s as OpenImageHandler).seekToNext()}
            23 ->{
                (s as OpenImageHandler).seekToDefaultPosition()
            }
             22->{
                 (s as OpenImageHandler).stop()
             }
            21->{
                (s as OpenImageHandler).prepare()
            }
            27->{
                (s as OpenImageHandler).seekBack()}
            25->{(s as OpenImageHandler).seekToPrevious()}
            19->{
                (s as OpenImageHandler).pause()
            }
            26->{(s as OpenImageHandler).seekForward()}
            else->{
                (s as OpenImageHandler).seekToNextItem()
            }
        }
    }

    companion object {
        /** Decodes the first [length] bytes of [data] into a bitmap. */
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap? {
            try {
                // Parse failures and I/O failures are both rethrown as ImageDecoderException, so
                // callers catch only that one type.
                return BitmapUtil.decodeBitmapWithOrientation(data, length, null)
            } catch (e: ParserException) {
                // The message records both sizes. For example, a 1024-byte array decoded with
                // length 512 reads "(data.length = 1024, input length = 512)".
                throw ImageDecoderException(

                    /* message= */ "Could not decode image data with BitmapFactory. (data.length = "
                        + data.size
                        + ", input length = "
                        + length
                        + ")",
                    /* cause= */ e
                )
            } catch (e: IOException) {
                // An I/O failure is wrapped with the cause only and gets no size details.
                throw ImageDecoderException(/* cause= */ e)
            }
        }
    }

    override fun createRenderer(c2: Chain, a_cb: RequestTarget?, color: Int): Any? {
        return when(kind){
            0->{
                CommonHelpers.fail(c2)
                throw NullPointerException()
            }
            else->{
                CommonHelpers.fail(c2)
                throw NullPointerException()
            }
        }
    }
}
