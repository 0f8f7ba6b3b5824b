/*
 * Supplies Hilt injection for a ChannelsFragment: it wraps the fragment's context, lazily builds a
 * FragmentComponentManager, and fills the fragment's fields once attached. Each onAttach makes
 * sure the context wrapper exists, then calls injectMembers, which casts the generated component
 * to FragmentComponent and reads its activity-level AppComponent2 and app-level AppComponent.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default view model factory
 * is wrapped too. The injected flag and the null checks on wrapper and manager make repeated calls
 * do nothing.
 */
package app.home.channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sync.ContextHolder;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.FragmentComponent;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import image.loader.ContactImageLoader;
import app.sync.ChatSyncer;
import app.ui.state.DayRenderer;
import app.ui.state.DayRendererFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends ChannelListFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Result of the Hilt flag check; when true, getContext keeps returning the wrapper after the
     * base context has gone null.
     */
    public boolean contextFlag;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected = false;

    public HiltBaseFragment() {
        this.componentLock = new Object();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false; with the flag
        // true the existing wrapper is returned instead.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once from the first base context and reused; onAttach(Activity) checks that later
        // attaches use the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // The component must be both a ChannelsFragmentInjector and a FragmentComponent, and
            // this a ChannelsFragment, or a cast throws.
            FragmentComponent mainComponent = (FragmentComponent) ((ChannelsFragmentInjector) this.generatedComponent());
            ChannelsFragment channelsFragment = (ChannelsFragment) this;
            AppComponent2 appComponent2 = mainComponent.activityComponent;
            channelsFragment.settingsFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
            channelsFragment.storeFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
            channelsFragment.repositoryFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
            AppComponent appComponent = mainComponent.appComponent;
            channelsFragment.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
            channelsFragment.contactImageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
            channelsFragment.featureManager = appComponent.createUserStore();
            DayRendererFactory dayRendererFactory = (DayRendererFactory) appComponent.dayRendererFactory.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
            // Throws if the application context is null, before it is used for the DayRenderer.
            dagger.internal.Preconditions.checkNotNull(context);
            channelsFragment.reporter = new DayRenderer(dayRendererFactory, new ContextHolder(context));
            channelsFragment.imageLoader = mainComponent.createLoginManager();
            channelsFragment.navigator = (io.noties.markwon.Markwon) appComponent.markwon.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A first attach has no wrapper yet and passes; a later one fails only if the wrapper's
        // activity differs.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        // The base onAttach(Context) can call onAttach(Activity) itself; the guards in
        // initContextWrapper and injectMembers make the second round a no-op.
        super.onAttach(context);
        this.initContextWrapper();
        this.injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapped context so views it inflates see the Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
