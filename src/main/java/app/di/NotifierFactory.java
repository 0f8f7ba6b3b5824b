/*
 * Creates a ContactMentionPresenter for a given context and lifecycle owner. The remaining
 * constructor arguments come from the app component held by the stored AppViewModelFactory.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.Executor;

import image.loader.ContactImageLoader;
import app.state.ContactMentionPresenter;
import app.db.migration.SharedPrefsStorage;
import app.persistence.dao.ContactDao2;
import di.AppComponent;

public final class NotifierFactory {

    public final AppViewModelFactory scope;

    public NotifierFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * The dispatcher is resolved at creation by calling getDispatcher() on the DispatcherProvider,
     * so the presenter keeps whatever that returned then. The executor, DAO, contact repository,
     * preferences and image loader are passed as their sources supply them, and a new presenter is
     * built per call.
     */
    public final ContactMentionPresenter createNotifier(Context context, androidx.lifecycle.LifecycleOwner owner) {
        AppViewModelFactory appViewModelFactory = this.scope;
        AppComponent appComponent = appViewModelFactory.appComponent;
        return new ContactMentionPresenter(
                context,
                owner,
                (Executor) appComponent.executorProvider.get(),
                ((app.core.DispatcherProvider) appComponent.dispatcherProvider.get()).getDispatcher(),
                (ContactDao2) appComponent.attachmentActionProvider.get(),
                AppComponent.contactRepository(appComponent),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (ContactImageLoader) appComponent.contactImageLoaderProvider.get());
    }
}
