/*
 * Shared base for several activities that wires each one into Hilt dependency injection, choosing
 * its behaviour from the integer passed to the constructor. The constructor registers an
 * ActionDispatcher listener whose index depends on that integer. getComponent lazily builds one
 * ActivityComponentManager per instance, and generatedComponent and the view model factory both go
 * through it. injectMembers casts that component and this object to the pair matching
 * activityType, then fills the activity's fields from app-wide and component providers, guarded by
 * the injected flag so the work happens at most once per instance.
 */
package app.auth.event;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.api.TranslationsRepository;
import app.biometric.SecurityComponent;
import app.core.AnalyticsTracker;
import app.db.migration.SharedPrefsStorage;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StorageComponentHolder;
import app.di.StoreFactory;
import app.feature.subscription.SubscriptionDetailComponent;
import app.image.PhotoComponent;
import app.notifications.ActionDispatcher;
import app.pages.model.PageSubscriptionComponent;
import app.persistence.dao.SyncMarkerDao;
import app.search.SearchComponent;
import app.settings.LanguageComponent;
import app.settings.SessionTimeoutManager;
import app.settings.SettingsComponent;
import app.sharereceiver.ShareReceiverComponent;
import app.sync.AttachmentUploadManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import feature.terms.actions.AcceptTermsComponent;
import image.loader.ContactImageLoader;

import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity;
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity;
import com.quaranix.messenger.android.feature.search.SearchActivity;
import com.quaranix.messenger.android.feature.settings.LanguageActivity;
import com.quaranix.messenger.android.feature.settings.SettingsActivity;
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

/**
 * Implements GeneratedComponentManager so callers can ask this activity for its component. A
 * subclass must pass the activityType that matches its own class, because injectMembers casts this
 * to the activity chosen by that value and a mismatch throws ClassCastException.
 */
public abstract class ActivityInjector extends BaseActivity implements GeneratedComponentManager {
	// Selects which concrete activity this shared base injects.
	public final int activityType;
	/**
	 * Monitor used only by getComponent, to serialise creation of the component manager.
	 */
	public final Object lock = new Object();
	/**
	 * Lazily created manager for this activity. It is volatile so that a thread seeing a non-null
	 * value in the unlocked check of getComponent also sees a fully constructed object.
	 */
	public volatile ActivityComponentManager component;
	/**
	 * injectMembers sets this before it assigns any field, so later calls return at once. Because
	 * the flag is set first, it stays true even if a provider throws part way through, and
	 * injection is not attempted again.
	 */
	public boolean injected = false;

	/**
	 * contentLayoutId goes to BaseActivity; i is stored as activityType and also picks the index
	 * passed to the ActionDispatcher registered below.
	 */
	public ActivityInjector(int contentLayoutId, int i) {
		super(contentLayoutId);
		this.activityType = i;
		// Maps the type to a dispatcher index: 1 to 6 give 10 to 15, 7 to 9 give 17 to 19, and 0
		// or any other value falls to the default and gives 9. For example, type 3, which
		// injectMembers treats as PhotoDetailActivity, registers ActionDispatcher(this, 12).
		switch (i) {
			case 1:
				// The listener is held by the activity and fires once its context becomes
				// available, so nothing it does can run before that point.
				addOnContextAvailableListener(new ActionDispatcher(this, 10));
				break;
			case 2:
				addOnContextAvailableListener(new ActionDispatcher(this, 11));
				break;
			case 3:
				addOnContextAvailableListener(new ActionDispatcher(this, 12));
				break;
			case 4:
				addOnContextAvailableListener(new ActionDispatcher(this, 13));
				break;
			case 5:
				addOnContextAvailableListener(new ActionDispatcher(this, 14));
				break;
			case 6:
				addOnContextAvailableListener(new ActionDispatcher(this, 15));
				break;
			case 7:
				addOnContextAvailableListener(new ActionDispatcher(this, 17));
				break;
			case 8:
				addOnContextAvailableListener(new ActionDispatcher(this, 18));
				break;
			case 9:
				addOnContextAvailableListener(new ActionDispatcher(this, 19));
				break;
			// Type 0, the web login case in injectMembers, lands here along with any value outside
			// 1 to 9.
			default:
				addOnContextAvailableListener(new ActionDispatcher(this, 9));
				break;
		}
	}

