package allapps

import com.quaranix.messenger.android.io.model.receive.AppResponse

/** Opens the app a row of the all-apps list stands for (the row's click, AppClickDispatcher kind 0). */
interface AppClickHandler {
    fun openApp(app: AppResponse)
}
