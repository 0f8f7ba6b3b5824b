/*
 * Shows a screen with one button that calls the navigator's openInAppStore. Other code builds the
 * launch intent through startIntent.
 */
package com.quaranix.messenger.android.feature.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import allapps.GeneratedActivityBase as BaseActivity
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityEnforceAppUpdateBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class EnforceAppUpdateActivity : BaseActivity(R.layout.activity_enforce_app_update, 30) {

    private val binding by viewBinding(ActivityEnforceAppUpdateBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.enforceUpdateButton.setOnClickListener {
            navigator.openInAppStore()
        }
    }

    companion object {
        /**
         * The intent is explicit and carries no extras or flags, so the caller decides how the
         * screen is stacked or cleared.
         */
        fun startIntent(context: Context): Intent {
            return Intent(context, EnforceAppUpdateActivity::class.java)
        }
    }
}
