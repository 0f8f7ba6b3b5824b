package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A single-text divider binding with no observed variables.
 */
public abstract class HomepageWidgetDividerBinding extends s5.j_2 {
  @NonNull
  public final MaterialTextView dividerText;

  public HomepageWidgetDividerBinding(Object _bindingComponent, View _root,
      MaterialTextView dividerText) {
    // Zero observed fields, so no listener slots are allocated.
    super(0, _root, _bindingComponent);
    this.dividerText = dividerText;
  }

  @NonNull
  public static HomepageWidgetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Ties this class to adapter_item_homepage_widget_divider through the layout id.
    return (HomepageWidgetDividerBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_divider, parent, attachToParent, null);
  }

  public static HomepageWidgetDividerBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The given view must be the root of that same layout.
    return (HomepageWidgetDividerBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_divider, view, null);
  }
}
