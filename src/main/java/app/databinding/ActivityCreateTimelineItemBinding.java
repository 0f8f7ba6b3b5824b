/*
 * Holds typed references to the views of the screen for creating a timeline item, so callers can
 * reach them without looking them up by id. A concrete subclass passes the views it found to the
 * constructor, which stores them in final fields. The static inflate and bind methods get an
 * instance from the data-binding library for the activity_create_timeline_item layout. Two further
 * views are looked up from the root while the object is being built, and six getters expose some
 * of the stored views under other names.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public abstract class ActivityCreateTimelineItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton attachButton;

    @NonNull
    public final RecyclerView attachmentUploadsRecyclerView;

    @NonNull
    public final ImageButton cameraButton;

    @NonNull
    public final View divider;

    @NonNull
    public final EditTextWithCommitContent postText;

    @NonNull
    public final RecyclerView mentionList;

    @NonNull
    public final NestedScrollView createTimelineItemScrollView;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Field initializers run right after super() returns, so getRoot() already holds the root view
     * here. findViewById yields null when the layout has no view with that id, so these two fields
     * can be null although the annotated fields are not.
     */
    public final android.widget.TextView textToolbarTitle = getRoot().findViewById(R.id.textToolbarTitle);
    public final ImageButton buttonCloseItemImage = getRoot().findViewById(R.id.buttonCloseItemImage);

    // The create screen's names for the views above.
    public NestedScrollView getScrollViewContent() { return createTimelineItemScrollView; }
    public RecyclerView getRecyclerViewImagePreview() { return attachmentUploadsRecyclerView; }
    public RecyclerView getRecyclerViewLinkPreview() { return mentionList; }
    public ImageButton getButtonAttachItemImage() { return sendButton; }
    public ImageButton getButtonAttachItemFile() { return attachButton; }
    public ImageButton getButtonCameraItemImage() { return cameraButton; }

    /**
     * Passes 0 as the local field count to ViewDataBinding, so this binding observes no LiveData
     * or observable fields of its own.
     */
    public ActivityCreateTimelineItemBinding(Object _bindingComponent, View _root, ImageButton attachButton, RecyclerView attachmentUploadsRecyclerView, ImageButton cameraButton, View divider, RecyclerView mentionList, NestedScrollView createTimelineItemScrollView, ImageButton sendButton, EditTextWithCommitContent postText, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.attachButton = attachButton;
        this.attachmentUploadsRecyclerView = attachmentUploadsRecyclerView;
        this.cameraButton = cameraButton;
        this.divider = divider;
        this.mentionList = mentionList;
        this.createTimelineItemScrollView = createTimelineItemScrollView;
        this.sendButton = sendButton;
        // The constructor parameters are not in field order; a caller must pass postText after
        // sendButton and toolbar last.
        this.postText = postText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCreateTimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The library inflates the layout and creates the binding class it has registered for that
        // layout. The cast throws ClassCastException if that class does not extend this one.
        return (ActivityCreateTimelineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_timeline_item, parent, attachToParent, null);
    }

    public static ActivityCreateTimelineItemBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Returns the binding for a view that was already inflated from
        // activity_create_timeline_item rather than inflating a new one.
        return (ActivityCreateTimelineItemBinding) ViewDataBinding.bind(null, view, R.layout.activity_create_timeline_item);
    }
}
