/*
 * Binds the activity_biometric_blocked layout and exposes its action button and message text. bind
 * wraps an existing view tree and inflate creates a new one; both return the concrete subclass the
 * data binding library builds for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class BiometricBlockedActivityBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView messageText;

    /**
     * Passing 0 to the base binding means no observable field is registered, so no observed change
     * can trigger a rebind of this binding.
     */
    public BiometricBlockedActivityBinding(Object obj, View view, Button button, TextView textView) {
        super(obj, view, 0);
        this.actionButton = button;
        this.messageText = textView;
    }

    public static BiometricBlockedActivityBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be the root of an activity_biometric_blocked tree, because the library's
        // result is cast to this type.
        return (BiometricBlockedActivityBinding) ViewDataBinding.bind(null, view, R.layout.activity_biometric_blocked);
    }

    public static BiometricBlockedActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // When z is true the inflated tree is attached to viewGroup straight away.
        return (BiometricBlockedActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_biometric_blocked, viewGroup, z, null);
    }
}
