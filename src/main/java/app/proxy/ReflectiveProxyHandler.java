/*
 * Forwards calls made on a dynamic proxy to a Delegate by looking up the matching method
 * reflectively and invoking it on that delegate.
 */
package app.proxy;

import callbacks.Delegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProxyHandler implements InvocationHandler {

    public final Delegate target;

    public ReflectiveProxyHandler(Delegate target) {
        this.target = target;
    }

    // Resolves the called method on the delegate's class loader and invokes it on the delegate.
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Delegate obj = this.target;
        ClassLoader contextClassLoader = Delegate.class.getClassLoader();
        try {
            // getDeclaredMethod sees only methods declared on that class itself, not inherited
            // ones.
            Class<?> realClass = Class.forName(method.getDeclaringClass().getName(), true, contextClassLoader);
            Class<?>[] paramTypes = method.getParameterTypes();
            return realClass.getDeclaredMethod(method.getName(), paramTypes).invoke(obj, args);
        } catch (InvocationTargetException e) {
            // Unwraps the target's exception so callers see the original throwable rather than the
            // reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
