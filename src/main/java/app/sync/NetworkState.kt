package app.sync

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network now (the workers and the session check skip their calls without one). */
val Context.isNetworkAvailable: Boolean
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
