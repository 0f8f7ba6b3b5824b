/*
 * Builds AttachmentPreviewAdapter objects by combining a caller's callback and lifecycle owner
 * with an image loader, capability cache and upload manager from the app component reached through
 * the wrapped AppViewModelFactory.
 */
package app.di;

import androidx.lifecycle.LifecycleOwner;

import app.channel.ui.ActionCallback;
import app.channel.ui.AttachmentPreviewAdapter;

import app.sync.CapabilityCache;
import app.sync.UploadManager;

import image.loader.ContactImageLoader;
import di.AppComponent;

public final class ViewModelFactory {
    public final AppViewModelFactory component;

    public ViewModelFactory(AppViewModelFactory component) {
        this.component = component;
    }

    /**
     * Creates a new adapter on each call and reads component.component each time, so the wrapped
     * factory's component field must be non-null by then.
     */
    public final AttachmentPreviewAdapter createViewModel(ActionCallback callback, LifecycleOwner lifecycleOwner) {
        AppComponent appComponent = this.component.component;
        return new AttachmentPreviewAdapter((ContactImageLoader) appComponent.contactImageLoaderProvider.get(), callback,
                (CapabilityCache) appComponent.capabilityCacheProvider.get(), (UploadManager) appComponent.fileUploaderProvider.get(), lifecycleOwner);
    }
}
