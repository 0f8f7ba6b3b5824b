/*
 * Encodes an identifier record as one object field named "identifier", using a shared singleton
 * encoder and a descriptor that are both built once in the static initializer.
 */
package app.diagnostics;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder instance;
    public static final FieldDescriptor identifierKey;

    static {
        IdentifierEncoder encoder = new IdentifierEncoder();
        instance = encoder;
        identifierKey = FieldDescriptor.of("identifier");
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // The value must be an InstallationIdentifier, or the cast throws ClassCastException.
        String identifier = ((InstallationIdentifier)((IdentifierRecord)value)).identifier;
        ((ObjectEncoderContext)context).addObject(identifierKey, identifier);
    }
}
