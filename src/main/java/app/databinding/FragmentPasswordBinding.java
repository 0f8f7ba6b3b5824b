/*
 * Binds the password screen. It holds title and description texts, a password field, a PIN view
 * inside a PIN container, and confirm and cancel buttons. It also holds authenticate and biometric
 * buttons, which the constructor finds by id itself. A UI model can be set on the binding, and
 * setting it stores the model and invalidates the binding. Two getters return the description text
 * and the cancel button under other names, so each of those views is reachable both through a
 * field and through a getter.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.biometric.PasswordFragmentUIModel;

import com.chaos.view.PinView;
import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPasswordBinding
        extends ViewDataBinding {

    protected PasswordFragmentUIModel mViewModel;
    public PasswordFragmentUIModel getMViewModel() { return mViewModel; }
    /**
     * Each call stores the model and invalidates, with no check for an unchanged or null value.
     */
    public void setMViewModel(PasswordFragmentUIModel mViewModel) { this.mViewModel = mViewModel; invalidateAll(); }

    public FragmentPasswordBinding(Object component, View root, TextView titleText, TextView descriptionText, TextInputLayout inputPassword, PinView inputPin, ConstraintLayout pinContainer, MaterialButton confirmButton, MaterialButton cancelButton) {
        // Zero observable fields, so only the model setter triggers invalidation.
        super(component, root, 0);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.inputPassword = inputPassword;
        this.inputPin = inputPin;
        this.pinContainer = pinContainer;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        // These two buttons are not constructor arguments. findViewById yields null when the
        // inflated layout lacks the id, so both fields may be null.
        this.authenticateButton = root.findViewById(R.id.authenticateButton);
        this.biometricButton = root.findViewById(R.id.biometricButton);
    }

    /** The error label and the app lock options button under the names the password screen reads. */
    public TextView getErrorText() {
        // The error label is the description view itself, so writing an error through this getter
        // replaces the description text on screen.
        return descriptionText;
    }

    public MaterialButton getOptionsButton() {
        // Returns the same view as the cancelButton field.
        return cancelButton;
    }

    public final MaterialButton authenticateButton;

    public final MaterialButton biometricButton;

    public static FragmentPasswordBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (FragmentPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, null);

    }

    public static FragmentPasswordBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (FragmentPasswordBinding) ViewDataBinding.bind(null, view, R.layout.fragment_password);

    }

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextInputLayout inputPassword;

    public final PinView inputPin;

    public final ConstraintLayout pinContainer;

    public final MaterialButton confirmButton;

    public final MaterialButton cancelButton;

}
