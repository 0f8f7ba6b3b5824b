package app.onboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import allapps.HiltFragmentBase
import app.activity.EditorActionListener
import app.api.TranslationsRepository
import app.comments.CommentCallbacks
import app.db.migration.SharedPrefsStorage
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The username/password step of onboarding (OnboardingAction.USERNAME_PASSWORD). It shares the
 * activity's view model and lists the server's auth providers beside the password form.
 */
class OnboardingLoginFragment : HiltFragmentBase(R.layout.fragment_on_boarding_login, 24) {

    lateinit var translations: TranslationsRepository

    lateinit var sharedPrefsStorage: SharedPrefsStorage

    /** The activity owns the view model, so every onboarding step shares one. */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE, OnboardingSuppliers(this, 0)).let { owner ->
        ViewModelLazy(
            OnboardingViewModel::class,
            ViewModelStoreSupplier(owner, 0),
            ViewModelFactorySupplier(this, owner, 0),
            CreationExtrasSupplier(owner, 0)
        )
    }

    val binding by viewBinding(OnboardingLoginBinder)

    val adapter by lazy { OnboardingSuppliers(this, 1).invoke() as AuthProviderAdapter }

    fun getViewModel(): OnboardingViewModel = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()
        binding.suggestionList.adapter = adapter
        getViewModel().suggestions.observe(viewLifecycleOwner, OnboardingObserver(this, binding))
        getViewModel().blockedMessage.observe(viewLifecycleOwner, OnboardingObserver(binding, this))
        // The binding's names are crossed (its layout ids say so): passwordInput is the user name
        // field (id userName), emailInput the password field (id password).
        binding.loginButton.setOnClickListener {
            getViewModel().login(binding.passwordInput.text ?: "", binding.emailInput.text ?: "", CommentCallbacks(7, binding, this))
        }
        binding.emailInput.setOnEditorActionListener(EditorActionListener(binding, 2))
        binding.forgotPasswordText.setOnClickListener(OnboardingClickListener(this, 0))
        binding.backNavigation.setOnClickListener(OnboardingClickListener(this, 1))
    }

    companion object {
        @JvmField
        val bindingProperties = arrayOf(
            PropertyReference1Impl(
                OnboardingLoginFragment::class.java,
                "binding",
                "getBinding()Lapp/databinding/OnBoardingLoginBinding;",
                0
            )
        )
    }
}
