package app.attachments2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the loader captured at construction each time it is invoked.
 */
public final class ProviderAction implements Function0 {
    public final coil.ImageLoader coilLoader;

    // The int argument is accepted but not used.
    public ProviderAction(coil.ImageLoader coilLoader, int id) {
        this.coilLoader = coilLoader;
    }

    @Override
    public final Object invoke() {
        return coilLoader;
    }
}
