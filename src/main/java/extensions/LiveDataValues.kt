package extensions

import androidx.lifecycle.LiveData

/** The value a LiveData holds now (null before its first value). */
fun <T> LiveData<T>.currentValue(): T? = value
