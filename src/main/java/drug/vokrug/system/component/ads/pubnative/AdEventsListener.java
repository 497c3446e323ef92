/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package drug.vokrug.system.component.ads.pubnative;

public interface AdEventsListener {
}
