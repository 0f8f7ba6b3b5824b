package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.contacts.ContactSelectionFragment;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.ColleagueFeedFactory;
import app.di.ListViewFactory;
import app.di.MainComponent;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;

import image.loader.ContactImageLoader;

import jn.f_2;
import jn.j_2;

import so.Scheduler;

import app.sync.ChatSyncer;
import app.sync.ViewUtils;

/**
 * Base for Hilt-style injected fragments; wraps the host context so lookups resolve through this
 * fragment's component, and injects fields once on attach.
 */
public abstract class InjectableFragment extends ContactSelectionFragment implements ln.b_2 {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public volatile f_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context Z() {
        // With no host context and no recorded base context the fragment is detached, so null is
        // returned rather than building a wrapper.
        if (super.Z() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field plus the lock ensure one f_2 is created even
        // if several threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and reused; later attaches keep the first one.
        if (this.componentContext == null) {
            this.componentContext = new j_2(super.Z(), this);
            this.hasBaseContext = com.bumptech.glide.e_2.u(super.Z());
        }
    }

    @Override
    public final z1_2 j() {
        return ViewUtils.getFragmentFactory(this, super.j());
    }

    @Override
    public final void n0(Activity activity) {
        // Sets the base-class flag directly instead of calling super, then checks that a retained
        // wrapper still belongs to this same activity.
        this.O0 = true;
        ContextWrapper contextWrapper = this.componentContext;
        hk.b_2.g(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void o0(Context context) {
        super.o0(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater v0(Bundle bundle) {
        LayoutInflater v02 = super.v0(bundle);
        // The inflater is cloned around a j_2 wrapper so views inflated here see the component
        // context, not the bare activity.
        return v02.cloneInContext(new j_2(v02, this));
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
        MainComponent mainComponent = (MainComponent) ((GeneratedComponent) f());
        AppComponent2 appComponent2 = mainComponent.subComponent;
        createGroupFragment.settingsFactory = (SettingsFactory) appComponent2.provider0.get();
        createGroupFragment.storeFactory = (StoreFactory) appComponent2.provider1.get();
        createGroupFragment.repositoryFactory = (RepositoryFactory) appComponent2.provider2.get();
        createGroupFragment.adapter = (ColleagueFeedFactory) mainComponent.lazyH.get();
        AppComponent appComponent = mainComponent.appComponent;
        createGroupFragment.mainScheduler = (Scheduler) appComponent.scheduler.get();
        createGroupFragment.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
        createGroupFragment.contactsAdapter = (ListViewFactory) mainComponent.lazyI.get();
        createGroupFragment.imageLoader = (ContactImageLoader) appComponent.contactImageLoader.get();
    }
}
