/*
 * Shows the message and button with Compose instead of an XML layout. onCreateView returns a
 * ComposeView whose content collects the view model's translations state, so each new pair of
 * strings recomposes the text and the button label. A button tap goes to the view model. Selected
 * apps come back through selectedApp, which is observed with the view lifecycle. onAppSelected
 * then opens either the translations screen or a deep link built from the app.
 */
package allapps

import androidx.compose.ui.text.font.FontWeight
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import androidx.compose.material3.Button
import theme.AppTypography
import kotlinx.coroutines.flow.StateFlow

/**
 * Displays the translated non-native app message with a button below it.
 * The texts come from [NonNativeAppsViewModel].
 */
class NonNativeAppsFragment : HiltFragmentBase(0, 1), OnAppSelectedListener {

    private val viewModel by viewModels<NonNativeAppsViewModel>()

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Keys contained in FeedsViewModel.DEFAULT_TYPE open the translations screen through the
     * navigator. Any other key is turned into an app URL, which the deep link router opens.
     */
    override fun onAppSelected(app: AppResponse) {
        if (app.key in FeedsViewModel.DEFAULT_TYPE) {
            navigator().openTranslations(app)
        } else {
            deepLinkRouter.openTarget(navigator().buildAppUrl(app))
        }
    }

    @Composable
    fun RenderContent(uiTranslationsState: StateFlow<NonNativeAppTranslationsUiModel>) {
        // The destructuring follows the data class's component order, so the first name gets
        // buttonLabel and the second gets nonNativeText.
        val (buttonLabel, nonNativeText) = uiTranslationsState.collectAsState().value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.n15))
                .padding(horizontal = 16.dp),
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = nonNativeText,
                textAlign = TextAlign.Center,
                style = AppTypography.body.copy(fontSize = 17.sp, lineHeight = 22.sp),
            )
            Spacer(Modifier.height(24.dp))
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { viewModel.navigateToApps() },
            ) { Text(buttonLabel, style = AppTypography.title.copy(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment, so the composition does not outlive a destroyed view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            RenderContent(viewModel.state)
        }
    }

    /** The button's app (the view model hands it on) opens as any selected app does. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and starts
        // it again when a new view is created.
        viewModel.selectedApp.observe(viewLifecycleOwner, ::onAppSelected)
    }
}
