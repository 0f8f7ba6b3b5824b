/*
 * Marker binder interface, implemented by FlagProxy and FlagStub, with no methods of its own.
 */
package client.connect;

import android.os.IInterface;

public interface FlagService extends IInterface {
}
