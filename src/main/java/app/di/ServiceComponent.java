package app.di;

import app.services.AuthenticatorServiceInjector;
import app.services.CallServiceInjector;
import app.services.DownloadServiceInjector;
import app.services.MessagingServiceInjector;
import app.services.PushServiceInjector;
import app.services.SyncWorkerInjector;
import app.services.UploadServiceInjector;

/**
 * Service-scoped graph that implements every service and worker injector and depends only on the
 * app component.
 */
public final class ServiceComponent implements PushServiceInjector, UploadServiceInjector, DownloadServiceInjector, SyncWorkerInjector, MessagingServiceInjector, CallServiceInjector, AuthenticatorServiceInjector, ln.a_2 {

    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
