/*
 * Carries a playback error result as a code, an extras bundle, a timestamp that defaults to
 * SystemClock.elapsedRealtime, and an optional ExpandedState2 cause. It moves that result into and
 * out of a Bundle. toBundle and fromBundle use the same four keys from the companion, so
 * fromBundle reads back what toBundle writes.
 */
package app.dispatch2

import android.os.Bundle
import android.os.SystemClock
import app.util.CommonUtil

class PlaybackErrorInfo {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt(KEY_ERROR_CODE, errorCode)
        bundle.putBundle(KEY_EXTRAS, extras)
        bundle.putLong(KEY_TIMESTAMP, timestampMs)
        val error = cause
        if (error != null) {
            bundle.putBundle(KEY_CAUSE, error.toBundle())
        }
        return bundle
    }

    @JvmField
    val cause: ExpandedState2?

    @JvmField
    val errorCode: Int

    @JvmField
    val extras: Bundle

    @JvmField
    val timestampMs: Long

    constructor(errorCode: Int) : this(errorCode, Bundle.EMPTY)

    constructor(errorCode: Int, extras2: Bundle) : this(errorCode, extras2, SystemClock.elapsedRealtime(), null)

    constructor(
        errorCode2: Int,
        extras2: Bundle,
        timestampMs2: Long,
        cause2: ExpandedState2?
    ) {
        kotlin.jvm.internal.u_2.r(cause2 == null || errorCode2 < 0)
        errorCode = errorCode2
        // The extras are copied into a new Bundle, so later puts into the caller's bundle do not
        // show up here.
        extras = Bundle(extras2)
        timestampMs = timestampMs2
        // A negative code with no cause gets a cause built from the code: errorCode -4 with a null
        // cause gives cause ExpandedState2(-4).
        cause = if (cause2 == null && errorCode2 < 0) ExpandedState2(errorCode2) else cause2
    }

    companion object {
        init {
            val sdkInt = CommonUtil.sdkInt
        }

        @JvmField
        val KEY_CAUSE = 3.toString(Character.MAX_RADIX)

        @JvmField
        val KEY_ERROR_CODE = 0.toString(Character.MAX_RADIX)

        @JvmField
        val KEY_EXTRAS = 1.toString(Character.MAX_RADIX)

        @JvmField
        val KEY_TIMESTAMP = 2.toString(Character.MAX_RADIX)

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackErrorInfo {
            val errorCode = bundle.getInt(KEY_ERROR_CODE, -1)
            val extras = bundle.getBundle(KEY_EXTRAS)
            val timestampMs = bundle.getLong(KEY_TIMESTAMP, SystemClock.elapsedRealtime())
            val causeBundle = bundle.getBundle(KEY_CAUSE)
            // A missing code reads as -1, so an empty bundle gives errorCode -1 and cause
            // ExpandedState2(-1). Only a stored code of 0 with no cause bundle leaves cause null.
            val cause = when {
                causeBundle != null -> ExpandedState2.fromBundle(causeBundle)
                errorCode != 0 -> ExpandedState2(errorCode)
                else -> null
            }
            return PlaybackErrorInfo(errorCode, extras ?: Bundle.EMPTY, timestampMs, cause)
        }
    }
}
