/*
 * Base for LinearLayout views that take their dependencies from a Hilt view component. A
 * constructor records which of three concrete views this is and calls inject. inject gets the
 * ViewComponentManager lazily through getDelegate, reads the app component from the generated
 * component and writes provider values into the concrete view's fields. Variant 0 fills an
 * AttachmentDocs, 1 a ChatBoxView, and any other value an InputBox; if the runtime class does not
 * match its variant, the casts in inject throw ClassCastException.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import di.AppComponent;
import app.di.MainComponent;
import app.sync.AttachmentUploadManager;
import app.persistence.dao.AttachmentDao;
import io.noties.markwon.Markwon;
import io.noties.markwon.editor.MarkwonEditor;

import com.quaranix.messenger.android.views.AttachmentDocs;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.InputBox;

public abstract class BaseLinearLayout extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on first use by getDelegate and reused afterwards; null until then.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager delegate;
    /**
     * Set before any field is written, so a second inject call does nothing.
     */
    public boolean injected;
    /**
     * Chooses the inject branch; it is final and assigned before inject runs, because inject
     * switches on it.
     */
    public final int variant;

    public BaseLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The two-argument constructor always injects as a ChatBoxView.
        this.variant = 1;
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Every branch returns the same thing: the component of the lazily built delegate.
        switch (this.variant) {
            case 0:
                return getDelegate().generatedComponent();
            case 1:
                return getDelegate().generatedComponent();
            default:
                return getDelegate().generatedComponent();
        }
    }

    public final dagger.hilt.android.internal.managers.ViewComponentManager getDelegate() {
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
            default:
                if (this.delegate == null) {
                    this.delegate = createDelegate();
                }
                return this.delegate;
        }
    }

    /**
     * i and i2 go to LinearLayout as the default style attribute and style resource; i3 becomes
     * the variant.
     */
    public BaseLinearLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
        super(context, attributeSet, i, i2);
        this.variant = i3;
        // Every value of i3, unknown ones included, ends in a single inject call.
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
        }
    }

    /**
     * Each call builds a new manager around this view; getDelegate calls it only while its field
     * is null and keeps that one.
     */
    public final dagger.hilt.android.internal.managers.ViewComponentManager createDelegate() {
        switch (this.variant) {
            case 0:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
            case 1:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
            default:
                return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
    }

    // fills the injected fields of the concrete view once
    public final void inject() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // generatedComponent() builds the delegate on demand, so the component is available even this
                    // early in construction.
                    AttachmentDocsComponent component = (AttachmentDocsComponent) generatedComponent();
                    AttachmentDocs docs = (AttachmentDocs) this;
                    AppComponent appComponent = ((MainComponent) component).appComponent;
                    // Each injection asks the providers anew; only the opener comes from a static
                    // factory on AppComponent rather than a provider.
                    docs.fileTransferManager = (AttachmentUploadManager) appComponent.attachmentUploadManagerProvider.get();
                    docs.attachmentDao = (AttachmentDao) appComponent.attachmentDao.get();
                    docs.fileSharingManager = AppComponent.createAttachmentOpener(appComponent);
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 1 needs a generated component that is both a ChatBoxComponent and a
                    // MainComponent.
                    ChatBoxComponent component = (ChatBoxComponent) generatedComponent();
                    ChatBoxView view = (ChatBoxView) this;
                    AppComponent appComponent = ((MainComponent) component).appComponent;
                    // The editor field is filled from the theme manager provider's value, cast to
                    // MarkwonEditor.
                    view.markwonEditor = (MarkwonEditor) appComponent.themeManagerProvider.get();
                    view.featureManager = appComponent.createUserStore();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Every variant other than 0 and 1 lands here, so the view must be an
                    // InputBox.
                    InputBoxComponent component = (InputBoxComponent) generatedComponent();
                    InputBox box = (InputBox) this;
                    AppComponent appComponent = ((MainComponent) component).appComponent;
                    box.markwon = (Markwon) appComponent.markwon.get();
                    box.markwonEditor = (MarkwonEditor) appComponent.themeManagerProvider.get();
                }
                return;
        }
    }
}
