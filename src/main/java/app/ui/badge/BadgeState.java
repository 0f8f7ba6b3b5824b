/*
 * Parcelable holder of badge display settings. Most options are nullable boxes, so an unset option
 * can be told apart from one that was set. The no-argument constructor seeds alpha, the number
 * limits and visibility. writeToParcel flattens the fields in a fixed order, and anything that
 * reads them back must follow that same order.
 */
package app.ui.badge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import parcel.ParcelCreator;

public final class BadgeState implements Parcelable {

    public static final Parcelable.Creator<BadgeState> CREATOR = new ParcelCreator(11);
    public int contentDescriptionExceeded;
    public Integer badgeGravity;
    public Integer horizontalPadding;
    public Integer verticalPadding;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer horizontalOffsetWithText;
    public Integer backgroundColor;
    public Integer verticalOffsetWithText;
    public Integer additionalHorizontalOffset;
    public Integer additionalVerticalOffset;
    public Integer badgeTextColor;
    public Integer largeFontVerticalOffset;
    public Integer textAppearance;
    public Boolean autoHide;
    public Integer shapeAppearance;
    public Integer shapeAppearanceOverlay;
    public Integer textShapeAppearance;
    public Integer textShapeAppearanceOverlay;
    public int resourceId;
    public String text;
    public Locale locale;
    public CharSequence contentDescription;
    public CharSequence contentDescriptionNumber;
    public int contentDescriptionQuantityStrings;
    public int alpha;
    public int number;
    public int maxCharacterCount;
    public int maxNumber;
    public Boolean visible;

    public BadgeState() {
        // Starts at 255, the top of Android's 0 to 255 alpha range, so the badge is fully opaque.
        this.alpha = 255;
        // The number and both limits start at -2, a value that no count of zero or more can take.
        this.number = -2;
        this.maxCharacterCount = -2;
        this.maxNumber = -2;
        // A badge built this way starts out visible.
        this.visible = Boolean.TRUE;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is the wire format, so adding, removing or reordering a write changes
        // what every reader must expect.
        parcel.writeInt(this.resourceId);
        // writeSerializable keeps a null box as null, while writeInt could not hold an unset
        // value.
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.badgeTextColor);
        parcel.writeSerializable(this.textAppearance);
        parcel.writeSerializable(this.shapeAppearance);
        parcel.writeSerializable(this.shapeAppearanceOverlay);
        parcel.writeSerializable(this.textShapeAppearance);
        parcel.writeSerializable(this.textShapeAppearanceOverlay);
        parcel.writeInt(this.alpha);
        parcel.writeString(this.text);
        parcel.writeInt(this.number);
        parcel.writeInt(this.maxCharacterCount);
        parcel.writeInt(this.maxNumber);
        CharSequence contentDescription = this.contentDescription;
        // toString keeps only the text and drops any spans; a null description is written as a
        // null string.
        parcel.writeString(contentDescription != null ? contentDescription.toString() : null);
        CharSequence contentDescriptionNumber = this.contentDescriptionNumber;
        parcel.writeString(contentDescriptionNumber != null ? contentDescriptionNumber.toString() : null);
        parcel.writeInt(this.contentDescriptionQuantityStrings);
        parcel.writeSerializable(this.badgeGravity);
        parcel.writeSerializable(this.horizontalPadding);
        parcel.writeSerializable(this.verticalPadding);
        parcel.writeSerializable(this.horizontalOffset);
        parcel.writeSerializable(this.verticalOffset);
        parcel.writeSerializable(this.horizontalOffsetWithText);
        parcel.writeSerializable(this.verticalOffsetWithText);
        parcel.writeSerializable(this.largeFontVerticalOffset);
        parcel.writeSerializable(this.additionalHorizontalOffset);
        parcel.writeSerializable(this.additionalVerticalOffset);
        parcel.writeSerializable(this.visible);
        // Locale is Serializable, so it is written whole, null included.
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.autoHide);
    }

    /**
     * Leaves every field at its Java default: alpha and number are 0 and visible is null, unlike
     * the seeded no-argument constructor.
     */
    public BadgeState(int i) {
    }
}
