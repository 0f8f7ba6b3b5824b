/*
 * Carries app identity, install, session and consent settings in final fields, and writes them to
 * a Parcel under numeric field ids. The full constructor stores every argument unchanged. The
 * shorter one checks appId with checkNotEmpty, turns an empty appName into null, and fixes
 * sessionId to 0 and extraOne to null. writeToParcel brackets all fields between beginObjectHeader
 * and finishObjectHeader, and skips the two nullable fields when they are null.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ci.ParcelableBase;
import ii.Preconditions;
import app.diagnostics.AppUtils;
import yh.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

public final class ConsentRequest extends ParcelableBase {

    /* Serialization */
    public final static Parcelable.Creator<ConsentRequest> CREATOR = new ParcelCreator(6);

    public final boolean analyticsEnabled;
    public final boolean consentGranted;
    public final boolean isDefault;
    public final boolean isEnabled;

    public final String appStore;
    public final String appVersion;
    public final String appId;
    /**
     * The shorter constructor stores null instead of an empty string, so a reader sees null for
     * both missing and empty names.
     */
    public final String appName;
    public final String appInstanceId;
    /**
     * Always null for objects from the shorter constructor, which takes no value for it; written
     * as field 24.
     */
    public final String extraOne;
    public final String extraTwo;
    public final String extraThree;
    public final String extraFour;
    public final String locale;
    public final String firebaseInstanceId;

    /**
     * Three states: true, false or null, where null leaves field 21 out of the Parcel instead of
     * writing false.
     */
    public final Boolean adPersonalization;
    /**
     * The caller's list is stored without a copy, so later changes to it show up when the object
     * is written; null omits field 23.
     */
    public final List eventNames;

    public final long firstOpenTime;
    public final long lastOpenTime;
    public final long sessionTimeout;
    public final long sampleRate;
    public final long timestamp;
    /**
     * Always 0 when built by the shorter constructor; written as field 13.
     */
    public final long sessionId;

    public final int sessionCount;


    /**
     * Stores every argument as given, with no checks. The parameter order differs from the other
     * constructor: timestamp follows consentGranted here but follows appVersion there, so take
     * care when switching constructors.
     */
    public ConsentRequest(String appId, String appName, String appVersion, String appInstanceId, long firstOpenTime, long lastOpenTime, String appStore, boolean analyticsEnabled, boolean consentGranted, long timestamp, String locale, long sessionId, long sessionTimeout, int sessionCount,
                          boolean isDefault, boolean isEnabled, String firebaseInstanceId, Boolean adPersonalization, long sampleRate, ArrayList eventNames, String extraOne, String extraTwo, String extraThree, String extraFour) {

        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appStore = appStore;
        this.analyticsEnabled = analyticsEnabled;
        this.consentGranted = consentGranted;
        this.locale = locale;

        this.sessionId = sessionId;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.isDefault = isDefault;
        this.isEnabled = isEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.adPersonalization = adPersonalization;
        this.sampleRate = sampleRate;
        this.eventNames = eventNames;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;


    }

    public ConsentRequest(String appId, String appName, String appVersion, long timestamp, String appInstanceId, long firstOpenTime, long lastOpenTime, String appStore, boolean analyticsEnabled, boolean consentGranted, String locale, long sessionTimeout, int sessionCount,
                          boolean isDefault, boolean isEnabled, String firebaseInstanceId, Boolean adPersonalization, long sampleRate, List eventNames, String extraTwo, String extraThree, String extraFour) {

        //Ensure valid string:
        Preconditions.checkNotEmpty(appId);
        this.appId = appId;

        //An empty name is stored as null:
        this.appName = (!TextUtils.isEmpty(appName)) ? appName : null;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appStore = appStore;
        this.analyticsEnabled = analyticsEnabled;
        this.consentGranted = consentGranted;
        this.locale = locale;
        this.sessionId = 0L;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.isDefault = isDefault;
        this.isEnabled = isEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.adPersonalization = adPersonalization;
        this.sampleRate = sampleRate;
        this.eventNames = eventNames;
        this.extraOne = null;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;

    }


    //Write the fields into the Parcel:
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // The value returned here must reach finishObjectHeader at the end, so every field write
        // stays between these two calls.
        int corner = AppUtils.beginObjectHeader(parcel, 20293);

        //Insert data values into Parcel:
        AppUtils.writeString(parcel, 2, this.appId);
        AppUtils.writeString(parcel, 3, this.appName);
        AppUtils.writeString(parcel, 4, this.appVersion);
        AppUtils.writeString(parcel, 5, this.appInstanceId);

        // Each fixed-size field gets a header with its id and byte size, 8 for a long and 4 for an
        // int, followed at once by the value; the size must match the write that follows.
        AppUtils.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.firstOpenTime);

        AppUtils.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.lastOpenTime);

        AppUtils.writeString(parcel, 8, this.appStore);
        // Booleans are written as an int, 1 for true and 0 for false; update1 is reused as scratch
        // for each one.
        int update1 = this.analyticsEnabled ? 1 : 0;

        AppUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(update1);

        update1 = this.consentGranted ? 1 : 0;
        AppUtils.writeHeader(parcel, 10, 4);
        parcel.writeInt(update1);

        AppUtils.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.timestamp);

        AppUtils.writeString(parcel, 12, this.locale);

        AppUtils.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.sessionId);

        AppUtils.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.sessionTimeout);

        AppUtils.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.sessionCount);

        update1 = this.isDefault ? 1 : 0;
        AppUtils.writeHeader(parcel, 16, 4);
        parcel.writeInt(update1);

        update1 = this.isEnabled ? 1 : 0;
        // Ids are not contiguous: 16 is followed by 18, and 19 by 21. Changing any id changes the
        // layout that a reader must match.
        AppUtils.writeHeader(parcel, 18, 4);
        parcel.writeInt(update1);

        AppUtils.writeString(parcel, 19, this.firebaseInstanceId);

        //Optional field:
        if (this.adPersonalization != null) {
            // Unboxing happens only after the null check, so a null value never reaches
            // booleanValue.
            update1 = this.adPersonalization ? 1 : 0;
            AppUtils.writeHeader(parcel, 21, 4);
            parcel.writeInt(update1);
        }

        AppUtils.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.sampleRate);

        //String list field:
        if (this.eventNames != null) {
            // The list gets its own begin/finish pair under id 23, nested inside the outer pair.
            update1 = AppUtils.beginObjectHeader(parcel, 23);
            parcel.writeStringList(this.eventNames);
            AppUtils.finishObjectHeader(parcel, update1);
        }

        //Insert extra strings:
        AppUtils.writeString(parcel, 24, this.extraOne);
        AppUtils.writeString(parcel, 25, this.extraTwo);
        AppUtils.writeString(parcel, 26, this.extraThree);
        AppUtils.writeString(parcel, 27, this.extraFour);

        //Finish:
        AppUtils.finishObjectHeader(parcel, corner);

    }
}
