package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Binding with no exposed views; the caller supplies the count of observed fields.
 */
public abstract class ShareAsProfilePictureItemBinding extends j_2 {
    public ShareAsProfilePictureItemBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    public static ShareAsProfilePictureItemBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBinderMapperImpl mapper = c_2.a;
        return (ShareAsProfilePictureItemBinding) j_2.G0(R.layout.item_share_as_profile_picture, view, null);
    }

    public static ShareAsProfilePictureItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = c_2.a;
        // The view is attached to viewGroup only when z is true.
        return (ShareAsProfilePictureItemBinding) j_2.L0(layoutInflater, R.layout.item_share_as_profile_picture, viewGroup, z, null);
    }
}
