package app.di;

import app.services.AuthenticatorServiceInjector;
import app.services.CallServiceInjector;
import app.services.DownloadServiceInjector;
import app.services.MessagingServiceInjector;
import app.services.PushServiceInjector;
import app.services.SyncWorkerInjector;
import app.services.UploadServiceInjector;
import android.app.Activity;
import app.di2.CryptoUtils;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import di.AppComponent;

/**
 * Service-scoped graph that implements every service and worker injector and depends only on the
 * app component. It is also the component that sits between the app component and per-activity
 * components: it holds the retained lifecycle that activity components share.
 */
public final class ServiceComponent implements PushServiceInjector, UploadServiceInjector, DownloadServiceInjector, SyncWorkerInjector, MessagingServiceInjector, CallServiceInjector, AuthenticatorServiceInjector, app.news.MediaPlayback, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final ServiceComponent self = this;
    public final AppComponent appComponent;
    public final AppComponent coreComponent;
    public final Provider provider;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.coreComponent = appComponent;
        // DoubleCheck.provider wraps the provider so the holder is created once and then reused.
        provider = DoubleCheck.provider(new ServiceProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent2(appComponent, ServiceComponent.this, new CryptoUtils());
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }
}
