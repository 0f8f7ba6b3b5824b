/*
 * Adapts an Android Drawable to a Compose Painter. Two Compose state fields bridge the drawable's
 * own invalidation into Compose: the drawable calls back into invalidateDrawable, which refreshes
 * the intrinsic size and bumps a tick that onDraw reads, so the draw is redone. Remembering
 * attaches the callback, makes the drawable visible and starts any animation. Forgetting or
 * abandoning stops it and detaches the callback. Scheduling requests from the drawable are posted
 * on a main-looper Handler.
 */
package app.ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] and supports [Animatable] drawables.
 */
internal class DrawablePainter(
  val drawable: Drawable,
) : Painter(), RememberObserver {
  /**
   * Its value carries no meaning; only the change is used, to trigger a redraw.
   */
  private var drawInvalidateTick by mutableStateOf(0)
  /**
   * Snapshot state, so anything reading intrinsicSize is updated when the drawable reports a new
   * size.
   */
  private var drawableIntrinsicSize by mutableStateOf(drawable.intrinsicSize)
  /**
   * Created on first use in onRemembered; an existing drawable callback is reused instead of a new
   * DrawableCallback.
   */
  private val callback by lazy {
    drawable.callback ?: DrawableCallback(this)
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // Compose alpha 0..1 maps to 0..255, e.g. 0.5 gives 127.5, which rounds to 128; out-of-range
    // input is clamped.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0..255)
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    // A null filter clears any filter on the drawable.
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    // Translates the Compose enum to the android.util.LayoutDirection int constants the drawable
    // expects.
    val directionInt =
      when (layoutDirection) {
        LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
        LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
      }
    drawable.layoutDirection = directionInt
    return true
  }

  override val intrinsicSize: Size get() = drawableIntrinsicSize

  init {
    // Update the drawable's bounds to match the intrinsic size so that the drawable doesn't draw
    // outside its 'known' bounds.
    if (drawable.hasIntrinsicSize) {
      // For example, a 48x24 drawable gets bounds 0,0,48,24; drawables without an intrinsic size
      // keep their bounds until the first draw.
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override fun onRemembered() {
    // Attached before setVisible and start so that invalidations and scheduling they trigger
    // already reach a callback.
    drawable.callback = callback
    // restart = true asks animated drawables to begin again from their start.
    drawable.setVisible(/* visible = */ true, /* restart = */ true)
    (drawable as? Animatable)?.start()
  }

  /**
   * Forgetting and abandoning do the same cleanup.
   */
  override fun onForgotten() {
    onAbandoned()
  }

  override fun onAbandoned() {
    stop()
  }

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // Reading this ensures that we invalidate when invalidateTick changes
      drawInvalidateTick

      // Draw size is rounded to whole pixels, e.g. 100.6 x 50.4 becomes bounds 0,0,101,50,
      // replacing the bounds set in init.
      val intWidth = size.width.roundToInt()
      val intHeight = size.height.roundToInt()
      drawable.setBounds(0, 0, intWidth, intHeight)
      try {
        // Restored in finally so canvas changes made by the drawable don't leak, even if draw
        // throws.
        canvas.save()
        drawable.draw(canvas.nativeCanvas)
      } finally {
        canvas.restore()
      }
    }
  }

  private fun invalidateDrawable(d: Drawable) {
    // Identity check: invalidations for any other drawable are ignored.
    if (d !== drawable) return

    // Track the Drawable's intrinsic size
    drawableIntrinsicSize = drawable.intrinsicSize

    // Invalidate our draw state
    drawInvalidateTick++
  }

  /**
   * Stops any animation and detaches the drawable from this painter.
   */
  private fun stop() {
    (drawable as? Animatable)?.stop()
    // Hidden without restart, then detached; the callback is cleared even when it was the
    // drawable's own pre-existing one.
    drawable.setVisible(/* visible = */ false, /* restart = */ false)
    drawable.callback = null
  }

  /**
   * Forwards the drawable's invalidations to the painter and its scheduling to the main thread.
   */
  private class DrawableCallback(
    val painter: DrawablePainter
  ): Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        painter.invalidateDrawable(who)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // `when` is passed as is to postAtTime, whose times use the uptime clock.
        MainHandlerProvider()().postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        MainHandlerProvider()().removeCallbacks(what)
    }
  }
}

/**
 * A negative width or height means no intrinsic size; zero still counts as having one.
 */
private val Drawable.hasIntrinsicSize: Boolean
  get() = intrinsicWidth >= 0 && intrinsicHeight >= 0

// Unspecified when the drawable reports no intrinsic width or height.
private val Drawable.intrinsicSize: Size
  get() = if (hasIntrinsicSize) {
    Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
  } else {
    // Unspecified tells Compose layout that this painter has no preferred size.
    Size.Unspecified
  }
