package app.event

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.io.model.receive.EventsParticipantsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The event details' Participants tab: ParticipantsLoader fills the details' view model with who attends and who is
 * invited, each list under its heading.
 */
class EventParticipantsFragment : Fragment() {

    val viewModel: EventDetailViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NestedScrollView(inflater.context).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 24, 48, 24) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = (view as ViewGroup).getChildAt(0) as LinearLayout
        fun section(heading: Int, people: LiveData<List<EventsParticipantsResponse>?>) {
            list.addView(TextView(list.context).apply { setText(heading); setTypeface(typeface, Typeface.BOLD); setPadding(0, 24, 0, 8) })
            val rows = LinearLayout(list.context).apply { orientation = LinearLayout.VERTICAL }
            list.addView(rows)
            people.observe(viewLifecycleOwner) { shown ->
                rows.removeAllViews()
                shown.orEmpty().forEach { rows.addView(TextView(list.context).apply { text = it.displayName; setPadding(0, 8, 0, 8) }) }
            }
        }
        section(R.string.event_tab_attending, viewModel.attendees)
        section(R.string.event_tab_invited, viewModel.invitees)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ParticipantsLoader(viewModel, requireArguments().getString("eventId").orEmpty()).run()
        }
    }
}
