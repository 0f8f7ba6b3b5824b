package app.globalsearch;

import e6.d0_2;

/** Always returns the fragment it was created with. */
public final class ConstantProvider implements kotlin.jvm.functions.Function0 {
    public final d0_2 value;

    /**
     * The int argument is ignored.
     */
    public ConstantProvider(int i, d0_2 value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
