/*
 * Abstract binder stub for FlagService that passes a null descriptor to BaseStub.
 */
package client.connect;

import stubs.BaseStub;

public abstract class FlagStub extends BaseStub implements FlagService {
    public final static int version = 0;

    protected FlagStub() {
        super(null);
    }
}
