/*
 * Opens the event detail sheet for one event on click, unless the event is past or a required
 * attending status is missing. The hosting EventDetailsActivity becomes the sheet's listener, and
 * its detail layout gets a dimming foreground.
 */
package app.event

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.content.Event
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.io.model.EventStatus

class EventAttendClickListener(
    private val requiredStatus: Boolean ,
    private val event : Event,
    private val isPast:Boolean,
    private val context: EventDetailsActivity,
    private val btn: AppCompatButton
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With requiredStatus false, any non-past event opens the sheet. With it true, only an
        // ATTENDING event does, and a past event never opens it.
        if ((!requiredStatus || event.status == EventStatus.ATTENDING)&& !isPast) {

            //open the event detail sheet
            val sheet = EventDetailSheet.newInstance(event)
            sheet.setListener(context)
            sheet.show(context.supportFragmentManager, sheet.tag)

            context.binding.eventDetailLayout.foreground = ContextCompat.getDrawable(btn.context, R.color.black_35_opacity)

        }
    }
}
