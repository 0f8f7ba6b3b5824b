/*
 * Abstract data-binding base for the media widget item layout. It exposes title, description,
 * location row, media list, preview images, a Compose host and a count text. One LiveData variable
 * is held in mLiveData, and concrete bindings supply its setter. bind and inflate let the library
 * build the layout's binding and cast it to this type.
 */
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
 * Binding for the media widget item; its one variable is the count text's LiveData.
 */
public abstract class WidgetMediaItemBinding extends ViewDataBinding {

  /**
   * Set through setLiveData by the concrete binding; getLiveData returns it as stored, which is
   * null until then.
   */
  protected androidx.lifecycle.LiveData mLiveData;

  public final MaterialTextView description;

  /**
   * ComposeView hosts Jetpack Compose content inside this view-based layout.
   */
  public final ComposeView composeView;

  public final MaterialTextView location;

  public final ImageView locationIcon;

  public final RecyclerView mediaList;

  public final FrameLayout previewImages;

  public final MaterialTextView title;

  public final TextView countText;

  public WidgetMediaItemBinding(Object _bindingComponent, View _root,
      MaterialTextView description, ComposeView composeView, MaterialTextView location,
      ImageView locationIcon, RecyclerView mediaList, FrameLayout previewImages,
      MaterialTextView title, TextView countText) {
    // The 1 gives this binding one slot for watching an observable local field.
    super(_bindingComponent, _root, 1);
    this.description = description;
    this.composeView = composeView;
    this.location = location;
    this.locationIcon = locationIcon;
    this.mediaList = mediaList;
    this.previewImages = previewImages;
    this.title = title;
    this.countText = countText;
  }

  public androidx.lifecycle.LiveData getLiveData() {
    return mLiveData;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied to the views.
   */
  public abstract void setLiveData(androidx.lifecycle.LiveData liveData);

  public static WidgetMediaItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (WidgetMediaItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_media);
  }

  public static WidgetMediaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The layout is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return (WidgetMediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_media, root, attachToRoot, null);
  }
}
