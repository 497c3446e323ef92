/*
 * Routes every call on a proxy built with this handler to a native invoke implementation.
 */
package core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PlatformNativeHandler implements InvocationHandler {
    @Override
    public native Object invoke(Object proxy, Method method, Object[] args);
}
