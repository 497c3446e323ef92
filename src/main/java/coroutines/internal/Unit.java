/*
 * Singleton unit value whose toString prints kotlin.Unit, as Kotlin's Unit does.
 */
package coroutines.internal;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
