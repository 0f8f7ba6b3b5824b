/*
 * Shows one event in a bottom sheet whose Compose content renders the event and sends reply
 * choices to the activity-scoped detail view model. The event arrives as a serialized fragment
 * argument set by newInstance. A host registered through setListener is told to remove its dimming
 * when the sheet is dismissed.
 */
package app.event

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.content.Event
import app.databinding.BottomSheetEventReplyBinding
import app.wiki.HiltInjectableFragment
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import theme.AppTheme as CoyoColorsTheme

class EventDetailSheet : HiltInjectableFragment(2) {

    lateinit var binding: BottomSheetEventReplyBinding

    /**
     * Scoped to the activity, so the sheet shares its view model with the activity and any other
     * fragment using it.
     */
    private val viewModelLazy: Lazy<EventDetailViewModel> = viewModels(ownerProducer = { requireActivity() })

    @JvmField // a getHost() would clash with Fragment.getHost()
    var host: EventDetailHost? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /** The sheet for [event], under the "event_data" argument onCreateView reads. */
        fun newInstance(event: Event) = EventDetailSheet().apply { arguments = Bundle().apply { putSerializable("event_data", event) } }
    }

    fun setListener(host: EventDetailHost) {
        this.host = host
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        host?.removeForegroundDimming()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without the argument from newInstance, the value is null, the cast fails and the view is
        // never built.
        val event = arguments?.getSerializable("event_data") as Event
        binding = BottomSheetEventReplyBinding.inflate(inflater, container, false)

            binding.composeView.setContent {
                CoyoColorsTheme {
                    CoyoEventSheetContent(
                        isLoading = false,
                        event = event,
                        onReplyStatusChange = viewModelLazy.value::updateEventStatus
                    )
                }
            }
        return binding.root
    }
}
