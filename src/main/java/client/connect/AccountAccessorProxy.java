/*
 * Binder proxy for AccountAccessor that only hands its remote binder, descriptor and mode to
 * BaseProxy; AccountResolution builds it with mode 1.
 */
package client.connect;

import android.os.IBinder;

import ipc.BaseProxy;

public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }
}
