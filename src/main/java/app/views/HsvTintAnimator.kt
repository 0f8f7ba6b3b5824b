/*
 * Tints an image button along an HSV path while a ValueAnimator runs. On each frame it
 * interpolates hue, saturation and value linearly between startHsv and endHsv, writes them into
 * the shared hsv array and sets the resulting colour as the button's tint.
 */
package app.views

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageButton
import android.widget.ImageView

class HsvTintAnimator(
    private val hsv: FloatArray,
    private val startHsv: FloatArray,
    private val endHsv: FloatArray,
    imageButton: ImageButton) : ValueAnimator.AnimatorUpdateListener {

    private val imageView: ImageView = imageButton
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, a hue from 0 to 240 at fraction 0.5 gives 120. The hue moves straight
        // between its two ends and never wraps past 360.
        hsv[0] = (endHsv[0] - startHsv[0]) * animation.animatedFraction + startHsv[0]
        hsv[1] = (endHsv[1] - startHsv[1]) * animation.animatedFraction + startHsv[1]
        hsv[2] = (endHsv[2] - startHsv[2]) * animation.animatedFraction + startHsv[2]
        val tintColor = Color.HSVToColor(hsv)
        val tint = ColorStateList.valueOf(tintColor)
        imageView.imageTintList = tint
    }

}
