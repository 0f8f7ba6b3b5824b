package com.quaranix.messenger.android.feature.home.timeline.createitem

import android.net.Uri
import androidx.activity.ComponentActivity
import contracts.PickVisualMediaContract
import results.ResultLauncher

/** The create screen's form of registerForActivityResult (callback first). */
fun ComponentActivity.registerForResult(callback: (Uri?) -> Unit, contract: PickVisualMediaContract): ResultLauncher =
    registerForActivityResult(contract, callback)
