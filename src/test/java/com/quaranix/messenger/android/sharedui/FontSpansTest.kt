package com.quaranix.messenger.android.sharedui

import android.text.TextPaint
import app.fonts.SemiboldFontSpan
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The app's font spans put its own font files on the text they cover. */
// The plain Application until the app's own is in the build.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FontSpansTest {

    @Test
    fun semiboldSpanPutsTheAppFontOnDrawingAndMeasuring() {
        val span = SemiboldFontSpan(RuntimeEnvironment.getApplication())
        val draw = TextPaint()
        val measure = TextPaint()
        span.updateDrawState(draw)
        span.updateMeasureState(measure)
        assertNotNull(draw.typeface)
        assertTrue(draw.typeface === measure.typeface)
    }
}
