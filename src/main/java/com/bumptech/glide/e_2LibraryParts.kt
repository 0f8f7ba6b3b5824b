package com.bumptech.glide

import app.http.errors.y2_2
import font.c0_2
import font.o0_2
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Paint
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.EdgeEffect
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.lifecycle.a0_2
import androidx.lifecycle.e2_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.z_2
import bk.t1_2
import app.collections.d2_2
import app.collections.m_2
import app.collections.n_2
import com.quaranix.geiger.engage.android.R
import io.ktor.utils.io.i0_2
import io.ktor.utils.io.jvm.javaio.p_2
import io.ktor.utils.io.s0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.u_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import n1.z0_2
import o2.o_2
import o2.r_2
import p1.k1_2
import p1.l1_2
import q1.j0_2
import dispatch.v0_2
import app.onboard.y_2
import app.feed.q2_2

abstract class e_2LibraryParts {
    abstract fun f(
        context: Context,
        looper: Looper,
        clientSettings: bi.f_2,
        options: zh.a_2,
        connectionCallbacks: zh.e_2,
        connectionFailedListener: zh.f_2
    ): bi.i_2

    companion object {
        /**
         * This copies at most length bytes into dst from offset onward, segment by segment, and
         * returns the count copied. When h yields nothing, it copies nothing and returns 0.
         */
        @JvmStatic
        fun A(
            source: go.h_2,
            dst: ByteArray,
            offset: Int,
            length: Int
        ): Int {
            var currentOffset = offset
            var remaining = length
            val first = ho.d_2.h(source, 1)
            if (first != null) {
                var cursor: ho.c_2 = first
                // The head is released on failure only while this read still owns it.
                var release = true
                try {
                    while (true) {
                        // Each pass copies the smaller of what is still wanted and what the
                        // segment holds (c - b). For example, with remaining 10 and segments of 4
                        // and 8 bytes, it copies 4 and then 6.
                        val capacity = Math.min(remaining, cursor.c - cursor.b)
                        r6.j_2.Q(cursor, dst, currentOffset, capacity)
                        remaining -= capacity
                        currentOffset += capacity
                        if (remaining <= 0) {
                            break
                        }
                        // The flag is cleared before i is handed the current segment, so a throw
                        // from i does not release that segment a second time here.
                        release = false
                        cursor = ho.d_2.i(source, cursor) ?: return length - remaining
                        release = true
                    }
                } catch (e: Throwable) {
                    if (release) {
                        ho.d_2.a(source, cursor)
                    }
                    throw e
                }
                ho.d_2.a(source, cursor)
            }
            return length - remaining
        }

        /**
         * Children are handled before the entry itself because File.delete only removes empty
         * directories. A directory that does not match is kept, but matching entries inside it are
         * still removed. Every exception is ignored.
         */
        @JvmStatic
        fun B(cacheDir: File) {
            try {
                if (cacheDir.isDirectory) {
                    cacheDir.listFiles()?.forEach { child ->
                        B(child)
                    }
                }

                if (cacheDir.name.contains("MixpanelAPI.Images.") || cacheDir.name.contains("MP_IMG_")) {
                    cacheDir.delete()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * This returns null for a null font and returns the font unchanged when there are no
         * variation settings. Otherwise it returns the typeface produced by a Paint stored in
         * o0_2.a, creating that Paint on first use.
         */
        @JvmStatic
        fun C(
            font: Typeface?,
            fontVariationSettings: c0_2,
            context: Context
        ): Typeface? {
            var resultFont: Typeface? = font
            if (font == null) {
                resultFont = null
            } else if (!fontVariationSettings.a.isEmpty()) {
                val paintHolder = o0_2.a
                var localPaint = paintHolder.get() as Paint?
                if (localPaint == null) {
                    localPaint = Paint()
                    paintHolder.set(localPaint)
                }

                localPaint.setTypeface(font)
                val density = u_2.a(context)
                localPaint.setFontVariationSettings(
                    q2_2.p(fontVariationSettings.a, null, v0_2(density, 13), 31)
                )
                resultFont = localPaint.getTypeface()
            }
            return resultFont
        }

        /**
         * The copy runs in GlobalScope on Dispatchers.IO, so no caller's scope cancels it.
         */
        @JvmStatic
        fun D(inputStream: InputStream): i0_2 {
            val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
            val userPool: jo.a_2 = jo.b_2.a

            return s0_2.b(
                GlobalScope,
                ioDispatcher,
                true,
                p_2(userPool, inputStream, null)
            ).I
        }

        @JvmStatic
        fun a(
            modifier: r_2?,
            onPressButton: tq.a_2,
            textId: Int,
            composer: n_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as c2.r_2
            composerImpl.X(-552506453)
            val modifierDefault = defaults and 1
            var currentModifier: r_2? = modifier
            // Each parameter owns a slot in dirty, beginning at bit 1. The slot gets 4 when
            // composerImpl reports the value as changed, 2 when it does not, and 6 when the
            // parameter was left to its default. A slot already filled in changed is kept as
            // given.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onPressButton)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(textId)) 256 else 128)
            }
            // 0x93 selects bit 0 and the low bit of the three slots, and 146 is 2 + 16 + 128.
            // Skipping therefore needs every slot unchanged or defaulted, bit 0 clear, and
            // composerImpl.A() true.
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.P()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = o_2.b
                }
                val sizedModifier = androidx.compose.foundation.layout.c_2.g(currentModifier, 50f)
                val textColor = j(R.color.action_color, composerImpl)
                val shape: u1.g_2 = u1.h_2.a
                composerImpl.V(2086125128)
                // The click lambda is rebuilt when the onPressButton slot holds 32 (changed) or
                // the cache returns m_2.e. Otherwise the cached lambda is reused.
                val buttonChanged = (dirty and 0x70) == 32
                val cached = composerImpl.K()
                val onClick = (
                    if (buttonChanged || cached === m_2.e) {
                        unnamed.j_2.p(23, onPressButton, composerImpl)
                    } else {
                        cached
                    }
                    ) as tq.a_2
                composerImpl.r(false)
                y2_2.b(
                    onClick,
                    sizedModifier,
                    null,
                    shape,
                    textColor,
                    0L,
                    null,
                    k2.h_2.b(
                        592444265,
                        zd.g0_2(textId, 1),
                        composerImpl,
                    ),
                    composerImpl,
                    12582912,
                    100,
                )
            }
            // The restart block gets currentModifier, which is o_2.b when defaulted, together with
            // the original changed and defaults.
            val scope: d2_2? = composerImpl.t()
            if (scope != null) {
                scope.d = vg.h_2(currentModifier, onPressButton, textId, changed, defaults)
            }
        }

        @JvmStatic
        fun b(
            modifier: r_2?,
            state: q1.g0_2?,
            padding: k1_2?,
            reversed: Boolean,
            arrangement: p1.i_2?,
            alignment: o2.c_2?,
            flingBehavior: z0_2?,
            scrollEnabled: Boolean,
            content: tq.k_2?,
            composer: n_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as c2.r_2
            composerImpl.X(-740714857)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.g(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var currentPadding = padding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(padding)) 256 else 128)
            }
            val reversedDefault = defaults and 8
            if (reversedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(reversed)) 2048 else 1024)
            }
            var currentArrangement = arrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.g(arrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(alignment)) 131072 else 65536)
            }
            var currentFling = flingBehavior
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.g(flingBehavior)) 1048576 else 524288)
            }
            val enabledDefault = defaults and 0x80
            var currentEnabled = scrollEnabled
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(scrollEnabled)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
            }
            var currentModifier: r_2?
            var currentState: q1.g0_2?
            var currentReversed: Boolean
            // The mask 0x2492493 takes bit 0 plus the low bit of each of the nine slots. 38347922
            // is 0x2492492, so the body is skipped only when bit 0 is clear and every slot has its
            // low bit set. A slot marked changed (4, 32, 256, ...) fails the test, as does any
            // slot left at 0.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.A()) {
                composerImpl.P()
                currentModifier = modifier
                currentState = state
                currentReversed = reversed
            } else {
                composerImpl.R()
                // In this path the defaults are not recomputed. The slots of the three parameters
                // whose defaults are computed (state, arrangement, fling) are cleared to 0 in
                // dirty, so their bits are not passed on as known.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.P()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    currentModifier = modifier
                    currentState = state
                    currentReversed = reversed
                } else {
                    currentModifier = if (modifierDefault != 0) o_2.b else modifier
                    if ((defaults and 2) != 0) {
                        currentState = j0_2.a(composerImpl)
                        dirty = dirty and 0x70.inv()
                    } else {
                        currentState = state
                    }
                    // reversed must be resolved before arrangement, because the default
                    // arrangement below depends on it.
                    currentReversed = false
                    if (paddingDefault != 0) {
                        currentPadding = l1_2(0f, 0f, 0f, 0f)
                    }
                    if (reversedDefault == 0) {
                        currentReversed = reversed
                    }
                    if ((defaults and 0x10) != 0) {
                        currentArrangement = if (!currentReversed) p1.m_2.c else p1.m_2.d
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        currentAlignment = o2.b_2.u0
                    }
                    if ((defaults and 0x40) != 0) {
                        currentFling = c_2.x(composerImpl)
                        dirty = dirty and 0x380000.inv()
                    }
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                }
                composerImpl.s()
                // This re-packs each 3-bit slot into the callee's parameter order. Fling moves
                // from bits 19-21 to 16-18 (shr 3), and enabled from 22-24 to 19-21. Alignment
                // moves from 16-18 to 25-27 (shl 9), arrangement from 13-15 to 28-30 (shl 15), and
                // content from 25-27 to bits 7-9 of the second word (shr 18). The constant true at
                // bits 13-15 gets the fixed 0b11 pattern, 0x6000, the same pattern a defaulted
                // slot receives.
                val shifted = dirty shr 3
                xu.e_2.h(
                    currentModifier,
                    currentState,
                    currentPadding,
                    currentReversed,
                    true,
                    currentFling,
                    currentEnabled,
                    0,
                    currentAlignment,
                    currentArrangement,
                    null,
                    null,
                    content,
                    composerImpl,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (shifted and 0x380000) or
                        ((dirty shl 9) and 0xe000000) or ((dirty shl 15) and 0x70000000),
                    (dirty shr 18) and 0x380,
                    3200,
                )
            }
            val scope: d2_2? = composerImpl.t()
            if (scope != null) {
                // b passes 0 as the last argument here and c passes 1. The other arguments have
                // the same order.
                scope.d = q1.b_2(
                    currentModifier, currentState, currentPadding, currentReversed, currentArrangement,
                    currentAlignment, currentFling, currentEnabled, content, changed, defaults, 0
                )
            }
        }

        @JvmStatic
        fun c(
            modifier: r_2?,
            state: q1.g0_2?,
            padding: k1_2?,
            reversed: Boolean,
            arrangement: p1.g_2?,
            alignment: o2.d_2?,
            flingBehavior: z0_2?,
            scrollEnabled: Boolean,
            content: tq.k_2?,
            composer: n_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as c2.r_2
            composerImpl.X(-1724297413)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.g(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var currentPadding = padding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(padding)) 256 else 128)
            }
            val reversedDefault = defaults and 8
            if (reversedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(reversed)) 2048 else 1024)
            }
            var currentArrangement = arrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.g(arrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(alignment)) 131072 else 65536)
            }
            var currentFling = flingBehavior
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.g(flingBehavior)) 1048576 else 524288)
            }
            val enabledDefault = defaults and 0x80
            var currentEnabled = scrollEnabled
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(scrollEnabled)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
            }
            var currentModifier: r_2?
            var currentState: q1.g0_2?
            var currentReversed: Boolean
            // The mask and the default handling match b. Only the default arrangement and
            // alignment values and the packing below differ.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.A()) {
                composerImpl.P()
                currentModifier = modifier
                currentState = state
                currentReversed = reversed
            } else {
                composerImpl.R()
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.P()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    currentModifier = modifier
                    currentState = state
                    currentReversed = reversed
                } else {
                    currentModifier = if (modifierDefault != 0) o_2.b else modifier
                    if ((defaults and 2) != 0) {
                        currentState = j0_2.a(composerImpl)
                        dirty = dirty and 0x70.inv()
                    } else {
                        currentState = state
                    }
                    currentReversed = false
                    if (paddingDefault != 0) {
                        currentPadding = l1_2(0f, 0f, 0f, 0f)
                    }
                    if (reversedDefault == 0) {
                        currentReversed = reversed
                    }
                    if ((defaults and 0x10) != 0) {
                        currentArrangement = if (!currentReversed) p1.m_2.a else p1.m_2.b
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        currentAlignment = o2.b_2.s0
                    }
                    if ((defaults and 0x40) != 0) {
                        currentFling = c_2.x(composerImpl)
                        dirty = dirty and 0x380000.inv()
                    }
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                }
                composerImpl.s()
                // Unlike b, alignment and arrangement land in the second word. Alignment goes from
                // bits 16-18 to 1-3 (shr 15), arrangement from 13-15 to 4-6 (shr 9), and content
                // from 25-27 to 7-9 (shr 18). Bits 25-30 of the first word stay 0 for the two
                // nulls.
                val shifted = dirty shr 3
                xu.e_2.h(
                    currentModifier,
                    currentState,
                    currentPadding,
                    currentReversed,
                    false,
                    currentFling,
                    currentEnabled,
                    0,
                    null,
                    null,
                    currentAlignment,
                    currentArrangement,
                    content,
                    composerImpl,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (shifted and 0x380000),
                    ((dirty shr 15) and 0xe) or ((dirty shr 9) and 0x70) or ((dirty shr 18) and 0x380),
                    896,
                )
            }
            val scope: d2_2? = composerImpl.t()
            if (scope != null) {
                scope.d = q1.b_2(
                    currentModifier, currentState, currentPadding, currentReversed, currentArrangement,
                    currentAlignment, currentFling, currentEnabled, content, changed, defaults, 1
                )
            }
        }

        @JvmStatic
        fun d(): wn.g0_2 {
            return wn.g0_2(true, 8)
        }

        /**
         * This packs two floats bit for bit into one Long, x in the high 32 bits and y in the low
         * 32. For example, e(1f, 2f) is 0x3F80000040000000.
         */
        @JvmStatic
        fun e(xVal: Float, yVal: Float): Long {
            // The mask is needed because a negative y has its sign bit set. Without the mask,
            // toLong would sign-extend it and fill the x half with ones.
            return (java.lang.Float.floatToRawIntBits(xVal).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(yVal).toLong() and 0xffffffffL)
        }

        /**
         * This appends "Name{hex identity hash}". An anonymous class has an empty simple name, so
         * its full name after the last dot is used, such as "Outer$1".
         */
        @JvmStatic
        fun g(sb: StringBuilder, objectValue: Any?) {
            if (objectValue == null) {
                sb.append("null")
            } else {
                var name = objectValue.javaClass.getSimpleName()
                if (name.length <= 0) {
                    name = objectValue.javaClass.getName()
                    val start = name.lastIndexOf('.')
                    if (start > 0) {
                        name = name.substring(start + 1)
                    }
                }

                sb.append(name)
                    .append('{')
                    .append(
                        Integer.toHexString(
                            System.identityHashCode(
                                objectValue
                            )
                        )
                    )
            }
        }

        @JvmStatic
        fun h() {
            gi.a_2.y("Not in application's main thread", v())
        }

        /**
         * For example, i(5, 0, 3) is 3 and i(-2, 0, 3) is 0. When min is greater than max, the
         * result is always min or max.
         */
        @JvmStatic
        fun i(element: Int, min: Int, max: Int): Int {
            if (element < min) return min
            return if (element > max) max else element
        }

        /**
         * The result is null when lensFacing is null, when ids "0" and "1" are not both listed, or
         * when the camera checked below does not report the facing being tested. cameraIds is
         * required whenever lensFacing is given.
         */
        @JvmStatic
        @Throws(CameraAccessExceptionCompat::class)
        fun l(
            cameraManagerCompat: w.y_2?,
            lensFacing: Int?,
            cameraIds: List<String>?
        ): String? {
            var cameraId: String? = null
            if (lensFacing == null) {
                return null
            }
            val hasTwoLenses =
                cameraIds!!.contains("0") && cameraIds.contains("1")
            if (hasTwoLenses) {
                if (lensFacing == 1) {
                    val characteristics = cameraManagerCompat!!.b("0")
                    val facing =
                        characteristics.a(CameraCharacteristics.LENS_FACING) as Int
                    if (facing == 1) {
                        cameraId = "1"
                    }
                } else if (lensFacing == 0) {
                    val characteristics = cameraManagerCompat!!.b("1")
                    val facing =
                        characteristics.a(CameraCharacteristics.LENS_FACING) as Int
                    if (facing == 0) {
                        cameraId = "0"
                    }
                }
            }
            return cameraId
        }

        /**
         * This returns the first range opened by tag1 or tag2 at or after begin, or null. Both
         * tags must be non-empty. When the two tags start with the same character, only tag1 is
         * tried.
         */
        @JvmStatic
        fun m(begin: Int, text: String, tag1: String, tag2: String): l7.a_2? {
            val endTag1 = tag1.length
            val endTag2 = tag2.length
            var prevChar = '\u0000'
            val char1 = tag1[0]
            val char2 = tag2[0]
            val endText = text.length
            for (i in begin until endText) {
                val c = text[i]
                // In a run of one repeated character, only the first position is tried as a tag
                // start. In "***x**", the '*' at index 1 and 2 is never tried.
                if (c != prevChar) {
                    if (c == char1) {
                        val match =
                            x(
                                i,
                                endText,
                                endTag1,
                                text,
                                tag1,
                            )
                        if (match != null) return match
                    } else if (c == char2) {
                        val match =
                            x(
                                i,
                                endText,
                                endTag2,
                                text,
                                tag2,
                            )
                        if (match != null) return match
                    }
                    prevChar = c
                }
            }
            return null
        }

        @JvmStatic
        fun n(): hk.h_2 {
            return hk.h_2.c()
        }

        /**
         * This returns the "_data" column of the first matching row. It returns null when the uri
         * is null, when there is no row, or when the query fails, since every exception is caught
         * here.
         */
        @JvmStatic
        fun o(
            context: Context,
            uri: Uri?,
            selection: String?,
            arg: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor =
                    context.getContentResolver()
                        .query(uri!!, projection, selection, arg, null)

                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    val result: String? =
                        cursor.getString(index)
                    return result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * Below API 31 this always returns 0.
         */
        @JvmStatic
        fun p(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return n5.e_2.b(edgeEffect)
            }
            return 0.0f
        }

        @JvmStatic
        fun q(lcOwner: f0_2): n6.f_2 {
            return n6.f_2(lcOwner, (lcOwner as e2_2).u())
        }

        /**
         * Several threads may race to create the scope. Only the caller whose compareAndSet
         * succeeds launches z_2 and returns its new scope. A losing scope is dropped without
         * launching anything, and the outer loop then returns the stored winner.
         */
        @JvmStatic
        fun r(lifecycleOwner: f0_2): a0_2 {
            val lifecycle = lifecycleOwner.lifecycle
            while (true) {
                val existing = lifecycle.a.get() as a0_2?
                if (existing != null) {
                    return existing
                }

                val newScope = a0_2(
                    lifecycle,
                    SupervisorJob().plus(Dispatchers.Main.immediate),
                )

                val scopeRef = lifecycle.a
                // This inner loop only retries while the slot is still null. Once another thread
                // has stored a scope, it exits and the outer loop reads that scope.
                do {
                    if (scopeRef.compareAndSet(null, newScope)) {
                        @Suppress("UNCHECKED_CAST")
                        newScope.launch(
                            Dispatchers.Main.immediate,
                            block = z_2(newScope, null) as suspend CoroutineScope.() -> Unit,
                        )
                        return newScope
                    }
                } while (scopeRef.get() == null)
            }
        }

        /**
         * This tries several ways to get a file path, in order, and copies the content into the
         * cache directory when none gives one. The uri must have a scheme whenever it is not a
         * document uri.
         */
        @JvmStatic
        fun s(context: Context, uri: Uri): String? {

            var path: String? = null
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val authority = uri.getAuthority()

                if (authority == "com.android.externalstorage.documents") {
                    val docId = DocumentsContract.getDocumentId(uri)

                    val type = Regex(":").split(docId, 0)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // A docId of "primary:DCIM/a.jpg" gives "<external storage>/DCIM/a.jpg".
                    // "primary" alone gives "<external storage>/".
                    if ("primary".equals(type[0], ignoreCase = true)) {
                        path =
                            if (type.size > 1) {
                                Environment.getExternalStorageDirectory()
                                    .toString() + "/" + type[1]
                            } else {
                                Environment.getExternalStorageDirectory()
                                    .toString() + "/"
                            }

                    } else {
                        path =
                            "storage/" + docId.replace(":", "/")
                        if (!File(
                                path,
                            )
                                .exists()
                        ) {
                            // This fallback needs a part after the colon in docId.
                            path = "/storage/sdcard/" + type[1]
                        }

                    }
                } else if (authority == "com.android.providers.downloads.documents") {

                    var name: String? = null
                    val column = "_display_name"
                    val projection = arrayOf(column)
                    var cursor: Cursor? = null
                    try {
                        cursor =
                            context.getContentResolver()
                                .query(uri, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            name =
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        column
                                    )
                                )
                        }
                    } finally {
                        cursor?.close()
                    }
                    if (name != null) {
                        val downloadPath =
                            Environment.getExternalStorageDirectory()
                                .toString() +
                                    "/Download/" +
                                    name

                        if (File(
                                downloadPath,
                            )
                                .exists()
                        ) {
                            return downloadPath
                        }
                    }

                    // The download's display name is checked under Download first. Failing that,
                    // the part after a colon is taken as the numeric id, so "x:42" gives 42.
                    var id =
                        DocumentsContract.getDocumentId(uri)

                    if (id.contains(":")) {
                        id = id.split(":")[1]
                    }

                    val contentUri =
                        Uri.parse(
                            "content://downloads/public_downloads",
                        )

                    val contentUriPrefixesToTry =
                        ContentUris.withAppendedId(
                            contentUri,
                            java.lang.Long.valueOf(id)
                        )

                    path =
                        o(
                            context,
                            contentUriPrefixesToTry,
                            null,
                            null,
                        )
                } else if (authority == "com.android.providers.media.documents") {
                    val docId = DocumentsContract.getDocumentId(uri)

                    // A docId of "image:15" queries the image collection with _id=15.
                    val split = Regex(":").split(docId, 0)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val type = split[0]

                    var contentUri: Uri? = null

                    if ("image" == type) {
                        contentUri =
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri =
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri =
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    // For a type other than image, video or audio, contentUri stays null. o then
                    // returns null, and the cache copy below is used.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    path =
                        o(
                            context,
                            contentUri,
                            selection,
                            selectionArgs,
                        )
                }
            } else if ("content".equals(
                    uri.getScheme()!!,
                    ignoreCase = true,
                )
            ) {
                // For this authority, the last path segment itself is used as the path.
                if (uri.getAuthority() == "com.google.android.apps.photos.content") {
                    path = uri.getLastPathSegment()
                } else {
                    path =
                        o(
                            context,
                            uri,
                            null,
                            null,
                        )
                }
            } else if ("file".equals(
                    uri.getScheme()!!,
                    ignoreCase = true,
                )
            ) {
                path = uri.getPath()
            }

            // Fall back to copying the content into the cache directory.
            if (path == null) {
                var `is`: InputStream? = null
                var out: OutputStream? = null
                var file: File? = null
                var copied = false
                try {
                    val newName = e6.k1_2.x(uri)
                    `is` =
                        context.getContentResolver()
                            .openInputStream(uri)
                    file =
                        e6.k1_2
                            .y(
                                context.getCacheDir(),
                                newName,
                            )
                    if (file != null) {
                        out = FileOutputStream(file)
                        if (`is` != null) {
                            `is`.copyTo(out, 4096)
                            copied = true
                        }
                    }
                } catch (e: IOException) {
                } finally {
                    try {
                        `is`?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        out?.close()
                    } catch (e: IOException) {
                        copied = false
                    }
                }
                // copied is set only after the whole copy finishes and is reset if closing the
                // output fails. A partly written file is therefore never returned, and file is
                // non-null whenever copied is true.
                if (copied) {
                    path = file!!.getPath()
                }
            }

            return path
        }

        @JvmStatic
        fun t(layout: v3.e_2): Boolean {
            val textLength = layout.e.length
            val spanList: List<*>? = layout.M
            if (spanList != null) {
                val spanCount = spanList.size

                for (index in 0 until spanCount) {
                    val span = spanList.get(index) as v3.d_2
                    if (span.a is v3.k_2 && v3.f_2.c(
                            0,
                            textLength,
                            span.b,
                            span.c,
                        )
                    ) {
                        return true
                    }
                }

            }
            return false
        }

        @JvmStatic
        fun u(context: Context): Boolean {
            b0.d_2.v(
                context,
                gn.a_2::class.java,
            )
            val flagSet = t1_2.s0
            // At most one binding of the flag is allowed. With none, the result is true.
            hk.b_2.g(flagSet.Z <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flagSet.isEmpty()) {
                return true
            }
            return (flagSet.m_3() as bk.a_2).next() as Boolean
        }

        /**
         * This matches tag at from, then looks for the closing tag. It returns null unless at
         * least one character follows the opening tag and at least one character lies between the
         * opening and closing tags.
         */
        @JvmStatic
        fun x(
            from: Int,
            endText: Int,
            endTag: Int,
            text: String,
            tag: String
        ): l7.a_2? {
            val afterTag = from + endTag
            if (afterTag < endText) {
                for (offset in 1 until endTag) {
                    if (text[from + offset] != tag[offset]) return null
                }

                val closing = text.indexOf(tag, afterTag)
                // closing is never below afterTag, so the > test rejects an empty pair. For
                // example, in "a**b**" with from 1 and tag "**", closing is 4 and 4 - 1 > 2,
                // giving the range 1 to 6.
                return if (closing > -1 && closing - from > endTag) {
                    l7.a_2(tag, from, closing + endTag)
                } else {
                    null
                }
            } else {
                return null
            }
        }

        /**
         * A NaN alpha, or one of 1 or more, leaves color as it is. Otherwise the component read by
         * v2.v_2.c is scaled, so an alpha of 0.5 halves it.
         */
        @JvmStatic
        fun y(alpha: Float, color: Long): Long {
            if (!java.lang.Float.isNaN(alpha) && alpha < 1.0f) {
                return v2.v_2.b(
                    color,
                    v2.v_2.c(color) * alpha,
                )
            } else {
                return color
            }
        }

        @JvmStatic
        fun z(edgeEffect: EdgeEffect, distance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return n5.e_2.c(
                    edgeEffect,
                    distance,
                    displacement,
                )
            }
            // Before API 31, the whole distance is reported back as consumed.
            n5.d_2.a(edgeEffect, distance, displacement)
            return distance
        }
    }
}
