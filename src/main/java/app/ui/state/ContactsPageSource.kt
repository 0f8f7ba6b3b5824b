/*
 * Positional paging source for ListItem rows that gets its pages from loadItems, blocking for the
 * first page and subscribing asynchronously for later ranges. While the first page loads,
 * loadingState is true. The rows come from the selected-contacts list held by the
 * SelectedContactsPageSource subclass. subscribeToChanges registers retryAction as an invalidation
 * callback and listens to that list's change events. Every subscription is collected in
 * disposables, which PagingListController clears when it replaces this source.
 */
package app.ui.state

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import app.errors.ErrorStateViewModel
import app.home.channels.ErrorHandlerFunction
import app.functions.FunctionAdapter
import app.loaders.ResourceCallable
import app.notifications.DispatchLambda
import app.persistence.dao.SearchQueryFunction
import app.timeline.CallbackAdapter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import unnamed.SwitchLambda

abstract class ContactsPageSource(
    val errorHandler: ErrorStateViewModel,
    val mainScheduler: Scheduler,
    val dbScheduler: Scheduler
) : PositionalDataSource<ListItem>() {

    /**
     * Set to true before the blocking first-page load and back to false in a finally block, so it
     * is reset even when the load throws.
     */
    val loadingState = MutableLiveData<Boolean>()
    val disposables = CompositeDisposable()
    /**
     * Kept in a field so that the same instance is added in subscribeToChanges and removed in
     * PagingListController.create; removal only matches that exact reference.
     */
    val retryAction: () -> Unit = SwitchLambda(this, 27) as () -> Unit

    companion object {
        @JvmField
        val retrySubject: PublishSubject<Any> = PublishSubject.create()

        init {
            retrySubject.subscribe(CallbackAdapter(6, SearchQueryFunction(18)))
        }
    }

    /**
     * Must emit the rows from offset to offset + count; loadInitial only passes on a page whose
     * size equals count.
     */
    abstract fun loadItems(offset: Long, count: Long): Observable<List<ListItem>>

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItem>) {
        // The size is read from the underlying list at call time, and the cast throws if this
        // instance is not a SelectedContactsPageSource.
        val totalSize = (this as SelectedContactsPageSource).list.list.size
        if (totalSize == 0) {
            // An empty list is reported as an empty result at position 0 with total 0, and no load
            // runs.
            callback.onResult(emptyList(), 0, 0)
        } else {
            val position = computeInitialLoadPosition(params, totalSize)
            // The load size is clamped to the rows left: with totalSize 25, position 20 and a
            // requested size of 10, limit is 5.
            val limit = computeInitialLoadSize(params, position, totalSize)

            this.loadingState.postValue(true)
            // Blocks until the first page has been loaded
            val res = try {
                // blockingFirst waits for the first emission; if the load fails, that error is
                // rethrown from loadInitial after the finally block runs.
                loadItems(position.toLong(), limit.toLong()).observeOn(dbScheduler).blockingFirst()
            } finally {
                this.loadingState.postValue(false)
            }

            // A page whose size differs from limit is not passed on. invalidate() discards this
            // source, so the paging library asks the factory for a new one.
            if (res.size == limit) {
                callback.onResult(res, position, totalSize)
            } else {
                invalidate()
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItem>) {
        // Observable.using creates a resource for each subscription, builds the page stream from
        // it, and runs the cleanup step when that stream ends or is disposed. Because the
        // disposable is kept in disposables, clearing them cancels pending range loads.
        disposables += Observable.using(
            ResourceCallable(this, 5),
            FunctionAdapter<Any?, Observable<List<ListItem>>>(2, DispatchLambda(21, this, params)),
            CallbackAdapter(1, PageSyncTask(this, 0))
        ).subscribe(
            CallbackAdapter(2, DispatchLambda(22, callback, this)),
            CallbackAdapter(3, ErrorHandlerFunction(errorHandler, 1))
        )
    }

    fun subscribeToChanges() {
        // Paired with removeInvalidatedCallback in PagingListController.create.
        addInvalidatedCallback(retryAction)

        val self = this as SelectedContactsPageSource
        // just(Unit) emits once straight away on subscription, before any list change arrives.
        // hide() keeps downstream code from reaching the subject behind list.changes.
        val changes = Observable.just(Unit)
            .mergeWith(self.list.changes.hide().map(FunctionAdapter(4, SearchQueryFunction(19))))
        // observeOn makes the change handler run on mainScheduler.
        disposables += changes.asChangeSignal()
            .observeOn(mainScheduler)
            .subscribe(
                CallbackAdapter(4, PageSyncTask(this, 1)),
                CallbackAdapter(5, ErrorHandlerFunction(errorHandler, 0))
            )
    }
}
