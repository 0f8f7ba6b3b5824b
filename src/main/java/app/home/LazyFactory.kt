package app.home

import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.feature.home.HomeViewModel

/**
 * HomeViewModel's lazy values: 0 is combinedState's second source (secondaryState, beside primaryState);
 * 1-8 are its state flags (maintenanceEnabled .. genericError), each its own LiveData (nothing in the
 * first commit sets or reads them).
 */
class LazyFactory(private val viewModel: HomeViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> viewModel.secondaryState
        else -> MutableLiveData<Boolean>()
    }
}
