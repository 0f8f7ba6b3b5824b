package app.analytics;

import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.s6_2;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List registered = MeasurementFlags.allFlags;
        Object s8flags = q6_2.I.a();
        ((s6_2)s8flags).getClass();
        // The value is stored as a Long and narrowed to int, so values outside int range wrap
        // around.
        return ((Long)s6_2.F.b()).intValue();
    }
}
