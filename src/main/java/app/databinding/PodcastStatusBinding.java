/*
 * Abstract data-binding base for the podcast status layout: it holds the status frame and three
 * text-and-layout pairs, and its static methods return the concrete binding the data-binding
 * library generates for that layout. inflate builds the view tree and its binding in one step,
 * while bind attaches a binding to a view already inflated from the same layout; both pass null as
 * the binding component.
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


import com.quaranix.geiger.engage.android.R;


public abstract class PodcastStatusBinding extends ViewDataBinding {
  public final FrameLayout statusFrame;

  public final TextView titleText;

  public final LinearLayout titleLayout;

  public final TextView subtitleText;

  public final LinearLayout subtitleLayout;

  public final TextView detailText;

  public final LinearLayout detailLayout;

  public PodcastStatusBinding(Object _bindingComponent, View _root, FrameLayout statusFrame,
      TextView titleText, LinearLayout titleLayout, TextView subtitleText,
      LinearLayout subtitleLayout, TextView detailText, LinearLayout detailLayout) {
    // The final 0 tells ViewDataBinding that this layout tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.statusFrame = statusFrame;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.subtitleText = subtitleText;
    this.subtitleLayout = subtitleLayout;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
  }

  public static PodcastStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToRoot is handed to the inflater; when it is true, root must be the parent that
    // receives the new view.
    return (PodcastStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_podcast_status_layout, root, attachToRoot, null);
  }

  public static PodcastStatusBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must have been inflated from view_podcast_status_layout; the cast depends on the
    // library returning that layout's binding type.
    return (PodcastStatusBinding) ViewDataBinding.bind(null, view, R.layout.view_podcast_status_layout);
  }
}
