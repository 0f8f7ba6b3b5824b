package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds three image preview item bindings that share one layout.
 */
public abstract class ViewImageGroupBinding extends s5.j_2 {

    public final ItemImageGroupPreviewBinding mFirstImageItem;
    public final ItemImageGroupPreviewBinding mSecondImageItem;
    public final ItemImageGroupPreviewBinding mThirdImageItem;

    public ViewImageGroupBinding(final Object bindingComponent, final View root, final ItemImageGroupPreviewBinding firstImageItem, final ItemImageGroupPreviewBinding secondImageItem, final ItemImageGroupPreviewBinding thirdImageItem) {
        // Three local field slots, presumably one for each of the three preview items.
        super(3, root, bindingComponent);
        this.mFirstImageItem = firstImageItem;
        this.mSecondImageItem = secondImageItem;
        this.mThirdImageItem = thirdImageItem;
    }

    public static ViewImageGroupBinding bind(final View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast assumes the view was inflated from view_image_group.
        return (ViewImageGroupBinding) s5.j_2.G0(R.layout.view_image_group, view, null);
    }

    public static ViewImageGroupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (ViewImageGroupBinding) s5.j_2.L0(inflater, R.layout.view_image_group, root, attachToRoot, null);
    }

}
