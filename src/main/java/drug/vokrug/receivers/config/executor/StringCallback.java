/*
 * Empty interface extending ParamsCallback, implemented here by DefaultStringCallback.
 */
package drug.vokrug.receivers.config.executor;

public interface StringCallback extends ParamsCallback {
}
