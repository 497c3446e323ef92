/*
 * Holds connection-cleaner settings loaded as JSON, and getDefault supplies a preset instance.
 */
package drug.vokrug.system.component;

import drug.vokrug.system.IJsonConfig;

public class ConnectionCleanerConfig implements IJsonConfig {
    long maxTimeout;
    long minConnectionSize;
    long reconnectsToMaxTimeout;
    int reconnectsToTimeout;

    public static ConnectionCleanerConfig getDefault() {
        ConnectionCleanerConfig config = new ConnectionCleanerConfig();
        // 10 * 1000 gives 10000.
        config.maxTimeout = 10 * 1000;
        config.minConnectionSize = 200;
        config.reconnectsToTimeout = 20;
        config.reconnectsToMaxTimeout = 2;
        return config;
    }

    @Override
    public boolean validate() {
        // Always true, so any values are accepted.
        return true;
    }

}
