/*
 * Holds one event record and writes it to a Parcel under ids 2 to 12. The record has a name,
 * origin, value, times, an active flag and three related EventValue objects. It can be built from
 * all its values or copied from another entry. writeToParcel frames the fields between
 * beginObjectHeader and finishObjectHeader and gives each fixed-size field a header with its byte
 * size.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import ci.ParcelableBase;
import ii.Preconditions;
import app.diagnostics.AppUtils;
import yh.ParcelCreator;

public final class EventEntry extends ParcelableBase {

    /* Serialization */
    public final static Parcelable.Creator<EventEntry> CREATOR = new ParcelCreator(2);

    //Data mappings:
    public final EventValue triggeredEvent;
    /**
     * timedOutEvent, timeToLive and triggeredEvent are final; the remaining fields can be
     * reassigned after construction.
     */
    public final EventValue timedOutEvent;
    public EventValue expiredEvent;
    public boolean active;
    public String name;
    public String triggerName;
    public String origin;
    public long triggerTime;
    public final long timeToLive;
    public long creationTime;
    public EventData value;


    /**
     * Parameters come in the same order as the Parcel ids, from name at 2 to triggeredEvent at 12.
     */
    public EventEntry(String name, String origin, EventData value, long creationTime, boolean active, String triggerName, EventValue timedOutEvent, long triggerTime, EventValue expiredEvent, long timeToLive, EventValue triggeredEvent) {

        //Set data:
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerName = triggerName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTime = triggerTime;
        this.expiredEvent = expiredEvent;
        this.timeToLive = timeToLive;
        this.triggeredEvent = triggeredEvent;
    }

    //Copy constructor:
    public EventEntry(EventEntry other) {

        // The copy is shallow: value and the three EventValue objects are shared with other, so
        // changing one of them through either entry affects both.
        Preconditions.checkNotNull(other);

        //Initialize all variables:
        this.name = other.name;
        this.origin = other.origin;
        this.value = other.value;
        this.creationTime = other.creationTime;
        this.active = other.active;
        this.triggerName = other.triggerName;
        this.timedOutEvent = other.timedOutEvent;
        this.triggerTime = other.triggerTime;
        this.expiredEvent = other.expiredEvent;
        this.timeToLive = other.timeToLive;
        this.triggeredEvent = other.triggeredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int corner = AppUtils.beginObjectHeader(parcel, 20293);

        //Insert data values into Parcel:
        AppUtils.writeString(parcel, 2, this.name);
        AppUtils.writeString(parcel, 3, this.origin);
        // Nested objects are written with writeParcelable and receive the same flags this method
        // was given.
        AppUtils.writeParcelable(parcel, 4, this.value, flags);

        AppUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.creationTime);

        // active is written as int 1 or 0 behind a 4-byte header.
        int activeValue = this.active ? 1 : 0;
        AppUtils.writeHeader(parcel, 6, 4);
        parcel.writeInt(activeValue);

        AppUtils.writeString(parcel, 7, this.triggerName);
        AppUtils.writeParcelable(parcel, 8, this.timedOutEvent, flags);

        AppUtils.writeHeader(parcel, 9, 8);
        parcel.writeLong(this.triggerTime);

        AppUtils.writeParcelable(parcel, 10, this.expiredEvent, flags);

        AppUtils.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.timeToLive);

        AppUtils.writeParcelable(parcel, 12, this.triggeredEvent, flags);

        //Finish:
        AppUtils.finishObjectHeader(parcel, corner);

    }

}
