/*
 * An empty final class with no members, state or behavior.
 */
package coroutines.internal;

public final class Placeholder {
}
