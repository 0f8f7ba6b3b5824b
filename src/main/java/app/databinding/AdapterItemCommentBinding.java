/*
 * Declares the typed holder for a comment row: it keeps final references to seven text views, a
 * more button, a nested RecyclerView, the root ConstraintLayout and four included sub-bindings,
 * plus a protected LiveData slot for replies. Instances come from the static bind or inflate
 * methods, which hand the view or layout id to ViewDataBinding and cast the result. A concrete
 * subclass supplies setRepliesLiveData and the rebinding logic, so callers set the LiveData
 * through that subclass and read it back with the getter.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemCommentBinding extends ViewDataBinding {
    public final TextView authorView;
    public final TextView bodyView;
    public final TextView commentCountView;
    public final TextView dateView;
    public final ViewTimelineRemovedByAdminBinding includedAttachmentBinding;
    public final ViewAvatarBinding includedContactBinding;
    public final TimelineReportedUnderReviewBinding includedReactionBinding;
    public final ReactionCountBinding includedUserBinding;
    protected androidx.lifecycle.LiveData mRepliesLiveData;
    public final TextView likeCountView;
    public final ImageButton moreButton;
    public final TextView nameView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView timeView;

    /**
     * Arguments arrive in the caller's order, which is not the field order; each one is stored
     * under the field of the same name.
     */
    public AdapterItemCommentBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ViewAvatarBinding includedContactBinding, TextView authorView, TextView bodyView, TextView commentCountView, ConstraintLayout rootLayout, TextView dateView, TextView likeCountView, TextView nameView, ImageButton moreButton, ReactionCountBinding includedUserBinding, TextView timeView, ViewTimelineRemovedByAdminBinding includedAttachmentBinding, TimelineReportedUnderReviewBinding includedReactionBinding) {
        // The 5 tells ViewDataBinding how many observable local fields a subclass may register,
        // numbered 0 to 4.
        super(_bindingComponent, _root, 5);
        this.recyclerView = recyclerView;
        this.includedContactBinding = includedContactBinding;
        this.authorView = authorView;
        this.bodyView = bodyView;
        this.commentCountView = commentCountView;
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.likeCountView = likeCountView;
        this.nameView = nameView;
        this.moreButton = moreButton;
        this.includedReactionBinding = includedReactionBinding;
        this.timeView = timeView;
        this.includedUserBinding = includedUserBinding;
        this.includedAttachmentBinding = includedAttachmentBinding;
    }

    /** The replies label (dateView's text). */
    public androidx.lifecycle.LiveData getRepliesLiveData() {
        // Returns the protected field as it stands, which is null until something assigns
        // mRepliesLiveData.
        return mRepliesLiveData;
    }

    /**
     * Left to the concrete binding, which decides how a new replies LiveData is stored and
     * observed.
     */
    public abstract void setRepliesLiveData(androidx.lifecycle.LiveData repliesLiveData);

    public static AdapterItemCommentBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        // ViewDataBinding looks up the binding for the adapter_item_comment layout id and attaches
        // it to the existing view, with a null binding component; the result is cast to this
        // abstract type.
        return (AdapterItemCommentBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_comment);
    }

    public static AdapterItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflates the layout under root, added to it only when attachToRoot is true, and returns
        // its binding, again with a null binding component.
        return (AdapterItemCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_comment, root, attachToRoot, null);
    }
}
