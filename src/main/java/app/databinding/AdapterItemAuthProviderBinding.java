/*
 * Binds one row of the login-provider list, which holds a single MaterialButton, to an optional
 * LiveData. Assigning the LiveData through the setter both stores it and registers it as
 * observable slot 0, so later changes to it can mark the row for rebinding. Rows are created by
 * the static inflate or bind methods for adapter_item_auth_provider.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class AdapterItemAuthProviderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton providerButton;

    /**
     * Stays null until setLoginChooserLiveData is called; the getter returns whatever was stored
     * last, including null.
     */
    @Nullable
    protected LiveData loginChooserLiveData;
    public LiveData getLoginChooserLiveData() { return loginChooserLiveData; }
    /**
     * The 0 passed here is the slot index; it must stay below the local field count of 1 given to
     * the constructor.
     */
    public void setLoginChooserLiveData(LiveData loginChooserLiveData) { this.loginChooserLiveData = loginChooserLiveData; MapperSupport.bindLiveData(this, 0, loginChooserLiveData); }

    public AdapterItemAuthProviderBinding(Object _bindingComponent, View _root, MaterialButton providerButton) {
        // The field count of 1 reserves exactly the one slot that the LiveData setter uses.
        super(_bindingComponent, _root, 1);
        this.providerButton = providerButton;
    }

    @NonNull
    public static AdapterItemAuthProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates adapter_item_auth_provider and casts the library's binding for it to this type.
        return (AdapterItemAuthProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_auth_provider, parent, attachToParent, null);
    }

    public static AdapterItemAuthProviderBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Returns the binding for a row view already inflated from adapter_item_auth_provider.
        return (AdapterItemAuthProviderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_auth_provider);
    }
}
