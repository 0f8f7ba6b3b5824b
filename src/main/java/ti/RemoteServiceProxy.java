/*
 * Adds no behaviour of its own; the constructor hands the binder, string and int unchanged to
 * ProxyBase.
 */
package ti;

import android.os.IBinder;

import ki.ProxyBase;

/**
 * Client-side Binder proxy.
 */
public final class RemoteServiceProxy extends ProxyBase {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

}
