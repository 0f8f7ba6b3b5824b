/*
 * Combines the caller's navigator with sync, upload and session services drawn from the app
 * component of the stored AppViewModelFactory.
 */
package app.di;

import app.errors.ErrorStateHandler;
import app.content.actions.IntentNavigator;
import app.sync.UploadManager;
import app.sync.AttachmentUploadManager;
import app.sync.ChatSyncer;
import di.AppComponent;

/**
 * Builds the error state handler (the screens' error consumer) around the caller's navigator.
 */
public final class StoreFactory {

    public final AppViewModelFactory scope;

    public StoreFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * Arguments follow the constructor's order: navigator, chat syncer, file uploader, attachment
     * upload manager, the session manager from the static helper, and the mainScheduler value. A
     * new handler is built on each call.
     */
    public final ErrorStateHandler createStore(IntentNavigator intentNavigator) {
        AppViewModelFactory appViewModelFactory = this.scope;
        return new ErrorStateHandler(
                intentNavigator,
                (ChatSyncer) appViewModelFactory.appComponent.chatSyncer.get(),
                (UploadManager) appViewModelFactory.appComponent.fileUploaderProvider.get(),
                (AttachmentUploadManager) appViewModelFactory.appComponent.attachmentUploadManagerProvider.get(),
                AppComponent.createSessionManager(appViewModelFactory.appComponent),
                (io.reactivex.Scheduler) appViewModelFactory.appComponent.mainScheduler.get());
    }
}
