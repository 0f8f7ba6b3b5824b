/*
 * View binding for the camera screen: it finds the preview surface, the switch, close and capture
 * buttons, and the photo and video labels inside the inflated activity_camera layout, and keeps
 * them as final fields. inflate builds the view tree and hands it to bind. bind checks each
 * required child in a fixed order and fails fast, naming the first one missing. getRoot returns
 * the outer ConstraintLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

public final class CameraBinding implements ViewBinding {
    public final AppCompatImageButton changeCameraButton;
    public final AppCompatImageButton closeCameraButton;
    public final AppCompatTextView photoTypeText;
    public final ConstraintLayout rootView;
    public final AppCompatImageButton takeActionButton;
    public final AppCompatTextView videoTypeText;
    public final PreviewView viewFinder;

    public CameraBinding(ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatTextView appCompatTextView, AppCompatImageButton appCompatImageButton3, AppCompatTextView appCompatTextView2, PreviewView previewView) {
        this.rootView = constraintLayout;
        this.changeCameraButton = appCompatImageButton;
        this.closeCameraButton = appCompatImageButton2;
        this.photoTypeText = appCompatTextView;
        this.takeActionButton = appCompatImageButton3;
        this.videoTypeText = appCompatTextView2;
        this.viewFinder = previewView;
    }

    public static CameraBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, and adds the root here only when z is true, so a non-null
        // viewGroup is needed in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_camera, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static CameraBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception after
        // the nested ifs names exactly that id. For example, with changeCamera present but
        // closeCamera absent, i is R.id.closeCamera when control falls through.
        int i = R.id.changeCamera;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.changeCamera);
        if (appCompatImageButton != null) {
            i = R.id.closeCamera;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.closeCamera);
            if (appCompatImageButton2 != null) {
                i = R.id.constraintLayout;
                // The inner constraintLayout child is only checked for presence and is not stored;
                // the root view itself is cast to ConstraintLayout and kept as rootView.
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.photoTypeAction;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.photoTypeAction);
                    if (appCompatTextView != null) {
                        i = R.id.takeVideoOrPhotoAction;
                        AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.takeVideoOrPhotoAction);
                        if (appCompatImageButton3 != null) {
                            i = R.id.videoTypeAction;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.videoTypeAction);
                            if (appCompatTextView2 != null) {
                                i = R.id.viewFinder;
                                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                if (previewView != null) {
                                    // Reached only when all seven lookups succeed; the argument
                                    // order must match the constructor, which assigns the three
                                    // image buttons and two text views by position.
                                    return new CameraBinding(constraintLayout, appCompatImageButton, appCompatImageButton2, appCompatTextView, appCompatImageButton3, appCompatTextView2, previewView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
