package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Abstract binding for the blocked biometric screen; it exposes only a button and a message text.
 */
public abstract class BiometricBlockedActivityBinding extends j_2 {
    public final Button actionButton;
    public final TextView messageText;

    public BiometricBlockedActivityBinding(Object obj, View view, Button button, TextView textView) {
        // No observed local fields, so the base class tracks nothing for it.
        super(0, view, obj);
        this.actionButton = button;
        this.messageText = textView;
    }

    public static BiometricBlockedActivityBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBinderMapperImpl mapper = c_2.a;
        return (BiometricBlockedActivityBinding) j_2.G0(R.layout.activity_biometric_blocked, view, null);
    }

    public static BiometricBlockedActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = c_2.a;
        // The cast fails if the mapper returns a binding for another layout.
        return (BiometricBlockedActivityBinding) j_2.L0(layoutInflater, R.layout.activity_biometric_blocked, viewGroup, z, null);
    }
}
