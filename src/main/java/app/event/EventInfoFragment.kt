/*
 * A Hilt-based fragment that hosts a ComposeView inside its view-binding layout and sends link
 * taps to the deep-link router. Its EventDetailViewModel is scoped to the hosting activity rather
 * than the fragment. The Compose content is wrapped in AppTheme and holds only an empty full-size
 * box aligned to the top center.
 */
package app.event

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import allapps.HiltFragmentBase
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.core.BaseUrlResolver
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import theme.AppTheme

class EventInfoFragment : HiltFragmentBase(
    R.layout.fragment_event_info, 9
) , LinkClickHandler {

    /**
     * Neither property is assigned in this class, so reading one before it is set throws
     * UninitializedPropertyAccessException. EventInfoProvider hands them out by kind.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var imageUrlFormatter: BaseUrlResolver
    private val binding by viewBinding(EventInfoBinder)
    /**
     * Because ownerProducer returns the activity, this fragment gets the same EventDetailViewModel
     * instance as the activity and any other fragment using that owner.
     */
    val viewModel: EventDetailViewModel by viewModels(ownerProducer = { requireActivity() })




    override fun openUrl(url: String) {
        // Passes the url to the fragment's DeepLinkRouter.
        deepLinkRouter().openDeepLink(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Nested scrolling is turned off, so scrolls inside the ComposeView are not dispatched
            // to nested-scrolling parents.
            isNestedScrollingEnabled = false
            setContent {
                AppTheme {
                    Box (
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopCenter
                    ){
                    }
                }
            }
        }
    }

}
