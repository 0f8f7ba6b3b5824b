package app.analytics;

import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.s6_2;

import java.util.List;

public final class LongFlagSupplier implements FlagSupplier {

    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        List registered = MeasurementFlags.allFlags;
        Object flags  = q6_2.I.a();
        ((s6_2)flags).getClass();
        // A null value from b() throws NullPointerException on unboxing. The result is returned
        // boxed as a Long.
        return ((Long) s6_2.D.b()).longValue();
    }
}
