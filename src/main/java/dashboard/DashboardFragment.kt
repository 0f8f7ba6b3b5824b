package dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import allapps.HiltFragmentBase
import app.core.BaseUrlResolver
import app.databinding.DashboardBinding
import app.db.migration.SharedPrefsStorage
import app.feature.main.DashboardViewModel2
import app.globalsearch.FunctionObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.AndroidResourceProvider
import kotlin.reflect.KProperty
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.common.ComposeCalls
import channel.attachments.DashboardComposable

/**
 * The home tab's dashboard (HiltFragmentBase variant 12): the tenant's dashboard order (the shared client's
 * DashboardViewModel2) loads the sections of [viewModel]; pull to refresh reloads the order.
 */
class DashboardFragment : HiltFragmentBase(R.layout.fragment_dashboard, 12) {

    @JvmField val bindingDelegate = viewBinding<DashboardFragment, DashboardBinding>(DashboardBinding::bind)
    val binding by bindingDelegate

    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var imageLoader: ImageLoader
    lateinit var imageUrlFormatter: BaseUrlResolver

    val viewModel: DashboardViewModel by viewModels()
    val launchpadViewModel: Lazy<LaunchpadViewModel> = viewModels()
    val animationHelper: Lazy<DashboardViewModel2> = viewModel()

    val resourceProvider by lazy { AndroidResourceProvider(resources) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(PageCountFunction(this, 0) as (Boolean) -> Any?))
        binding.swipeRefresh.setOnRefreshListener { animationHelper.value.loadDashboard() }
        animationHelper.value.loadDashboard()
        viewLifecycleOwner.lifecycleScope.launch { collectDashboardState(this@DashboardFragment) }
        // the sections in the tenant's order (DashboardComposable kind 1)
        ComposeCalls.setContent(binding.homeContent) { composer, _ ->
            DashboardComposable(1, this, ComposeCalls.collectAsState(viewModel.dashboardItems, composer, 0),
                ComposeCalls.collectAsState(viewModel.hrIntegrated, composer, 0)).invoke(composer, 0)
        }
    }

    /** The dashboard's welcome line above the sections. */
    fun renderSectionTitle(kind: Int, composer: Composer, text: String) = DashboardSections.show(composer) { Text(text) }

    companion object {
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(DashboardFragment::binding)
    }
}
