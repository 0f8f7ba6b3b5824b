package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.di.AppComponent;
import app.di.ViewComponent;

import com.quaranix.messenger.android.views.LinkPreviewView;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.quaranix.messenger.android.views.StoryHeaderView;
import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * RelativeLayout base whose variant picks the concrete view to inject. 0 is LinkPreviewView, 1 is
 * RowImageGroupView, 2 is StoryHeaderView, and anything else is TimelineHeaderView.
 */
public abstract class BaseRelativeLayout extends RelativeLayout implements ln.b_2 {
    public jn.l_2 delegate;
    public boolean injected;
    public final int variant;

    public BaseRelativeLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
        super(context, attributeSet, i, i2);
        // The variant is assigned before inject(), which reads it to choose the branch.
        this.variant = i3;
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
    public final Object f() {
        switch (this.variant) {
            case 0:
                return getDelegate().f();
            case 1:
                return getDelegate().f();
            case 2:
                return getDelegate().f();
            default:
                return getDelegate().f();
        }
    }

    /**
     * The delegate is created on the first call and reused afterwards.
     */
    public final jn.l_2 getDelegate() {
        switch (this.variant) {
            case 0:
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

    public final jn.l_2 createDelegate() {
        switch (this.variant) {
            case 0:
                return new jn.l_2(this);
            case 1:
                return new jn.l_2(this);
            case 2:
                return new jn.l_2(this);
            default:
                return new jn.l_2(this);
        }
    }

    // fills the injected fields of the concrete view once
    public final void inject() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    LinkPreviewComponent component = (LinkPreviewComponent) f();
                    ((LinkPreviewView) this).imageLoader = ((ViewComponent) component).appComponent.imageLoaderProvider.get();
                }
                return;
            case 1:
                if (!this.injected) {
                    // The flag is set first so that an inject() call made again during injection
                    // returns immediately.
                    this.injected = true;
                    RowImageGroupComponent component = (RowImageGroupComponent) f();
                    ((RowImageGroupView) this).imageLoader = ((ViewComponent) component).appComponent.imageLoaderProvider.get();
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // StoryHeaderView takes the most injected fields: image loader, preferences,
                    // settings and translations.
                    Acceptor component = (Acceptor) f();
                    StoryHeaderView view = (StoryHeaderView) this;
                    AppComponent appComponent = ((ViewComponent) component).appComponent;
                    view.imageLoader = appComponent.imageLoaderProvider.get();
                    view.preferences = appComponent.preferencesProvider.get();
                    view.settings = appComponent.settings();
                    view.translations = appComponent.translationsProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    TimelineHeaderComponent component = (TimelineHeaderComponent) f();
                    TimelineHeaderView view = (TimelineHeaderView) this;
                    AppComponent appComponent = ((ViewComponent) component).appComponent;
                    view.imageLoader = appComponent.imageLoaderProvider.get();
                    view.preferences = appComponent.preferencesProvider.get();
                    view.settings = appComponent.settings();
                }
                return;
        }
    }
}
