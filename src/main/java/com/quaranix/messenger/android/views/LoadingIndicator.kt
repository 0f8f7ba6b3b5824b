package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.quaranix.geiger.engage.android.R
import app.util.dp

class LoadingIndicator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    /**
     * Setting the same value returns early, so the spin animation never restarts.
     */
    var visible = false
        set(value) {
            if (value == field) return
            field = value
            visibility = if (value) View.VISIBLE else View.GONE
            if (field) {
                // One full turn about the view's centre (0.5 of its width and height), lasting one
                // second and repeating until hidden.
                val rotate = RotateAnimation(
                    0F,
                    360F,
                    Animation.RELATIVE_TO_SELF,
                    0.5F,
                    Animation.RELATIVE_TO_SELF,
                    0.5F
                )

                rotate.duration = 1000
                rotate.repeatCount = Animation.INFINITE
                startAnimation(rotate)

            } else {
                clearAnimation()
            }
        }

    init {
        visibility = View.GONE
        setImageResource(R.drawable.spinner)
        val sizeFactor = 18
        val size = sizeFactor.dp
        // Keeps any existing params and sets them to 18 dp square; otherwise creates new ones of
        // that size.
        layoutParams = layoutParams?.apply {
            width = size
            height = size
        } ?: ViewGroup.LayoutParams(size, size)
    }
}
