/*
 * A multi-token autocomplete text field that hands background tinting, compound drawable tinting
 * and emoji handling to three helpers built in its constructor. Each setter or drawable-state
 * change it receives is forwarded to the matching helper so the tint is reapplied. The emoji
 * helper wraps both the key listener and the input connection. Plugins are installed from the
 * context before the superclass constructor runs.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import app.util3.AudioSourceErrorHandler;
import app.util3.IncludedLayouts;

import emoji.EmojiProcessor;

import emojitext.EmojiHolder;

import app.worker.ResponseUtils;

import resources.AppCompatResources;

import com.quaranix.geiger.engage.android.R;

public final class TintedAutoCompleteTextView extends MultiAutoCompleteTextView {
    /**
     * Attribute array read in the constructor; index 0 is the popup background for the drop-down
     * list.
     */
    public static final int[] POPUP_ATTRS = {android.R.attr.popupBackground};
    public final ApiCall backgroundHelper;
    public final AttachmentAction compoundHelper;
    public final AudioSourceErrorHandler emojiHelper;

    public TintedAutoCompleteTextView(Context context, AttributeSet attrs) {
        // installPlugins runs inside the super argument list because nothing may run before a
        // superclass constructor call; it hands back the same context.
        super(installPlugins(context), attrs, R.attr.autoCompleteTextViewStyle);
        EmojiTextInit.attach(getContext(), this);
        IncludedLayouts obtainStyledAttributes = IncludedLayouts.obtainStyledAttributes(getContext(), attrs, POPUP_ATTRS, R.attr.autoCompleteTextViewStyle);
        // The drop-down background is replaced only when the style or attrs set one, and the typed
        // attributes are recycled right after.
        if (obtainStyledAttributes.hasValue(0)) {
            setDropDownBackgroundDrawable(obtainStyledAttributes.getDrawable(0));
        }
        obtainStyledAttributes.recycle();
        backgroundHelper = new ApiCall(this);
        backgroundHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        compoundHelper = new AttachmentAction(this);
        compoundHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        compoundHelper.applyCompoundDrawablesTint();
        emojiHelper = new AudioSourceErrorHandler(this);
        emojiHelper.initialize(attrs, R.attr.autoCompleteTextViewStyle);
        // The NumberKeyListener exclusion applies only here; setKeyListener below filters any
        // listener.
        KeyListener keyListener = getKeyListener();
        if (!(keyListener instanceof NumberKeyListener)) {
            // TextView.setKeyListener resets the input type, focusability and clickability, so
            // these are captured first and restored after the filtered listener is installed.
            // Nothing changes when the filter returns the same instance.
            boolean isFocusable = isFocusable();
            boolean isClickable = isClickable();
            boolean isLongClickable = isLongClickable();
            int inputType = getInputType();
            KeyListener filteredListener = emojiHelper.filterKeyListener(keyListener);
            if (filteredListener != keyListener) {
                super.setKeyListener(filteredListener);
                setRawInputType(inputType);
                setFocusable(isFocusable);
                setClickable(isClickable);
                setLongClickable(isLongClickable);
            }
        }
    }

    private static Context installPlugins(Context context) {
        PluginsDao.install(context);
        return context;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The null checks here and in the other overrides matter because the superclass
        // constructor can call these overrides before the helper fields are assigned.
        if (backgroundHelper != null) {
            backgroundHelper.onDrawableStateChanged();
        }
        if (compoundHelper != null) {
            compoundHelper.applyCompoundDrawablesTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundHelper != null ? backgroundHelper.getBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getBackgroundTintMode() : null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundHelper.getCompoundTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundHelper.getCompoundTintMode();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The raw connection and editor info go to ResponseUtils.findRootParent first, and the
        // keyboard then receives the emoji helper's wrapper, not the raw connection.
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        ResponseUtils.findRootParent(this, editorInfo, onCreateInputConnection);
        return this.emojiHelper.wrapInputConnection(onCreateInputConnection, editorInfo);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(i);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        if (compoundHelper != null) {
            compoundHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        if (compoundHelper != null) {
            compoundHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public void setDropDownBackgroundResource(int i) {
        // Resolves the resource through AppCompatResources, then takes the drawable path.
        setDropDownBackgroundDrawable(AppCompatResources.getDrawable(getContext(), i));
    }

    /**
     * Reaches through the emoji helper's holder to its processor; the casts throw if either object
     * has another type.
     */
    public void setEmojiCompatEnabled(boolean z) {
        ((EmojiProcessor) ((EmojiHolder) this.emojiHelper.holder).processor).setEnabled(z);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        // Every listener passes through the emoji helper, so the stored listener may differ from
        // the one given.
        super.setKeyListener(this.emojiHelper.filterKeyListener(keyListener));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // Storing the tint does not redraw, so applyCompoundDrawablesTint must follow each change.
        compoundHelper.setCompoundTintList(colorStateList);
        compoundHelper.applyCompoundDrawablesTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        compoundHelper.setCompoundTintMode(mode);
        compoundHelper.applyCompoundDrawablesTint();
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (compoundHelper != null) {
            compoundHelper.onSetTextAppearance(context, i);
        }
    }
}
