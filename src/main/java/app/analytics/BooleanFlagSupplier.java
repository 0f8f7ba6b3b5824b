/*
 * Supplies a boolean flag value through FlagSupplier via the shared INSTANCE; get() reads a
 * Boolean from a static holder on s8_2 and unboxes it.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s8_2;

import java.util.List;

public final class BooleanFlagSupplier implements FlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List registered = MeasurementFlags.allFlags;
        Object flag = q8_2.I.e.a();
        ((s8_2) (r8_2) flag).getClass();
        return ((Boolean) s8_2.a.b()).booleanValue();
    }
}
