package app.clock;

import android.os.SystemClock;

public final class ClockSource implements TimeSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    // Kind 0 reads the time since boot, any other kind the wall clock
    @Override
    public final long now() {
        switch (this.kind) {
            case 0:
                // This clock counts through deep sleep and never goes backwards, so it suits
                // measuring intervals.
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
