package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Abstract binding for a channel file document item with an attachment view.
 */
public abstract class ViewItemChannelFilesDocumentBinding extends s5.j_2 {
    public final AttachmentDocs documentsView;
    public final ConstraintLayout rootLayout;

    public ViewItemChannelFilesDocumentBinding(View _root, ConstraintLayout rootLayout, AttachmentDocs documentsView, Object _bindingComponent) {
        // Zero local fields, so nothing here is observed for changes.
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.documentsView = documentsView;
    }

    /**
     * Binds an existing document item view; the result must be this type or the cast throws.
     */
    public static ViewItemChannelFilesDocumentBinding bind(View view) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (ViewItemChannelFilesDocumentBinding) s5.j_2.G0(R.layout.view_item_channel_files_document, view, null);
    }

    /**
     * Inflates the document item layout and returns its binding.
     */
    public static ViewItemChannelFilesDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (ViewItemChannelFilesDocumentBinding) s5.j_2.L0(inflater, R.layout.view_item_channel_files_document, root, attachToRoot, null);
    }
}
