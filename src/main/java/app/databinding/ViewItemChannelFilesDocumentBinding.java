/*
 * Declares the typed holder for a document item in a channel's file list, exposing the root
 * ConstraintLayout and an AttachmentDocs view. The static bind and inflate methods get the binding
 * for the view_item_channel_files_document layout from ViewDataBinding and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class ViewItemChannelFilesDocumentBinding extends ViewDataBinding {
    public final AttachmentDocs documentsView;
    public final ConstraintLayout rootLayout;

    /**
     * Here the component parameter comes last; it is passed to super first.
     */
    public ViewItemChannelFilesDocumentBinding(View _root, ConstraintLayout rootLayout, AttachmentDocs documentsView, Object _bindingComponent) {
        // A field count of 0 means ViewDataBinding keeps no observer slots for this item.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.documentsView = documentsView;
    }

    public static ViewItemChannelFilesDocumentBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (ViewItemChannelFilesDocumentBinding) ViewDataBinding.bind(null, view, R.layout.view_item_channel_files_document);
    }

    public static ViewItemChannelFilesDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (ViewItemChannelFilesDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_channel_files_document, root, attachToRoot, null);
    }
}
