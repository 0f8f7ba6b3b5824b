/*
 * Click handler on the security screen that replaces the parent container's fragment with a new
 * password fragment and records the change on the back stack, so Back returns to the security
 * screen. Variant 0 chooses the password state from whether the app-lock preference is stored; any
 * other variant always requests setting a password and marks it as a change.
 */
package app.biometric;

import android.os.Bundle;
import android.view.View;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment;
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class PasswordFragmentOpenListener implements View.OnClickListener {
    public final int variant;
    public final SecurityFragment host;

    public PasswordFragmentOpenListener(SecurityFragment securityFragment, int i) {
        this.variant = i;
        this.host = securityFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SecurityFragment securityFragment = this.host;
                FragmentManager fragmentManager = securityFragment.getParentFragmentManager();
                FragmentTransaction transactionBuilder = fragmentManager.beginTransaction();
                PasswordFragment passwordFragment = new PasswordFragment();
                Bundle bundle = new Bundle();
                // Example: with a stored preference the argument is the name of DISABLE_PASSWORD,
                // otherwise of SET_PASSWORD; the state travels as its enum name string under
                // key_password_state.
                bundle.putString("key_password_state", ((this.host.getViewModel().appLockTimeOutDelegate.hasStoredPreference() ? PasswordState.DISABLE_PASSWORD : PasswordState.SET_PASSWORD).name()));
                passwordFragment.setArguments(bundle);
                // replace removes whatever fragment currently sits in the container, and commit
                // schedules the transaction rather than running it immediately.
                transactionBuilder.replace(R.id.container, passwordFragment);
                // Adding the transaction to the back stack lets Back undo the replace and show the
                // host again.
                transactionBuilder.addToBackStack("");
                transactionBuilder.commit();
                return;
            default:
                SecurityFragment securityFragment2 = this.host;
                FragmentManager fragmentManager2 = securityFragment2.getParentFragmentManager();
                FragmentTransaction transactionBuilder2 = fragmentManager2.beginTransaction();
                PasswordFragment passwordFragment2 = new PasswordFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_password_state", (PasswordState.SET_PASSWORD.name()));
                // Apart from the fixed SET_PASSWORD state, this extra flag is the only difference
                // from variant 0.
                bundle2.putBoolean("key_change_password", true);
                passwordFragment2.setArguments(bundle2);
                transactionBuilder2.replace(R.id.container, passwordFragment2);
                transactionBuilder2.addToBackStack("");
                transactionBuilder2.commit();
                return;
        }
    }
}
