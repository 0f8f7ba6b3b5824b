package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract binding for the app lock options bottom sheet; it observes no fields, hence the zero
 * passed to the superclass.
 */
public abstract class BottomSheetAppLockOptionsBinding extends ViewDataBinding {

  public final TextView actionText;

  public final TextView subtitleText;

  public final TextView titleText;

  public BottomSheetAppLockOptionsBinding(Object obj, View view, TextView actionText, TextView subtitleText, TextView titleText) {
    super(0, view, obj);
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static BottomSheetAppLockOptionsBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Fails with a cast error if the view was not inflated from this layout.
    return (BottomSheetAppLockOptionsBinding) ViewDataBinding.G0(R.layout.bottom_sheet_app_lock_options, view, null);
  }

  public static BottomSheetAppLockOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (BottomSheetAppLockOptionsBinding) ViewDataBinding.inflate(layoutInflater, R.layout.bottom_sheet_app_lock_options, viewGroup, attachToParent, null);
  }
}
