/*
 * Abstract data-binding holder for a bottom sheet layout with an avatar image, a title text and a
 * reactions RecyclerView. Its static bind and inflate methods both resolve the
 * bottom_sheet_reactions_list layout through ViewDataBinding and cast what the library returns, so
 * the concrete binding object comes from the library's lookup for that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;


public abstract class BottomSheetReactionsListBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final TextView titleText;
    public final RecyclerView reactionsList;

    public BottomSheetReactionsListBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this layout observes no fields, so no LiveData or
        // observable listeners are kept for it.
        super(obj, view, 0);
        this.avatarImage = appCompatImageView;
        this.titleText = textView;
        this.reactionsList = recyclerView;
    }

    public static BottomSheetReactionsListBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // A null component makes the library use its default one; the cast fails with
        // ClassCastException if the view was inflated from a different layout.
        return (BottomSheetReactionsListBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_reactions_list);
    }

    public static BottomSheetReactionsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // When z is true the inflated root is attached to viewGroup; the null component again
        // means the default one.
        return (BottomSheetReactionsListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_reactions_list, viewGroup, z, null);
    }
}
