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
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Single
import push.TenantDomainReporter
import kotlin.coroutines.CoroutineContext

/**
 * Represents a scope of tenant domain onboarding. This class holds all state
 * and dependencies required for the scope of tenant domain onboarding.
 * The whole scope of tenant domain onboarding is happening in [launchOnboarding].
 */
class OnboardingScope(
    val api: CoyoApiInterface,
    val onboardApi: OnboardApiInterface,
    val sharedPrefs: SharedPrefsStorage,
    val firebaseData: TenantDomainReporter,
    val dispatcher: CoroutineContext,
    val errorHandler: ErrorStateViewModel,
    val sectionResponseAdapter: JsonAdapter<List<SectionResponse>>,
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

    /** Loads the server settings as launchOnboarding does, for an Rx chain (sign-in). */
    fun loadSettings(): Single<Unit> = rxSingle(dispatcher) { LoadSettingsContinuation(this@OnboardingScope)() }

    /** Reads the backend version again (the app's start runs it after launchOnboarding). */
    suspend fun synchronize() = BackendVersionRefresher(this).refresh()
}
