// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served by JitPack only, which this build can't reach).
// Own code: the photo details screen and its bindings use it as the ImageView that shows a full-size photo or
// GIF; this replacement is that ImageView, fitting the picture to the view, without pinch-zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
