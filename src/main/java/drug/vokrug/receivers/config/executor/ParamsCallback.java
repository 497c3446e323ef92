/*
 * Empty root interface that BooleanCallback and StringCallback both extend; it declares no
 * methods.
 */
package drug.vokrug.receivers.config.executor;

public interface ParamsCallback {
}
