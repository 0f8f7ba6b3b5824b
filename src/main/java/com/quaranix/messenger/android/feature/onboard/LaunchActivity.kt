package com.quaranix.messenger.android.feature.onboard

import android.app.Activity
import android.content.Intent

/**
 * Starts the activity T from this one.
 */
inline fun <reified T : Activity> Activity.launchActivity() = startActivity(Intent(this, T::class.java))
