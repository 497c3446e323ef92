/*
 * A generic single-method predicate: check tells whether an object passes.
 */
package drug.vokrug.utils;

public interface Checker<T> {
    
    boolean check(T object);
}
