/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/** Counts running selection operations (gesture selection); reset drops them. */
public final class OperationMonitor {
    int mNumOps;

    void start() {
        mNumOps++;
    }

    void stop() {
        if (mNumOps > 0) mNumOps--;
    }

    public Resettable asResettable() {
        return new Resettable() {
            @Override
            public boolean isResetRequired() {
                return mNumOps > 0;
            }

            @Override
            public void reset() {
                mNumOps = 0;
            }
        };
    }
}
