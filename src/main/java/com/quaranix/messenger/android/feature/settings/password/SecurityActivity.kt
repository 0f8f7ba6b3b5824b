/*
 * Hosts either the password screen or the security settings screen in one container. It also sets
 * up its own toolbar. The app lock is kept off for this activity. When it is opened to unlock,
 * back closes the whole task stack instead of just this screen.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.biometric.ActionClickListener
import app.biometric.ActivitySecurityBindingFunction
import app.biometric.SecurityFragment
import app.biometric.ToolbarBindingFunction2
import com.quaranix.geiger.engage.android.R
import app.auth.event.ActivityInjector
import by.kirich1409.viewbindingdelegate.viewBinding

class SecurityActivity : ActivityInjector(R.layout.activity_security, 7) {
    private val binding by viewBinding(ActivitySecurityBindingFunction)
    private val toolbarBinding by viewBinding(ToolbarBindingFunction2)
    private val viewModel: SecurityViewModel by viewModels()


    override fun canShowAppLock(): Boolean = false
    /**
     * With no extras, null == false is false, so this returns false. With extras, it returns true
     * only when the unlock flag is absent or false.
     */
    override fun isNotMainActivity(): Boolean = intent.extras?.getBoolean("key_go_to_unlock", false) == false



    override fun onBackPressed() {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so an unlock screen cannot be backed out of into the app.
        if (intent.extras?.getBoolean("key_go_to_unlock", false) == true) {
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentClass = if (
                intent.extras?.getBoolean("key_go_to_unlock", false) == true
                || intent.extras?.getBoolean("key_set_initial_password", false) == true
                || intent.extras?.getBoolean("key_force_unlock", false) == true
                || sharedPrefs.isForcedBiometricUnlock
            ) {
                val fragment = PasswordFragment()
                // The fragment gets the same extras, so it can read the same flags this activity
                // checked.
                fragment.arguments = intent.extras
                fragment
            } else {
                SecurityFragment()
            }

            supportFragmentManager.commit {
                add(R.id.container, fragmentClass)
            }

        }


            // This runs on every create, including restores, because the views are new each time.
            toolbarBinding.apply {
                // Clearing the toolbar title leaves the custom title view as the only visible
                // title.
                toolbar.title = null
                titleView.text = getString(R.string.settings_security_title)

                backButton.setOnClickListener(ActionClickListener(this@SecurityActivity, 0))
                setSupportActionBar(toolbar)
            }


    }


}
