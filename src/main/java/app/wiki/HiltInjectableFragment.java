/*
 * Bottom-sheet base that wires five sheet fragments into Hilt. componentKind is fixed at
 * construction and picks the concrete sheet: 0 WikiArticleSheet, 1 ManageChannelContactsSheet, 2
 * EventDetailSheet, 3 LikesFragment, and any other value SelectTargetFragment. On attach, the base
 * context is wrapped once, then injectOnce pulls the component through generatedComponent.
 * generatedComponent builds a FragmentComponentManager lazily under componentLock, and injectOnce
 * casts the result to the component type for that kind. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt wrappers, and every switch repeats one body
 * across its branches except the one in injectOnce.
 */
package app.wiki;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.attachments.ManageChannelContactsComponent;
import app.attachments.ManageChannelContactsSheet;
import app.db.migration.SharedPrefsStorage;
import di.AppComponent;
import app.di.FragmentComponent;
import app.di.SettingsFactory;
import app.event.EventComponent;
import app.event.EventDetailSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.CoroutineContext;
import image.loader.ContactImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import sharetarget.ui.SelectTargetComponent;
import sharetarget.ui.SelectTargetFragment;
import sheet.SheetComponent;
import app.binding.LikesFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class HiltInjectableFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Context handed out by getContext. It is built once from the base context by the
     * initContextWrapper methods and then kept, so a later attach reuses it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled for the base context, read when the wrapper is
     * built. When true, getContext keeps returning the wrapper even after the base context has
     * gone null.
     */
    public boolean contextChecked;
    /**
     * Lazily built component manager. It is volatile so that the unlocked null check in
     * componentManager sees a holder that another thread fully published from inside the lock.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Every switch below keys on this value. injectOnce casts this to the class matching the
     * value, so a mismatched kind fails with ClassCastException on the first attach.
     */
    public final int componentKind;
    /**
     * Monitor guarding the creation of generatedComponentHolder.
     */
    public final Object componentLock = new Object();
    /**
     * Set before any member is filled, so even if a provider throws, later attaches do not try to
     * inject again.
     */
    public boolean injected = false;

    /**
     * Subclasses pass their own kind. Nothing checks it until injectOnce casts this.
     */
    public HiltInjectableFragment(int kind) {
        this.componentKind = kind;
    }

    /**
     * Path for kind 0 in componentManager, using the same double-checked pattern: test without the
     * lock, then test again inside it so that two racing threads create only one manager.
     */
    private final FragmentComponentManager lazyComponent() {
        if (this.generatedComponentHolder == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = createComponent();
                }
            }
        }
        return this.generatedComponentHolder;
    }

    /**
     * Returns the single FragmentComponentManager for this fragment, creating it on first use.
     * Every branch uses the same double-checked locking. The second null test inside synchronized
     * stops a thread that waited on the lock from replacing a manager another thread has just
     * stored.
     */
    public final FragmentComponentManager componentManager() {
        switch (this.componentKind) {
            case 0:
                return lazyComponent();
            case 1:
                if (this.generatedComponentHolder == null) {
                    Object obj = this.componentLock;
                    synchronized (obj) {
                        if (this.generatedComponentHolder == null) {
                            this.generatedComponentHolder = createComponent();
                        }
                    }
                }
                return this.generatedComponentHolder;
            case 2:
                if (this.generatedComponentHolder == null) {
                    Object obj = this.componentLock;
                    synchronized (obj) {
                        if (this.generatedComponentHolder == null) {
                            this.generatedComponentHolder = createComponent();
                        }
                    }
                }
                return this.generatedComponentHolder;
            case 3:
                if (this.generatedComponentHolder == null) {
                    Object obj = this.componentLock;
                    synchronized (obj) {
                        if (this.generatedComponentHolder == null) {
                            this.generatedComponentHolder = createComponent();
                        }
                    }
                }
                return this.generatedComponentHolder;
            default:
                if (this.generatedComponentHolder == null) {
                    Object obj = this.componentLock;
                    synchronized (obj) {
                        if (this.generatedComponentHolder == null) {
                            this.generatedComponentHolder = createComponent();
                        }
                    }
                }
                return this.generatedComponentHolder;
        }
    }

    /**
     * Builds a new FragmentComponentManager on every call, whatever the kind. A call made outside
     * componentManager gives a second manager that is never stored.
     */
    public final FragmentComponentManager createComponent() {
        switch (this.componentKind) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            case 2:
                return new FragmentComponentManager(this);
            case 3:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    /**
     * Builds the Hilt wrapper around the base context and records the flag, once. While
     * contextWrapper is non-null, later calls do nothing, so the wrapper and flag stay those of
     * the first attach.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null before attach, when super.getContext() is null and contextChecked is still
     * false. Otherwise it makes sure the wrapper exists and returns it, so callers get the Hilt
     * wrapper rather than the raw base context. After the base context goes null, the wrapper is
     * still returned only if contextChecked is true.
     */
    @Override
    public final Context getContext() {
        int kind = this.componentKind;
        ContextWrapper wrapper = null;
        switch (kind) {
            case 0:
                if (super.getContext() != null || this.contextChecked) {
                    initContextWrapper();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            case 1:
                if (super.getContext() != null || this.contextChecked) {
                    initContextWrapperForKind();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            case 2:
                if (super.getContext() != null || this.contextChecked) {
                    initContextWrapperForKind2();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            case 3:
                if (super.getContext() != null || this.contextChecked) {
                    initContextWrapperForKind3();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
            default:
                if (super.getContext() != null || this.contextChecked) {
                    initContextWrapperForKind4();
                    wrapper = this.contextWrapper;
                }
                return wrapper;
        }
    }

    /**
     * Same body as initContextWrapper, used for kind 1. The other ForKind variants serve kind 2,
     * kind 3 and the default.
     */
    public final void initContextWrapperForKind() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initContextWrapperForKind2() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initContextWrapperForKind3() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initContextWrapperForKind4() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fills the subclass's injected members from its component, at most once per fragment object.
     * injected is flipped before any work, so a second onAttach returns at once. Each branch casts
     * both the component and this to the types for its kind.
     */
    public final void injectOnce() {
        switch (this.componentKind) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Kind 0 sets no member of the sheet. The getClass call only throws
                    // NullPointerException if the component is null.
                    WikiArticleSheetComponent wikiArticleSheetComponent = (WikiArticleSheetComponent) generatedComponent();
                    WikiArticleSheet wikiArticleSheet = (WikiArticleSheet) this;
                    wikiArticleSheetComponent.getClass();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    ManageChannelContactsComponent manageChannelContactsComponent = (ManageChannelContactsComponent) generatedComponent();
                    ManageChannelContactsSheet manageChannelContactsSheet = (ManageChannelContactsSheet) this;
                    FragmentComponent mainComponent = (FragmentComponent) manageChannelContactsComponent;
                    // The cast to FragmentComponent means this component must be that type; any other
                    // component type fails with ClassCastException here.
                    manageChannelContactsSheet.navigatorFactory = (SettingsFactory) mainComponent.activityComponent.settingsFactoryProvider.get();
                    // sharedPrefsStorage comes from the app-level component, while
                    // navigatorFactory above comes from the activity-level one. Each value is
                    // obtained through that component's provider.
                    manageChannelContactsSheet.sharedPrefsStorage = (SharedPrefsStorage) mainComponent.appComponent.sharedPrefsStorageProvider.get();
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    EventComponent eventComponent = (EventComponent) generatedComponent();
                    EventDetailSheet eventDetailSheet = (EventDetailSheet) this;
                    // Kind 2 sets no member of the event sheet. Only the casts and the getClass
                    // dereference run.
                    eventComponent.getClass();
                    return;
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    SheetComponent sheetComponent = (SheetComponent) generatedComponent();
                    LikesFragment sheetFragment = (LikesFragment) this;
                    FragmentComponent mainComponent2 = (FragmentComponent) sheetComponent;
                    // Five members are filled here. navigatorFactory comes from the activity
                    // component and the rest from the app component. featureManager is a fresh
                    // createUserStore result, not a provider lookup.
                    sheetFragment.navigatorFactory = (SettingsFactory) mainComponent2.activityComponent.settingsFactoryProvider.get();
                    AppComponent appComponent = mainComponent2.appComponent;
                    sheetFragment.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
                    sheetFragment.featureManager = appComponent.createUserStore();
                    sheetFragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
                    sheetFragment.coroutineContext = (CoroutineContext) appComponent.coroutineContextProvider.get();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Any kind above 3, or below 0, lands here and needs this to be a
                    // SelectTargetFragment.
                    SelectTargetComponent selectTargetComponent = (SelectTargetComponent) generatedComponent();
                    SelectTargetFragment selectTargetFragment = (SelectTargetFragment) this;
                    FragmentComponent mainComponent3 = (FragmentComponent) selectTargetComponent;
                    selectTargetFragment.navigatorFactory = (SettingsFactory) mainComponent3.activityComponent.settingsFactoryProvider.get();
                    AppComponent appComponent2 = mainComponent3.appComponent;
                    ContactImageLoader contactImageLoader = (ContactImageLoader) appComponent2.contactImageLoaderProvider.get();
                    CoroutineContext coroutineContext = (CoroutineContext) appComponent2.coroutineContextProvider.get();
                    return;
                }
                return;
        }
    }

    /**
     * Every kind returns the component from the shared manager, so repeated calls go through the
     * same manager.
     */
    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.componentKind) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Wraps the fragment's default factory in Hilt's fragment factory so that view models obtained
     * through ViewModelProvider can be built by Hilt. A new wrapper is made on each call.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.componentKind) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * After super.onAttach, the check compares the activity behind an existing wrapper with the
     * new activity. A second attach to a different activity throws IllegalStateException with the
     * given message, because the wrapper from the first attach would otherwise be reused. Then the
     * wrapper is built if it is missing, and injection runs.
     */
    @Override
    public final void onAttach(Activity activity) {
        int kind = this.componentKind;
        switch (kind) {
            case 0:
                {
                    super.onAttach(activity);
                    ContextWrapper wrapper = this.contextWrapper;
                    // On the first attach the wrapper is still null, so the check passes.
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    initContextWrapper();
                    injectOnce();
                    return;
                }
            case 1:
                {
                    super.onAttach(activity);
                    ContextWrapper wrapper = this.contextWrapper;
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    initContextWrapperForKind();
                    injectOnce();
                    return;
                }
            case 2:
                {
                    super.onAttach(activity);
                    ContextWrapper wrapper = this.contextWrapper;
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    initContextWrapperForKind2();
                    injectOnce();
                    return;
                }
            case 3:
                {
                    super.onAttach(activity);
                    ContextWrapper wrapper = this.contextWrapper;
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    initContextWrapperForKind3();
                    injectOnce();
                    return;
                }
            default:
                {
                    super.onAttach(activity);
                    ContextWrapper wrapper = this.contextWrapper;
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    initContextWrapperForKind4();
                    injectOnce();
                    return;
                }
        }
    }

    /**
     * This Context overload does not compare activities. super.onAttach runs first so that
     * super.getContext() is set before the wrapper is built from it, and injection follows.
     */
    @Override
    public void onAttach(Context context) {
        switch (this.componentKind) {
            case 0:
                super.onAttach(context);
                initContextWrapper();
                injectOnce();
                return;
            case 1:
                super.onAttach(context);
                initContextWrapperForKind();
                injectOnce();
                return;
            case 2:
                super.onAttach(context);
                initContextWrapperForKind2();
                injectOnce();
                return;
            case 3:
                super.onAttach(context);
                initContextWrapperForKind3();
                injectOnce();
                return;
            default:
                super.onAttach(context);
                initContextWrapperForKind4();
                injectOnce();
                return;
        }
    }

    /**
     * Returns a clone of the default inflater whose context is a Hilt wrapper around that
     * inflater, so views inflated for this fragment use it. A new wrapper is built on every call,
     * and contextWrapper is not involved.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.componentKind) {
            case 0:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
            case 1:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
            case 2:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
            case 3:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
            default:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
        }
    }
}
