/*
 * Base for RelativeLayout views that take their dependencies from a Hilt view component. The
 * constructor stores a variant and calls inject. inject gets the generated component through a
 * lazily created ViewComponentManager, reaches the app component through MainComponent and writes
 * provider values into the concrete view. Variant 0 fills a LinkPreviewView, 1 a
 * RowImageGroupView, 2 a StoryHeaderView and any other value a TimelineHeaderView; if the runtime
 * class does not match its variant, inject fails with ClassCastException.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import di.AppComponent;
import app.di.MainComponent;
import app.api.TranslationsRepository;
import app.db.migration.SharedPrefsStorage;
import image.loader.ContactImageLoader;

import com.quaranix.messenger.android.views.LinkPreviewView;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.quaranix.messenger.android.views.StoryHeaderView;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public abstract class BaseRelativeLayout extends RelativeLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built on the first call to getDelegate and kept afterwards.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager delegate;
    /**
     * Guards inject so the fields are written at most once per view.
     */
    public boolean injected;
    /**
     * Read by every method here; assigned before inject so the right branch runs.
     */
    public final int variant;

    public BaseRelativeLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
        // i and i2 are the style attribute and style resource passed to RelativeLayout; i3 becomes
        // the variant.
        super(context, attributeSet, i, i2);
        this.variant = i3;
        // All four cases and the default do the same thing: one inject call.
        switch (i3) {
            case 0:
            default:
                inject();
                return;
            case 1:
                inject();
                return;
            case 2:
                inject();
                return;
            case 3:
                inject();
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The switch does not change the result; every branch returns the delegate's component.
        switch (this.variant) {
            case 0:
                return getDelegate().generatedComponent();
            case 1:
                return getDelegate().generatedComponent();
            case 2:
                return getDelegate().generatedComponent();
            default:
                return getDelegate().generatedComponent();
        }
    }

    public final dagger.hilt.android.internal.managers.ViewComponentManager getDelegate() {
        switch (this.variant) {
            case 0:
                // Creating the manager lazily lets inject run from the constructor without any
                // earlier setup.
                if (this.delegate == null) {
                    this.delegate = createDelegate();
                }
                return this.delegate;
            case 1:
                if (this.delegate == null) {
                    this.delegate = createDelegate();
                }
                return this.delegate;
            case 2:
                if (this.delegate == null) {
                    this.delegate = createDelegate();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = createDelegate();
                }
                return this.delegate;
        }
    }

    /**
     * Returns a new manager on each call; callers share one instance by going through getDelegate.
     */
    public final dagger.hilt.android.internal.managers.ViewComponentManager createDelegate() {
        switch (this.variant) {
            case 0:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
            case 1:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
            case 2:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
            default:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
    }

    // fills the injected fields of the concrete view once
    public final void inject() {
        // Each branch sets injected first, then casts the generated component to the view's marker
        // interface and to MainComponent.
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 0: the link preview receives only a contact image loader.
                    LinkPreviewComponent component = (LinkPreviewComponent) generatedComponent();
                    ((LinkPreviewView) this).imageLoader = (ContactImageLoader) ((MainComponent) component).appComponent.contactImageLoaderProvider.get();
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 1 fills the same image loader field, on a RowImageGroupView.
                    RowImageGroupComponent component = (RowImageGroupComponent) generatedComponent();
                    ((RowImageGroupView) this).imageLoader = (ContactImageLoader) ((MainComponent) component).appComponent.contactImageLoaderProvider.get();
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 2 uses Acceptor as its marker and fills four fields of the story
                    // header.
                    Acceptor component = (Acceptor) generatedComponent();
                    StoryHeaderView view = (StoryHeaderView) this;
                    AppComponent appComponent = ((MainComponent) component).appComponent;
                    view.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
                    view.sharedPrefStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
                    // The user store is created fresh for each view rather than read from a
                    // provider.
                    view.featureManager = appComponent.createUserStore();
                    view.translationRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Any variant above 2 lands here and needs a TimelineHeaderView.
                    TimelineHeaderComponent component = (TimelineHeaderComponent) generatedComponent();
                    TimelineHeaderView view = (TimelineHeaderView) this;
                    AppComponent appComponent = ((MainComponent) component).appComponent;
                    view.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
                    // The same shared preferences storage provider feeds this view's preferences
                    // field.
                    view.preferences = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
                    view.settings = appComponent.createUserStore();
                }
                return;
        }
    }
}
