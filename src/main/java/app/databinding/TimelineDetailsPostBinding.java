/*
 * Binds the timeline post details layout through an abstract data binding that holds two nested
 * bindings rather than views: a sticky header binding and a TimelinePostBinding2 for the post
 * content. The constructor stores both once. inflate builds the layout and bind wraps an existing
 * root, each casting the library's result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class TimelineDetailsPostBinding extends ViewDataBinding {
  @NonNull
  public final TimelinePostBinding2 postContent;

  @NonNull
  public final StickyHeaderBinding stickyHeader;

  public TimelineDetailsPostBinding(Object _bindingComponent, View _root,
      StickyHeaderBinding stickyHeader, TimelinePostBinding2 postContent) {
    // Declares two observable-field slots to the base class.
    super(_bindingComponent, _root, 2);
    this.stickyHeader = stickyHeader;
    this.postContent = postContent;
  }

  @NonNull
  public static TimelineDetailsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component means the library default; attachToParent decides whether the new root
    // joins parent.
    return (TimelineDetailsPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_post, parent, attachToParent, null);
  }

  public static TimelineDetailsPostBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be this layout's root for the cast to hold.
    return (TimelineDetailsPostBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_post);
  }
}
