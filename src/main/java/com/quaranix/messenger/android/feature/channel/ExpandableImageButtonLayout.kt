/*
 * Hosts a row of image buttons inflated from a view binding and animates the row between two
 * ExpandableLayoutState values. animateToState starts a width animation on the layout, staggered
 * animations on each entry of imageButtons and a fade on the third button, then keeps the combined
 * AnimationSet in expandSet, which blocks later calls while it is non-null. The current state's
 * callback runs on every layout pass and also supplies the target width. The state is saved to the
 * instance-state container under a fixed id, and a restored state that differs from the current
 * one is animated to.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import app.viewbinding.ViewBindingCache
import androidx.constraintlayout.widget.ConstraintLayout
import app.channel.ui.ExpandAnimationListener
import app.channel.ui.ExpandableLayoutState
import app.channel.ui.ImageButtonState
import app.databinding.ChatImageButtonsBinding
import util.ExpandAnimation
import app.views.ViewUtils.dpToPx
import com.quaranix.geiger.engage.android.R

/**
 * FrameLayout that animates between two states, controlled by [ImageButtonState].
 */
class ExpandableImageButtonLayout @Suppress("UNUSED_PARAMETER")
constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    // the binding is created through its generated static inflate method
    @JvmField val binding: ChatImageButtonsBinding = run {
        // The static inflate method is looked up by reflection and called with a null receiver;
        // the three-parameter form also gets true to attach to this layout, while the
        // two-parameter form only receives the parent.
        val inflater = LayoutInflater.from(getContext())
        val inflateMethod = ViewBindingCache.getInflateMethod(ChatImageButtonsBinding::class.java)
        val inflated = if (inflateMethod.parameterTypes.size == 3) {
            inflateMethod.invoke(null, inflater, this, true)
        } else {
            inflateMethod.invoke(null, inflater, this)
        }
        inflated as ChatImageButtonsBinding
    }
    @JvmField val imageButtons = ArrayList<ImageButton>()
    /**
     * Fade-in waits 125 ms, half of its 250 ms duration, so it starts midway through the other
     * animations.
     */
    private val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
        duration = 250L
        startOffset = 125L
    }

    private val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out).apply {
        duration = 250L
    }

    @JvmField var expandedState: ExpandableLayoutState = ImageButtonState.FLOW_OUT_RIGHT
    /**
     * A non-null value marks an animation as started; animateToState returns early while it is
     * set.
     */
    @JvmField var expandSet: AnimationSet? = null
    // ChannelActivity sets the first state and fills the option buttons under these names.
    var state: ExpandableLayoutState
        get() = expandedState
        set(value) { expandedState = value }
    val optionButtons: ArrayList<ImageButton> get() = imageButtons

    init {
        // Only when starting in FLOW_IN_LEFT is each button's start margin reduced by 36 dp,
        // converted to pixels.
        if (expandedState == ImageButtonState.FLOW_IN_LEFT) {
            imageButtons.forEach {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart -= dpToPx(36)
            }
        }

        // Runs the current state's callback on each global layout pass; its return value is
        // ignored here.
        viewTreeObserver.addOnGlobalLayoutListener {
            expandedState.callback(this)
        }
    }

    fun animateToState(newState: ExpandableLayoutState) {
        if (newState == expandedState) return
        if (expandSet != null) return

        val savedHeight = layoutParams.height
        val savedWidth = layoutParams.width

        val set = AnimationSet(true).apply {
            duration = 250L
        }
        // The current height is passed twice, followed by the current width and the new state's
        // callback result, which may be any Number and is converted to Int.
        val setAnimation = ExpandAnimation(
            this,
            savedHeight,
            savedHeight,
            savedWidth,
            (newState.callback.invoke(this) as Number).toInt()
        ).apply {
            duration = 250L
        }
        set.addAnimation(setAnimation)
        set.addAnimation(fadeInAnimation)
        set.addAnimation(fadeOutAnimation)
        setAnimation.setAnimationListener(
            ExpandAnimationListener(this, newState, 0)
        )
        // Only the width animation is started on this view; the set itself is just collected and
        // stored.
        startAnimation(setAnimation)

        val animations = imageButtons.mapIndexed { index, button ->
            val animation = AnimationUtils.loadAnimation(context, newState.index).apply {
                duration = 250L
                // Delays step by 250 / 5 = 50 ms: for FLOW_IN_LEFT button 0 starts at 0 and button
                // 2 at 100 ms; otherwise the order reverses, so with four buttons button 0 waits
                // 150 ms and button 3 starts at once.
                startOffset = if (newState == ImageButtonState.FLOW_IN_LEFT) {
                    index * 250L / 5
                } else {
                    (imageButtons.size - index - 1) * 250L / 5
                }
            }

            set.addAnimation(animation)
            button.startAnimation(animation)
            button
        }

        binding.thirdButton.startAnimation(
            if (newState == ImageButtonState.FLOW_IN_LEFT) fadeOutAnimation else fadeInAnimation
        )
        expandSet = set
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)
        // Expects the value written by dispatchSaveInstanceState under the same id.
        val savedState = container?.get(R.id.channel_activity_image_buttons_state) as ExpandableLayoutState
        if (expandedState != savedState) {
            // trigger animation to end state
            animateToState(savedState)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchSaveInstanceState(container)
        // A null container throws here because of the non-null assertion.
        container!!.append(R.id.channel_activity_image_buttons_state, expandedState)
    }
}
