package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.contacts.ContactSelectionFragment;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.ColleagueFeedFactory;
import app.di.ListViewFactory;
import app.di.FragmentComponent;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;

import image.loader.ContactImageLoader;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import io.reactivex.Scheduler;

import app.sync.ChatSyncer;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for Hilt-style injected fragments; wraps the host context so lookups resolve through this
 * fragment's component, and injects fields once on attach.
 */
public abstract class InjectableFragment extends ContactSelectionFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and no recorded base context the fragment is detached, so null is
        // returned rather than building a wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure one FragmentComponentManager is created even
        // if several threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and reused; later attaches keep the first one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the base-class flag directly instead of calling super, then checks that a retained
        // wrapper still belongs to this same activity.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater v02 = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component context wrapper so views inflated here see the component
        // context, not the bare activity.
        return v02.cloneInContext(FragmentComponentManager.createContextWrapper(v02, this));
    }

    public final void injectOnce() {
        // Both attach callbacks call this; the flag keeps a second attach from overwriting already
        // injected fields.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast assumes every subclass is CreateGroupFragment; any other subclass fails here
        // with ClassCastException.
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) this;
        FragmentComponent mainComponent = (FragmentComponent) generatedComponent();
        AppComponent2 appComponent2 = mainComponent.activityComponent;
        createGroupFragment.settingsFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
        createGroupFragment.storeFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
        createGroupFragment.repositoryFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
        createGroupFragment.contactsRepository = (ColleagueFeedFactory) mainComponent.colleagueFeedFactoryProvider.get();
        AppComponent appComponent = mainComponent.appComponent;
        createGroupFragment.mainScheduler = (Scheduler) appComponent.schedulerProvider.get();
        createGroupFragment.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
        createGroupFragment.baseManageGroupChannelContactsListViewModelFactory = (ListViewFactory) mainComponent.listViewFactoryProvider.get();
        createGroupFragment.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
    }
}
