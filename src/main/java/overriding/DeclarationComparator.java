/*
 * Orders named declarations by kind rank, highest first, then by name, through one shared
 * instance.
 */
package overriding;

import java.util.Comparator;

import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.FunctionDescriptor;
import descriptors.NamedDeclaration;
import descriptors.PropertyDescriptor;
import descriptors.TypeAliasDescriptor;

public final class DeclarationComparator implements Comparator {
    public static final DeclarationComparator INSTANCE = new DeclarationComparator();

    @Override
    public int compare(Object declaration, Object otherDeclaration) {
        return compare((NamedDeclaration) declaration, (NamedDeclaration) otherDeclaration);
    }

    public int compare(NamedDeclaration declaration, NamedDeclaration otherDeclaration) {
        // Subtracting in this order puts higher ranks first. Example: an enum entry (8) against a
        // constructor (7) gives 7 - 8 = -1, so the enum entry sorts earlier.
        Integer result = declarationRank(otherDeclaration) - declarationRank(declaration);
        if (result == 0) {
            // Two enum entries always compare equal, so their names never decide their order.
            if (ContactListAdapter.isEnumEntry(declaration) && ContactListAdapter.isEnumEntry(otherDeclaration)) {
                result = 0;
            } else {
                result = declaration.getName().compareTo(otherDeclaration.getName());
                // An equal name maps to null and then to 0 below, so declarations with the same
                // rank and name tie.
                if (result == 0) {
                    result = null;
                }
            }
        }

        return result != null ? result : 0;
    }

    /**
     * Ranks run from 8 down to 0. A property or function without an extension receiver ranks one
     * above one with a receiver, and unlisted kinds get 0.
     */
    public static int declarationRank(NamedDeclaration declaration) {
        if (ContactListAdapter.isEnumEntry(declaration)) return 8;
        if (declaration instanceof ConstructorDescriptor) return 7;
        if (declaration instanceof PropertyDescriptor) {
            if (((PropertyDescriptor) declaration).getExtensionReceiverParameter() == null) {
                return 6;
            }
            return 5;
        }
        if (declaration instanceof FunctionDescriptor) {
            if (((FunctionDescriptor) declaration).getExtensionReceiverParameter() == null) {
                return 4;
            }
            return 3;
        }
        if (declaration instanceof ClassDescriptor) return 2;
        if (declaration instanceof TypeAliasDescriptor) return 1;

        return 0;
    }
}
