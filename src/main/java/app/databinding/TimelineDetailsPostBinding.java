package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Nests two included bindings: the sticky header and the post content.
 */
public abstract class TimelineDetailsPostBinding extends s5.j_2 {
  @NonNull
  public final TimelinePostBinding2 postContent;

  @NonNull
  public final StickyHeaderBinding stickyHeader;

  public TimelineDetailsPostBinding(Object _bindingComponent, View _root,
      StickyHeaderBinding stickyHeader, TimelinePostBinding2 postContent) {
    // Reserves two local field slots, one for each included binding.
    super(2, _root, _bindingComponent);
    this.stickyHeader = stickyHeader;
    this.postContent = postContent;
  }

  @NonNull
  public static TimelineDetailsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates fragment_timeline_details_post; the cast depends on the mapper's result.
    return (TimelineDetailsPostBinding) s5.j_2.L0(inflater, R.layout.fragment_timeline_details_post, parent, attachToParent, null);
  }

  public static TimelineDetailsPostBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Throws ClassCastException for a view from any other layout.
    return (TimelineDetailsPostBinding) s5.j_2.G0(R.layout.fragment_timeline_details_post, view, null);
  }
}
