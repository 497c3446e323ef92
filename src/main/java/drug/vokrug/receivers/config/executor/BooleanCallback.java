/*
 * Empty interface extending ParamsCallback; it adds no methods of its own.
 */
package drug.vokrug.receivers.config.executor;

public interface BooleanCallback extends ParamsCallback {
}