	/**
	 * Returns the object held by the shared manager. Every branch does the same thing, so the
	 * result does not depend on activityType.
	 */
	@Override
	public final Object generatedComponent() {
		switch (activityType) {
			case 0:
				// getComponent creates the manager on first use, so this call never sees null.
				return getComponent().generatedComponent();
			case 1:
				return getComponent().generatedComponent();
			case 2:
				return getComponent().generatedComponent();
			case 3:
				return getComponent().generatedComponent();
			case 4:
				return getComponent().generatedComponent();
			case 5:
				return getComponent().generatedComponent();
			case 6:
				return getComponent().generatedComponent();
			case 7:
				return getComponent().generatedComponent();
			case 8:
				return getComponent().generatedComponent();
			default:
				return getComponent().generatedComponent();
		}
	}

	/**
	 * Wraps the inherited factory through Hilt's DefaultViewModelFactories, passing it as the
	 * delegate, so view models can be created from this activity's component. Every branch is
	 * identical.
	 */
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		switch (activityType) {
			case 0:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 1:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 2:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 3:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 4:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 5:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 6:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 7:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			case 8:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			default:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		}
	}

	/**
	 * Builds a new manager bound to this activity; every branch is the same. In this class it is
	 * called only from getComponent while holding the lock, so each instance builds one manager.
	 */
	public final ActivityComponentManager createComponent() {
		switch (activityType) {
			case 0:
				return new ActivityComponentManager((Activity) this);
			case 1:
				return new ActivityComponentManager((Activity) this);
			case 2:
				return new ActivityComponentManager((Activity) this);
			case 3:
				return new ActivityComponentManager((Activity) this);
			case 4:
				return new ActivityComponentManager((Activity) this);
			case 5:
				return new ActivityComponentManager((Activity) this);
			case 6:
				return new ActivityComponentManager((Activity) this);
			case 7:
				return new ActivityComponentManager((Activity) this);
			case 8:
				return new ActivityComponentManager((Activity) this);
			default:
				return new ActivityComponentManager((Activity) this);
		}
	}

	/**
	 * Double-checked lazy initialisation. The first null test skips locking once the manager
	 * exists. The second test, inside the lock, stops two threads that both saw null from creating
	 * two managers. Each branch repeats these steps, so all types behave alike.
	 */
	public final ActivityComponentManager getComponent() {
		switch (activityType) {
			case 0:
				// Unlocked fast path; it is correct only because the field is volatile.
				if (this.component == null) {
					synchronized (this.lock) {
						// Re-checked under the lock, since another thread may have assigned the
						// field between the first test and acquiring the monitor.
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				// After the first creation this is the same manager on every call, for the life of
				// the activity.
				return this.component;
			case 1:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 2:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 3:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 4:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 5:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 6:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 7:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			case 8:
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
			default:
				// Any type from 9 upwards also shares the single manager stored in the field.
				if (this.component == null) {
					synchronized (this.lock) {
						if (this.component == null) {
							this.component = createComponent();
						}
					}
				}
				return this.component;
		}
	}

	/**
	 * Fills the concrete activity's injected fields once. Each branch casts the generated
	 * component to the component type for its activity, then to AppComponent2, and reads
	 * coreComponent for app-wide providers; the three factories come from AppComponent2 itself.
	 * The same seven fields are set in every branch, followed by extras for that activity. Calling
	 * generatedComponent here creates the manager if it does not exist yet.
	 */
	public final void injectMembers() {
		switch (activityType) {
			// Type 0, web login. Besides the common fields it gets a second storage reference, a
			// WebAuthViewClient built from four core providers, and the JS bridge.
			case 0:
				if (!this.injected) {
					this.injected = true;
					// The component is cast to ApiClient here and to AppComponent2 below, so the
					// one object must be both, or the cast throws.
					ApiClient apiClient = (ApiClient) generatedComponent();
					WebLoginActivity webLoginActivity = (WebLoginActivity) this;
					AppComponent2 appComponent2 = (AppComponent2) apiClient;
					AppComponent appComponent = appComponent2.coreComponent;
					// The common fields start here. Storage, session timeout and analytics come
					// from the core component; the navigator, error consumer and URL navigator
					// factories come from AppComponent2.
					webLoginActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
					webLoginActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
					webLoginActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
					webLoginActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
					webLoginActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
					// featureManager is produced by a method call on the core component rather
					// than read from a provider.
					webLoginActivity.featureManager = appComponent.createUserStore();
					webLoginActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
					webLoginActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
					// The four constructor arguments are each fetched from their own core provider
					// at this point, in the order storage, database, upload manager, sync marker
					// DAO.
					webLoginActivity.webViewClientWeb = new WebAuthViewClient((SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(), (CoyoDatabase) appComponent.coyoDatabaseProvider.get(), (AttachmentUploadManager) appComponent.attachmentUploadManagerProvider.get(), (SyncMarkerDao) appComponent.syncMarkerDao.get());
					webLoginActivity.webLoginFrontendInterface = (WebLoginJsBridge) appComponent.webLoginJsBridge.get();
					return;
				}
				// Already injected, so nothing is reassigned.
				return;
			// Type 1, page subscriptions; it adds the translations repository from the core
			// component.
			case 1:
				if (!this.injected) {
					this.injected = true;
					// Same pattern as type 0: the component is cast to the page subscription type
					// and then to AppComponent2, so both casts must hold for the same object.
					PageSubscriptionComponent pageSubscriptionComponent = (PageSubscriptionComponent) generatedComponent();
					PageSubscriptionActivity pageSubscriptionActivity = (PageSubscriptionActivity) this;
					AppComponent2 appComponent22 = (AppComponent2) pageSubscriptionComponent;
					AppComponent appComponent3 = appComponent22.coreComponent;
					pageSubscriptionActivity.sharedPrefs = (SharedPrefsStorage) appComponent3.sharedPrefsStorageProvider.get();
					pageSubscriptionActivity.navigatorFactory = (SettingsFactory) appComponent22.settingsFactoryProvider.get();
					pageSubscriptionActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent22.storeFactoryProvider.get();
					pageSubscriptionActivity.urlNavigatorFactory = (RepositoryFactory) appComponent22.repositoryFactoryProvider.get();
					pageSubscriptionActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent3.sessionTimeoutManager.get();
					pageSubscriptionActivity.featureManager = appComponent3.createUserStore();
					pageSubscriptionActivity.mixpanelManager = (AnalyticsTracker) appComponent3.analyticsTracker.get();
					pageSubscriptionActivity.translationRepo = (TranslationsRepository) appComponent3.translationsRepositoryProvider.get();
					return;
				}
				return;
			// Type 2, page subscription detail; it adds the contact image loader from the core
			// component.
			case 2:
				if (!this.injected) {
					this.injected = true;
					SubscriptionDetailComponent subscriptionDetailComponent = (SubscriptionDetailComponent) generatedComponent();
					PageSubscriptionDetailActivity pageSubscriptionDetailActivity = (PageSubscriptionDetailActivity) this;
					AppComponent2 appComponent23 = (AppComponent2) subscriptionDetailComponent;
					AppComponent appComponent4 = appComponent23.coreComponent;
					pageSubscriptionDetailActivity.sharedPrefs = (SharedPrefsStorage) appComponent4.sharedPrefsStorageProvider.get();
					pageSubscriptionDetailActivity.navigatorFactory = (SettingsFactory) appComponent23.settingsFactoryProvider.get();
					pageSubscriptionDetailActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent23.storeFactoryProvider.get();
					pageSubscriptionDetailActivity.urlNavigatorFactory = (RepositoryFactory) appComponent23.repositoryFactoryProvider.get();
					pageSubscriptionDetailActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent4.sessionTimeoutManager.get();
					pageSubscriptionDetailActivity.featureManager = appComponent4.createUserStore();
					pageSubscriptionDetailActivity.mixpanelManager = (AnalyticsTracker) appComponent4.analyticsTracker.get();
					pageSubscriptionDetailActivity.contactImageLoader = (ContactImageLoader) appComponent4.contactImageLoaderProvider.get();
					return;
				}
				return;
			// Type 3, photo detail; it adds an attachment opener and a storage component holder.
			case 3:
				if (!this.injected) {
					this.injected = true;
					PhotoComponent photoComponent = (PhotoComponent) generatedComponent();
					PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) this;
					AppComponent2 appComponent24 = (AppComponent2) photoComponent;
					AppComponent appComponent5 = appComponent24.coreComponent;
					photoDetailActivity.sharedPrefs = (SharedPrefsStorage) appComponent5.sharedPrefsStorageProvider.get();
					photoDetailActivity.navigatorFactory = (SettingsFactory) appComponent24.settingsFactoryProvider.get();
					photoDetailActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent24.storeFactoryProvider.get();
					photoDetailActivity.urlNavigatorFactory = (RepositoryFactory) appComponent24.repositoryFactoryProvider.get();
					photoDetailActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent5.sessionTimeoutManager.get();
					photoDetailActivity.featureManager = appComponent5.createUserStore();
					photoDetailActivity.mixpanelManager = (AnalyticsTracker) appComponent5.analyticsTracker.get();
					// Unlike the other fields, the attachment opener comes from a static factory
					// on AppComponent that is handed the core component.
					photoDetailActivity.attachmentOpener = AppComponent.createAttachmentOpener(appComponent5);
					// Read from AppComponent2's provider13, not from the core component.
					photoDetailActivity.storageComponentHolder = (StorageComponentHolder) appComponent24.provider13.get();
					return;
				}
				return;
			// Type 4, search; only the seven common fields are set.
			case 4:
				if (!this.injected) {
					this.injected = true;
					SearchComponent searchComponent = (SearchComponent) generatedComponent();
					SearchActivity searchActivity = (SearchActivity) this;
					AppComponent2 appComponent25 = (AppComponent2) searchComponent;
					AppComponent appComponent6 = appComponent25.coreComponent;
					searchActivity.sharedPrefs = (SharedPrefsStorage) appComponent6.sharedPrefsStorageProvider.get();
					searchActivity.navigatorFactory = (SettingsFactory) appComponent25.settingsFactoryProvider.get();
					searchActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent25.storeFactoryProvider.get();
					searchActivity.urlNavigatorFactory = (RepositoryFactory) appComponent25.repositoryFactoryProvider.get();
					searchActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent6.sessionTimeoutManager.get();
					searchActivity.featureManager = appComponent6.createUserStore();
					searchActivity.mixpanelManager = (AnalyticsTracker) appComponent6.analyticsTracker.get();
					return;
				}
				return;
			// Type 5, language; it also sets sharedPrefsStorage from the same provider used for
			// sharedPrefs.
			case 5:
				if (!this.injected) {
					this.injected = true;
					LanguageComponent languageComponent = (LanguageComponent) generatedComponent();
					LanguageActivity languageActivity = (LanguageActivity) this;
					AppComponent2 appComponent26 = (AppComponent2) languageComponent;
					AppComponent appComponent7 = appComponent26.coreComponent;
					languageActivity.sharedPrefs = (SharedPrefsStorage) appComponent7.sharedPrefsStorageProvider.get();
					languageActivity.navigatorFactory = (SettingsFactory) appComponent26.settingsFactoryProvider.get();
					languageActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent26.storeFactoryProvider.get();
					languageActivity.urlNavigatorFactory = (RepositoryFactory) appComponent26.repositoryFactoryProvider.get();
					languageActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent7.sessionTimeoutManager.get();
					languageActivity.featureManager = appComponent7.createUserStore();
					languageActivity.mixpanelManager = (AnalyticsTracker) appComponent7.analyticsTracker.get();
					languageActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent7.sharedPrefsStorageProvider.get();
					return;
				}
				return;
			// Type 6, settings; it sets the common fields plus sharedPrefsStorage.
			case 6:
				if (!this.injected) {
					this.injected = true;
					SettingsComponent settingsComponent = (SettingsComponent) generatedComponent();
					SettingsActivity settingsActivity = (SettingsActivity) this;
					AppComponent2 appComponent27 = (AppComponent2) settingsComponent;
					AppComponent appComponent8 = appComponent27.coreComponent;
					settingsActivity.sharedPrefs = (SharedPrefsStorage) appComponent8.sharedPrefsStorageProvider.get();
					settingsActivity.navigatorFactory = (SettingsFactory) appComponent27.settingsFactoryProvider.get();
					settingsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent27.storeFactoryProvider.get();
					settingsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent27.repositoryFactoryProvider.get();
					settingsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent8.sessionTimeoutManager.get();
					settingsActivity.featureManager = appComponent8.createUserStore();
					settingsActivity.mixpanelManager = (AnalyticsTracker) appComponent8.analyticsTracker.get();
					settingsActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent8.sharedPrefsStorageProvider.get();
					ContactImageLoader contactImageLoader = (ContactImageLoader) appComponent8.contactImageLoaderProvider.get();
					return;
				}
				return;
			// Type 7, security; on the activity itself, only the seven common fields are assigned.
			case 7:
				if (!this.injected) {
					this.injected = true;
					SecurityComponent securityComponent = (SecurityComponent) generatedComponent();
					SecurityActivity securityActivity = (SecurityActivity) this;
					AppComponent2 appComponent28 = (AppComponent2) securityComponent;
					AppComponent appComponent9 = appComponent28.coreComponent;
					securityActivity.sharedPrefs = (SharedPrefsStorage) appComponent9.sharedPrefsStorageProvider.get();
					securityActivity.navigatorFactory = (SettingsFactory) appComponent28.settingsFactoryProvider.get();
					securityActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent28.storeFactoryProvider.get();
					securityActivity.urlNavigatorFactory = (RepositoryFactory) appComponent28.repositoryFactoryProvider.get();
					securityActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent9.sessionTimeoutManager.get();
					securityActivity.featureManager = appComponent9.createUserStore();
					securityActivity.mixpanelManager = (AnalyticsTracker) appComponent9.analyticsTracker.get();
					SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent9.sharedPrefsStorageProvider.get();
					return;
				}
				return;
			// Type 8, share receiver; only the common fields are set.
			case 8:
				if (!this.injected) {
					this.injected = true;
					ShareReceiverComponent shareReceiverComponent = (ShareReceiverComponent) generatedComponent();
					ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this;
					AppComponent2 appComponent29 = (AppComponent2) shareReceiverComponent;
					AppComponent appComponent10 = appComponent29.coreComponent;
					shareReceiverActivity.sharedPrefs = (SharedPrefsStorage) appComponent10.sharedPrefsStorageProvider.get();
					shareReceiverActivity.navigatorFactory = (SettingsFactory) appComponent29.settingsFactoryProvider.get();
					shareReceiverActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent29.storeFactoryProvider.get();
					shareReceiverActivity.urlNavigatorFactory = (RepositoryFactory) appComponent29.repositoryFactoryProvider.get();
					shareReceiverActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent10.sessionTimeoutManager.get();
					shareReceiverActivity.featureManager = appComponent10.createUserStore();
					shareReceiverActivity.mixpanelManager = (AnalyticsTracker) appComponent10.analyticsTracker.get();
					return;
				}
				return;
			// Every other type, including 9, is treated as accept terms; it adds
			// sharedPrefsStorage to the common fields.
			default:
				// The flag is per instance and shared by all branches, so a second call through
				// any type returns without work.
				if (!this.injected) {
					this.injected = true;
					AcceptTermsComponent acceptTermsComponent = (AcceptTermsComponent) generatedComponent();
					AcceptTermsActivity acceptTermsActivity = (AcceptTermsActivity) this;
					AppComponent2 appComponent211 = (AppComponent2) acceptTermsComponent;
					AppComponent appComponent11 = appComponent211.coreComponent;
					acceptTermsActivity.sharedPrefs = (SharedPrefsStorage) appComponent11.sharedPrefsStorageProvider.get();
					acceptTermsActivity.navigatorFactory = (SettingsFactory) appComponent211.settingsFactoryProvider.get();
					acceptTermsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent211.storeFactoryProvider.get();
					acceptTermsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent211.repositoryFactoryProvider.get();
					acceptTermsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent11.sessionTimeoutManager.get();
					acceptTermsActivity.featureManager = appComponent11.createUserStore();
					acceptTermsActivity.mixpanelManager = (AnalyticsTracker) appComponent11.analyticsTracker.get();
					acceptTermsActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent11.sharedPrefsStorageProvider.get();
					return;
				}
				return;
		}
	}
}
