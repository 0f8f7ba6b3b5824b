package app.onboard

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterItemAuthProviderBinding
import com.quaranix.messenger.android.io.model.receive.AuthProvider

class AuthProviderViewHolder(
    val binding: AdapterItemAuthProviderBinding,
    val onAuthProviderClick: Any,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(provider: AuthProvider?) {
        binding.loginChooserLiveData = MutableLiveData(provider?.name)
        binding.providerButton.setOnClickListener(ActionClickListener(1, this, provider))
    }
}
