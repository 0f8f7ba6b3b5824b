/*
 * Gives the web-view fragments of this package a shared Hilt setup, with variant picking which
 * subclass is served: 0 for ContentAppFragment, 1 for HomepageFragment, 2 for
 * BlogArticleDetailsFragment and any other value for WikiDetailFragment. On attach the superclass
 * attaches first. One of the ensure methods then builds the component context wrapper once, and
 * injectMembers copies provider results from the fragment, activity and singleton components into
 * the subclass fields once. getContext hands out that stored wrapper, while onGetLayoutInflater
 * wraps each inflater separately. The wrapper, contextAttached and injected10 are the state these
 * steps share, and no code in this class resets any of them.
 */
package app.content.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.api.InvalidationTracker;
import app.feed.ArticleRepository;
import app.channel.ui.NotificationCanceller;
import app.core.BaseUrlResolver;
import app.db.migration.SharedPrefsStorage;
import app.di.AppComponent2;
import app.di.FragmentComponent;
import app.di.RepositoryFactory;
import app.di.HolderFour;
import app.di.SessionFactory;
import app.di.SettingsFactory;
import di.AppComponent;
import app.di.StoreFactory;
import app.home.homepages.HomepageFragment;
import app.home.homepages.HomepageHost;
import app.links.LinkRouter;
import app.news.BlogArticleDetailsFragment;
import app.news.BlogArticleDetailsHost;
import app.webview.BaseWebViewActivity;
import app.webview.DownloadUrlChecker;
import app.webview.JsBridge;
import app.webview.WebViewDownloadListener;
import app.wiki.WikiDetailFragment;
import app.wiki.WikiDetailHost;
import image.loader.ContactImageLoader;
import image.CoilImageLoader;
import section.SectionAdapter;

/**
 * Injection base shared by several fragments; {@code variant} selects which fragment's
 * dependencies are injected.
 */
public abstract class BaseInjectFragment extends BaseWebViewActivity {
  /**
   * Context wrapper built by FragmentComponentManager over the host context. It is null until the
   * first ensure call and is kept afterwards, since each ensure method only fills it while it is
   * null.
   */
  public ContextWrapper componentContext2;
  /**
   * Set from the host context when the wrapper is built, so getContext() still returns the wrapper after
   * super.getContext() turns null.
   */
  public boolean contextAttached;
  /**
   * Fixed at construction and read by every switch. It must match the concrete subclass, since
   * injectMembers casts this to the class the value chooses. For example, a WikiDetailFragment may
   * pass 3 or 9, as both fall to default.
   */
  public final int variant;
  /**
   * Guards injectMembers so fields are assigned only once, even though both onAttach forms call it.
   */
  public boolean injected10 = false;

  /**
   * contentLayoutId goes straight to the superclass; variant is only stored.
   */
  public BaseInjectFragment(int contentLayoutId, int variant) {
    super(contentLayoutId);
    this.variant = variant;
  }

  /**
   * Returns null while there is no host context and contextAttached is false, such as before the
   * first attach; otherwise it builds the wrapper if needed and returns it. The four branches
   * differ only in which ensure method they call, and those methods have the same body, so every
   * variant gets the same kind of wrapper.
   */
  @Override
  public final Context getContext() {
    int currentVariant = variant;
    ContextWrapper wrapper = null;
    switch (currentVariant) {
      case 0:
        // Building the wrapper needs super.getContext(), so it is only attempted while a host context
        // exists or one was seen before.
        if (super.getContext() != null || contextAttached) {
          ensureBaseContext10();
          wrapper = componentContext2;
        }
        return wrapper;
      case 1:
        if (super.getContext() != null || contextAttached) {
          ensureHomepageContext();
          wrapper = componentContext2;
        }
        return wrapper;
      case 2:
        if (super.getContext() != null || contextAttached) {
          ensureArticleContext();
          wrapper = componentContext2;
        }
        return wrapper;
      default:
        if (super.getContext() != null || contextAttached) {
          ensureWikiContext();
          wrapper = componentContext2;
        }
        return wrapper;
    }
  }

