package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBinderMapperImpl;

import binding.BindingUtil;
import binding.DataBindingBase;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the forced update screen with a single button and no observed fields.
 */
public abstract class ActivityEnforceAppUpdateBinding extends DataBindingBase {
  public final AppCompatButton enforceUpdateButton;

  public ActivityEnforceAppUpdateBinding(Object _bindingComponent, View _root,
      AppCompatButton enforceUpdateButton) {
    super(0, _root, _bindingComponent);
    this.enforceUpdateButton = enforceUpdateButton;
  }

  public static ActivityEnforceAppUpdateBinding bind(View view) {
    // The mapper is read but never used.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (ActivityEnforceAppUpdateBinding) DataBindingBase.bindLayout(R.layout.activity_enforce_app_update, view, null);
  }

  public static ActivityEnforceAppUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (ActivityEnforceAppUpdateBinding) DataBindingBase.inflateLayout(inflater, R.layout.activity_enforce_app_update, root, attachToRoot, null);
  }
}
