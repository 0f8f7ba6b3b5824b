/*
 * Gives typed access to the wiki details screen: toolbar, scroll container, title, summary,
 * description, author, date, edit and view-count texts, attachment and comment lists, and two
 * included avatar layouts. A concrete subclass finds these views and passes them to the single
 * constructor, which stores them in final fields. The static inflate and bind methods return that
 * subclass for fragment_wiki_details, and two observable slots are reserved for its bindings.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentWikiDetailsBinding extends ViewDataBinding {

    /**
     * Filled from the constructor's bannerContainer argument.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView lastEditText;

    @NonNull
    public final RecyclerView commentsList;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * A nested binding for an included avatar layout, so its views are reached through this object
     * rather than from the root.
     */
    @NonNull
    public final ViewAvatarBinding includeBottom;

    @NonNull
    public final ViewAvatarBinding includeTop;

    @NonNull
    public final RecyclerView attachmentsList;

    @NonNull
    public final MaterialToolbar appBar;

    /**
     * Filled from the constructor's headerContainer argument.
     */
    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView summaryText;

    /**
     * A ConstraintLayout Group applies visibility to all the views it references at once, so
     * hiding it hides every tag view together.
     */
    @NonNull
    public final Group groupTags;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position. The order here follows the layout, not the field list, so
     * a caller swapping two views of the same type, such as the TextViews, would compile yet bind
     * the wrong view. The count of 2 reserves two observable slots.
     */
    public FragmentWikiDetailsBinding(Object _bindingComponent, View _root, LinearLayout detailsContainer, NestedScrollView scrollView, RecyclerView commentsList, TextView dateText, ConstraintLayout bodyLayout, FrameLayout bannerContainer, ConstraintLayout footerLayout, CoordinatorLayout coordinatorLayout, ViewAvatarBinding includeBottom, Group groupTags, TextView authorText, TextView lastEditText, FrameLayout headerContainer, ViewAvatarBinding includeTop, TextView viewCountText, MaterialTextView descriptionText, ConstraintLayout contentRoot, RecyclerView attachmentsList, MaterialToolbar appBar, TextView summaryText, TextView titleText) {
        super(_bindingComponent, _root, 2);
        this.detailsContainer = detailsContainer;
        this.scrollView = scrollView;
        this.commentsList = commentsList;
        this.dateText = dateText;
        this.bodyLayout = bodyLayout;
        // The field name and the argument name differ, so this field holds whatever view the
        // caller passes as bannerContainer.
        this.fragmentContainer = bannerContainer;
        this.footerLayout = footerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.includeBottom = includeBottom;
        this.groupTags = groupTags;
        this.authorText = authorText;
        this.lastEditText = lastEditText;
        // Likewise, progressContainer holds the view passed as headerContainer.
        this.progressContainer = headerContainer;
        this.includeTop = includeTop;
        this.viewCountText = viewCountText;
        this.descriptionText = descriptionText;
        this.contentRoot = contentRoot;
        this.attachmentsList = attachmentsList;
        this.appBar = appBar;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentWikiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates fragment_wiki_details and casts the library's binding for it to this type.
        return (FragmentWikiDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiki_details, parent, attachToParent, null);
    }

    public static FragmentWikiDetailsBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps a view tree already inflated from fragment_wiki_details.
        return (FragmentWikiDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_wiki_details);
    }
}
