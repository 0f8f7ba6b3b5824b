/*
 * Gives typed access to the views of one adapter_item_contact row: an included avatar binding, a
 * check image and three text views. Alias getters let two different row holders read the same
 * views under their own names. Instances come from bind on a row that is already inflated, or from
 * inflate. Both go through the data binding library with this layout id and cast the result to
 * this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaranix.geiger.engage.android.R;


public abstract class AdapterItemContactBinding extends ViewDataBinding {
    public final ViewAvatarBinding avatar;
    public final AppCompatImageView checkImage;
    public final TextView jobTitleText;
    public final TextView nameText;
    public final TextView statusText;

    /**
     * The parameters are not in field order: the first text view becomes nameText, the second
     * jobTitleText and the third statusText. The 1 passed to super reserves one local field slot.
     */
    public AdapterItemContactBinding(Object obj, View view, ViewAvatarBinding viewAvatarBinding, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView) {
        super(obj, view, 1);
        this.avatar = viewAvatarBinding;
        this.nameText = textView;
        this.jobTitleText = textView2;
        this.statusText = textView3;
        this.checkImage = appCompatImageView;
    }

    // The channel member row's names for the same views.
    public TextView getFullName() { return nameText; }
    /**
     * getPosition and getLastNameText both return statusText, so a change made through either name
     * reaches the same view.
     */
    public TextView getPosition() { return statusText; }
    public TextView getMemberCompany() { return jobTitleText; }
    public AppCompatImageView getExternalUser() { return checkImage; }
    public ViewAvatarBinding getAvatarIcon() { return avatar; }
    // The selectable contact holder's names.
    public TextView getLastNameText() { return statusText; }
    public AppCompatImageView getExternalBadge() { return checkImage; }
    public ViewAvatarBinding getAvatarBinding() { return avatar; }

    public static AdapterItemContactBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemContactBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_contact);
    }

    public static AdapterItemContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemContactBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_contact, viewGroup, z, null);
    }
}
