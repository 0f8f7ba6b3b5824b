package menu.nav

import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Result of the menu's logout: kind 0 on success, 1 on error. The session manager clears the user's
 * data on both paths, so both emit true and the menu goes back to onboarding.
 */
class MenuNavigationsFunction(val viewModel: MenuNavigationsViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 1) Timber.e(value as Throwable)
        viewModel.eventLiveData.postValue(true)
    }
}
