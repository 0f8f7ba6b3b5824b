/*
 * Function that narrows a declaration to a CallableDescriptor by cast; any argument that is not
 * callable throws ClassCastException.
 */
package overriding;

import descriptors.CallableDescriptor;
import descriptors.DeclarationDescriptor;

import functions.Function1;

public final class CallableCaster implements Function1 {

    public CallableDescriptor invoke(DeclarationDescriptor p1)
    {
        return (CallableDescriptor) p1;
    }

	@Override
    public Object invoke(Object p1)
    {
        return invoke((DeclarationDescriptor) p1);
    }
}
