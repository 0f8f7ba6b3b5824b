/*
 * Holds the terms page and the user's decision. The terms are fetched once on creation, and
 * fetched again each time the "system_wide_terms_required" preference observable emits. Responses
 * that have a body are posted to terms, and errors go to errorHandler. Both subscriptions sit in
 * one CompositeDisposable that is disposed when the view model is cleared.
 */
package com.quaranix.messenger.android.feature.terms

import agreement.TermsStatus
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import app.errors.ErrorStateViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.db.migration.SharedPrefsStorage
import app.core.DispatcherProvider
import web.WebViewUtils
import kotlin.coroutines.CoroutineContext

class AcceptTermsViewModel(
    val sharedPrefsStorage: SharedPrefsStorage,
    apiScheduler: Scheduler,
    webViewUtils: WebViewUtils,
    val coyoApiInterface: CoyoApiInterface,
    val errorHandler: ErrorStateViewModel,
    private val coroutineContextProvider: DispatcherProvider,
    val resources: Resources
) : ViewModel(), CoroutineScope {

    private val disposables: CompositeDisposable = CompositeDisposable()

    // A fresh job is attached on every access.
    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.dispatcher + Job()

    /**
     * Starts at ACCEPT_TERMS, which the activity ignores, and becomes final only through
     * acceptTerms or declineTerms.
     */
    val termsStatus = MutableLiveData<TermsStatus>().apply { value = TermsStatus.ACCEPT_TERMS }
    /**
     * Starts at EMPTY, so observers get a non-null value before the first response arrives.
     */
    val terms = MutableLiveData<TermsResponse>().apply { value = TermsResponse.EMPTY }

    init {
        // The callback runs on apiScheduler, off the main thread, so postValue is needed here. A
        // response with a null body leaves terms unchanged.
        coyoApiInterface.terms().subscribeOn(apiScheduler).subscribe({ it.body()?.let(terms::postValue) }, { errorHandler.handleError(it) }).let {
            disposables.add(it)
        }

        // Every emission starts a new request, whatever the Boolean's value.
        sharedPrefsStorage.asObservable<Boolean>(
            "system_wide_terms_required"
        ).flatMap {
            coyoApiInterface.terms().subscribeOn(apiScheduler).toObservable()
        }.subscribe({ it.body()?.let(terms::postValue) }, { errorHandler.handleError(it) }).let {
            disposables.add(it)
        }
    }

    override fun onCleared() {
        // Disposing stops both subscriptions, so late responses no longer reach terms.
        disposables.dispose()
    }

    /**
     * setValue updates synchronously and must be called on the main thread, which is where the
     * click and back handlers run.
     */
    fun acceptTerms() {
        termsStatus.value = TermsStatus.ACCEPTED
    }

    fun declineTerms() {
        termsStatus.value = TermsStatus.DECLINED
    }
}
