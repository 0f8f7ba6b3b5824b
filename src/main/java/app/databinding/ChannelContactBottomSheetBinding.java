/*
 * Binds the channel-contact bottom sheet through an abstract data binding that keeps the contact
 * container and the name, phone, email and role text views. It also has a public, non-final view
 * model field with no setter. The constructor records the views once. inflate creates the sheet's
 * views from its layout and bind wraps an already inflated root, each casting the library's result
 * to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel;

public abstract class ChannelContactBottomSheetBinding extends ViewDataBinding {
    /**
     * The static block assigns 0 here instead of the declaration, so ZERO is not a compile-time
     * constant and each read of it goes through the class.
     */
    public static final int ZERO;
    public ManageChannelContactsViewModel mViewModel;
    @NonNull
    public final LinearLayout contactContainer;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView roleText;

    static {
        ZERO = 0;
    }

    public ChannelContactBottomSheetBinding(Object _bindingComponent, View _root
        ,TextView nameText
        ,TextView phoneText
        ,TextView emailText
        ,TextView roleText
        ,LinearLayout contactContainer
        ) {
        // Declares 4 observable-field slots to the base class.
        super(_bindingComponent, _root, 4);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.roleText = roleText;
        this.contactContainer = contactContainer;
    }
    @NonNull
    public static ChannelContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper initialises the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null component selects the library's default; attachToParent decides whether the
        // inflated root joins parent.
        return (ChannelContactBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_channel_contact, parent, attachToParent, null);
    }
    public static ChannelContactBottomSheetBinding bind(@NonNull View view) {
        // reading the shared mapper initialises the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps a view whose layout is already inflated. The layout id tells the library which
        // binding to build, and the view must be that layout's root.
        return (ChannelContactBottomSheetBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_channel_contact);
    }
}
