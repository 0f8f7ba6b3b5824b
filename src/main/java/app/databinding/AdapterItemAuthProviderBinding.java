package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.o0_2;

import base.BindingMappers;
import base.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for one auth provider row; loginChooserLiveData is the single observed slot, matching
 * the 1 passed up.
 */
public abstract class AdapterItemAuthProviderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton providerButton;

    /**
     * May be null, in which case the button gets no value from it.
     */
    @Nullable
    public o0_2 loginChooserLiveData;

    public AdapterItemAuthProviderBinding(Object _bindingComponent, View _root, MaterialButton providerButton) {
        super(1, _root, _bindingComponent);
        this.providerButton = providerButton;
    }

    @NonNull
    public static AdapterItemAuthProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = BindingMappers.mapper;
        // Inflates adapter_item_auth_provider; each list item gets its own binding.
        return (AdapterItemAuthProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_auth_provider, parent, attachToParent, null);
    }

    public static AdapterItemAuthProviderBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingMappers.mapper;
        // The view must come from adapter_item_auth_provider, or the cast fails.
        return (AdapterItemAuthProviderBinding) ViewDataBinding.G0(R.layout.adapter_item_auth_provider, view, null);
    }
}
