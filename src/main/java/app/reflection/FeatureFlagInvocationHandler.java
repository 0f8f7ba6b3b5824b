/*
 * Lets a dynamic proxy forward calls to a delegate whose interface classes may come from a
 * different class loader. On each call it looks up the declaring interface by name in the
 * delegate's loader, finds the method with the same name and parameter types, and invokes it on
 * the delegate. The proxy and the delegate therefore only need to share names and signatures, not
 * the same Class objects.
 */
package app.reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

public final class FeatureFlagInvocationHandler implements InvocationHandler {
    public final Object mDelegate;

    public FeatureFlagInvocationHandler(FeatureFlagHolderBoundaryInterface featureFlagHolderBoundaryInterface) {
        this.mDelegate = featureFlagHolderBoundaryInterface;
    }

    // Forwards the call to the same method as declared in the delegate's own class loader.
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object delegate = this.mDelegate;
        ClassLoader classLoader = delegate.getClass().getClassLoader();
        try {
            // Passing true initializes the class if needed. A class that is missing in that loader
            // raises ClassNotFoundException, which the second catch handles.
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            // These types come from the proxy's side, so the lookup only matches when they resolve
            // to the same classes in the delegate's loader, as platform types do.
            Class<?>[] parameterTypes = method.getParameterTypes();
            return declaringClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception so the caller sees it instead of the
            // reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
