package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The text as a LiveData holding it (a widget's own title, bound where a translation's LiveData is bound otherwise). */
fun String.toLiveData(): LiveData<String> = MutableLiveData(this)
