/*
 * A MediaSessionService base that fills its subclass's sharedPrefsStorage and analyticsTracker
 * from the Hilt application component the first time onCreate runs, before the parent's onCreate.
 * generatedComponent creates the component manager lazily, and later calls reuse it. Because
 * onCreate casts this to MediaPlaybackService, only that subclass can use this base.
 */
package app.news;

import app.core.AnalyticsTracker;
import app.db.migration.SharedPrefsStorage;
import di.AppComponent;
import app.di.ServiceComponent;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.media3.session.MediaSessionService;

public abstract class InjectedMediaPlaybackService extends MediaSessionService implements GeneratedComponentManager {
    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a manager fully
     * built by another thread.
     */
    public volatile ServiceComponentManager injector;
    public final Object injectorLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.injector == null) {
            synchronized (this.injectorLock) {
                if (this.injector == null) {
                    this.injector = new ServiceComponentManager(this);
                }
            }
        }
        return this.injector.generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        // The flag stops a repeated onCreate from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            MediaPlayback mediaPlayback = (MediaPlayback) generatedComponent();
            MediaPlaybackService mediaPlaybackService = (MediaPlaybackService) this;
            AppComponent appComponent = ((ServiceComponent) mediaPlayback).appComponent;
            mediaPlaybackService.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
            mediaPlaybackService.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        super.onCreate();
    }
}
