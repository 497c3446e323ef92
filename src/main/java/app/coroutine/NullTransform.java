/*
 * A three-argument function that ignores its arguments and always returns null, shared through
 * NOOP.
 */
package app.coroutine;

import kotlin.jvm.functions.Function3;

public final class NullTransform implements Function3 {
    public static final NullTransform NOOP = new NullTransform();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
