/*
 * Data-binding holder for the event-reply bottom sheet, whose layout hosts a single ComposeView. A
 * ComposeView shows nothing until content is set on it, so whoever holds this binding provides the
 * UI. The factories inflate or bind bottom_sheet_event_reply.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.quaranix.geiger.engage.android.R;


public abstract class BottomSheetEventReplyBinding extends ViewDataBinding {
    public final ComposeView composeView;

    /**
     * No observable fields are registered (0), so the binding itself never rebinds because of
     * model changes.
     */
    public BottomSheetEventReplyBinding(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }

    /**
     * Creates the sheet's view and its binding from the layout.
     */
    public static BottomSheetEventReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (BottomSheetEventReplyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_event_reply, viewGroup, attachToParent, null);
    }

    /**
     * Wraps a sheet view that already exists.
     */
    public static BottomSheetEventReplyBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (BottomSheetEventReplyBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_event_reply);
    }
}