  /**
   * Copies dependencies into the subclass's fields. Each branch sets injected10 before reading any
   * provider, so a later call from either onAttach form returns at once. A provider that throws
   * midway leaves the fields partly set, with no second attempt.
   */
  @Override
  public final void injectMembers() {
    // The casts of this and generatedComponent() must match the variant; a wrong variant for the subclass throws
    // ClassCastException here.
    switch (variant) {
      case 0:
        // injected10 is one flag for all variants; since variant never changes, only one branch
        // ever runs for a given instance.
        if (!injected10) {
          injected10 = true;
          ContentAppHost host = (ContentAppHost) generatedComponent();
          ContentAppFragment fragment = (ContentAppFragment) this;
          // The host returned by generatedComponent() is expected to be the generated fragment component, which
          // exposes activity and singleton providers.
          FragmentComponent component = (FragmentComponent) host;
          // Fields come from three places: the activity component for the repository, settings and
          // store factories, the fragment component itself for sessionFactory and provider1, and
          // the singleton component for the rest.
          AppComponent2 activityComponent = component.activityComponent;
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          fragment.sessionFactory = (SessionFactory) component.sessionFactoryProvider.get();
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          AppComponent singletonComponent = component.appComponent;
          fragment.baseUrlResolver = (BaseUrlResolver) singletonComponent.baseUrlResolverProvider.get();
          fragment.sharedPrefsStorage = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
          fragment.cookieManager = (CookieManager) singletonComponent.cookieManager.get();
          // Fetched only for the provider's side effects.
          InvalidationTracker tracker = (InvalidationTracker) singletonComponent.invalidationTrackerProvider.get();
          fragment.downloadUrlChecker = (DownloadUrlChecker) singletonComponent.downloadUrlChecker.get();
          fragment.jsBridge = (JsBridge) singletonComponent.jsBridge.get();
          // featureManager comes from a method on the singleton component rather than from a
          // provider get, unlike the fields around it.
          fragment.featureManager = singletonComponent.createUserStore();
          fragment.downloadListener = (WebViewDownloadListener) singletonComponent.downloadListener.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.webViewOverrideUrlDelegateFactory = (HolderFour) component.provider1.get();
        }
        return;
      // Sets the same fields as variant 0, plus notificationCanceller and the two homepage fields
      // below.
      case 1:
        if (!injected10) {
          injected10 = true;
          HomepageHost host = (HomepageHost) generatedComponent();
          HomepageFragment fragment = (HomepageFragment) this;
          FragmentComponent component = (FragmentComponent) host;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          fragment.sessionFactory = (SessionFactory) component.sessionFactoryProvider.get();
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          AppComponent singletonComponent = component.appComponent;
          fragment.baseUrlResolver = (BaseUrlResolver) singletonComponent.baseUrlResolverProvider.get();
          fragment.sharedPrefsStorage = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
          fragment.cookieManager = (CookieManager) singletonComponent.cookieManager.get();
          InvalidationTracker tracker = (InvalidationTracker) singletonComponent.invalidationTrackerProvider.get();
          fragment.downloadUrlChecker = (DownloadUrlChecker) singletonComponent.downloadUrlChecker.get();
          fragment.jsBridge = (JsBridge) singletonComponent.jsBridge.get();
          fragment.featureManager = singletonComponent.createUserStore();
          fragment.downloadListener = (WebViewDownloadListener) singletonComponent.downloadListener.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.notificationCanceller = (NotificationCanceller) singletonComponent.notificationCanceller.get();
          fragment.webViewOverrideUrlDelegateFactory = (HolderFour) component.provider1.get();
          // The homepage's own injected fields: its hero-teaser section and the app's coil loader.
          fragment.sectionAdapter = new SectionAdapter();
          fragment.preferences = new CoilImageLoader((coil.ImageLoader) singletonComponent.coilImageLoader.get());
        }
        return;
      // Variant 2 injects the shared fields plus articleRepository and imageLoader, but no
      // notificationCanceller.
      case 2:
        if (!injected10) {
          injected10 = true;
          BlogArticleDetailsHost host = (BlogArticleDetailsHost) generatedComponent();
          BlogArticleDetailsFragment fragment = (BlogArticleDetailsFragment) this;
          FragmentComponent component = (FragmentComponent) host;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          fragment.sessionFactory = (SessionFactory) component.sessionFactoryProvider.get();
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          AppComponent singletonComponent = component.appComponent;
          fragment.baseUrlResolver = (BaseUrlResolver) singletonComponent.baseUrlResolverProvider.get();
          fragment.sharedPrefsStorage = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
          fragment.cookieManager = (CookieManager) singletonComponent.cookieManager.get();
          InvalidationTracker tracker = (InvalidationTracker) singletonComponent.invalidationTrackerProvider.get();
          fragment.downloadUrlChecker = (DownloadUrlChecker) singletonComponent.downloadUrlChecker.get();
          fragment.jsBridge = (JsBridge) singletonComponent.jsBridge.get();
          fragment.featureManager = singletonComponent.createUserStore();
          fragment.downloadListener = (WebViewDownloadListener) singletonComponent.downloadListener.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.webViewOverrideUrlDelegateFactory = (HolderFour) component.provider1.get();
          fragment.articleRepository = (ArticleRepository) singletonComponent.articleRepositoryProvider.get();
          fragment.imageLoader = (ContactImageLoader) singletonComponent.contactImageLoaderProvider.get();
        }
        return;
      // Any variant other than 0, 1 or 2 lands here. Besides the shared fields it sets
      // notificationCanceller, as variant 1 does.
      default:
        if (!injected10) {
          injected10 = true;
          WikiDetailHost host = (WikiDetailHost) generatedComponent();
          WikiDetailFragment fragment = (WikiDetailFragment) this;
          FragmentComponent component = (FragmentComponent) host;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          fragment.sessionFactory = (SessionFactory) component.sessionFactoryProvider.get();
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          AppComponent singletonComponent = component.appComponent;
          fragment.baseUrlResolver = (BaseUrlResolver) singletonComponent.baseUrlResolverProvider.get();
          fragment.sharedPrefsStorage = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
          fragment.cookieManager = (CookieManager) singletonComponent.cookieManager.get();
          InvalidationTracker tracker = (InvalidationTracker) singletonComponent.invalidationTrackerProvider.get();
          fragment.downloadUrlChecker = (DownloadUrlChecker) singletonComponent.downloadUrlChecker.get();
          fragment.jsBridge = (JsBridge) singletonComponent.jsBridge.get();
          fragment.featureManager = singletonComponent.createUserStore();
          fragment.downloadListener = (WebViewDownloadListener) singletonComponent.downloadListener.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          // Fetched but unused, like the tracker above.
          LinkRouter router = (LinkRouter) singletonComponent.linkRouterProvider.get();
          fragment.notificationCanceller = (NotificationCanceller) singletonComponent.notificationCanceller.get();
          fragment.webViewOverrideUrlDelegateFactory = (HolderFour) component.provider1.get();
        }
        return;
    }
  }

