package app.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.databinding.AdapterItemAuthProviderBinding
import com.quaranix.messenger.android.io.model.receive.AuthProvider

/**
 * The server's sign-in providers on the login step, one button each; a tap starts the web login
 * with that provider (ActionClickListener kind 1).
 */
class AuthProviderAdapter(
    val fragment: OnboardingLoginFragment,
    val translations: TranslationsRepository,
) : RecyclerView.Adapter<AuthProviderViewHolder>() {

    var providers: List<AuthProvider?> = emptyList()

    override fun getItemCount(): Int = providers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthProviderViewHolder =
        AuthProviderViewHolder(
            AdapterItemAuthProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fragment
        )

    override fun onBindViewHolder(holder: AuthProviderViewHolder, position: Int) {
        holder.bind(providers[position])
    }
}
