package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Podcast status view with title, subtitle and detail rows, each a text inside its own layout.
 */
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
    // No observable fields, so no change listeners are allocated.
    super(0, _root, _bindingComponent);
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
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    // The cast relies on the mapper for view_podcast_status_layout returning a
    // PodcastStatusBinding.
    return (PodcastStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_podcast_status_layout, root, attachToRoot, null);
  }

  public static PodcastStatusBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    // Fails with a class cast if the view was inflated from another layout.
    return (PodcastStatusBinding) ViewDataBinding.bind(R.layout.view_podcast_status_layout, view, null);
  }
}
