package app.ui.state

import io.reactivex.Observable

/**
 * ContactsPageSource's change signal: the values after the leading one. The leading value stands for
 * the list the source was made from; reloading on it would replace each new source at once.
 */
fun <T : Any> Observable<T>.asChangeSignal(): Observable<T> = skip(1)
