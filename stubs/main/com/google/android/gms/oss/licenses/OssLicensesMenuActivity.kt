package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for play-services-oss-licenses' licence list screen (the library is not served by the registry this build
 * reaches). The library lists the licences its build plugin gathers into raw resources; this build has no such
 * plugin, so the list is empty. Only what the settings screens call: the activity itself.
 */
open class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ListView(this))
    }
}
