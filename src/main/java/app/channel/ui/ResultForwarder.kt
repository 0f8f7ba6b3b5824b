package app.channel.ui

import androidx.lifecycle.MutableLiveData

/**
 * Hands a loaded value on to a screen's LiveData; kind 3 is the channel after a mute change.
 */
class ResultForwarder(val target: MutableLiveData<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target.postValue(value)
    }
}
