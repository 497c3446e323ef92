/*
 * Mutable holder for a single suspend lambda, kept in a public field.
 */
package app.http;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineHolder {
    public SuspendLambda block;
}
