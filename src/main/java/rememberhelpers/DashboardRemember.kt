package rememberhelpers

import androidx.compose.runtime.Composer
import dashboard.DashboardFragment
import dashboard.DashboardNavigationAction

/**
 * The dashboard composable's remembered-handler steps: a navigation action of the fragment put into
 * the current slot, and the switch from one remember group to the next.
 */
object DashboardRemember {

    /** Builds the fragment's navigation action [mode] and remembers it in the current slot. */
    @JvmStatic
    fun rememberAction(fragment: DashboardFragment, mode: Int, composer: Composer): Any {
        val action = DashboardNavigationAction(fragment, mode)
        composer.updateRememberedValue(action)
        return action
    }

    /**
     * Closes the current group (a node group when [node]), opens the next one under [key] and tells
     * whether [fragment] changed since the last composition.
     */
    @JvmStatic
    fun startNextGroup(composer: Composer, node: Boolean, key: Int, fragment: Any?): Boolean {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(fragment)
    }
}
