package routing

import androidx.navigation.NavHostController

/**
 * A tap on a navigation host's route; kind 1: back to the route before.
 */
class NavControllerAction(val navigator: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
