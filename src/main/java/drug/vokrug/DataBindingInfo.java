/*
 * An empty public class with no fields, methods or behavior.
 */
package drug.vokrug;

public class DataBindingInfo {
}
