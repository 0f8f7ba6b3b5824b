package menu.nav

import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel

/**
 * The end of the menu's logout, after the push token's refresh (MenuNavigationsTopicHandler; index 0 after a
 * successful logout, 1 after a failed one): the session manager cleared the user's data on both paths, so both emit
 * true and the menu goes back to onboarding.
 */
class MenuNavigationsTokenCallback(val viewModel: MenuNavigationsViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        viewModel.eventLiveData.postValue(true)
    }
}
