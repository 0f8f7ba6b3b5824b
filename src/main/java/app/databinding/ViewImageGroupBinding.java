/*
 * Abstract binding for the image group layout, holding three included preview item bindings. The
 * static bind and inflate methods create the concrete binding for view_image_group through the
 * data binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class ViewImageGroupBinding extends ViewDataBinding {

    public final ItemImageGroupPreviewBinding mFirstImageItem;
    public final ItemImageGroupPreviewBinding mSecondImageItem;
    public final ItemImageGroupPreviewBinding mThirdImageItem;

    public ViewImageGroupBinding(final Object bindingComponent, final View root, final ItemImageGroupPreviewBinding firstImageItem, final ItemImageGroupPreviewBinding secondImageItem, final ItemImageGroupPreviewBinding thirdImageItem) {
        // Declares 3 local fields, one per included item, so a subclass can observe each include's
        // changes by field id.
        super(bindingComponent, root, 3);
        this.mFirstImageItem = firstImageItem;
        this.mSecondImageItem = secondImageItem;
        this.mThirdImageItem = thirdImageItem;
    }

    public static ViewImageGroupBinding bind(final View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Casts the library's binding for layout view_image_group to this type.
        return (ViewImageGroupBinding) ViewDataBinding.bind(null, view, R.layout.view_image_group);
    }

    public static ViewImageGroupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated group is added to root.
        return (ViewImageGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_image_group, root, attachToRoot, null);
    }

}
