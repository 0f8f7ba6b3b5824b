package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import app.biometric.PasswordFragmentUiModel;

import com.chaos.view.PinView;
import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the password fragment, with a PIN entry, a confirm button and a cancel button.
 */
public abstract class FragmentPasswordBinding
        extends s5.j_2 {

    /**
     * The view model is public and is not set in the constructor, so it stays null until a caller
     * assigns it.
     */
    public PasswordFragmentUiModel viewModel;

    /**
     * The 0 passed up means no local fields are observed, even though a view model field exists.
     */
    public FragmentPasswordBinding(Object component, View root, TextView titleText, TextView descriptionText, TextInputLayout pinInputLayout, PinView pinView, ConstraintLayout pinContainer, MaterialButton confirmButton, MaterialButton cancelButton) {
        super(0, root, component);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.pinInputLayout = pinInputLayout;
        this.pinView = pinView;
        this.pinContainer = pinContainer;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Inflates fragment_password through the shared base helper.
     */
    public static FragmentPasswordBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (FragmentPasswordBinding) s5.j_2.L0(inflater, R.layout.fragment_password, root, attachToRoot, null);

    }

    /**
     * The view passed in must come from fragment_password for the cast to succeed.
     */
    public static FragmentPasswordBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (FragmentPasswordBinding) s5.j_2.G0(R.layout.fragment_password, view, null);

    }

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextInputLayout pinInputLayout;

    public final PinView pinView;

    public final ConstraintLayout pinContainer;

    public final MaterialButton confirmButton;

    public final MaterialButton cancelButton;

}
