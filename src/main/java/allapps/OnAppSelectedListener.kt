package allapps

import com.quaranix.messenger.android.io.model.receive.AppResponse

/** A screen that opens the app the user picked (NonNativeAppsFragment). */
interface OnAppSelectedListener {
    fun onAppSelected(app: AppResponse)
}
