package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

import binding.BindingMappers;
import binding.DataBindingBase;

/**
 * Binding for the new colleagues view: an icon, a content layout, an empty text and a list, with
 * no observed fields.
 */
public abstract class ViewNewColleaguesBinding extends DataBindingBase {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView colleaguesRecycler;

  public ViewNewColleaguesBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconImage, LinearLayout contentLayout, TextView emptyText,
      RecyclerView colleaguesRecycler) {
    super(0, _root, _bindingComponent);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.colleaguesRecycler = colleaguesRecycler;
  }

  /**
   * The view must come from view_new_colleagues or the cast fails.
   */
  @NonNull
  public static ViewNewColleaguesBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBinderMapperImpl mapper = BindingMappers.mapper;
    return (ViewNewColleaguesBinding)DataBindingBase.bind(R.layout.view_new_colleagues, view, null);
  }

  /**
   * With attachToRoot true, root must be non-null.
   */
  @NonNull
  public static ViewNewColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBinderMapperImpl mapper = BindingMappers.mapper;
    return (ViewNewColleaguesBinding)DataBindingBase.inflate(inflater, R.layout.view_new_colleagues, root, attachToRoot, null);
  }
}
