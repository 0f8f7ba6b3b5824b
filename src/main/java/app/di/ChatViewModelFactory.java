/*
 * Builds a new CommentsAdapter on each call. It combines dependencies from the app component,
 * reached through the stored FactoryProvider, with the fragment-level objects the caller passes
 * in. Nothing is cached here, so repeated calls yield distinct adapters even when the providers
 * return shared instances.
 */
package app.di;

import app.news.PostChangeListener;
import app.news.CommentsAdapter;
import app.news.PostRemovalListener;
import app.news.StringPairCallback;
import app.attachments.LinkClickHandler;
import image.loader.ContactImageLoader;
import app.widget.decor.GridSpacingDecoration;
import app.db.migration.SharedPrefsStorage;
import app.sync.AttachmentUploadManager;
import app.timeline2.TimelinePostActionListener;

import app.api.TranslationsRepository;

import app.sync.CapabilityCache;
import di.AppComponent;

public final class ChatViewModelFactory {

    public final FactoryProvider component;

    public ChatViewModelFactory(FactoryProvider factoryProvider) {
        this.component = factoryProvider;
    }

    /**
     * Caller arguments are not forwarded in parameter order: the constructor takes
     * postRemovalListener before gridSpacingDecoration, the reverse of this method's list, so keep
     * that swap if either signature changes. The attachment opener comes from a static helper
     * given the component, while the user store comes from an instance call on it.
     */
    public final CommentsAdapter createChatViewModel(androidx.fragment.app.Fragment fragment, LinkClickHandler contactListAdapter, TimelinePostActionListener timelinePostActionListener, androidx.lifecycle.LifecycleOwner owner, StringPairCallback stringPairCallback, PostChangeListener postChangeListener, GridSpacingDecoration gridSpacingDecoration, PostRemovalListener postRemovalListener) {
        FactoryProvider factoryProvider = this.component;
        AppComponent appComponent = factoryProvider.appComponent;
        return new CommentsAdapter(
                (ContactImageLoader) appComponent.contactImageLoaderProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (AttachmentUploadManager) appComponent.attachmentUploadManagerProvider.get(),
                (CapabilityCache) appComponent.capabilityCacheProvider.get(),
                AppComponent.createAttachmentOpener(appComponent),
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get(),
                (io.noties.markwon.Markwon) appComponent.markwon.get(),
                appComponent.createUserStore(),
                fragment, contactListAdapter, timelinePostActionListener, owner, stringPairCallback, postChangeListener, postRemovalListener, gridSpacingDecoration);
    }
}
