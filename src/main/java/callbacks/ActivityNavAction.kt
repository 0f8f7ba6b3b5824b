package callbacks

import androidx.navigation.NavHostController

/**
 * A tap that moves an activity's navigation host on; kind 24: the share form opens the recipients route.
 */
class ActivityNavAction(val kind: Int, val activity: Any?, val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.navigate("select_target")
    }
}
