package collectors

import app.content.actions.DeepLinkRouter
import app.worker.ResponseUtils
import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** One collector class shared by several flows; [kind] selects what an emitted value does. */
class ViewModelFlowCollector(val owner: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A deep link's page or workspace app (CollectPagesAction): the app's screen, else no permission.
            8 -> {
                val router = owner as DeepLinkRouter
                val app = ResponseUtils.bodyOrNull(value as Response<*>) as AppResponse?
                if (app != null) router.navigator.openOtherApps(app) else UiHelpers.showToast(router.context, R.string.shared_no_permission_subtitle)
            }
        }
    }
}
