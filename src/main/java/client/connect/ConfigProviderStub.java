/*
 * Server side of ConfigProvider: dispatchTransaction maps code 1 to getConfig and code 2 to the
 * version, writing a no-exception marker before each result.
 */
package client.connect;

import android.os.Parcel;

import common.ConfigProviderImpl;
import dynamic.WrappedObject;
import stubs.BaseStub;
import stubs.ParcelCodec;

public abstract class ConfigProviderStub extends BaseStub implements ConfigProvider {
    public static final int version = 0;

    public ConfigProviderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel src, Parcel dest) {
        // Unknown codes return false so they count as unhandled; both handled codes fall through
        // to return true.
        switch (code) {
            default: return false;
            case 1: {
                // Requires every concrete subclass to be a ConfigProviderImpl, or this cast throws
                // ClassCastException.
                ConfigProviderImpl stub = (ConfigProviderImpl)this;
                WrappedObject result = stub.getConfig();
                dest.writeNoException();
                ParcelCodec.writeStrongInterface(dest, result);
                break;
            }
            case 2: {
                ConfigProviderImpl stub = (ConfigProviderImpl)this;
                dest.writeNoException();
                // Writes the version read through the ConfigProviderImpl reference as one int,
                // which the proxy's getVersion reads back.
                dest.writeInt(stub.version);
            }
        }
        return true;
    }
}
