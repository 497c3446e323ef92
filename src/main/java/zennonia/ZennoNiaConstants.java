/*
 * Declares no members, and its private constructor blocks instantiation.
 */
package zennonia;

public final class ZennoNiaConstants {
    // Not instantiable
    private ZennoNiaConstants() {}
}
