/*
 * Hilt injection base for the group contact management fragment, done by hand. On attach it wraps
 * the host context in a component-aware wrapper, then fills the fragment's fields once from the
 * fragment component and the activity and app components it holds. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the component manager is created lazily under
 * a lock.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import io.reactivex.Scheduler;
import app.contacts.ContactSelectionFragment;
import image.loader.ContactImageLoader;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.ColleagueFeedFactory;
import app.di.ListViewFactory;
import app.di.FragmentComponent;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import app.sync.ChatSyncer;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedFragmentBase extends ContactSelectionFragment implements GeneratedComponentManager {
    /**
     * Built once, on the first attach or getContext after a host context exists, and reused
     * afterwards.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Read from Hilt's flag when the wrapper is built; when true, getContext keeps returning the
     * stored wrapper after super.getContext() has gone null.
     */
    public boolean usesCompatContext;

    @Override
    public final Context getContext() {
        // Without a host context and without the flag, null is returned just as the base fragment
        // would.
        if (super.getContext() == null && !this.usesCompatContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, relying on the volatile field, so racing first
        // calls build one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Both values are set together under one null check, so later attaches reuse the first
            // wrapper and flag.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesCompatContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!this.injected) {
            // Set first, so the second onAttach overload or a later attach does not inject again.
            this.injected = true;
            ManageGroupChannelContactsFragmentInjector injector = (ManageGroupChannelContactsFragmentInjector) generatedComponent();
            ManageGroupChannelContactsFragment fragment = (ManageGroupChannelContactsFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            // Activity-scoped factories are read through activityComponent, list and feed
            // factories from the fragment component itself, and image loading, syncing and the
            // scheduler from its appComponent.
            AppComponent2 activityComponent = fragmentComponent.activityComponent;
            fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
            fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
            fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
            fragment.baseManageGroupChannelContactsListViewModelFactory = (ListViewFactory) fragmentComponent.listViewFactoryProvider.get();
            AppComponent singletonComponent = fragmentComponent.appComponent;
            fragment.imageLoader = (ContactImageLoader) singletonComponent.contactImageLoaderProvider.get();
            fragment.modelSyncer = (ChatSyncer) singletonComponent.chatSyncer.get();
            fragment.contactsRepository = (ColleagueFeedFactory) fragmentComponent.colleagueFeedFactoryProvider.get();
            fragment.mainScheduler = (Scheduler) singletonComponent.schedulerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the activity behind it must be the one now attaching,
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // super.onAttach runs first so super.getContext() is set when the wrapper is built.
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is cloned around a wrapper, so views inflated for this fragment get a
        // context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
