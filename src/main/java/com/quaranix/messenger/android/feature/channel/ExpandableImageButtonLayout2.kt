/*
 * Shows an expand button plus attachment, camera and gallery buttons, forwards clicks on the last
 * three to replaceable handler lambdas, and animates all four between two ExpandableLayoutState
 * values. animateToState starts a width animation on the layout and staggered per-button
 * animations, fades the expand button, and stores the combined AnimationSet in expandSet, which
 * blocks further calls while non-null. The state is written to and read back from the
 * instance-state container under a fixed id.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import app.channel.ui.ExpandAnimationListener
import app.channel.ui.ExpandableLayoutState
import app.channel.ui.SlideTransition2
import app.databinding.ViewCustomExpandableImageButtonBinding
import util.ExpandAnimation
import com.quaranix.geiger.engage.android.R

/**
 * LinearLayout with an expand button and the attachment, camera and gallery buttons,
 * which are animated in and out together.
 */
class ExpandableImageButtonLayout2 @Suppress("UNUSED_PARAMETER")
constructor(context: Context, set: AttributeSet?) : LinearLayout(context, set, 0, 0),
        View.OnClickListener {

    val binding: ViewCustomExpandableImageButtonBinding =
            ViewCustomExpandableImageButtonBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField val imageButtons = ArrayList<ImageButton>()
    private val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
        duration = 250L
        startOffset = 125L
    }
    private val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out).apply {
        duration = 250L
    }

    @JvmField var expandedState: ExpandableLayoutState = SlideTransition2.SLIDE_LEFT
    @JvmField var expandSet: AnimationSet? = null
    var savedWidth = 0
    var savedHeight = 0

    /**
     * Default to no-ops, so a click does nothing until the host assigns a handler.
     */
    var chooseFromGalleryClickHandler = {}
    var chooseFromFilesClickHandler = {}
    var takePictureHandler = {}

    init {
        // Listeners and the button list are only set up outside the layout editor preview.
        if(!isInEditMode) {
            binding.expandButton.setOnClickListener(this)
            binding.attachmentButton.setOnClickListener(this)
            binding.cameraButton.setOnClickListener(this)
            binding.galleryButton.setOnClickListener(this)

            // set underlying image buttons
            imageButtons.add(binding.expandButton)
            imageButtons.add(binding.attachmentButton)
            imageButtons.add(binding.cameraButton)
            imageButtons.add(binding.galleryButton)

            animateToState(expandedState)

            viewTreeObserver.addOnGlobalLayoutListener {
                // Runs the current state's callback on every layout pass; the result is not used
                // here.
                expandedState.callback(this)
            }
        }
    }


    fun animateToState(newState: ExpandableLayoutState) {
        if (newState == expandedState) return
        if (expandSet != null) return

        //save the current size of this layout
        val savedHeight = layoutParams.height
        val savedWidth = layoutParams.width

        //create an AnimationSet to run both animations at the same time
        val set = AnimationSet(true).apply {
            duration = 250L
        }

        // The callback result must be an Int at runtime; any other type makes the cast throw
        // ClassCastException.
        val setAnimation = ExpandAnimation(
                this,
                savedHeight,
                savedHeight,
                savedWidth,
                newState.callback.invoke(this) as Int
        ).apply {
            duration = 250L
        }
        set.addAnimation(setAnimation)
        set.addAnimation(fadeInAnimation)
        set.addAnimation(fadeOutAnimation)
        setAnimation.setAnimationListener(
                ExpandAnimationListener(this, newState, 1)
        )
        // Only the width animation is started on this view; the set is kept in expandSet.
        startAnimation(setAnimation)

        imageButtons.forEachIndexed { index, button ->
            val animation = AnimationUtils.loadAnimation(context, newState.index).apply {
                duration = 250L
                // With four buttons the offsets are 0, 50, 100 and 150 ms for SLIDE_LEFT, and 150,
                // 100, 50 and 0 ms for any other state.
                startOffset = if (newState == SlideTransition2.SLIDE_LEFT) {
                    index * 250L / 5
                } else {
                    (imageButtons.size - index - 1) * 250L / 5
                }
            }

            set.addAnimation(animation)
            button.startAnimation(animation)
        }

        // The expand button fades out when moving to SLIDE_LEFT and fades in for any other state.
        binding.expandButton.startAnimation(
                if (newState == SlideTransition2.SLIDE_LEFT) fadeOutAnimation else fadeInAnimation
        )
        expandSet = set
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)
        val savedState = container?.get(R.id.channel_activity_image_buttons_state) as ExpandableLayoutState
        if (expandedState != savedState) {
            // trigger animation to end state
            animateToState(savedState)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchSaveInstanceState(container)
        // Unlike the restore path, a null container is skipped by the safe call.
        container?.append(R.id.channel_activity_image_buttons_state, expandedState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The expand button only requests SLIDE_LEFT; animateToState ignores it when that is
            // already the state or an animation set has been stored.
            R.id.expandButton -> { animateToState(SlideTransition2.SLIDE_LEFT) }
            R.id.cameraButton -> { takePictureHandler() }
            R.id.attachmentButton -> { chooseFromFilesClickHandler() }
            R.id.galleryButton -> { chooseFromGalleryClickHandler() }
        }
    }
}
