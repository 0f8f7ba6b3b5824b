/*
 * Shows one event's details and styles its reply button. onCreate wires up the toolbar's
 * navigation click, the white back icon, the app bar offset listener and the window insets. It
 * then observes the view model's loading and error values, logs the visit on an IO coroutine and
 * tracks the screen. setupReplyButton sets the button's text, colors and background from the
 * event's status and two flags, then hands clicks to EventAttendClickListener. That listener gets
 * this activity as its host, which is how its dimming is later removed through
 * removeForegroundDimming.
 */
package com.quaranix.messenger.android.feature.events

import app.event.trackEventVisit
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import allapps.FunctionObserver
import allapps.GeneratedActivityBase
import by.kirich1409.viewbindingdelegate.viewBinding
import app.content.Event
import app.event.EventAttendClickListener
import app.event.EventDetailHost
import app.event.EventDetailsBinder
import app.event.EventDetailsCallback
import app.event.EventDetailsClickListener
import app.event.EventDetailsPagerAdapter
import app.event.ToolbarOffsetListener
import image.loader.ContactImageLoader
import app.views.setVisible
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityEventDetailsBinding
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventDetailsActivity : GeneratedActivityBase(R.layout.activity_event_details, 11), EventDetailHost {

    lateinit var imageLoader: ContactImageLoader

    lateinit var detailsBinder: EventDetailsBinder

    var statusChanged = false

    val viewModel: EventDetailViewModel by viewModels()

    val binding: ActivityEventDetailsBinding by viewBinding(ActivityEventDetailsBinding::bind)

    /** Whether the app bar is collapsed (ToolbarOffsetListener restyles only when it flips). */
    var hasLoaded = false

    var eventTabAdapter: EventDetailsPagerAdapter? = null

    // The collapsed app bar gets the light status bar, as the contact details screen does.
    fun onToolbarCollapsed() = applyLightStatusBar()

    fun onToolbarExpanded() = clearLightStatusBar()

    /** Clears the dimming EventAttendClickListener put over the layout when it opened the sheet. */
    override fun removeForegroundDimming() {
        binding.eventDetailLayout.foreground = null
    }

    /**
     * The result has three cases: a flag is set and the event is ATTENDING; a flag is set and the
     * event has another status; or neither flag is set, where only the check after this block
     * applies.
     */
    fun setupReplyButton(
        button: AppCompatButton,
        attachToEnd: Boolean,
        showEventStatus: Boolean,
        event: Event
    ) {

        val drawable: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.bordered_background_reply_button)

        // For example, with attachToEnd false, showEventStatus true and status ATTENDING, the
        // button stays enabled, shows the repository's label for that status and gets grey text.
        // With the same flags and any other status, it is disabled and shows seatsTakenLabel.
        if (attachToEnd || showEventStatus) {

            if (event.status == EventStatus.ATTENDING) {

                button.isEnabled = true

                button.text = viewModel.eventRepository.statusLabel(event.status)
                button.setBackgroundDrawable(drawable)

                if (showEventStatus) {

                    button.setTextColor(button.resources.getColor(R.color.disabled_button_text))

                } else {

                    button.setTextColor(Color.BLACK)

                }
            } else {

                button.isEnabled = false

                button.text = viewModel.seatsTakenLabel

                button.setTextColor(button.resources.getColor(R.color.disabled_button_text))

                button.setBackgroundColor(button.resources.getColor(R.color.disabled_button_background))
                button.setBackgroundDrawable(drawable)

            }
        }

        // This check runs only when both flags are false, so it never changes the styling set
        // above. A button whose current text is not the reply label gets black text and the
        // bordered background, and one still showing the reply label is left as it is.
        if (button.text != viewModel.replyLabel && !showEventStatus && !attachToEnd) {

            button.setTextColor(Color.BLACK)
            button.setBackgroundDrawable(drawable)

        }

        // The listener receives the same flags and event, so a click is handled in the same mode
        // the button was styled for.
        button.setOnClickListener(
            EventAttendClickListener(
                attachToEnd,
                event,
                showEventStatus,
                this,
                button
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener(EventDetailsClickListener(this, 0))
        val navigationIcon = toolbar.navigationIcon
        if (navigationIcon != null) {
            navigationIcon.setTint(ContextCompat.getColor(this, R.color.white))
        }
        setSupportActionBar(binding.toolbar)
        // The offset listener calls onToolbarCollapsed or onToolbarExpanded, which switch the
        // status bar style, and it uses hasLoaded to react only when the collapsed state flips.
        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this, 0))
        windowInsetsHelper().setUp()
        val layout: ConstraintLayout = binding.eventDetailLayout
        layout.setVisible(true)
        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active and are removed when it is destroyed.
        viewModel.isLoading.observe(this, FunctionObserver(27, EventDetailsCallback(this, 0)))
        viewModel.errorMessage.observe(this, FunctionObserver(27, EventDetailsCallback(this, 1)))
        val model = viewModel
        // Visit tracking runs on Dispatchers.IO inside viewModelScope. This keeps it off the main
        // thread, and it is cancelled if the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) {
            trackEventVisit(model)
        }
        viewModel.mixpanelManager.trackScreen("Event")
    }
}
