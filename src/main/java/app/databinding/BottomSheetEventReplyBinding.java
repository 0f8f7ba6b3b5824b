package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for the event reply bottom sheet, which hosts a ComposeView.
 */
public abstract class BottomSheetEventReplyBinding extends j_2 {
    public final ComposeView composeView;

    public BottomSheetEventReplyBinding(Object obj, View view, ComposeView composeView) {
        super(0, view, obj);
        this.composeView = composeView;
    }

    public static BottomSheetEventReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Inflates through the shared helper; the layout id selects this binding type.
        return (BottomSheetEventReplyBinding) j_2.L0(layoutInflater, R.layout.bottom_sheet_event_reply, viewGroup, attachToParent, null);
    }

    public static BottomSheetEventReplyBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds a view already inflated from this layout and casts the result.
        return (BottomSheetEventReplyBinding) j_2.G0(R.layout.bottom_sheet_event_reply, view, null);
    }
}
