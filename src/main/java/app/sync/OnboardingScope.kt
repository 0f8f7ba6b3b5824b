package app.sync

import app.api.JitTranslationRepository
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import push.TenantDomainReporter
import kotlin.coroutines.CoroutineContext

/**
 * Represents a scope of tenant domain onboarding. This class holds all state
 * and dependencies required for the scope of tenant domain onboarding.
 * The whole scope of tenant domain onboarding is happening in [launchOnboarding].
 */
class OnboardingScope(
    val apiInterface: CoyoApiInterface,
    val onboardApiInterface: OnboardApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val coyoFirebaseDataService: TenantDomainReporter,
    val dispatcher: CoroutineContext,
    val errorHandler: ErrorStateViewModel,
    val sectionResponseAdapter: JsonAdapter<SectionResponse>,
    val jitTranslationRepository: JitTranslationRepository,
    ) : CoroutineScope {

    // A new job is created on every access of the context
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()

    /**
     * Launches the scope of tenant domain onboarding.
     */
    fun launchOnboarding() {
        // The launch gets a fresh Job from coroutineContext, so cancelling one launch leaves
        // others running; nothing here keeps a handle to cancel the onboarding.
        launch(coroutineContext) { LoadSettingsContinuation(this@OnboardingScope)() }
    }

}
