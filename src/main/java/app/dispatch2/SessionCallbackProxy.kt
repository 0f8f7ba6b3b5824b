/*
 * Adapts session callbacks to an ApiClient by turning each argument into a Bundle, a list of
 * bundles or a binder before making the matching ApiClient call. equals and hashCode both go by
 * the callback's binder, so two proxies around the same binder count as one entry in hashed
 * collections. Player info goes out in one of two shapes, chosen by the int i.
 */
package app.dispatch2

import android.os.Bundle
import android.os.RemoteException
import app.collect.ItemList
import app.media.BundleLists
import app.media.Holder2
import app.media.MediaEntry
import app.media.MediaSourceList
import app.util.CommonUtil
import java.util.Objects

class SessionCallbackProxy(@JvmField val callback: ApiClient) : Holder {

    @Throws(RemoteException::class)
    override fun onRenderedFirstFrame() {
        callback.onRenderedFirstFrame(0)
    }

    @Throws(RemoteException::class)
    override fun onSessionResult(seq: Int, info: PlaybackErrorInfo) {
        val infoBundle = info.toBundle()

        callback.onSessionResult(seq, infoBundle)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        // The exact class is compared, so a subclass instance is never equal, even when it wraps
        // the same binder.
        if (obj == null || obj.javaClass != SessionCallbackProxy::class.java) {
            return false
        }

        val remoteCallback = (obj as SessionCallbackProxy).callback

        return CommonUtil.areEqual(this.callback.asBinder(), remoteCallback.asBinder())
    }

    @Throws(RemoteException::class)
    override fun onDisconnected(seq: Int) {
        callback.onDisconnected(seq)
    }

    @Throws(RemoteException::class)
    override fun onAvailableCommandsChanged(seq: Int, commands: MediaSourceList) {
        val state = commands.toBundle()

        callback.onAvailableCommandsChanged(seq, state)
    }

    /**
     * Hashing the binder keeps hashCode in step with equals, which compares the same binders.
     */
    override fun hashCode(): Int {
        return Objects.hash(callback.asBinder())
    }

    /**
     * Writes the code, the timestamp, the optional params and the optional error, then the value
     * type. The value itself is added only for types 2 and 3.
     */
    @Throws(RemoteException::class)
    override fun onLibraryResult(seq: Int, x: GlobalSearchState) {
        val args = Bundle()

        args.putInt(GlobalSearchState.KEY_CODE, x.code)

        args.putLong(GlobalSearchState.KEY_TIMESTAMP, x.timestamp)

        val params = x.params

        if (params != null) {
            val c = Bundle().apply {
                putBundle(EventWriters.KEY_EXTRAS, params.extras)
                putBoolean(EventWriters.KEY_RECENT, params.recent)
                putBoolean(EventWriters.KEY_OFFLINE, params.offline)
                putBoolean(EventWriters.KEY_SUGGESTED, params.suggested)
            }

            args.putBundle(GlobalSearchState.KEY_PARAMS, c)
        }

        val trackSelectionParams = x.error

        if (trackSelectionParams != null) {
            val paramsBundle = trackSelectionParams.toBundle()

            args.putBundle(GlobalSearchState.KEY_ERROR, paramsBundle)
        }

        val k = GlobalSearchState.KEY_VALUE_TYPE
        val valueType = x.valueType

        args.putInt(k, valueType)

        val value = x.value

        // With a non-null value, type 2 sends a MediaEntry bundle and type 3 sends the item list
        // wrapped in a Holder2 binder. Types 1 and 4 throw IllegalStateException, and any other
        // type is sent without the value. A null value is always sent without it.
        if (value != null) {
            if (valueType != 1) {
                val i = GlobalSearchState.KEY_VALUE

                if (valueType == 2) {
                    args.putBundle(i, (value as MediaEntry).toBundle(false))
                    callback.onLibraryResult(seq, args)
                    return
                }

                if (valueType == 3) {
                    val items = value as ItemList
                    val bundles = BundleLists.toBundleList(BundleConverter(0), items)

                    args.putBinder(i, Holder2(bundles))
                    callback.onLibraryResult(seq, args)
                    return
                }

                if (valueType != 4) {
                    callback.onLibraryResult(seq, args)
                    return
                }
            }

            throw IllegalStateException()
        }

        callback.onLibraryResult(seq, args)
    }

    @Throws(RemoteException::class)
    override fun onPositionInfoChanged(seq: Int, b: Candidate, z: Boolean, z1: Boolean, i: Int) {
        val timeline = b.filter(z, z1).toBundle(i)

        callback.onPositionInfoChanged(seq, timeline)
    }

    @Throws(RemoteException::class)
    override fun onPlayerInfoChanged(
        seq: Int,
        playback: RoleFlagSet,
        sourceList: MediaSourceList,
        z: Boolean,
        z1: Boolean,
        i: Int
    ) {
        kotlin.jvm.internal.u_2.x(i != 0)

        // A side is excluded when its flag is set or the command set lacks its code. For example,
        // z false with 17 present but 30 absent gives timelineExcluded false and tracksExcluded
        // true.
        val timelineExcluded = z || !sourceList.contains(17)

        val tracksExcluded = z1 || !sourceList.contains(30)

        val callback = this.callback

        // For i of 2 or more, both flags go into a separate options bundle. A LocalCallback
        // receives the filtered object wrapped in a RoleFlagSetBinder instead of a bundled copy.
        if (i >= 2) {
            val playbackError = playback.filtered(sourceList, z, z1)
            val index: Bundle

            if (callback is LocalCallback) {
                index = Bundle()

                val binder = RoleFlagSetBinder(playbackError)

                index.putBinder(RoleFlagSet.KEY_BINDER, binder)
            } else {
                index = playbackError.toBundle(i)
            }

            val exclusionDefault = ExclusionKeys.DEFAULT

            val optionsBundle = Bundle()

            optionsBundle.putBoolean(ExclusionKeys.KEY_TIMELINE_EXCLUDED, timelineExcluded)

            optionsBundle.putBoolean(ExclusionKeys.KEY_TRACKS_EXCLUDED, tracksExcluded)

            callback.onPlayerInfoChangedWithExclusions(seq, index, optionsBundle)
            return
        }

        // Below 2, the tracks are always filtered out and only the timeline flag is passed.
        val filtered = playback.filtered(sourceList, z, true)

        val index = filtered.toBundle(i)

        callback.onPlayerInfoChanged(seq, index, timelineExcluded)
    }

    @Throws(RemoteException::class)
    override fun onCustomLayoutChanged(seq: Int, items: ItemList) {
        // Each layout item becomes a bundle through BundleConverter(11), whereas library lists use
        // BundleConverter(0).
        val bundles = BundleLists.toBundleList(BundleConverter(11), items)

        callback.onCustomLayoutChanged(seq, bundles)
    }
}
