/*
 * Abstract data-binding holder for the app-lock options bottom sheet, giving typed access to its
 * action, subtitle and title text views. It binds no variables. bind and inflate pass
 * bottom_sheet_app_lock_options to ViewDataBinding, which returns the concrete subclass for that
 * layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class BottomSheetAppLockOptionsBinding extends ViewDataBinding {

  public final TextView actionText;

  public final TextView subtitleText;

  public final TextView titleText;

  public BottomSheetAppLockOptionsBinding(Object obj, View view, TextView actionText, TextView subtitleText, TextView titleText) {
    // Zero local observable fields: nothing here is observed.
    super(obj, view, 0);
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static BottomSheetAppLockOptionsBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BottomSheetAppLockOptionsBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_app_lock_options);
  }

  public static BottomSheetAppLockOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToParent decides whether the new root is added to viewGroup or only takes its layout
    // params.
    return (BottomSheetAppLockOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_app_lock_options, viewGroup, attachToParent, null);
  }
}
