package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a file upload row. It holds the thumbnail, the name, the close button and the
 * progress views.
 */
public abstract class FileUploadItemBinding extends s5.j_2 {

  public final ImageButton closeButton;

  public final TextView nameText;

  public final ImageView thumbnailImage;

  public final ProgressBar progressBar;

  public final FrameLayout progressContainer;

  public final ConstraintLayout itemLayout;

  public FileUploadItemBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, TextView nameText, ImageView thumbnailImage, ProgressBar progressBar,
      FrameLayout progressContainer, ConstraintLayout itemLayout) {
    // Zero observed fields, so progress updates must be pushed by the caller rather than observed.
    super(0, _root, _bindingComponent);
    this.closeButton = closeButton;
    this.nameText = nameText;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.itemLayout = itemLayout;
  }

  public static FileUploadItemBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that adapter_item_file_upload maps to a subclass of this type.
    return (FileUploadItemBinding) s5.j_2.G0(R.layout.adapter_item_file_upload, view, null);
  }

  public static FileUploadItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // attachToRoot decides whether the row is added to root during inflation.
    return (FileUploadItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_file_upload, root, attachToRoot, null);
  }
}
