package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the media widget item. The data field is public and can be set directly by callers.
 */
public abstract class WidgetMediaItemBinding extends ViewDataBinding {

  public androidx.lifecycle.LiveData data;

  public final MaterialTextView titleText;

  public final ComposeView composeView;

  public final MaterialTextView subtitleText;

  public final ImageView mediaImage;

  public final RecyclerView mediaList;

  public final FrameLayout mediaContainer;

  public final MaterialTextView moreText;

  public final TextView countText;

  public WidgetMediaItemBinding(Object _bindingComponent, View _root,
      MaterialTextView titleText, ComposeView composeView, MaterialTextView subtitleText,
      ImageView mediaImage, RecyclerView mediaList, FrameLayout mediaContainer,
      MaterialTextView moreText, TextView countText) {
    // One observed field is declared, and it matches the single data field above.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.composeView = composeView;
    this.subtitleText = subtitleText;
    this.mediaImage = mediaImage;
    this.mediaList = mediaList;
    this.mediaContainer = mediaContainer;
    this.moreText = moreText;
    this.countText = countText;
  }

  public static WidgetMediaItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast expects adapter_item_widget_media to produce this binding type. If the layout
    // mapping changes, this throws a ClassCastException.
    return (WidgetMediaItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_media);
  }

  public static WidgetMediaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes attachToRoot straight through, so the caller decides whether the view joins root
    // right away.
    return (WidgetMediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_media, root, attachToRoot, null);
  }
}
