package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class StickyHeaderBinding extends ViewDataBinding {
    // The bookmark row's names for this header (it hides the whole header).
    public View getContainer() { return getRoot(); }
    public View getItemRoot() { return getRoot(); }
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;
  public final android.widget.ImageView stickyIcon = getRoot().findViewById(R.id.stickyIcon);
  public final android.widget.ImageView avatarView = getRoot().findViewById(R.id.avatarView);

  public final TextView markAsReadView = getRoot().findViewById(R.id.markAsReadTextView);

  // The detail screens' names for the header: shown while a share is unread and sticky.
  public View getUnreadIndicator() { return getRoot(); }
  public View getStickyView() { return getRoot(); }
  /** The shared-post row's name for the header's layout (a tap opens the item). */
  public ConstraintLayout getTimelineHeader() { return headerLayout; }

  public StickyHeaderBinding(Object _bindingComponent, View _root,
      ConstraintLayout headerLayout, TextView titleText) {
    // Zero observed fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static StickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The attach decision is passed through to the shared inflate helper.
    return (StickyHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_sticky_header, parent, attachToParent, null);
  }

  public static StickyHeaderBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Fails with ClassCastException if the view was inflated from another layout.
    return (StickyHeaderBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_sticky_header);
  }
}
