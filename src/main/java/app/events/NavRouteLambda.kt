/*
 * Serves as one function object for two composable bodies, chosen by kind. Kind 0 renders one
 * clickable list row for the item at an index, using the captured click function and item list.
 * Any other kind shows RecipientsScreen with the captured activity's view model and two remembered
 * actions, one built from the activity and one from the captured navigation object. In every
 * branch the composer arrives as the third argument, and each handler is rebuilt only when its
 * captured inputs change.
 */
package app.events

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import kudos.KudosActivityAction
import kudos.NavigationAction

class NavRouteLambda(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        val unit = Unit
        val empty = Composer.Empty
        val second = secondCapture
        val first = firstCapture
        // Any kind value other than 0 takes the recipients branch, where arg1, arg2 and arg4 are
        // not read.
        when (kind) {
            0 -> {
                // List row: clickable item with two text slots
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                var changed = (arg4 as Number).toInt()
                // If the caller left the index bits empty, they are filled here: 32 when the index
                // differs from the last composition, 16 when it does not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The row is skipped only when bits 0x80 and 0x10 are set, bit 1 is clear and the
                // composer is skipping. An input of 0 with an unchanged index becomes 16, and 16
                // masked with 0x91 is 16, not 144, so the row still composes.
                if ((changed and 0x91) == 144) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = Modifier
                composer.startReplaceGroup(-120388782)
                val onItemClick = first as Function2<*, *, *>
                val clickChanged = composer.changed(onItemClick)
                val items = second as List<*>
                // An index marked as changed (bits 0x70 equal to 32), a new click function or a
                // different list instance forces a new ItemClickLambda.
                val invalid = ((changed and 0x70) == 32) or (clickChanged or composer.changedInstance(items))
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = ItemClickLambda(onItemClick, items, index, 0)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = onClick as () -> Unit
                composer.endReplaceGroup()
                // The row gets two keyed text slots built from the same index and list, told apart
                // by their second argument of 0 or 1.
                a2.j1_2.e(
                    androidx.compose.foundation.a_2.i(modifier, false, null, clickAction, 7),
                    k2.h_2.b(-206509894, ItemTextLambda(index, 0, items), composer), null, false, null, null,
                    k2.h_2.b(-700805995, ItemTextLambda(index, 1, items), composer),
                    composer, 1572912, 60
                )
                return unit
            }
            else -> {
                val composer = arg3 as Composer
                // The cast throws if firstCapture is not a CreatePollOrKudosActivity, so this
                // branch depends on how the instance was built.
                val activity = first as CreatePollOrKudosActivity
                val viewModel = activity.viewModel
                composer.startReplaceGroup(325892916)
                val activityChanged = composer.changedInstance(activity)
                var onActivityAction = composer.rememberedValue()
                // The activity action is recreated only when the activity instance changes or the
                // slot is empty, which keeps the same callback across recompositions.
                if (activityChanged || onActivityAction === empty) {
                    onActivityAction = KudosActivityAction(activity, 1)
                    composer.updateRememberedValue(onActivityAction)
                }
                @Suppress("UNCHECKED_CAST")
                val activityAction = onActivityAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(325894471)
                val navController = second as u8.c0_2
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                // The navigation action follows the same rule, keyed on the navigation object's
                // instance, and is remembered in its own replace group.
                if (navChanged || onNavigate === empty) {
                    onNavigate = NavigationAction(navController, 0)
                    composer.updateRememberedValue(onNavigate)
                }
                @Suppress("UNCHECKED_CAST")
                val navigateAction = onNavigate as () -> Unit
                composer.endReplaceGroup()
                com.bumptech.glide.ShareScreens.RecipientsScreen(viewModel, activityAction, navigateAction, composer, 0)
                return unit
            }
        }
    }
}
