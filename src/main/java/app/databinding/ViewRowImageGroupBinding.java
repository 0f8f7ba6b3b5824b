package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract data binding for the image group row; the concrete subclass is chosen by the mapper.
 */
public abstract class ViewRowImageGroupBinding extends s5.j_2 {
    @NonNull
    public final RelativeLayout rowLayout;

    public ViewRowImageGroupBinding(Object _bindingComponent, View _root, RelativeLayout rowLayout) {
        // 0 means this layout observes no LiveData fields.
        super(0, _root, _bindingComponent);
        this.rowLayout = rowLayout;
    }

    @NonNull
    public static ViewRowImageGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // touch the shared mapper first
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (ViewRowImageGroupBinding) s5.j_2.L0(inflater, R.layout.view_row_image_group, root, attachToRoot, null);
    }

    public static ViewRowImageGroupBinding bind(@NonNull View view) {
        // touch the shared mapper first
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Fails if the view was not inflated from view_row_image_group.
        return (ViewRowImageGroupBinding) s5.j_2.G0(R.layout.view_row_image_group, view, null);
    }
}
