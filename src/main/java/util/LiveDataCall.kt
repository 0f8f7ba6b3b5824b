package util

import androidx.lifecycle.MutableLiveData

/** Signals a value-less event (ChannelSingleDetailsActivity: membersLoaded). */
fun MutableLiveData<Unit>.call() {
    value = Unit
}
