package unnamed

import android.os.Parcelable
import android.util.Log

import androidx.datastore.preferences.protobuf.p_2

import c2.r_2

import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.y4_2

import et.i_2

import h1.f_2

import h9.a_2
import h9.e_2

import app.events.y_2
import app.persistence.dao.l3_2

/**
 * Library bodies merged into CommonHelpers by the shrinker; no app file calls them.
 */
object CommonHelpersLibraryParts {

    @JvmStatic
    fun describeState(state: Int): String {
        // Only 1 through 5 have names; any other value, including 0 or negatives, yields the
        // literal text "null".
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        if (state != 5) {
                            return "null"
                        }
                        return "CLOSED"
                    }
                    return "CLOSING"
                }
                return "OPEN"
            }
            return "OPENING"
        }
        return "PENDING_OPEN"
    }

    @JvmStatic
    fun describeError(code: Int): String {
        // Only code 1 is named; every other code yields "null".
        if (code != 1) {
            return "null"
        }
        return "ERROR"
    }

    @JvmStatic
    fun describeStatus(status: Int): String {
        // Maps 1 to UNKNOWN, 2 to NONE, 3 to READY, 4 to FIRED; anything else yields "null".
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (status != 4) {
                        return "null"
                    }
                    return "FIRED"
                }
                return "READY"
            }
            return "NONE"
        }
        return "UNKNOWN"
    }

    @JvmStatic
    fun combineHash3(value: Int, first: Int, second: Int): Int {
        // Int addition wraps silently on overflow rather than throwing.
        return j4_2.a(value) + first + second
    }

    @JvmStatic
    fun combineHash4(value: Int, first: Int, second: Int, third: Int): Int {
        return p_2.w(value) + first + second + third
    }

    @JvmStatic
    fun combineListHash(list: List<*>, offset: Int, factor: Int): Int {
        // Example: offset 1, hash 10, factor 31 gives 341; overflow wraps.
        return (offset + list.hashCode()) * factor
    }

    @JvmStatic
    fun concatWithFloat(prefix: String, value: Float, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatWithInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
    }

    @JvmStatic
    fun concatWithObjects(prefix: String, first: e_2, middle: String, second: e_2): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendObjectString(builder: StringBuilder, value: Any?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringChar(builder: StringBuilder, value: String, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendToBuilder(prefix: String, value: i_2, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newCheckedBuilder(value: String?, expression: String): StringBuilder {
        // Throws only when value is null; the returned builder is always empty and never contains
        // value.
        if (value == null) throw NullPointerException("$expression must not be null")
        return StringBuilder()
    }

    @JvmStatic
    fun putAndCreateSet(map: HashMap<String, a_2>, key: String, value: a_2, capacity: Int): HashSet<Any?> {
        map.put(key, value)
        return HashSet<Any?>(capacity)
    }

    @JvmStatic
    fun createAndRegister(key: Int, block: Function0<*>, composer: r_2): y_2 {
        // Registration happens before return, so the caller gets the same instance the composer
        // received.
        val r = y_2(key, block)
        composer.f0(r)
        return r
    }

    @JvmStatic
    fun putIntPair(firstValue: Int, map: f_2<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        // If both keys are equal, secondValue overwrites firstValue.
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
    }

    @JvmStatic
    fun assertNullParcelable(parcelable: Parcelable?) {
        // Passes only for null; any instance fails with ClassCastException.
        if (parcelable != null) throw ClassCastException()
    }

    @JvmStatic
    fun assertNullMeasurement(value: y4_2?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun logDebug(prefix: String, value: Int, tag: String) {
        // Log.d receives the message with value appended after prefix, e.g. "count=" and 3 give
        // "count=3".
        val sb = StringBuilder(prefix).append(value).toString()
        Log.d(tag, sb)
    }

    @JvmStatic
    fun appendFourFields(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    @JvmStatic
    fun combineHashSum4(value: Int, first: Int, second: Int, third: Int): Int {
        return j4_2.a(value) + first + second + third
    }

    @JvmStatic
    fun appendAndFail(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        // The builder's text goes to l3_2.u first; the method then always throws
        // NullPointerException and never returns.
        l3_2.u(builder.toString())
        throw NullPointerException()
    }
}
