/*
 * Builds the lazily created parts of a BaseActivity: the method index chooses the factory call or
 * constructor, and any index outside 0 to 3 builds an IntentHandler.
 */
package base

import app.intent.IntentHandler
import java.lang.ref.WeakReference
import usage.UsageTracker

class ActivityLazyProvider(private val activity: BaseActivity, private val method: Int) : Function0<Any> {

    override fun invoke(): Any = when (method) {
        0 -> activity.navigatorFactory.createSettingsStore(activity)
        1 -> activity.urlNavigatorFactory.createRepository(activity.host, activity.coroutineContext)
        2 -> activity.viewModelErrorConsumerFactory.createStore(activity.host)
        3 -> UsageTracker(activity, WeakReference(activity))
        else -> {
            IntentHandler(activity)
        }
    }

}
