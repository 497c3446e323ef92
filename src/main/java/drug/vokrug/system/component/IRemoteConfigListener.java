/*
 * Single-method callback interface for remote-config readiness, usable as a lambda.
 */
package drug.vokrug.system.component;

public interface IRemoteConfigListener {
    void onRemoteConfigReady();
}
