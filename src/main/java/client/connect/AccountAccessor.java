/*
 * Marker binder interface for account accessors, adding nothing to IInterface.
 */
package client.connect;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
