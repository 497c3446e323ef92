/*
 * Checked exception type with no added fields, message or constructors.
 */
package drug.vokrug.system;

public class LocationProviderDisabledException extends Exception {
}
