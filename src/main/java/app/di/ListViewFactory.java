/*
 * Builds a ContactSelectionViewModel around a caller-supplied list, with a new
 * ContactPagedListFactory and a new feed repository on each call.
 */
package app.di;

import java.util.List;

import app.errors.ErrorStateViewModel;
import app.contacts.ContactPagedListFactory;
import app.contacts.ContactSelectionViewModel;
import di.AppComponent;

public final class ListViewFactory {

    public final FactoryProvider component;

    public ListViewFactory(FactoryProvider factoryProvider) {
        this.component = factoryProvider;
    }

    /**
     * Pagination dependencies come from factoryProvider.fragmentComponent.appComponent, and the
     * feed repository from factoryProvider.appComponent. Both arguments after the error handler
     * are Schedulers, main scheduler first and then computation, so swapping them would compile
     * silently.
     */
    public final ContactSelectionViewModel createListView(List list) {
        FactoryProvider factoryProvider = this.component;
        AppComponent appComponent = factoryProvider.fragmentComponent.appComponent;
        return new ContactSelectionViewModel(
                list,
                new ContactPagedListFactory(
                        (ErrorStateViewModel) appComponent.errorHandlerProvider.get(),
                        (io.reactivex.Scheduler) appComponent.schedulerProvider.get(),
                        (io.reactivex.Scheduler) appComponent.computationSchedulerProvider.get()
                ),
                AppComponent.newFeedRepository(factoryProvider.appComponent)
        );
    }
}
