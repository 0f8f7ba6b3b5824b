/*
 * Holds the shareable drawing state of a MaterialShapeDrawable: shape model, fill and stroke
 * colors, tint, alpha, scale, elevation, shadow settings and padding. newDrawable builds a
 * drawable around this state and sets its needsUpdate flag. The copy constructor takes over all
 * fields from another state; the color lists, shape model and overlay provider are shared by
 * reference, while the padding gets its own Rect, so the two states can change padding
 * independently.
 */
package app.imaging;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.overlay.OverlayProvider;

public class MaterialShapeState extends Drawable.ConstantState {
    /**
     * The color lists start as null and stay null until assigned; copies share the same list
     * objects.
     */
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList strokeTint = null;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Null means no padding is set.
     */
    public Rect padding = null;
    /**
     * Scale and interpolation start at 1 and alpha at 255, the opaque end of the 0 to 255 paint
     * alpha range.
     */
    public float scale;
    public float interpolation;
    public int alpha;
    public float parentElevation;
    public float elevation;
    public float translationZ;
    public int shadowMode;
    public int shadowRadius;
    public int shadowOffset;
    public int shadowRotation;
    public boolean useTintForShadow;
    /**
     * Defaults to FILL_AND_STROKE, so both the fill and the outline are painted unless this is
     * changed.
     */
    public Paint.Style paintStyle;
    public ShapeAppearanceModel shapeModel;
    public OverlayProvider overlayProvider;
    public float strokeWidth;

    /**
     * Starts from the defaults with the given shape model and no overlay provider; strokeWidth
     * keeps the float default of 0.
     */
    public MaterialShapeState(ShapeAppearanceModel shapeAppearanceModel) {
        this.scale = 1.0f;
        this.interpolation = 1.0f;
        this.alpha = 255;
        this.parentElevation = 0.0f;
        this.elevation = 0.0f;
        this.translationZ = 0.0f;
        this.shadowMode = 0;
        this.shadowRadius = 0;
        this.shadowOffset = 0;
        this.shadowRotation = 0;
        this.useTintForShadow = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeAppearanceModel;
        this.overlayProvider = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration kinds, so a configuration change is never a reason to drop this
        // state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        // A drawable created from this state is marked as needing an update before it is used.
        materialShapeDrawable.needsUpdate = true;
        return materialShapeDrawable;
    }

    public MaterialShapeState(MaterialShapeState materialShapeState) {
        // Defaults are set first and then overwritten from the source, so each field ends up equal
        // to the source's value.
        this.scale = 1.0f;
        this.interpolation = 1.0f;
        this.alpha = 255;
        this.parentElevation = 0.0f;
        this.elevation = 0.0f;
        this.translationZ = 0.0f;
        this.shadowMode = 0;
        this.shadowRadius = 0;
        this.shadowOffset = 0;
        this.shadowRotation = 0;
        this.useTintForShadow = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = materialShapeState.shapeModel;
        this.overlayProvider = materialShapeState.overlayProvider;
        this.strokeWidth = materialShapeState.strokeWidth;
        this.fillColor = materialShapeState.fillColor;
        this.strokeColor = materialShapeState.strokeColor;
        this.tintMode = materialShapeState.tintMode;
        this.tint = materialShapeState.tint;
        this.alpha = materialShapeState.alpha;
        this.scale = materialShapeState.scale;
        this.shadowOffset = materialShapeState.shadowOffset;
        this.shadowMode = materialShapeState.shadowMode;
        this.useTintForShadow = materialShapeState.useTintForShadow;
        this.interpolation = materialShapeState.interpolation;
        this.parentElevation = materialShapeState.parentElevation;
        this.elevation = materialShapeState.elevation;
        this.translationZ = materialShapeState.translationZ;
        this.shadowRadius = materialShapeState.shadowRadius;
        this.shadowRotation = materialShapeState.shadowRotation;
        this.strokeTint = materialShapeState.strokeTint;
        this.paintStyle = materialShapeState.paintStyle;
        // The padding is copied into a new Rect, so later edits to one state's padding don't reach
        // the other; a null padding stays null.
        if (materialShapeState.padding != null) {
            this.padding = new Rect(materialShapeState.padding);
        }
    }
}
