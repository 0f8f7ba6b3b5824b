/*
 * Builds a new FeedAdapter on each call. It combines app component dependencies, reached through
 * the stored FactoryProvider, with the caller's fragments, routing objects and callbacks.
 */
package app.di;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.squareup.moshi.Moshi;

import app.api.TranslationsRepository;
import app.content.ui.BaseInjectFragment;
import app.filechooser.FileChooserChromeClient;
import app.attachments.LinkClickHandler;
import feed.adapter.FeedAdapter;
import feed.adapter.WidgetAppType;
import image.loader.ContactImageLoader;
import app.intent.IntentHandler;
import app.widget.decor.GridSpacingDecoration;
import app.core.BaseUrlResolver;
import poll.PollVoteUpdateListener;
import app.content.actions.DeepLinkRouter;
import app.content.actions.IntentNavigator;
import app.db.migration.SharedPrefsStorage;

import app.sync.CapabilityCache;
import di.AppComponent;

public final class SessionFactory {

    public final FactoryProvider component;

    public SessionFactory(FactoryProvider factoryProvider) {
        this.component = factoryProvider;
    }

    /**
     * The router and navigator go second and third, router first, which is the reverse of this
     * method's order, between the image loader and preferences. The other caller arguments follow
     * all app dependencies in their original relative order. The two BaseInjectFragment parameters
     * go fifth-from-caller and last; since they share a type, swapping them would still compile.
     * The coroutine context is the app's coroutineContextProvider value, not a caller dispatcher.
     */
    public final FeedAdapter createSession(WidgetAppType widgetAppType, IntentHandler intentHandler, LinkClickHandler contactListAdapter, GridSpacingDecoration gridSpacingDecoration, BaseInjectFragment baseInjectFragment, PollVoteUpdateListener pollVoteUpdateListener, IntentNavigator intentNavigator, DeepLinkRouter deepLinkRouter, FileChooserChromeClient fileChooserChromeClient, BaseInjectFragment baseInjectFragment2) {
        FactoryProvider factoryProvider = this.component;
        AppComponent appComponent = factoryProvider.appComponent;
        return new FeedAdapter(
                (ContactImageLoader) appComponent.contactImageLoaderProvider.get(),
                deepLinkRouter,
                intentNavigator,
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (io.noties.markwon.Markwon) appComponent.markwon.get(),
                (Moshi) appComponent.moshiProvider.get(),
                (CoyoApiInterface) appComponent.coyoApiInterfaceProvider.get(),
                (kotlin.coroutines.CoroutineContext) appComponent.coroutineContextProvider.get(),
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get(),
                (coil.ImageLoader) appComponent.coilImageLoader.get(),
                (CapabilityCache) appComponent.capabilityCacheProvider.get(),
                (BaseUrlResolver) appComponent.baseUrlResolverProvider.get(), widgetAppType, intentHandler, contactListAdapter, gridSpacingDecoration, baseInjectFragment, pollVoteUpdateListener, fileChooserChromeClient, baseInjectFragment2);
    }
}
