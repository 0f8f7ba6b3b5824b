package app.content.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.di.RepositoryFactory
import app.di.SettingsFactory
import app.di.StoreFactory
import usage.UsageTracker
import com.quaranix.geiger.engage.android.R.id as ViewIds
import com.quaranix.messenger.android.feature.home.HomeActivity
import app.intent.IntentHandler
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public abstract class BlogArticleFragmentHost(contentLayoutId: Int) :
    Fragment(contentLayoutId), CoroutineScope {

    /**
     * These factories must be assigned before any lazy property below is first read, or that read
     * throws.
     */
    lateinit var settingsFactory: SettingsFactory

    lateinit var storeFactory: StoreFactory

    lateinit var repositoryFactory: RepositoryFactory

    val intentNavigator: IntentNavigator by lazy {
        settingsFactory.createSettingsStore(requireActivity())
    }

    val deepLinkRouter: DeepLinkRouter by lazy {
        // Captures coroutineContext once, on first access; a later resetScope replaces job but not
        // the context held here.
        repositoryFactory.createRepository(intentNavigator, coroutineContext)
    }

    val errorStateHandler by lazy {
        storeFactory.createStore(intentNavigator)
    }

    fun intentNavigator(): IntentNavigator = intentNavigator

    fun navigator(): IntentNavigator = intentNavigator

    fun requireNavigator(): IntentNavigator = intentNavigator

    fun deepLinkRouter(): DeepLinkRouter = deepLinkRouter

    val navigatorHolder: UsageTracker by lazy {
        UsageTracker(requireActivity(), WeakReference(this))
    }

    val navigatorFactoryHolder: IntentHandler by lazy {
        IntentHandler(requireActivity())
    }

    /**
     * A SupervisorJob, so one failed child does not cancel its siblings or the scope.
     */
    var job: CompletableJob = SupervisorJob()

    val running: AtomicBoolean = AtomicBoolean(false)
    open fun canGoBack(): Boolean = false

    // The home screen's tab hooks (HomeActivity, its bottom bar): a tab fragment overrides what it
    // handles; a back press counts as handled when the fragment can go back itself.
    open fun onBackPressedHandled(): Boolean = canGoBack()

    /** The create-channel screens hand a newly added fragment its start values (into its arguments). */
    fun populate(data: android.os.Bundle) {
        (arguments ?: android.os.Bundle().also { arguments = it }).putAll(data)
    }

    open fun onActive() {
    }

    open fun onDeactivated() {
    }

    open fun onFloatingActionButtonClicked(button: View) {
    }

    /** Set once a home tab has set up its menu (the tabs' onSetupMenu). */
    var called = false

    open fun onSetupMenu() {
    }

    open fun scrollToTop() {
    }

    // The feeds tabs' hooks (FeedsTabFragment, HomeFeedsFragment): a back press, a refresh of the shown tab.
    open fun handleBackPressed(): Boolean = onBackPressedHandled()

    open fun refreshCurrentTab() {
    }

    /**
     * Recomputed on each read, so launches after resetScope use the new job, on the main
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    open fun onCreateSetup() {
    }

    open fun hideAppBarExtras() {
        // Set before the lookup, so it is true even when the host activity is not HomeActivity.
        running.set(true)
        (activity as? HomeActivity)
            ?.run {
                view?.findViewById<ConstraintLayout>(ViewIds.homeActivityAdditionalAppBarContent)
                    ?.children
                    ?.forEach { view ->
                        view.visibility = View.GONE
                    }
            }
    }

    /**
     * Cancels everything launched in this scope; the fresh job lets the fragment launch again.
     */
    open fun resetScope() {
        running.set(false)
        job.cancel()
        job = SupervisorJob()
    }
}
