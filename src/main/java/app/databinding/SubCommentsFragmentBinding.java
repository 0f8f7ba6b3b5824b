/*
 * View binding for the sub-comments fragment, with no data-binding expressions: a root
 * ConstraintLayout, an included disabled-commenting notice, an input box and the sub-comments
 * list. bind looks up each required child by id and fails at once if one is missing; inflate
 * builds the layout and then calls bind. Two helpers reach beyond the fields: one finds the
 * toolbar anywhere in the window's view tree, the other wraps the input box in a new
 * MessageComposer.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.InputBox;
import com.quaranix.messenger.android.views.MessageComposer;

public final class SubCommentsFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ViewDisabledCommentingMessageBinding commentFrozenView;

    public final InputBox inputBox;

    public final RecyclerView subCommentsRecyclerView;

    public SubCommentsFragmentBinding(ConstraintLayout rootView,
                                      ViewDisabledCommentingMessageBinding commentFrozenView,
                                      InputBox inputBox, RecyclerView subCommentsRecyclerView) {
        this.rootView = rootView;
        this.commentFrozenView = commentFrozenView;
        this.inputBox = inputBox;
        this.subCommentsRecyclerView = subCommentsRecyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The screen's toolbar: the host activity's detail toolbar (SubCommentsHandler kind 5 titles it). */
    public final DetailScreenToolbarBinding getToolbar() {
        // getRootView climbs to the window's top view, so the toolbar can sit outside this
        // fragment's layout. If no view has the id, findViewById returns null and the next line
        // throws.
        View toolbar = rootView.getRootView().findViewById(R.id.detail_screen_toolbar);
        // The toolbar's parent view, not the toolbar itself, is the root handed to
        // DetailScreenToolbarBinding.bind.
        return DetailScreenToolbarBinding.bind((View) toolbar.getParent());
    }

    /** The input box under the name the sub-comments handler reads (kind 6). */
    public final MessageComposer getMessageComposer() {
        // Each call builds a new MessageComposer around the same input box, so wrappers from
        // separate calls are separate objects.
        return new MessageComposer(inputBox);
    }

    public static SubCommentsFragmentBinding bind(View rootView) {
        int id;
        // Each required view is looked up below rootView. A missing one throws
        // NullPointerException naming the id's resource, so a layout mismatch shows up at bind
        // time.
        id = R.id.commentFrozenView;
        View commentFrozenView = ViewBindings.findChildViewById(rootView, id);
        if (commentFrozenView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The notice is an included layout, so it gets its own binding from its root view.
        ViewDisabledCommentingMessageBinding commentFrozenViewBind = ViewDisabledCommentingMessageBinding.bind(commentFrozenView);
        id = R.id.inputBox;
        InputBox inputBox = (InputBox) ViewBindings.findChildViewById(rootView, id);
        if (inputBox == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.subCommentsRecyclerView;
        RecyclerView subCommentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (subCommentsRecyclerView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // rootView must itself be a ConstraintLayout, or this cast throws.
        return new SubCommentsFragmentBinding((ConstraintLayout) rootView, commentFrozenViewBind,
                inputBox, subCommentsRecyclerView);
    }

    public static SubCommentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, and bind
        // needs that root. The view is added by hand afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sub_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
