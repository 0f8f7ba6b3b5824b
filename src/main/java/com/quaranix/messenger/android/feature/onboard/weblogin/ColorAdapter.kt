/*
 * Moshi adapter that converts colors for @HexColor properties between hex strings, parsed with
 * Color.parseColor, and packed ARGB ints, written back as #AARRGGBB in lowercase.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ColorAdapter {

    @FromJson
    @HexColor
    fun fromJson(hexColor: String): Int = Color.parseColor(hexColor)

    @ToJson
    fun toJson(@HexColor rgb: Int): String {
        val alpha: Int = Color.alpha(rgb)
        val blue = Color.blue(rgb)
        val green = Color.green(rgb)
        val red = Color.red(rgb)
        return "#" + toHexChannel(alpha) +
                toHexChannel(red) +
                toHexChannel(green) +
                toHexChannel(blue)
    }

    private companion object {
        /**
         * Pads each channel to two hex digits, e.g. 10 becomes 0a, so opaque red 0xFFFF0000 is
         * written as #ffff0000.
         */
        private fun toHexChannel(int: Int): String = Integer.toHexString(int).padStart(2, '0').takeLast(2)
    }
}
