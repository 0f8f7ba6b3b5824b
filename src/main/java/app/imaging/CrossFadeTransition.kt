/*
 * Fades a newly loaded drawable into an ImageView over durationMs, which defaults to 400.
 * createMapper picks this fade for freshly fetched data and a no-op mapper for memory-cache hits,
 * and isCacheable performs the fade on the target's view.
 */
package app.imaging

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.ImageView
import app.drawable.CrossfadeDrawable
import app.load.DataSource
import coil.mapper.Mapper
import coil.mapper.MapperFactory
import coil.mapper.NullMapper
import app.mapper.TargetAdapter
import app.target.ImageViewTarget

class CrossFadeTransition @JvmOverloads constructor(private val durationMs: Float = 400f) :
    MapperFactory<Drawable>,
    Mapper<Drawable> {

  /**
   * Requires an ImageViewTarget over an ImageView, otherwise the casts throw; a view with no
   * drawable fades from transparent.
   */
  override fun isCacheable(current: Drawable, adapter: TargetAdapter): Boolean {
    val transitionTarget: ImageViewTarget = adapter as ImageViewTarget
    val view: ImageView = transitionTarget.view as ImageView
    var start: Drawable? = (transitionTarget.view as ImageView).drawable
    if (start == null) {
      start = ColorDrawable(Color.TRANSPARENT)
    }
    val crossfadeDrawable =
        CrossfadeDrawable(
            start = start,
            end = current,
            crossfadeEnabled = false,
        )
    // The callbacks are set before the fade is enabled, so both drawables send invalidations to
    // the crossfade, which then runs from the current uptime clock.
    start.callback = crossfadeDrawable
    current.callback = crossfadeDrawable
    crossfadeDrawable.crossfadeEnabled = true
    crossfadeDrawable.duration = durationMs
    crossfadeDrawable.isRunning = true
    crossfadeDrawable.startTimeMillis = SystemClock.uptimeMillis()
    crossfadeDrawable.invalidateSelf()
    view.setImageDrawable(crossfadeDrawable)

    return true
  }

  override fun createMapper(dataSource: DataSource): Mapper<Drawable> {
    val transition: Mapper<Drawable>
    if (dataSource == DataSource.MEMORY_CACHE) {
      transition = NullMapper.get()
    } else {
      transition = CrossFadeTransition(durationMs)
    }
    return transition
  }

  /**
   * Wraps cornerSize with this duration unless it already is a MoreOptionsCallback, which passes
   * through unchanged.
   */
  fun wrapTransition(cornerSize: CornerSize?): CornerSize {
    return (if (cornerSize !is MoreOptionsCallback)
        OffsetCornerSize(durationMs, cornerSize)
    else
        cornerSize)
  }
}
