package app.util

import android.util.Log
import androidx.compose.ui.input.key.Key
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

object PrimitiveHashHelper {
    /**
     * Unknown codes yield the literal text "null", not a null reference.
     */
    @JvmStatic fun describeOutputType(type: Int): String { return when (type) { 1 -> "SOURCE"; 2 -> "TRANSFORMED"; 3 -> "NONE"; else -> "null" } }
    /**
     * Same mapping as describeAlignment, but an unknown code returns "null" instead of throwing.
     */
    @JvmStatic fun describeRegion(align: Int): String { return when (align) { 1 -> "ALL"; 10 -> "OTHER_TOP_LEFT"; 11 -> "OTHER_TOP_RIGHT"; 12 -> "OTHER_BOTTOM_LEFT"; 13 -> "OTHER_BOTTOM_RIGHT"; 14 -> "DIAGONAL_FROM_TOP_LEFT"; 15 -> "DIAGONAL_FROM_TOP_RIGHT"; 2 -> "TOP_LEFT"; 3 -> "TOP_RIGHT"; 4 -> "BOTTOM_LEFT"; 5 -> "BOTTOM_RIGHT"; 6 -> "TOP"; 7 -> "BOTTOM"; 8 -> "LEFT"; 9 -> "RIGHT"; else -> "null" } }
    @JvmStatic fun describeResolution(res: Int): String { return when (res) { 1 -> "VGA"; 2 -> "s720p"; 3 -> "PREVIEW"; 4 -> "s1440p"; 5 -> "RECORD"; 6 -> "MAXIMUM"; 7 -> "ULTRA_MAXIMUM"; 8 -> "NOT_SUPPORT"; else -> "null" } }
    /**
     * Any code outside 1..15 throws NullPointerException.
     */
    @JvmStatic fun describeAlignment(align: Int): String { return when (align) { 1 -> "ALL"; 10 -> "OTHER_TOP_LEFT"; 11 -> "OTHER_TOP_RIGHT"; 12 -> "OTHER_BOTTOM_LEFT"; 13 -> "OTHER_BOTTOM_RIGHT"; 14 -> "DIAGONAL_FROM_TOP_LEFT"; 15 -> "DIAGONAL_FROM_TOP_RIGHT"; 2 -> "TOP_LEFT"; 3 -> "TOP_RIGHT"; 4 -> "BOTTOM_LEFT"; 5 -> "BOTTOM_RIGHT"; 6 -> "TOP"; 7 -> "BOTTOM"; 8 -> "LEFT"; 9 -> "RIGHT"; else -> throw NullPointerException() } }
    @JvmStatic fun describeFormat(type: Int): String { return when (type) { 1 -> "PRIV"; 2 -> "YUV"; 3 -> "JPEG"; 4 -> "RAW"; else -> "null" } }
    /**
     * Example: value 5, origin 1, scale 2, shift 3 gives (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic fun scaleAndShift(value: Float, origin: Float, scale: Float, shift: Float): Float { return (value - origin) * scale + shift }
    /**
     * Overflow wraps silently. Example: value 0f (hash 0), seed 7, multiplier 31 gives 217.
     */
    @JvmStatic fun hashFloat(value: Float, seed: Int, multiplier: Int): Int { return (value.hashCode() + seed) * multiplier }
    @JvmStatic fun hashLong(value: Long, seed: Int, multiplier: Int): Int { return (value.hashCode() + seed) * multiplier }
    /**
     * true hashes to 1231, so seed 0 and multiplier 31 give 38161.
     */
    @JvmStatic fun hashBoolean(value: Boolean, seed: Int, multiplier: Int): Int { return (value.hashCode() + seed) * multiplier }
    /**
     * The low 64 bits of a product are the same signed or unsigned, so this equals value * factor;
     * e.g. -1 and 2 give -2.
     */
    @JvmStatic fun multiplyUnsigned(value: Long, factor: Long): Long { return (value.toULong() * factor.toULong()).toLong() }
    // RecyclerView.exceptionLabel() is package-private: its text, from the public accessors.
    @JvmStatic fun appendLabel(view: RecyclerView, builder: StringBuilder): String { builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context); return builder.toString() }
    @JvmStatic fun concatItem(prefix: String, item: Any?, suffix: String?): String { return StringBuilder(prefix).append(item).append(suffix).toString() }
    /**
     * A null suffix appends the text "null".
     */
    @JvmStatic fun concatViaBuilder(prefix: String, suffix: String?): String { return StringBuilder(prefix).append(suffix).toString() }
    @JvmStatic fun concatThree(first: String?, second: String?, third: String?): String { return first + second + third }
    @JvmStatic fun concatFour(first: String, second: String?, third: String?, fourth: String?): String { return StringBuilder(first).append(second).append(third).append(fourth).toString() }
    /**
     * The builder is mutated and its full contents returned, not just the appended part.
     */
    @JvmStatic fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String { builder.append(value); builder.append(suffix); return builder.toString() }
    @JvmStatic fun appendTwo(builder: StringBuilder, first: String?, second: String?): String { builder.append(first); builder.append(second); return builder.toString() }
    @JvmStatic fun appendBooleanChar(builder: StringBuilder, value: Boolean, suffix: Char): String { builder.append(value); builder.append(suffix); return builder.toString() }
    @JvmStatic fun appendBooleanText(builder: StringBuilder, value: Boolean, suffix: String?): String { builder.append(value); builder.append(suffix); return builder.toString() }
    /**
     * Only the presence of locale is checked; the lowering itself uses targetLocale.
     */
    @JvmStatic fun lowercaseChecked(locale: Locale?, localeName: String, text: String, targetLocale: Locale, resultName: String): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeName)
        val lower = text.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(lower, resultName)
        return lower
    }
    @JvmStatic fun builderOf(text: String?): StringBuilder { return StringBuilder().append(text) }
    @JvmStatic fun builderWithInts(prefix: String, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder { return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix) }
    @JvmStatic fun builderOfThree(first: String, second: String?, third: String?): StringBuilder { return StringBuilder(first).append(second).append(third) }
    @JvmStatic fun touchKeys(code1: Int, code2: Int, code3: Int, code4: Int, code5: Int) { Key(code1); Key(code2); Key(code3); Key(code4); Key(code5) }
    @JvmStatic fun logConcat(prefix: String, suffix: String?, tag: String?) { Log.d(tag, StringBuilder(prefix).append(suffix).toString()) }
    @JvmStatic fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth) }
    /**
     * Only a null marker passes; any other value throws.
     */
    @JvmStatic fun rejectNonNull(marker: Any?) { if (marker != null) throw ClassCastException() }
    /**
     * A null part is rendered as "null": concat(null, "x") gives "nullx".
     */
    @JvmStatic fun concat(first: String?, second: String?): String { return first + second }
}
