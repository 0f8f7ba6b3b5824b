package app.api

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide change signals (one instance in the graph): a screen stamps when its data was last
 * invalidated, and code that changes data on the server raises the flag of what changed so the
 * screens showing it reload (and, where they do, reset it). Logout resets the timestamp range.
 */
@Singleton
class InvalidationTracker @Inject constructor() {

    var lastInvalidatedAt: Long = 0L

    var minTimestamp: Long = Long.MAX_VALUE

    var maxTimestamp: Long = 0L

    val changes = MutableLiveData<Boolean>()

    val state = MutableLiveData<Boolean>()

    val communitiesChanged = MutableLiveData<Any?>()

    val followsChanged = MutableLiveData<Boolean>()

    val languageLive = MutableLiveData<Boolean>()

    val settingsLive = MutableLiveData<Boolean>()

    val permissionsLive = MutableLiveData<Boolean>()
}
