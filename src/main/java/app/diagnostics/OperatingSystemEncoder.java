/*
 * Writes an OperatingSystem into an encoder context as four named fields: platform as an int, the
 * two version strings as objects and jailbroken as a boolean. The descriptors and the single
 * shared instance are created once, when the class loads.
 */
package app.diagnostics;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class OperatingSystemEncoder implements ObjectEncoder {
    public static final OperatingSystemEncoder instance;
    public static final FieldDescriptor platformKey;
    public static final FieldDescriptor versionKey;
    public static final FieldDescriptor buildVersionKey;
    public static final FieldDescriptor jailbrokenKey;

    static {
        OperatingSystemEncoder encoder = new OperatingSystemEncoder();
        instance = encoder;
        platformKey = FieldDescriptor.of("platform");
        versionKey = FieldDescriptor.of("version");
        buildVersionKey = FieldDescriptor.of("buildVersion");
        jailbrokenKey = FieldDescriptor.of("jailbroken");
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // The value must be an OperatingSystem and the context an ObjectEncoderContext, or the
        // casts throw ClassCastException.
        OperatingSystemBase base = (OperatingSystemBase)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        OperatingSystem operatingSystem = (OperatingSystem)base;
        int platform = operatingSystem.platform;
        // Fields are added in the same order as the descriptors are declared.
        encoderContext.addInt(platformKey, platform);
        String version = operatingSystem.version;
        encoderContext.addObject(versionKey, version);
        encoderContext.addObject(buildVersionKey, operatingSystem.buildVersion);
        encoderContext.addBoolean(jailbrokenKey, operatingSystem.jailbroken);
    }
}
