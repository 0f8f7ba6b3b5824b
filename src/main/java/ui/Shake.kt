package ui

import android.animation.ObjectAnimator
import android.view.View

/** Shakes the view sideways (the password screen's wrong-input cue). */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500L)
        .start()
}
