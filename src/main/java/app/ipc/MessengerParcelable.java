/*
 * Wraps a Messenger built from a binder so it can travel in a Parcel as a strong binder. Equality
 * and hashing both go through that binder, so two wrappers around the same binder compare equal.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import creator.IndexedCreator;

public final class MessengerParcelable implements Parcelable
{
    public final Messenger messenger;

    public static final Parcelable.Creator <MessengerParcelable> CREATOR = new IndexedCreator(15);

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel out, int flags)
    {
        out.writeStrongBinder(messenger.getBinder());
    }

    public MessengerParcelable(IBinder binder)
    {
        messenger = new Messenger(binder);
    }

    @Override public boolean equals(Object obj)
    {
        if(obj == null) return false;

        try
        {
            // An argument that is not a MessengerParcelable throws ClassCastException here, which
            // is caught below and reported as not equal.
            return messenger.getBinder().equals(((MessengerParcelable) obj).messenger.getBinder());
        }
        catch(ClassCastException ex)
        {
            return false;
        }
    }

    @Override public int hashCode()
    {
        return messenger.getBinder().hashCode();
    }
}
