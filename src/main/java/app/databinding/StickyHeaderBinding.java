package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class StickyHeaderBinding extends s5.j_2 {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  public StickyHeaderBinding(Object _bindingComponent, View _root,
      ConstraintLayout headerLayout, TextView titleText) {
    // Zero observed fields, so no change listeners are registered.
    super(0, _root, _bindingComponent);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static StickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The attach decision is passed through to the shared inflate helper.
    return (StickyHeaderBinding) s5.j_2.L0(inflater, R.layout.view_timeline_sticky_header, parent, attachToParent, null);
  }

  public static StickyHeaderBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Fails with ClassCastException if the view was inflated from another layout.
    return (StickyHeaderBinding) s5.j_2.G0(R.layout.view_timeline_sticky_header, view, null);
  }
}