  /**
   * Builds the wrapper and reads the flag on the first call only; later calls change nothing, so
   * the wrapper always wraps the context seen first.
   */
  public final void ensureBaseContext10() {
    if (componentContext2 == null) {
      // Must run while super.getContext() is non-null, which the callers check or guarantee by running
      // after attach.
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextAttached takes the result of Hilt's FragmentGetContextFix check; when that returns
      // true, getContext keeps returning the wrapper even once super.getContext() is null.
      contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same body as ensureBaseContext10; used by the variant 1 paths.
   */
  public final void ensureHomepageContext() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same body as ensureBaseContext10; used by the variant 2 paths.
   */
  public final void ensureArticleContext() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same body as ensureBaseContext10; used by the paths for any variant other than 0, 1 or 2.
   */
  public final void ensureWikiContext() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Attach order matters: the superclass attaches first so super.getContext() is set, then the wrapper
   * exists before injection reads providers.
   */
  @Override
  public final void onAttach(Activity activity) {
    int currentVariant = variant;
    switch (currentVariant) {
      case 0:
        {
          super.onAttach(activity);
          // Read before the ensure call so the check sees a wrapper left from an earlier attach;
          // on a first attach it is null and the check passes.
          ContextWrapper wrapper = componentContext2;
          // checkState throws IllegalStateException when an existing wrapper leads to another
          // activity. For example, a fragment attached first to activity A builds a wrapper over
          // A, and a later attach to B fails because findActivity returns A.
          Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
          ensureBaseContext10();
          injectMembers();
          return;
        }
      case 1:
        {
          super.onAttach(activity);
          ContextWrapper wrapper = componentContext2;
          Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
          ensureHomepageContext();
          injectMembers();
          return;
        }
      case 2:
        {
          super.onAttach(activity);
          ContextWrapper wrapper = componentContext2;
          Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
          ensureArticleContext();
          injectMembers();
          return;
        }
      default:
        {
          super.onAttach(activity);
          ContextWrapper wrapper = componentContext2;
          Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
          ensureWikiContext();
          injectMembers();
          return;
        }
    }
  }

  /**
   * Unlike the Activity form, this has no same-activity check. It is not final, so an override
   * that skips super.onAttach(context) also skips the wrapper and injection on this path.
   */
  @Override
  public void onAttach(Context context) {
    switch (variant) {
      case 0:
        super.onAttach(context);
        ensureBaseContext10();
        injectMembers();
        return;
      case 1:
        super.onAttach(context);
        ensureHomepageContext();
        injectMembers();
        return;
      case 2:
        super.onAttach(context);
        ensureArticleContext();
        injectMembers();
        return;
      default:
        super.onAttach(context);
        ensureWikiContext();
        injectMembers();
        return;
    }
  }

  /**
   * Every call passes the superclass's inflater to createContextWrapper and clones the inflater
   * into the result, so views inflated through it get that wrapper as their context. The result is
   * not stored in componentContext2, and all four branches do the same work.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch (variant) {
      case 0:
        {
          LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
          return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
      case 1:
        {
          LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
          return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
      case 2:
        {
          LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
          return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
      default:
        {
          LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
          return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
    }
  }
}
